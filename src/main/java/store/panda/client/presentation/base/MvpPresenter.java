package store.panda.client.presentation.base;

/**
 * Presenter in the MVP pattern.
 *
 * @param <V> the view type that this presenter will handle.
 * @see BasePresenter
 */
public interface MvpPresenter<V extends MvpView> {

}
