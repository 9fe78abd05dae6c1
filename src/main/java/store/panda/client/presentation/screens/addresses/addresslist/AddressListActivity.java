/*
 * Screen that lists delivery addresses. It runs in one of two modes, read from EXTRA_SCREEN_MODE:
 * mode 0 manages the addresses and mode 1 picks one. It acts as the passive view of
 * AddressListPresenter: clicks, selection changes and results from the create and detail screens
 * go to the presenter, which calls back into methods such as setData, showDataScreen or
 * startAddressCreateScreen. A ViewFlipper switches between the progress, list and error screens,
 * and a progress dialog covers single requests. Selecting items in the adapter opens an action
 * mode whose delete item passes the selected ids to the presenter. Addresses are loaded in
 * onCreate and again from the retry button.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.base.BaseSelectableAdapter;
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailActivity;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class AddressListActivity extends BaseDaggerActivity implements AddressListView, AddressesAdapter.OnAddressClickListener, BaseSelectableAdapter.SelectionListener {

    /**
     * Request codes that let onActivityResult tell an address returned by the detail screen
     * (change) from one returned by the edit screen (create).
     */
    public static final int REQ_ADDRESS_CHANGE = 107;
    public static final int REQ_ADDRESS_CREATE = 108;
    public static final String EXTRA_SCREEN_MODE = "ru.handh.jin.EXTRA.screenMode";

    /**
     * Child indices of viewFlipper for the progress, list and error screens.
     */
    public static final int SCREEN_PROGRESS = 0;
    public static final int SCREEN_DATA = 1;
    public static final int SCREEN_ERROR = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.viewEmptyAddresses)
    EmptyView viewEmptyAddresses;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.buttonRetry)
    Button buttonRetry;

    ProgressDialog progressDialog;

    /**
     * Non-null only while the delete action mode is open; onDestroyActionMode resets it, so
     * finishSelectionMode does nothing at other times.
     */
    ActionMode actionModeDelete;

    /**
     * Custom title view of the action mode that shows the selected count; null whenever the action
     * mode is closed.
     */
    TextView textViewItemsToDeleteCount;

    @Inject
    AddressListPresenter addressListPresenter;

    @Inject
    AddressesAdapter addressesAdapter;

    /**
     * 0 manages addresses and 1 picks one; read from the start intent, with 0 as the default.
     */
    int screenMode;
    ActionMode.Callback actionModeCallback;

    /**
     * Records an analytics transition event each time an intent is built, then passes the mode as
     * an extra.
     */
    public static Intent getStartIntent(Context context, int screenMode) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ADDRESS);
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra(EXTRA_SCREEN_MODE, screenMode);
        return intent;
    }

    @Override
    public void addAddress(Address address) {
        addressesAdapter.addItemAtTop(address);
    }

    @Override
    public void changeAddress(int position, Address address) {
        addressesAdapter.replaceAt(position, address);
    }

    @Override
    public void finishSelectionMode() {
        if (actionModeDelete != null) {
            actionModeDelete.finish();
        }
    }

    @Override
    public void hideFab() {
        fabAdd.hide();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Handles only RESULT_OK results that carry the address extra. A created address is added at
     * the top of the list. A changed address replaces the entry with the same id, found by the
     * presenter's search over the adapter's current items.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ADDRESS_CREATE && resultCode == RESULT_OK && data.getExtras() != null && data.getExtras().containsKey("ru.handh.jin.EXTRA.address")) {
            addressListPresenter.onAddressCreated(data.getParcelableExtra("ru.handh.jin.EXTRA.address"));
        } else if (requestCode == REQ_ADDRESS_CHANGE && resultCode == RESULT_OK && data.getExtras() != null && data.getExtras().containsKey("ru.handh.jin.EXTRA.address")) {
            addressListPresenter.replaceAddress(addressesAdapter.getItems(), data.getParcelableExtra("ru.handh.jin.EXTRA.address"));
        }
    }

    /**
     * The presenter uses screenMode to decide whether the click opens the detail screen or submits
     * the address as the choice.
     */
    @Override
    public void onAddressClick(Address address) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ADD_ADDRESS);
        addressListPresenter.onAddressClick(address, screenMode);
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView and any use of the adapter, and binding has to
        // run before the toolbar is touched.
        activityComponent().inject(this);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        addressListPresenter.attachView(this);

        screenMode = getIntent().getIntExtra(EXTRA_SCREEN_MODE, 0);

        // Picking mode gets its own title and turns off the adapter's selectable state; any other
        // mode value keeps the title from the layout.
        if (screenMode == 0) {
            toolbar.setTitle(getString(R.string.delivery_profile_controller_title));
        } else if (screenMode == 1) {
            toolbar.setTitle(getString(R.string.delivery_profile_controller_title_selection));
            addressesAdapter.setSelectable(false);
        }

        UiUtils.setBackNavigation(toolbar);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.menu_delete_items, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu needed no update.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.action_delete_items) {
                    addressListPresenter.deleteSelectedAddresses(addressesAdapter.getSelectedIds());
                }
                return false;
            }

            // Clearing both fields and the adapter's selection keeps later count updates and
            // finishSelectionMode away from a closed mode.
            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionModeDelete = null;
                textViewItemsToDeleteCount = null;
                addressesAdapter.clearSelection();
            }
        };

        // The casts choose between the adapter's two setSelectionListener overloads, so the
        // activity is registered once as the click listener and once as the selection listener.
        addressesAdapter.setSelectionListener((AddressesAdapter.OnAddressClickListener) this);
        addressesAdapter.setSelectionListener((BaseSelectableAdapter.SelectionListener) this);

        recyclerView.setEmptyView(viewEmptyAddresses);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(addressesAdapter);

        // The empty view's button and the FAB both pass the current item count, so the presenter
        // can tell whether the new address will be the first one.
        viewEmptyAddresses.setAddButton(R.string.delivery_profile_empty_view_button, view -> addressListPresenter.openAddressCreate(addressesAdapter.getItemCount()));

        // Leaves out the divider offset for the last row: with 3 items, positions 0 and 1 get a
        // divider and position 2 gets none.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) < (addressesAdapter.getItemCount() - 1))
                    super.getItemOffsets(outRect, view, parent, state);
            }
        };
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_white_three));
        recyclerView.addItemDecoration(itemDecoration);

        addressListPresenter.loadAddresses();

        toolbar.setNavigationOnClickListener(view -> addressListPresenter.onBackClicked());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the list moved toward its end, which hides the FAB; any
                // other value, including 0, shows it.
                if (dy > 0) {
                    fabAdd.hide();
                } else {
                    fabAdd.show();
                }
            }
        });

        fabAdd.setContentDescription(getString(R.string.description_add_new_address));

        fabAdd.setOnClickListener(view -> addressListPresenter.openAddressCreate(addressesAdapter.getItemCount()));

        buttonRetry.setOnClickListener(view -> addressListPresenter.loadAddresses());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter is detached so it does not outlive the
        // activity window.
        progressDialog.dismiss();
        addressListPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The presenter closes the action mode when the count reaches zero; otherwise the title shows
     * the new count.
     */
    @Override
    public void onSelectedAmountChanged(int amount) {
        addressListPresenter.onSelectedAmountChanged(amount);

        if (textViewItemsToDeleteCount != null) {
            textViewItemsToDeleteCount.setText(getString(R.string.delete_mode_title, amount));
        }
    }

    @Override
    public void onSelectionModeEnabled() {
        // Opens the delete action mode with a custom count label, which slides down from 100
        // pixels above over 300 ms, starting after a 100 ms delay.
        actionModeDelete = toolbar.startActionMode(actionModeCallback);
        textViewItemsToDeleteCount = (TextView) LayoutInflater.from(this).inflate(R.layout.view_delete_action_mode, null);

        actionModeDelete.setCustomView(textViewItemsToDeleteCount);

        Animation topDown = new TranslateAnimation(0, 0, -100, 0);
        topDown.setDuration(300);
        topDown.setStartOffset(100);
        textViewItemsToDeleteCount.startAnimation(topDown);
    }

    @Override
    public void setData(List<Address> data) {
        addressesAdapter.setItems(data);
    }

    /**
     * Called by the presenter with the list returned after the selected ids are sent.
     */
    @Override
    public void setDataNoNotify(List<Address> data) {
        addressesAdapter.setItemsSilently(data);
    }

    /**
     * Ends picking mode; the caller gets RESULT_OK with no data attached.
     */
    @Override
    public void setResultAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDataScreen() {
        // Switches only when another child is currently shown.
        if (viewFlipper.getDisplayedChild() != SCREEN_DATA) {
            viewFlipper.setDisplayedChild(SCREEN_DATA);
        }
    }

    @Override
    public void showErrorScreen() {
        if (viewFlipper.getDisplayedChild() != SCREEN_ERROR) {
            viewFlipper.setDisplayedChild(SCREEN_ERROR);
        }
    }

    @Override
    public void showFab() {
        fabAdd.show();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showProgressScreen() {
        if (viewFlipper.getDisplayedChild() != SCREEN_PROGRESS) {
            viewFlipper.setDisplayedChild(SCREEN_PROGRESS);
        }
    }

    @Override
    public void showTextError(String message) {
        UiUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void startAddressCreateScreen(boolean isFirstAddress) {
        // Passes the current items, the add-address title resource and the first-address flag to
        // the edit screen.
        startActivityForResult(AddressEditActivity.getStartIntent(this, isFirstAddress, addressesAdapter.getItems(), R.string.delivery_profile_controller_title_add), REQ_ADDRESS_CREATE);
    }

    @Override
    public void startAddressDetailActivity(Address address) {
        startActivityForResult(AddressDetailActivity.getStartIntent(this, address), REQ_ADDRESS_CHANGE);
    }

}
