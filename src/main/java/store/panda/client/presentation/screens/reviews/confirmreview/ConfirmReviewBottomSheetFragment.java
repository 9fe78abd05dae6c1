/*
 * A bottom sheet that asks the user to confirm with a slide gesture and reports the outcome to a
 * listener found on the host activity or parent fragment. The slide gesture goes to the
 * presenter's discardAndDismiss, the close button to submitAndDismiss, and cancelling the dialog
 * to submit. The view callbacks here then act on the result: discardReview vibrates and passes the
 * review entity from the arguments to onConfirmed, and submitReview calls onCanceled when the
 * listener supports it. The presenter is injected and attached in onViewCreated and detached in
 * onDetach, together with the view bindings.
 */
package store.panda.client.presentation.screens.reviews.confirmreview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.base.BaseSlideBottomSheetDialog;
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

public class ConfirmReviewBottomSheetFragment extends BaseSlideBottomSheetDialog implements ConfirmReviewView {

    ConfirmReviewBottomPresenter presenter;

    SlideToUnlockView slideToUnlockView;
    TextView textViewConfirm;

    private Unbinder unbinder;
    private ConfirmReviewListener listener;


    public ConfirmReviewBottomSheetFragment() {
        super(0.5);
    }

    public interface ConfirmReviewListener {
        void onConfirmed(ReviewEntity reviewEntity);
    }

    public interface ConfirmReviewCancelListener extends ConfirmReviewListener {
        void onCanceled();
    }

    public static ConfirmReviewBottomSheetFragment newInstance(ReviewEntity reviewEntity) {
        ConfirmReviewBottomSheetFragment fragment = new ConfirmReviewBottomSheetFragment();
        Bundle bundle = new Bundle();
        // discardReview reads the entity back under this same key; if the two strings differed,
        // onConfirmed would receive null.
        bundle.putParcelable("review entity", reviewEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment. If neither implements the
        // interface, listener stays null and neither onConfirmed nor onCanceled is ever called.
        if(context instanceof ConfirmReviewListener){
            listener = (ConfirmReviewListener) context;
        } else if(getParentFragment() instanceof ConfirmReviewListener){
            listener = (ConfirmReviewListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirm_review, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        textViewConfirm.setText(getString(R.string.order_details_delivery_confirmation));
        slideToUnlockView.setSlideToUnlockListener(() -> presenter.discardAndDismiss());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has bound the views, so slideToUnlockView is set by this point.
        bindSlideView(slideToUnlockView);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, for example a back press or a tap outside the sheet, leads to submit rather
        // than to the slide-confirm path.
        presenter.submit();
    }

    @Override
    public void onDetach() {
        // Undoes onViewCreated: the presenter first, then the view bindings. A second unbind
        // without a new bind throws.
        presenter.detachView();
        unbinder.unbind();
        super.onDetach();
    }

    void onCloseButtonClicked(){
        presenter.submitAndDismiss();
    }

    @Override
    public void requestDismiss() {
        dismiss();
    }

    @Override
    public void submitReview() {
        // instanceof is false for null, so a missing listener, or one that is only a
        // ConfirmReviewListener, gets no cancel callback.
        if(listener instanceof ConfirmReviewCancelListener){
            ((ConfirmReviewCancelListener) listener).onCanceled();
        }
    }

    @Override
    public void discardReview() {
        // Gives a 500 millisecond vibration when the system returns a vibrator, then stops the
        // slide animation before reporting the confirmation.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
        slideToUnlockView.stopAnimation();
        if(listener != null) {
            listener.onConfirmed((ReviewEntity) getArguments().getParcelable("review entity"));
        }
    }

}
