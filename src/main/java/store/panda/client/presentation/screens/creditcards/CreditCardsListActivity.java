/*
 * Shows the user's saved credit cards and lets them add or delete cards, acting as the view for
 * CreditCardsListPresenter. onCreate injects dependencies, binds views, attaches the presenter and
 * wires the listeners. Each onResume reloads the list, and the presenter switches a three-child
 * ViewFlipper between the progress, data and error screens. When the adapter enters selection mode
 * it calls onSelectionModeEnabled, which opens a delete action mode. The delete item sends the
 * selected ids to the presenter, and ending the mode clears the adapter's selection.
 */
package store.panda.client.presentation.screens.creditcards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.CreditCard;
import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.base.BaseSelectableAdapter;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class CreditCardsListActivity extends BaseDaggerActivity implements CreditCardsListView, BaseSelectableAdapter.SelectionListener {

    /**
     * Key under which setResultAndFinish stores the chosen card in the result intent.
     */
    public static final String EXTRA_CHOOSEN_CARD = "ru.handh.jin.EXTRA.choosenCard";

    /**
     * These are child indexes in the ViewFlipper, so their values must match the order of its
     * children in the layout.
     */
    public static final int SCREEN_PROGRESS = 0;
    public static final int SCREEN_DATA = 1;
    public static final int SCREEN_ERROR = 2;

    /**
     * Non-null only while the delete action mode is shown; onDestroyActionMode resets it and the
     * count view to null.
     */
    ActionMode actionModeDelete;
    ActionMode.Callback actionModeCallback;

    Toolbar toolbar;
    ViewFlipper viewFlipper;
    EmptyView viewEmptyCreditCards;
    EmptyRecyclerView recyclerView;
    FloatingActionButton fabAdd;
    Button buttonRetry;

    CreditCardsListPresenter creditCardsListPresenter;
    CreditCardsAdapter creditCardsAdapter;

    ProgressDialog progressDialog;
    TextView textViewItemsToDeleteCount;

    /**
     * Records the transition-to-cards analytics event each time an intent is built, whether or not
     * it is started.
     */
    public static Intent getStartIntent(Context context) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CARDS);
        return new Intent(context, CreditCardsListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the presenter and adapter are used below, and
        // setContentView must precede ButterKnife.bind so that the ids can be found.
        activityComponent().inject(this);
        setContentView(R.layout.activity_credit_cards_list);
        ButterKnife.bind(this);
        creditCardsListPresenter.attachView(this);
        UiUtils.setBackNavigation(toolbar);
        toolbar.setTitle(R.string.profile_menu_cards);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.menu_delete_items, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework that the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.action_delete_items) {
                    // Only the delete item acts here, and the mode is not finished at this point;
                    // the presenter ends it through finishSelectionMode after a successful delete.
                    creditCardsListPresenter.deleteCards(creditCardsAdapter.getSelectedIds());
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                actionModeDelete = null;
                textViewItemsToDeleteCount = null;
                // Clearing the selection here covers every way the mode can end, including the
                // back key.
                creditCardsAdapter.clearSelection();
            }
        };
        creditCardsAdapter.setSelectionListener(this);
        // The recycler shows this empty view whenever the adapter has no rows.
        recyclerView.setEmptyView(viewEmptyCreditCards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(creditCardsAdapter);
        viewEmptyCreditCards.setAddButton(R.string.credit_cards_empty_view_button, v -> creditCardsListPresenter.onAddCardClick());
        toolbar.setNavigationOnClickListener(v -> creditCardsListPresenter.onBackClick());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (scrolling down) hides the add button; scrolling up or a zero
                // delta shows it again.
                if (dy > 0) {
                    fabAdd.hide();
                } else {
                    fabAdd.show();
                }
            }
        });
        fabAdd.setContentDescription(getString(R.string.description_add_new_card));
        fabAdd.setOnClickListener(view -> {
            creditCardsListPresenter.onAddCardClick();
        });
        buttonRetry.setOnClickListener(v -> creditCardsListPresenter.loadCreditCards());
    }

    @Override
    protected void onDestroy() {
        creditCardsListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list on return from the link card screen, which is
        // started without waiting for a result.
        creditCardsListPresenter.loadCreditCards();
    }

    @Override
    public void setData(List<CreditCard> data) {
        creditCardsAdapter.setItems(data);
    }

    @Override
    public void setDataNoNotify(List<CreditCard> newItems) {
        creditCardsAdapter.setItemsNoNotify(newItems);
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void startCreditCardCreateScreen() {
        startActivity(LinkCardActivity.createIntent(this));
    }

    /**
     * Returns the chosen card to the caller with RESULT_OK and closes. Since the card goes into an
     * Intent extra, CreditCard must be Parcelable or Serializable.
     */
    public void setResultAndFinish(CreditCard chosenCard) {
        Intent resultData = new Intent();
        resultData.putExtra(EXTRA_CHOOSEN_CARD, chosenCard);
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void showFab() {
        fabAdd.show();
    }

    @Override
    public void hideFab() {
        fabAdd.hide();
    }

    @Override
    public void showProgressScreen() {
        // Switches only when another child is showing, so repeated calls leave the current screen
        // untouched.
        if (viewFlipper.getDisplayedChild() != SCREEN_PROGRESS) {
            viewFlipper.setDisplayedChild(SCREEN_PROGRESS);
        }
    }

    @Override
    public void showDataScreen() {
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
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showTextError(String error) {
        UiUtils.showSnackbar(toolbar, error);
    }

    @Override
    public void onSelectedAmountChanged(int selectedAmount) {
        creditCardsListPresenter.onSelectedAmountChanged(selectedAmount);
        // The count view exists only while the delete mode is open, but the presenter is told
        // about every change, e.g. a count of 0, which makes it close the mode.
        if (textViewItemsToDeleteCount != null) {
            textViewItemsToDeleteCount.setText(getString(R.string.delete_mode_title, selectedAmount));
        }
    }

    @Override
    public void onSelectionModeEnabled() {

        // Opens the delete mode on the toolbar and puts the inflated count view in the mode's
        // title area.
        actionModeDelete = toolbar.startActionMode(actionModeCallback);
        textViewItemsToDeleteCount = (TextView) LayoutInflater.from(this).inflate(R.layout.view_delete_action_mode, null);
        actionModeDelete.setCustomView(textViewItemsToDeleteCount);

        // The count view slides from 100 pixels above into place, over 300 ms, after a 100 ms
        // delay.
        Animation fadeIn = new TranslateAnimation(0, 0, -100, 0);
        fadeIn.setDuration(300);
        fadeIn.setStartOffset(100);
        textViewItemsToDeleteCount.startAnimation(fadeIn);

    }

    @Override
    public void finishSelectionMode() {
        // The presenter calls this after each successful delete and whenever the count reaches
        // zero, whether or not a mode is open.
        if (actionModeDelete != null) {
            actionModeDelete.finish();
        }
    }

}
