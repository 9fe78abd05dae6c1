/*
 * Hosts the order tracking screen. The start intents carry an order id and, optionally,
 * TrackingData that is already loaded. onCreate checks both and, on first creation only, adds an
 * OrderTrackFragment built from them.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import ru.pandao.client.R;

import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.presentation.base.BaseDaggerActivity;

public class OrderTrackActivity extends BaseDaggerActivity {

    private static final String EXTRA_ORDER_ID    = "order_id";
    private static final String EXTRA_TRACK_INFO  = "track_info";

    public static Intent getStartIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderTrackActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    /**
     * Supplying trackInfo lets the screen show it immediately. The one-argument variant leaves the
     * extra absent, which makes the screen load the track itself.
     */
    public static Intent getStartIntent(Context context, String orderId, TrackingData trackInfo) {
        Intent intent = getStartIntent(context, orderId);
        intent.putExtra(EXTRA_TRACK_INFO, trackInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_route);

        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // A missing or empty order id stops the screen with an exception, because both the header
        // and loading need it.
        if (TextUtils.isEmpty(orderId))
            throw new UnsupportedOperationException("Order id is required");

        TrackingData trackInfo = null;
        // Without this extra, trackInfo stays null and the presenter requests the track by order
        // id instead.
        if (getIntent().getExtras().containsKey(EXTRA_TRACK_INFO))
            trackInfo = getIntent().getParcelableExtra(EXTRA_TRACK_INFO);

        // On recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, OrderTrackFragment.newInstance(orderId, trackInfo));
            fragmentTransaction.commit();
        }
    }
}
