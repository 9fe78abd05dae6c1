package store.panda.client.presentation.base;

/**
 * Marker interface for a View in the MVP (Model View Presenter) pattern.
 * <p>
 * See {@link MvpPresenter}
 */
public interface MvpView {

}
