/*
 * Fragment for the order history screen, which moves between progress, order tabs, empty and error
 * states in a ViewFlipper. On activity creation it injects its presenter, builds the pager adapter
 * and asks the presenter to load menu visibility and a one-item probe of the orders. The
 * presenter's result picks showOrders, showEmptyState or showErrorState. showOrders attaches the
 * status pager and tabs and reports the selected status. Clicks on the menu, retry and empty-state
 * buttons go to the presenter, which calls back into this view. The empty-state click reaches the
 * host activity through OnCatalogClickListener.
 */
package store.panda.client.presentation.screens.orders.order.screen.container;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transitionseverywhere.TransitionManager;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.orders.order.pager.OrdersPagerAdapter;
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;
import store.panda.client.presentation.screens.orders.order.screen.OnCatalogClickListener;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyView;

public class OrdersHistoryItemsFragment extends Fragment
        implements OrdersHistoryItemsView {

    /**
     * The view fields are set by ButterKnife in onViewCreated and cleared by unbind in
     * onDestroyView. presenter is injected in onActivityCreated. All of them are package-private
     * so the generated binding and injector classes can write them.
     */
    Toolbar toolbar;
    Button buttonRetry;
    ViewPager viewPagerOrderItems;
    TabLayout tabLayoutOrderItems;
    ViewFlipper viewFlipper;
    EmptyView viewEmpty;
    OrdersHistoryItemsPresenter presenter;

    /**
     * Created in onActivityCreated on the child fragment manager, so the status pages are nested
     * inside this fragment.
     */
    private OrdersPagerAdapter pagerAdapter;
    /**
     * The host activity, cast in onAttach, that receives the request to open the catalog.
     */
    private OnCatalogClickListener listener;
    /**
     * Set in onCreateOptionsMenu. setMenuVisibility depends on it already being there.
     */
    private MenuItem infoMenuItem;
    /**
     * Kept from onViewCreated so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Records the transition event each time an instance is built, so a restored fragment does not
     * record it again.
     */
    public static OrdersHistoryItemsFragment newInstance() {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ORDERS_HISTORY);
        return new OrdersHistoryItemsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        // The adapter must exist before loadOrders runs, because a non-empty result calls
        // showOrders, which uses pagerAdapter.
        pagerAdapter = new OrdersPagerAdapter(getContext(), getChildFragmentManager());
        presenter.attachView(this);
        // The menu-visibility subscription starts before the orders request, and each emission
        // toggles the info item.
        presenter.loadMenuVisibility();
        presenter.loadOrders();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the callback, instead of failing
        // later on the first catalog click.
        try {
            listener = (OnCatalogClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement OnCatalogNavigationActivityListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and infoMenuItem stays null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_order_history, menu);
        // Keeps the info item so the presenter can show or hide it later without searching the
        // menu again.
        infoMenuItem = menu.findItem(R.id.info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so no callback arrives after the
        // view fields are set to null.
        presenter.detachView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void showStatusFilter() {
        OrderStatusListBottomSheetFragment.newInstance()
                .show(getChildFragmentManager(), "OrderStatusListBottomSheetFragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the host activity. The info item goes to the presenter, which calls
        // showStatusFilter on this view. Any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.info:
                presenter.showStatusFilter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen first, because every view field used below is null until it does.
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle(R.string.orders_screen_title);
        UiUtils.setBackNavigation(toolbar);
        // The toolbar's navigation click goes through onBackPressed, while the home menu item in
        // onOptionsItemSelected calls finish directly.
        toolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // retry
        buttonRetry.setOnClickListener((v) -> presenter.loadOrders());

        // Empty View
        viewEmpty.setAddButton(R.string.orders_empty_view_button, (v -> presenter.onEmptyButtonClick()));
    }

    @Override
    public void navigateToCatalog() {
        listener.onOpenCatalogClick();
    }

    @Override
    public void showOrders() {
        // Child indices as used in this class are 0 for progress, 1 for the content area shared by
        // the tabs and the empty view, and 2 for error. The flipper only switches when another
        // child is showing.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }

        // Animates the layout changes that follow, such as the tab strip becoming visible, across
        // the whole root view.
        TransitionManager.beginDelayedTransition((ViewGroup) tabLayoutOrderItems.getRootView());
        tabLayoutOrderItems.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selected tab position is mapped to a status by the adapter and reported to
                // the presenter. Only ACTIVE, COMPLETED and CANCELLED also record a transition
                // event, and any other status, such as ALL, records nothing extra.
                OrderStatus orderStatus = pagerAdapter.getStatus(tab.getPosition());
                presenter.trackStatusSelected(orderStatus);
                switch (orderStatus) {
                    case ACTIVE:
                        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ACTIVE_ORDERS);
                        break;
                    case COMPLETED:
                        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_COMPLETED_ORDERS);
                        break;
                    case CANCELLED:
                        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CANCELLED_ORDERS);
                        break;
                    default:
                }
            }
        });
        // The listener is added before setupWithViewPager, so it is already in place when the tabs
        // are built from the adapter.
        viewPagerOrderItems.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so switching between nearby
        // statuses does not rebuild them.
        viewPagerOrderItems.setOffscreenPageLimit(2);
        tabLayoutOrderItems.setVisibility(View.VISIBLE);
        tabLayoutOrderItems.setupWithViewPager(viewPagerOrderItems);
        // The page shown at start is reported here directly, rather than waiting for a user's tab
        // selection.
        presenter.trackStatusSelected(pagerAdapter.getStatus(0));
    }

    @Override
    public void setMenuVisibility(boolean show) {
        // This method also overrides Fragment's own setMenuVisibility with the same signature, and
        // because it does not call super, it only toggles the info item.
        infoMenuItem.setVisible(show);
    }

    /**
     * The empty state uses the same child as the order tabs, so the tabs are hidden and the empty
     * view is shown on top.
     */
    @Override
    public void showEmptyState() {
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
        tabLayoutOrderItems.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorState() {
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
        // The error child holds its own content, so only the tabs, which sit outside the flipper
        // switch, need to be hidden.
        tabLayoutOrderItems.setVisibility(View.GONE);
    }

    @Override
    public void showProgressState() {
        // Hiding the empty view here means a reload that later calls showOrders does not leave the
        // old empty view over the tabs.
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
        tabLayoutOrderItems.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
    }
}
