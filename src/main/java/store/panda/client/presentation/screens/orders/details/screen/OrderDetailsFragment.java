/*
 * Shows one order's details. A ViewFlipper switches between child 0 (progress), child 1 (the
 * details list) and child 2 (the error view). The fragment is a passive view:
 * OrderDetailsPresenter calls the show and open methods, and every user action from the toolbar,
 * swipe refresh, retry button and adapter rows is forwarded back to the presenter. onViewCreated
 * binds the views and builds the adapter before onActivityCreated injects dependencies, reads the
 * order id, attaches the presenter and starts loading; onDestroyView detaches. Tracking data
 * pushed by the presenter is kept across recreation and later handed to the tracking screen.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Discussion;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.Review;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.form.ReviewDraft;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.orders.details.adapter.OrderDetailsAdapter;
import store.panda.client.orders.details.model.DetailsItem;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.state.entity.ReviewInfo;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionActivity;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotBottomSheetFragment;
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragment;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.ClipboardHelper;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.OrderStatusBinder;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;

public class OrderDetailsFragment extends Fragment
    implements OrderDetailsView, ConfirmReviewBottomSheetFragment.ConfirmReviewListener {

  /**
   * Both fields are filled by the inject call in onActivityCreated and are null before it.
   */
  OrderDetailsPresenter presenter;
  ClipboardHelper clipboardUtil;

  /**
   * These view fields are assigned by OrderDetailsFragment_ViewBinding in onViewCreated and nulled
   * again when it is unbound.
   */
  Toolbar toolbar;
  ViewFlipper viewFlipperDetails;
  EmptyRecyclerView recyclerViewDetails;
  LinearLayout viewEmptyDetails;
  SwipeRefreshLayout swipeRefresh;
  View viewRoot;

  private String orderId;
  private Unbinder unbinder;
  private OrderDetailsAdapter adapter;
  /**
   * Set only by showTrackingInfo or from saved state. It can still be null when showTrackingNumber
   * passes it on.
   */
  private TrackingData trackInfo = null;
  /**
   * Looked up once the toolbar menu is inflated. showProductDescription relies on it being
   * non-null.
   */
  private MenuItem snapshotMenuItem = null;

  public static Fragment newInstance(String orderId) {
    Bundle args = new Bundle();
    // The key "order_id" must match the one read in onActivityCreated.
    args.putString("order_id", orderId);
    Fragment fragment = new OrderDetailsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getOrderId() {
    return orderId;
  }

  @Override
  public void showErrorView() {
    // The index check skips the switch when the error child is already displayed.
    if (viewFlipperDetails.getDisplayedChild() != 2) {
      viewFlipperDetails.setDisplayedChild(2);
    }
  }

  @Override
  public void showProgressView() {
    if (viewFlipperDetails.getDisplayedChild() != 0) {
      viewFlipperDetails.setDisplayedChild(0);
    }
  }

  @Override
  public void showEmptyCart() {
    startActivity(ChatActivity.createIntent(getContext()));
  }

  @Override
  public void showOrderDetails(ReviewEntity review) {
    ConfirmReviewBottomSheetFragment.newInstance(review)
        .show(getChildFragmentManager(), "ConfirmReviewBottomSheetFragment");
  }

  @Override
  public void showEmptyStatus() {
    LockedDiscussionBottomSheetFragment.newInstance()
        .show(getChildFragmentManager(), "LockedDiscussionBottomSheetFragment");
  }

  @Override
  public void onConfirmed(ReviewEntity review) {
    presenter.observeOrderChanges(review);
  }

  @Override
  public void showRetryView() {
    ProtectionInfoBottomSheetFragment.newInstance()
        .show(getChildFragmentManager(), "ProtectionInfoBottomSheetFragment");
  }

  @Override
  public void showOrderProducts(List<DetailsItem> products) {
    // The list child is shown before the items are set. The presenter is then given the adapter's
    // order, and it can call back showProductDescription.
    if (viewFlipperDetails.getDisplayedChild() != 1) {
      viewFlipperDetails.setDisplayedChild(1);
    }

    adapter.setItems(products);
    presenter.showProductDescription(adapter.getOrder());
  }

  @Override
  public void showProductDescription() {
    // This only works after onViewCreated, which assigns snapshotMenuItem.
    snapshotMenuItem.setVisible(true);
  }

  @Override
  public void showDeliveryInfo(Review order) {
    Intent intent = MyReviewsActivity.createStartIntent(getContext(), order);
    // Request code 5327 makes onActivityResult reload the order.
    startActivityForResult(intent, 5327);
  }

  @Override
  public void showOrderSnapshot(OrderDetails orderItems) {
    // Unlike the other sheets here, this one uses getFragmentManager rather than the child
    // fragment manager.
    OrderSnapshotBottomSheetFragment.newInstance(orderItems)
        .show(getFragmentManager(), "OrderSnapshotBottomSheetFragment");
  }

  @Override
  public void showNoticeText(String contact) {
    // The value is copied to the clipboard first, then the Snackbar confirms it, anchored on
    // viewRoot.
    clipboardUtil.copyToClipboard(getContext(), contact);
    Snackbar.make(viewRoot, getContext().getString(R.string.common_copied),
        Snackbar.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showMessage(String email) {
    clipboardUtil.copyToClipboard(getContext(), email);
    UiUtils.showSnackbar(viewRoot, getString(R.string.common_copied));
  }

  @Override
  public void showInvalidInput() {
    UiUtils.showSnackbar(viewRoot, getString(R.string.order_details_no_product));
  }

  @Override
  public void openProductScreen(ReviewDraft product, EventMarkers eventMarkers) {
    startActivity(ProductActivity.createStartIntent(getContext(), product, eventMarkers));
  }

  @Override
  public void showTrackingNumber(String trackUrl) {
    // trackInfo is passed as it is, so it is null if no tracking data was delivered before this
    // call.
    startActivity(OrderTrackActivity.getStartIntent(getContext(), trackUrl, trackInfo));
  }

  @Override
  public void showNoTracking() {
    UiUtils.showSnackbar(viewRoot, getString(R.string.order_details_no_track));
  }

  @Override
  public void showTrackingInfo(TrackingData data) {
    trackInfo = data;
  }

  @Override
  public void openScreen(String category, EventMarkers markers) {
    startActivity(ShopActivity.createStartIntent(getContext(), category, markers));
  }

  @Override
  public void showOrderStatus(ReviewInfo order) {
    ConfirmDiscussionBottomSheetFragment.newInstance(order)
        .show(getChildFragmentManager(), "ConfirmDiscussionBottomSheetFragment");
  }

  @Override
  public void showOrder(ReviewEntity order) {
    Intent intent = CreateReviewActivity.createStartIntent(getContext(), order, false, false);
    // Request code 5326 makes onActivityResult reload the order.
    startActivityForResult(intent, 5326);
  }

  @Override
  public void showStatusDetails(ReviewInfo order) {
    Intent intent = CreateDiscussionActivity.createStartIntent(getContext(), order);
    // Request code 5344 makes onActivityResult reload the order.
    startActivityForResult(intent, 5344);
  }

  @Override
  public void showOrderInfo(Discussion discussion) {
    Intent intent = ShowDiscussionActivity.createStartIntent(getContext(), discussion);
    startActivity(intent);
  }

  @Override
  public void showOrderSummary(ReviewEntity order) {
    String statusName;
    // A positive status gives a message with the due review date. Any other status gives a message
    // with the status text lowercased in the default locale.
    if (order.isPositiveStatus()) {
      statusName = getString(R.string.order_details_can_review_after, order.getDueReviewDate());
    } else {
      String statusText = OrderStatusBinder.getStatusText(order.getOrderStatus());
      statusName = getString(R.string.order_details_review_alert_canceled, statusText.toLowerCase());
    }

    // The alert is built with null for the two other arguments and only the message string set.
    DialogUtils.createAlertDialog(getContext(), null, statusName, null).show();
  }

  @Override
  public void finish() {
    getActivity().finish();
  }

  @Override
  public void showErrorMessage(String message) {
    // The adapter is notified of the order change before the message shows.
    adapter.notifyOrderChanged();
    UiUtils.showSnackbar(viewRoot, message);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
    // The order id is read before attachView and loading, since the presenter can query it through
    // getOrderId.
    orderId = getArguments().getString("order_id");
    // onSaveInstanceState always writes this key, even when trackInfo is null, so the restored
    // value may be null.
    if (savedInstanceState != null && savedInstanceState.containsKey("track_info")) {
      trackInfo = savedInstanceState.getParcelable("track_info");
    }
    presenter.attachView(this);
    // Cart state observation starts before the first load.
    presenter.observeCartState();
    presenter.loadOrderDetails();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Returning from review creation, review list or discussion creation reloads the order
    if (requestCode == 5326 ||
        requestCode == 5327 ||
        requestCode == 5344) {

      presenter.loadOrderDetails();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order_details, container, false);
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached first so it stops calling into views that are about to be unbound.
    // The adapter gets recyclerViewDetails before unbind sets that field to null.
    presenter.detachView();
    adapter.refreshOrderHolders(recyclerViewDetails);
    unbinder.unbind();
    unbinder = null;
    super.onDestroyView();
  }

  /**
   * The view binding wires this to the retry button.
   */
  void onRetryButtonClicked() {
    presenter.loadOrderDetails();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // May store null, which the restore in onActivityCreated reads back as null.
    outState.putParcelable("track_info", trackInfo);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding has to come first, because toolbar, swipeRefresh and the other view fields are null
    // until it runs.
    unbinder = ButterKnife.bind(this, view);
    toolbar.setTitle(getString(R.string.order_details));
    UiUtils.setBackNavigation(() -> presenter.closeScreen(), toolbar);
    toolbar.inflateMenu(R.menu.menu_order_details);

    snapshotMenuItem = toolbar.getMenu().findItem(R.id.action_snapshot);
    // Only the snapshot item is handled. It passes the adapter's current order to the presenter,
    // and every other item returns false.
    toolbar.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.action_snapshot) {
        presenter.showOrderDetails(adapter.getOrder());
        return true;
      }
      return false;
    });

    // The adapter is created here, before onActivityCreated, so it exists by the time the
    // presenter first calls showOrderProducts.
    adapter = new OrderDetailsAdapter(new OrderDetailsActionListener());
    recyclerViewDetails.setEmptyView(viewEmptyDetails);
    recyclerViewDetails.setAdapter(adapter);
    recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getContext()));
    UiUtils.addDividerDecoration(recyclerViewDetails);
    swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
    swipeRefresh.setOnRefreshListener(() -> {
      // The pull spinner is cleared at once. The reload itself goes through the presenter like any
      // other load.
      swipeRefresh.setRefreshing(false);
      presenter.loadOrderDetails();
    });
  }

  /**
   * Forwards adapter row callbacks to the presenter. As an inner class it reads the fragment's
   * presenter and orderId fields at the moment of each click.
   */
  private class OrderDetailsActionListener implements OrderDetailsAdapter.OrderDetailsListener {
    @Override
    public void onEmailClick(String email) {
      // Email and phone clicks both go to showNotice with the raw value.
      presenter.showNotice(email);
    }

    @Override
    public void onPhoneClick(String phone) {
      presenter.showNotice(phone);
    }

    @Override
    public void onLinkClick(String id) {
      presenter.openScreen(id);
    }
    @Override
    public void onPurchaseClick(ReviewEntity reviewEntity) {
      presenter.showOrder(reviewEntity);
    }

    @Override
    public void onDeliveryAddressClick(ReviewInfo reviewInfo) {
      presenter.showOrderStatus(reviewInfo);
    }

    @Override
    public void onContactClick(String name, String trackNumber) {
      // The name argument is not passed on. The presenter receives this fragment's orderId and the
      // track number.
      presenter.handleTrackingResult(orderId, trackNumber);
    }

    @Override
    public void onItemClick(ReviewDraft product) {
      presenter.openProductScreen(product);
    }

    @Override
    public void onSelectionCancelled() {
      // A cancelled selection is routed to onReloadClicked.
      presenter.onReloadClicked();
    }

    @Override
    public void onOrderSelected(String orderNumber) {
      presenter.loadOrderItems(orderNumber);
    }
  }
}
