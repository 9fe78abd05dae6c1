/*
 * Bottom sheet that lets the user either confirm a delivery or rate it with a star bar, then
 * closes. The order id and target screen travel in the fragment arguments and are read back by
 * both the rating listener and the confirm handler. onViewCreated injects the presenter, binds
 * views, attaches the presenter and starts watching for dismissal. onDestroyView undoes the
 * binding and detaches. The presenter drives the sheet back through showPendingState and
 * requestDismiss.
 */
package store.panda.client.presentation.screens.orders.order.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseBottomSheetDialog;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.views.PandaoSubmitButton;

public class ConfirmReviewOnDeliveryBottomSheetFragment extends BaseBottomSheetDialog implements ReviewOnDeliveryView {

    ReviewOnDeliveryPresenter presenter;

    MaterialRatingBar ratingBarCreateReview;

    PandaoSubmitButton buttonConfirm;

    View viewRootConfirm;

    private Unbinder unbinder;

    /**
     * Building the fragment any other way leaves getArguments() empty, and both handlers below
     * read these two keys.
     */
    public static ConfirmReviewOnDeliveryBottomSheetFragment newInstance(String id, String orderType) {
        ConfirmReviewOnDeliveryBottomSheetFragment fragment = new ConfirmReviewOnDeliveryBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", id);
        bundle.putString("extra_target_screen", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.confirm_delivery_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseDaggerActivity) getActivity())
            .activityComponent()
            .inject(this);

        // Binding must come before the listener below touches ratingBarCreateReview, and injection
        // before attachView, or these fields are still null.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        presenter.observeDismissal();

        // Example: a rating of 3.5 gives ceil 4.0, which differs, so the bar is set to 4.0 and
        // nothing is reported yet. The listener then fires again with 4.0, which passes and
        // reports Math.round(4.0) = 4. A rating of 0 passes unchanged and reports 0. fromUser is
        // not checked.
        ratingBarCreateReview.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Snap the bar up to a whole star before reporting the rating
            float ceilVal = (float) Math.ceil(rating);
            if (ceilVal != rating) {
                ratingBar.setRating(ceilVal);
                return;
            }
            // The last argument is always true from this sheet.
            presenter.rateDelivery(getArguments().getString("extra_order_id"),
                Math.round(rating), getArguments().getString("extra_target_screen"), true);
        });
    }

    @Override
    public void onDestroyView() {
        // Views are released before the presenter lets go of the view, and both happen before the
        // base class tears down.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showPendingState() {
        // Makes the bar read-only so no rating can start while confirmation is pending.
        ratingBarCreateReview.setIsIndicator(true);
        buttonConfirm.showLoadingState();
    }

    @Override
    public void requestDismiss() {
        dismiss();
    }

    /**
     * Called from the debounced click listener installed by the view binding.
     */
    void onConfirmButtonClicked() {
        presenter.confirmDelivery(getArguments().getString("extra_order_id"),
            getArguments().getString("extra_target_screen"));
    }

    void onCloseButtonClicked() {
        presenter.dismiss();
    }
}
