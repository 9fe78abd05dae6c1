/*
 * Shows a bottom sheet where the user picks a reason for a discussion passed in the arguments and
 * confirms it with a slide gesture. onCreateView builds one radio button per reason, adds an info
 * block under each locked one and checks the first enabled reason. onViewCreated then injects the
 * presenter, attaches this view, and wires the slide and the radio group to deliverCheckedReason,
 * which passes on the reason tagged on the checked button. The presenter answers through vibrate
 * and requestDismiss, and onDestroyView unbinds the views and detaches it.
 */
package store.panda.client.presentation.screens.orders.details.confirm;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.ActionStateInfo;
import store.panda.client.data.model.SupportOption;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.base.BaseSlideBottomSheetDialog;
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;
import store.panda.client.state.entity.ReviewInfo;

public class ConfirmDiscussionBottomSheetFragment extends BaseSlideBottomSheetDialog implements ConfirmDiscussionView {

    private static final String EXTRA_DISCUSSION = "discussion";

    SlideToUnlockView slideToUnlockView;
    TextView textViewConfirm;
    RadioGroup radioGroupReasons;
    View viewRootConfirm;

    ConfirmDiscussionPresenter presenter;

    private Unbinder unbinder;

    private interface OnReasonSelectedListener {
        void onReasonSelected(ActionStateInfo reason);
    }

    public static ConfirmDiscussionBottomSheetFragment newInstance(ReviewInfo discussion) {
        ConfirmDiscussionBottomSheetFragment fragment = new ConfirmDiscussionBottomSheetFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_DISCUSSION, discussion);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The discussion must have been placed in the arguments by newInstance. Its attachments
        // are the reasons to show.
        ReviewInfo discussion = getArguments().getParcelable(EXTRA_DISCUSSION);
        View rootView = inflater.inflate(R.layout.fragment_confirm_discussion, container, false);
        // Views must be bound before populateReasons, because it adds children to
        // radioGroupReasons.
        unbinder = ButterKnife.bind(this, rootView);

        populateReasons(inflater, rootView, discussion.getAttachments());

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindSlideView(slideToUnlockView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        presenter.attachView(this);

        ReviewInfo discussion = getArguments().getParcelable(EXTRA_DISCUSSION);

        slideToUnlockView.setSlideToUnlockListener(
                () -> deliverCheckedReason(reason -> presenter.confirmDiscussion(discussion, reason))
        );

        radioGroupReasons.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            deliverCheckedReason(reason -> updateConfirmText(reason));
        });
    }

    @Override
    public void requestDismiss() {
        slideToUnlockView.stopAnimation();
        dismiss();
    }

    @Override
    public void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
    }

    void onCloseButtonClicked() {
        presenter.closeDialog();
    }

    private void updateConfirmText(ActionStateInfo reason) {
        // Only the type notDelivered selects the not-delivered text. Any other type, including
        // null, gets the delivery text.
        boolean notDelivered = "notDelivered".equals(reason.getType());
        int confirmStringId = notDelivered ? R.string.dispute_not_delivered_confirmation : R.string.dispute_delivery_confirmation;
        textViewConfirm.setText(confirmStringId);
    }

    private void populateReasons(LayoutInflater inflater, View rootView, List<ActionStateInfo> reasons) {
        boolean anyStateEnabled = false;
        for (ActionStateInfo reason : reasons) {
            // Only the state string enabled counts as enabled. Any other value, including null,
            // uses the locked layout and gets an info block.
            boolean stateEnabled = "enabled".equals(reason.getState());

            int itemId = stateEnabled ? R.layout.item_discussion_reason : R.layout.item_discussion_reason_locked;
            RadioButton reasonButton = (RadioButton) inflater.inflate(itemId, radioGroupReasons, false);
            reasonButton.setText(reason.getTitle());
            reasonButton.setTag(reason);
            radioGroupReasons.addView(reasonButton);

            // Only the first enabled reason is checked. Its text is set here because the group's
            // change listener is attached later, in onViewCreated. For states [locked, enabled,
            // enabled] the second reason is checked, and the group holds the locked button, its
            // info block, then two buttons.
            if (!anyStateEnabled && stateEnabled) {
                reasonButton.setChecked(true);
                updateConfirmText(reason);
                anyStateEnabled = true;
            }

            // Each locked reason is followed by an info view that shows its subtitle and a chat
            // button.
            if (!stateEnabled) {
                View infoView = inflater.inflate(R.layout.item_discussion_reason_info, radioGroupReasons, false);
                Button chatButton = (Button) infoView.findViewById(R.id.buttonChat);
                chatButton.setOnClickListener(view -> presenter.contactSupport());
                radioGroupReasons.addView(infoView);
                TextView textViewHeader = (TextView) infoView.findViewById(R.id.textViewHeader);
                textViewHeader.setText(reason.getSubtitle());
                SupportOption button = reason.getButton();
                // The chat button is shown only for a button of type support. A blank title keeps
                // the layout's text, and isEnabled decides whether the button can be tapped.
                boolean showButton = button != null && "support".equals(button.getType());
                chatButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
                if (showButton) {
                    if (!TextUtils.isEmpty(button.getTitle())) {
                        chatButton.setText(button.getTitle());
                    }
                    chatButton.setEnabled(button.isEnabled());
                }
            }
        }
    }

    private void deliverCheckedReason(OnReasonSelectedListener listener) {
        int childCount = radioGroupReasons.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = radioGroupReasons.getChildAt(i);
            // Children that are not RadioButtons are skipped. The first checked button wins and
            // ends the loop.
            if (child instanceof RadioButton) {
                RadioButton reasonButton = (RadioButton) child;
                if (reasonButton.isChecked()) {
                    listener.onReasonSelected((ActionStateInfo) reasonButton.getTag());
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }

}
