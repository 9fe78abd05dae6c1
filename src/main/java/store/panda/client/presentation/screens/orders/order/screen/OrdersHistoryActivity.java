/*
 * Activity that hosts the order history screen and sends the catalog request back to whoever
 * started it. On first creation it adds OrdersHistoryItemsFragment to the container and can show a
 * success bottom sheet on top of it. When the fragment reports a catalog click, the activity
 * passes it to OrdersHistoryPresenter. The presenter then calls openCatalog on this activity as
 * its view, which ends the screen with RESULT_OK. The presenter is injected and attached in
 * onCreate, before any click can reach it.
 */
package store.panda.client.presentation.screens.orders.order.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.screen.container.OrdersHistoryItemsFragment;

public class OrdersHistoryActivity extends BaseDaggerActivity
        implements OnCatalogClickListener,
                   OrdersHistoryView {

    /**
     * Intent key for the boolean flag that makes onCreate show the success bottom sheet; onCreate
     * reads it with false as the default.
     */
    private static final String EXTRA_SHOW_SUCCESS_ORDER_DIALOG = "extra_success_order_dialog";
    public static final int REQ_OPEN_CATALOG = 4355;

    OrdersHistoryPresenter ordersHistoryPresenter;

    /**
     * Builds on the plain overload, so it records the same transition event and only adds the
     * dialog flag.
     */
    public static Intent createStartIntent(Context context, boolean showSuccessOrderDialog) {
        Intent intent = createStartIntent(context);
        intent.putExtra(EXTRA_SHOW_SUCCESS_ORDER_DIALOG, showSuccessOrderDialog);
        return intent;
    }

    public static Intent createStartIntent(Context context) {
        // The event is recorded each time an intent is built, not each time the activity actually
        // opens.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ORDERS_HISTORY);
        return new Intent(context, OrdersHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Injection has to run first, because ordersHistoryPresenter stays null until the injector
        // sets it, and the next lines use it.
        activityComponent().inject(OrdersHistoryActivity.this);
        ButterKnife.bind(this);
        ordersHistoryPresenter.attachView(this);

        boolean showSuccessOrderDialog = getIntent().getBooleanExtra(EXTRA_SHOW_SUCCESS_ORDER_DIALOG, false);

        // When the activity is recreated, the fragment manager restores the fragment and any open
        // dialog by itself. Adding them only on a null bundle keeps a second copy from stacking
        // up.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, OrdersHistoryItemsFragment.newInstance());
            transaction.commit();

            if (showSuccessOrderDialog) {
                OrderSuccessBottomSheetFragment.newInstance()
                                               .show(getSupportFragmentManager(), "OrderSuccessBottomSheetFragment");
            }
        }
    }

    @Override
    public void onOpenCatalogClick() {
        ordersHistoryPresenter.openCatalog();
    }

    @Override
    public void openCatalog() {
        // Returns RESULT_OK to the caller that started this activity for a result, then closes.
        // The caller decides what opening the catalog means.
        setResult(RESULT_OK);
        finish();
    }
}
