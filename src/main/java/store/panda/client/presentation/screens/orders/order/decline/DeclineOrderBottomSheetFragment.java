/*
 * Shows the decline sheet for a purchase and keeps the slider, list and countdown in step with
 * DeclineOrderPresenter. The purchase and target screen travel in the arguments from newInstance,
 * and onViewCreated hands them to loadOrders. Row check changes reach the presenter through
 * onDeclineChanged. Sliding to the end asks the presenter to confirm, and it answers through
 * DeclineView calls such as showError or requestDismiss. A Runnable re-posted on the timer view
 * refreshes the remaining time once a second until the decline window closes.
 */
package store.panda.client.presentation.screens.orders.order.decline;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Purchase;
import store.panda.client.orders.countdown.FormatResult;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.base.BaseSlideBottomSheetDialog;
import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

/**
 * Bottom sheet to cancel a purchase with several orders: the user picks the orders (or the whole
 * purchase) and slides to confirm before the decline time runs out.
 */
public class DeclineOrderBottomSheetFragment extends BaseSlideBottomSheetDialog implements DeclineView, DeclineListener {

    private static final String EXTRA_PURCHASE = "purchase";
    private static final String EXTRA_TARGET_SCREEN = "target_screen";
    /**
     * The countdown refresh period: one tick per 1000 ms.
     */
    private static final long TIMER_PERIOD_MILLIS = 1000L;

    ImageView imageViewClose;
    SlideToUnlockView slideToUnlockView;
    RecyclerView recyclerView;
    TextView textViewTimer;

    DeclineOrderPresenter presenter;
    DeclineAdapter declineAdapter;

    private Unbinder unbinder;

    /**
     * One shared instance, so removeCallbacks in onDestroyView can cancel whichever tick is
     * pending.
     */
    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            updateTimer();
        }
    };

    /**
     * Stores the Purchase as a Parcelable and the target screen as a string, and onViewCreated
     * reads both back by these keys.
     */
    public static DeclineOrderBottomSheetFragment newInstance(Purchase purchase, String targetScreen) {
        DeclineOrderBottomSheetFragment fragment = new DeclineOrderBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_PURCHASE, purchase);
        args.putString(EXTRA_TARGET_SCREEN, targetScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_fragment_decline_order, container, false);
        // Views are bound here, before onViewCreated, so they are ready when the adapter and
        // listeners are wired.
        unbinder = ButterKnife.bind(this, rootView);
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
        // Attached before loadOrders, because loadOrders immediately calls setRefreshing,
        // showItems or showEmptyState on the view.
        presenter.attachView(this);

        declineAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DeclineDividerDecoration(getContext()));
        recyclerView.setAdapter(declineAdapter);

        // Closing and confirming both go through the presenter. The slide passes the "nothing
        // selected" text, which the presenter shows as an error when neither the selector nor any
        // order is checked.
        imageViewClose.setOnClickListener(v -> presenter.onCloseClicked());
        slideToUnlockView.setSlideToUnlockListener(
                () -> presenter.onDeclineConfirmed(getString(R.string.orders_decline_nothing_selected)));

        Purchase purchase = getArguments().getParcelable(EXTRA_PURCHASE);
        // updateTimer must follow this call: getRemainingTime counts down to the stored purchase's
        // declinableTill, and before loadOrders it would fall back to the current time.
        presenter.loadOrders(purchase, getArguments().getString(EXTRA_TARGET_SCREEN));
        updateTimer();
    }

    /**
     * Shows the time left and ticks every second; once the time is over the slider is disabled.
     */
    private void updateTimer() {
        // After unbind this field is null, so a tick that still runs does nothing.
        if (textViewTimer == null) {
            return;
        }
        FormatResult result = presenter.getRemainingTime();
        textViewTimer.setText(result.getText());
        // If time is left, the next tick is posted 1000 ms later. Otherwise the chain stops and
        // the slider is disabled so the decline can no longer be confirmed.
        if (result.getValidTime()) {
            textViewTimer.postDelayed(timerTick, TIMER_PERIOD_MILLIS);
        } else {
            slideToUnlockView.setEnabled(false);
        }
    }

    @Override
    public void onDeclineChanged(boolean checked, BaseDeclineEntity item, List<? extends BaseDeclineEntity> items) {
        // The list argument is ignored, because the presenter tracks picks by the changed item
        // alone.
        presenter.onDeclineChanged(checked, item);
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        // The slider is disabled while loading and enabled again when setRefreshing(false)
        // arrives.
        slideToUnlockView.setEnabled(!isLoading);
    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        slideToUnlockView.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        // Only the slider is reset. The sheet stays open.
        slideToUnlockView.resetPosition();
    }

    @Override
    public void showItems(List<? extends BaseDeclineEntity> items) {
        recyclerView.setVisibility(View.VISIBLE);
        declineAdapter.replaceItems(items);
    }

    @Override
    public void showError(String message) {
        // The slider moves back to its start so the user can pick orders and slide again.
        slideToUnlockView.resetPosition();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestDismiss() {
        // The slider's animation is stopped before the sheet is dismissed.
        slideToUnlockView.stopAnimation();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The pending tick is removed before unbind nulls textViewTimer.
        textViewTimer.removeCallbacks(timerTick);
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }
}
