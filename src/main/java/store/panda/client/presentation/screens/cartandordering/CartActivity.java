/*
 * Hosts the cart as a single fragment inside an activity. The static factories pack the screen
 * mode, the bottom-navigation flag and an optional source code into the launch intent. onCreate
 * binds views and injects dependencies, then reads those extras back to build a CartItemFragment
 * and place it in the container. Results from other activities are passed on to the Google Pay
 * manager, and navigating to the catalog opens MainActivity on its catalog tab.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.navigation.CatalogNavigator;
import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.util.MainTab;

public class CartActivity extends BaseDaggerActivity implements CatalogNavigator {

    public static final String EXTRA_SCREEN_MODE = "ru.handh.jin.EXTRA.screenMode";
    public static final String EXTRA_IS_WITH_BOTTOM_NAVIGATION = "ru.handh.jin.EXTRA.isWithBottomNavigation";
    public static final String EXTRA_SOURCE = "source";

    FrameLayout layoutContainer;

    /**
     * Set by activityComponent().inject in onCreate; onActivityResult uses it without a null
     * check, so injection must happen before any result arrives.
     */
    GooglePayManager walletPaymentManager;

    public static Intent createStartIntent(Context context, int screenMode, boolean withBottomNavigation) {
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra(EXTRA_SCREEN_MODE, screenMode);
        intent.putExtra(EXTRA_IS_WITH_BOTTOM_NAVIGATION, withBottomNavigation);
        return intent;
    }

    public static Intent createStartIntent(Context context, int screenMode, boolean withBottomNavigation, EventMarkers screenOpenEventCode) {
        Intent intent = createStartIntent(context, screenMode, withBottomNavigation);
        intent.putExtra(EXTRA_SOURCE, screenOpenEventCode == null ? null : screenOpenEventCode.getCode());
        return intent;
    }

    @Override
    public void navigateToCatalog() {
        Intent intent = MainActivity.createStartIntentNewTask(this, MainTab.TAB_CATALOG);
        // With CLEAR_TOP, if a MainActivity already runs in the task, the activities above it,
        // this cart included, are closed rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        walletPaymentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        activityComponent().inject(this);

        // Missing extras fall back to mode 0 and bottom navigation on.
        CartItemFragment fragment = CartItemFragment.newInstance(getIntent().getIntExtra(EXTRA_SCREEN_MODE, 0),
                getIntent().getBooleanExtra(EXTRA_IS_WITH_BOTTOM_NAVIGATION, true),
                getIntent().getStringExtra(EXTRA_SOURCE)
        );
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores the one already in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        }
    }
}
