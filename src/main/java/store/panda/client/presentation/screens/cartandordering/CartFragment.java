/*
 * Shows the cart and its ordering mode as a list with a totals bar, acting as the view for a
 * CartPresenter. putArguments supplies the screen mode, the bottom-navigation flag and the source.
 * onActivityCreated injects dependencies, attaches this view to the presenter and wires the
 * toolbar menu, adapter callbacks and the refresh, retry and totals clicks to presenter calls. The
 * presenter drives the screen back through the CartView methods, which switch the flipper, refill
 * the adapter, open dialogs or start other screens. Views exist only between onViewCreated and
 * onDestroyView, and the presenter is detached before they are unbound.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Set;

import ru.pandao.client.R;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.Address;
import store.panda.client.data.model.CartItem;
import store.panda.client.data.model.CartProduct;
import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.CharityOrganizations;
import store.panda.client.data.model.CreditCard;
import store.panda.client.data.model.Price;
import store.panda.client.data.model.Shop;
import store.panda.client.form.ReviewDraft;
import store.panda.client.navigation.CatalogNavigator;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivity;
import store.panda.client.presentation.screens.cartandordering.viewholders.CartItemViewHolder;
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.delivery.DeliveryVariantListener;
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress;
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.util.UrlProcessListener;
import store.panda.client.presentation.util.VerticalSpaceItemDecoration;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.TotalsBottomView;

public class CartFragment extends Fragment implements CartView, CartItemCallback, AddressClickListener, CartItemViewHolder.OnMaxAmountReachedListener, CartSelectionCallback,
        DeliveryVariantListener {

    /**
     * Protected and static, so subclasses and this package can fill any fragment with the same
     * three arguments; the source goes under "extra_source", while mode and flag reuse the
     * activity's extra keys.
     */
    protected static void putArguments(final Fragment fragment, final int screenMode, final boolean isWithBottomNavigation, final String screenOpenEventCode) {
        Bundle args = new Bundle();
        args.putString("extra_source", screenOpenEventCode);
        args.putInt(CartActivity.EXTRA_SCREEN_MODE, screenMode);
        args.putBoolean(CartActivity.EXTRA_IS_WITH_BOTTOM_NAVIGATION, isWithBottomNavigation);
        fragment.setArguments(args);
    }

    public static CartFragment newInstance(int screenMode, boolean isWithBottomNavigation, String screenOpenEventCode) {
        CartFragment cartFragment = new CartFragment();
        putArguments(cartFragment, screenMode, isWithBottomNavigation, screenOpenEventCode);
        return cartFragment;
    }

    SwipeRefreshLayout swipeRefreshLayout;

    EmptyRecyclerView recyclerView;

    Toolbar toolbar;

    TotalsBottomView totalsBottomView;

    ViewFlipper viewFlipper;

    Button buttonRetry;

    EmptyView emptyView;

    View totalsBottomViewContainer;

    /**
     * Like adapter, filled by the activity component in onActivityCreated and null before that
     * call.
     */
    CartPresenter presenter;

    CartAdapter adapter;

    /**
     * Read from the arguments, then overwritten with 2, 0 or 1 by showCartUpdate,
     * showCartWithDelivery and showCart; it is passed to onPaymentRequested and returned by
     * getCartItemCount.
     */
    private int screenMode;
    MenuItem deleteMenuItem;
    MenuItem selectAllMenuItem;

    ProgressDialog progressDialog;

    Unbinder unbinder;

    private CatalogNavigator navigationListener;

    /**
     * Set by the presenter through setContentEnabled; chooses the clear-dialog title and is passed
     * to toggleAllItems from the select-all item.
     */
    private boolean hasSelectedItems;
    /**
     * Set through setRefreshEnabled and sent back with onOrderRequested by both the delete item
     * and the clear dialog.
     */
    private boolean allItemsSelected;
    /**
     * Starts true, so the first onStart loads the cart.
     */
    private boolean reloadOnStart = true;
    /**
     * A marker with code "cart", passed to the product and shop screens opened from here.
     */
    private EventMarkers source = EventMarkers.withCode(new EventMarkers(), "cart");
    /**
     * Taken from each cart shown and handed to onPaymentRequested when the totals bar is tapped.
     */
    Address selectedAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept for onDestroyView; the bound view fields are not usable before this
        // call.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        // Attached before the menu items are looked up, so presenter calls into this view can
        // arrive while deleteMenuItem and selectAllMenuItem are still null; hideCartItems checks
        // them for null.
        presenter.attachView(this);

        // Defaults to true when the argument is absent, so back navigation is added only when the
        // flag was explicitly false.
        boolean isWithBottomNavigation = getArguments().getBoolean(CartActivity.EXTRA_IS_WITH_BOTTOM_NAVIGATION, true);

        if (!isWithBottomNavigation) {
            UiUtils.setBackNavigation((Activity) getActivity(), toolbar);
        }

        screenMode = getArguments().getInt(CartActivity.EXTRA_SCREEN_MODE, 0);

        toolbar.inflateMenu(R.menu.menu_cart);

        deleteMenuItem = toolbar.getMenu().findItem(R.id.action_delete_items);
        deleteMenuItem.setOnMenuItemClickListener(item -> {
            // Passes true here; the clear dialog calls the same method with false.
            presenter.onOrderRequested(true, allItemsSelected);
            return true;
        });

        selectAllMenuItem = toolbar.getMenu().findItem(R.id.action_select_all);
        selectAllMenuItem.setOnMenuItemClickListener(item -> {
            presenter.toggleAllItems(hasSelectedItems);
            return true;
        });

        // Mode and raw source string reach the presenter before the first load, since onStart runs
        // after onActivityCreated.
        presenter.onSourceChanged(screenMode, getArguments().getString("extra_source"));

        // Created once per view and dismissed in onDestroyView.
        progressDialog = DialogUtils.createProgressDialog(getContext(), getString(R.string.dialog_progress_message));

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));

        adapter.setOrderingListener(this);
        adapter.setProductListener(this);
        adapter.setItemListener(this);
        adapter.setShopListener(this);

        emptyView.setAddButton(R.string.empty_view_button_to_catalog_title, view -> presenter.openCatalog());
        recyclerView.setEmptyView(emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);

        // Two decorations apply: a fixed vertical gap from R.dimen.cart_separator, then a divider
        // drawn with divider_white_three.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.cart_separator)));
        recyclerView.setAdapter(adapter);

        // The cast holds because a LinearLayoutManager was set above; its default vertical
        // orientation sets the divider direction.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        Drawable verticalDivider = ContextCompat.getDrawable(getContext(), R.drawable.divider_white_three);
        dividerItemDecoration.setDrawable(verticalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);

        toolbar.setNavigationOnClickListener(view -> presenter.onBackClick2());

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once instead of waiting for the reload to finish.
            swipeRefreshLayout.setRefreshing(false);
            presenter.loadCart();
        });

        // Every argument is read from the adapter at tap time, so it reflects the cart shown at
        // the moment of the click.
        totalsBottomView.setOnClickListener(v -> presenter.onPaymentRequested(screenMode,
                adapter.getCartTimestamp(), adapter.hasEnoughPointsOrNull(), adapter.getCart().getUserPoints(),
                adapter.isMinimumAmountZero(), adapter.getSelectedCard(), selectedAddress, adapter.getCart().getCartTotals()));

        buttonRetry.setOnClickListener(view -> presenter.loadCart());
    }

    @Override
    public void showDataView() {
        // Flipper children are used as 0 progress, 1 data and 2 error; each show method skips
        // setDisplayedChild when that child is already displayed.
        if (viewFlipper.getDisplayedChild() != 1) viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showProgressDialog() {
        // Relies on progressDialog having been created in onActivityCreated.
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        allItemsSelected = enabled;
    }

    @Override
    public void showTextError(String error) {
        UiUtils.showSnackbar(recyclerView, error);
    }

    @Override
    public void showErrorView() {
        if (viewFlipper.getDisplayedChild() != 2) viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void showProgressView() {
        if (viewFlipper.getDisplayedChild() != 0) viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void setItemSelected(CartProduct product, boolean isSelected) {
        presenter.setItemSelected(product, isSelected);
    }

    @Override
    public void showDeliveryOption(DeliveryInfo deliveryInfo) {
        DeliveryBottomSheetFragment.newInstance(deliveryInfo, null)
                .show(getChildFragmentManager(), "DeliveryBottomSheetFragment");
    }

    @Override
    public void showDeliveryFailure(ReviewDraft reviewDraft) {
        startActivity(ProductActivity.createStartIntent(getContext(), reviewDraft, source));
    }

    @Override
    public void onAddressClick(Address address) {
        presenter.onAddressChanged(address);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the presenter gets the adapter's timestamp for the cart currently shown.
        presenter.onCartTimestamp(adapter.getCartTimestamp());
    }

    @Override
    public void showDeliveryPicker() {
        // Opens another CartActivity in mode 1 with bottom navigation off and no source extra.
        startActivity(CartActivity.createStartIntent(getContext(), 1, false));
    }

    @Override
    public void showCardList() {
        startActivity(AddressEditActivity.getStartIntent(getContext(), true, new ArrayList<>(), R.string.address_edit_title_new_where_deliver));
    }

    @Override
    public void showSelectedCard(CreditCard card) {
        adapter.selectCreditCard(card);
    }

    @Override
    public void showPaymentScreen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // hasSelectedItems chooses between two titles; OK reissues onOrderRequested with false and
        // the current allItemsSelected, while Cancel only closes the dialog.
        builder.setTitle(hasSelectedItems ? R.string.cart_clear_dialog_title : R.string.cart_clear_alert_title);
        builder.setMessage(R.string.cart_clear_alert_message);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> presenter.onOrderRequested(false, allItemsSelected));
        builder.setNegativeButton(R.string.common_action_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void showCartContent() {
        Snackbar.make(toolbar, R.string.cart_is_in_updating, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDeliverySelection() {
        startActivityForResult(AddressListActivity.getStartIntent(getActivity(), 1), 19);
    }

    @Override
    public void showOrderSummary() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.cart_clear_empty_error_dialog_title);
        builder.setMessage(R.string.cart_clear_no_items_alert_message);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void showAddressList() {
        totalsBottomViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCartSummary() {
        totalsBottomViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideCartItems() {
        if (deleteMenuItem != null) {
            deleteMenuItem.setVisible(false);
        }
        if (selectAllMenuItem != null) {
            selectAllMenuItem.setVisible(false);
        }
    }

    @Override
    public void showWarningMessage(String error) {
        // Opens the payment screen with the error text and the adapter's whole cart.
        startActivity(PaymentActivity.createStartIntent(getActivity(), error, adapter.getCart()));
    }

    @Override
    public void showNoCardsView() {
        adapter.refreshCartItems();
    }

    @Override
    public void showOrderError(String itemId) {
        // These item-level calls change one adapter entry by its id without reloading the cart.
        adapter.removePendingItem(itemId);
    }

    @Override
    public void showCouponError(String itemId) {
        adapter.markItem(itemId);
    }

    @Override
    public void hideDeliverySelection() {
        Toast.makeText(getContext(), getString(R.string.samsung_pay_payment_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideCartView() {
        // Request code 20: a RESULT_OK return makes onActivityResult reload the cart.
        startActivityForResult(PromoActivity.createStartIntent(getActivity()), 20);
    }

    @Override
    public void setCodeApplied(String promocode, boolean isApplied) {
        presenter.setShopSelected(promocode, isApplied);
    }

    @Override
    public void showCouponMessage(String error) {
        adapter.selectCharityOrganization(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; code 20 reloads the cart, and any other code, 19 from the
        // address list included, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20:
                    presenter.reloadCart();
                    break;
            }
        }
    }

    @Override
    public void showPromoMessage(String itemId) {
        adapter.unmarkItem(itemId);
    }

    @Override
    public void showDeliveryMessage(String error) {
        // The fallback text formats the cart's minimum amount and is built even when a non-empty
        // error replaces it, so getCart() must return a cart here; a null or empty error shows
        // this text instead.
        String message = getString(R.string.cart_alert_first_order_description, PriceFormatter.formatPrice(adapter.getCart().getMinimumAmount(), getActivity()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.ordering_order_limit_title);
        builder.setMessage(TextUtils.isEmpty(error) ? message : error);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void showCartUpdate(Checkout cart, boolean showTotals, Set<String> productIds) {
        // The three show methods set a mode (2 here, 0 in showCartWithDelivery, 1 in showCart)
        // that the adapter receives and getCartItemCount returns; modes 2 and 0 show or hide the
        // delete and select-all items by showTotals.
        screenMode = 2;
        deleteMenuItem.setVisible(showTotals);
        selectAllMenuItem.setVisible(showTotals);
        adapter.setMode(screenMode);
        toolbar.setTitle(R.string.tabbar_item_cart_title);
        // A null cart still switches mode, menu and title, but leaves the list, address and totals
        // as they were.
        if (cart != null) {
            selectedAddress = cart.getAddress();
            adapter.rebuildEntities(cart, productIds, false);
            totalsBottomView.setTotals(cart.getCartTotals());
        }
    }

    @Override
    public void showCartWithDelivery(Checkout cart, boolean showTotals, Set<String> productIds) {
        screenMode = 0;
        deleteMenuItem.setVisible(showTotals);
        selectAllMenuItem.setVisible(showTotals);
        adapter.setMode(screenMode);
        toolbar.setTitle(R.string.tabbar_item_cart_title);
        if (cart != null) {
            selectedAddress = cart.getAddress();
            // Unlike the other two show methods, this one updates the adapter's existing content
            // through updateCart instead of rebuildEntities.
            adapter.updateCart(cart, productIds);
            totalsBottomView.setTotals(cart.getCartTotals());
        }
    }

    @Override
    public void showAddress(Shop shop) {
        startActivity(ShopActivity.createStartIntent(getContext(), shop, source));
    }

    @Override
    public void showCart(Checkout cart, Set<String> productIds) {
        // Mode 1 always hides the delete and select-all items and gives the toolbar the ordering
        // title.
        screenMode = 1;
        toolbar.setTitle(R.string.ordering_title);
        adapter.setMode(screenMode);
        deleteMenuItem.setVisible(false);
        selectAllMenuItem.setVisible(false);
        if (cart != null) {
            selectedAddress = cart.getAddress();
            adapter.rebuildEntities(cart, productIds, false);
            totalsBottomView.setTotals(cart.getCartTotals());
        }
    }

    @Override
    public void showCard(CreditCard card) {
        adapter.updateSelectedCard(card);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer starts on every onStart, whether or not the cart is then loaded.
        presenter.startTimer();
        // a delivery choice skips exactly one reload
        if (reloadOnStart){
            presenter.loadCart();
        } else {
            reloadOnStart = true;
        }
    }

    @Override
    public void navigateToCatalog() {
        // navigationListener is set in onAttach only when the host implements CatalogNavigator;
        // otherwise this does nothing.
        if (navigationListener != null) {
            navigationListener.navigateToCatalog();
        }
    }

    @Override
    public void showCartAction(IntentWrapper intentWrapper) {
        startActivity(intentWrapper.getIntent());
    }

    @Override
    public void showOrderButton(boolean isCartEmpty, String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so the only exit is OK, which reloads the cart.
        builder.setTitle(isCartEmpty ? R.string.ordering_cart_empty_cart : R.string.cart_order_payment_fail_cart_outdated_title);
        builder.setMessage(error);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> presenter.loadCart());
        builder.show();
    }

    @Override
    public void setCartCount(int pointsRequired) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.ordering_title);
        // The required amount is wrapped in a Price with currency "POINT" so PriceFormatter can
        // format it for the message.
        String price = PriceFormatter.formatPrice(new Price(pointsRequired, "POINT"), getContext());
        builder.setMessage(getString(R.string.cart_not_enough_points_cell_title, price));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onCardClick(CreditCard card) {
        presenter.onCardSelected(card);
    }

    @Override
    public void onItemDecremented(CartProduct product) {
        presenter.decrementItem(product);
    }

    @Override
    public void onItemRemoved(final CartProduct product) {
        // Builds a number picker from the product's available amount, its current amount and 0;
        // the anonymous listener records whether a value was chosen.
        DialogUtils.createNumberPickerDialog(getContext(), product.getAvailableAmount(), product.getAmount(), 0, new DialogUtils.NumberPickerListener() {

            boolean valueSelected = false;

            @Override
            public void onValueSelected(int value) {
                valueSelected = true;
                // The third argument is the change: choosing 1 when the amount is 3 passes value 1
                // and change -2.
                presenter.setItemQuantity(product, value, value - product.getAmount());
            }

            @Override
            public void onDismiss() {
                // A dismissal with no earlier onValueSelected deselects the product in the
                // adapter.
                if (!valueSelected) adapter.deselectItem(product.getId());
            }
        }).show();
    }

    @Override
    public void onProductClick(CartProduct product) {
        presenter.openReviewDraft(product);
    }

    @Override
    public void onDeliverySelected(DeliveryAddress deliveryAddress) {
        // Cleared so the next onStart skips loadCart; the cart item is looked up by the address's
        // phone value.
        reloadOnStart = false;
        presenter.changeDeliveryOption(adapter.findCartItem(deliveryAddress.getPhone()), deliveryAddress);
    }

    @Override
    public void setContentEnabled(boolean hasSelectedItems) {
        this.hasSelectedItems = hasSelectedItems;
    }

    @Override
    public void onShopClick(Shop shop) {
        presenter.onShopSelected(shop);
    }

    @Override
    public void onCartItemClick(CartItem cartItem) {
        presenter.openDeliveryInfo(cartItem);
    }

    @Override
    public void onCardUpdated(CreditCard card, CharityOrganizations coupon, boolean isChecked) {
        presenter.selectCharityDonations(card, coupon, isChecked);
    }

    @Override
    public void onItemIncremented(CartProduct product) {
        presenter.incrementItem(product);
    }

    @Override
    public void onDonationSelected(String cartItemId, String promocode) {
        presenter.onCharityDonationChanged(cartItemId, promocode);
    }

    @Override
    public void handleLinkClick(String cartItemId, UrlProcessListener processListener) {
        presenter.onPromoResult(cartItemId, processListener);
    }

    @Override
    public void onBackClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the dialog dismissed before unbind releases the views, so
        // no later presenter call reaches released views.
        presenter.detachView();
        progressDialog.dismiss();
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CatalogNavigator) {
            navigationListener = (CatalogNavigator) context;
        }
    }

    @Override
    public void finishScreen() {
        getActivity().finish();
    }

    @Override
    public void showTimeError(String itemId) {
        adapter.deselectItem(itemId);
    }

    @Override
    public void showDeliveryError(String itemId) {
        adapter.deselectCharityOrganization(itemId);
    }

    @Override
    public int getCartItemCount() {
        // Returns the current screen mode (0, 1 or 2 once a show method has run), not a number of
        // items.
        return screenMode;
    }

    @Override
    public void onMaxAmountReached() {
        DialogUtils.createAlertDialog(getContext(), getString(R.string.cart_max_items_title), getString(R.string.cart_max_items_message), null).show();
    }

    @Override
    public void onItemsChanged() {
        presenter.clearCart();
    }

    @Override
    public void onEnterPromocodeClick() {
        presenter.showDeliveryScreen();
    }
}
