/*
 * Shows the user's name, avatar, bonus points and a menu of account sections on the profile tab,
 * and turns taps into presenter calls or screen launches. onActivityCreated injects dependencies,
 * attaches this view to ProfilePresenter and loads the profile; the presenter then calls back
 * through ProfileView methods. A ViewFlipper switches between progress (child 0), content (child
 * 1) and error (child 2), and the toolbar menu is inflated only when content is first shown.
 * Counters arriving later update badges and toolbar icons; onStart and onStop bracket presenter
 * counting and onResume refreshes.
 */
package store.panda.client.presentation.screens.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.form.Stub;
import store.panda.client.data.model.Achievement;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.Price;
import store.panda.client.data.model.TitledText;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.dataresponses.BonusMessage;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.achievements.AchievementsActivity;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.creditcards.CreditCardsListActivity;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity;
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.profile.adapter.ProfileMenuItemsAdapter;
import store.panda.client.presentation.screens.profile.adapter.ProfileMenuItem;
import store.panda.client.presentation.screens.profile.settings.SettingsActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.util.AnalyticsTracker;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.AvaView;

public class ProfileFragment extends Fragment implements ProfileView {

    ViewFlipper viewFlipper;
    Button buttonRetry;
    Toolbar toolbar;

    TextView textViewProfileName;
    AvaView avaViewProfilePhoto;
    ImageView imageViewCharityMember;
    View avaViewContainer;
    TextView buttonMyPoints;
    RecyclerView recyclerView;

    AppBarLayout appBar;

    /**
     * Set by injection in onActivityCreated; null before that.
     */
    ProfilePresenter presenter;
    AnalyticsTracker nameFormatter;

    private ProgressDialog progressDialog;
    Unbinder unbinder;

    private ProfileMenuItemsAdapter menuAdapter;
    /**
     * Full achievement list kept for the achievements item, while the menu itself shows only the
     * promoted ones.
     */
    private List<Achievement> achievementsList;
    /**
     * Last profile shown; showPromocodeDialog reads it, so it must be set before that dialog
     * opens.
     */
    private UserProfile profile;

    /**
     * Kept so setCounters can update their badges in place and refresh these rows.
     */
    private ProfileMenuItem discussionsItem;
    private ProfileMenuItem notificationsItem;

    /**
     * True when the last counters had more than zero support messages; passed to the presenter
     * when the help item is tapped.
     */
    private boolean hasSupportMessages;
    /**
     * The host activity, cast in onAttach; used when orders history returns OK.
     */
    private CatalogNavigationListener navigationListener;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        // Attaching before loadProfile lets the presenter's callbacks reach this view; the
        // injection above must run first so presenter is set.
        presenter.attachView(this);
        presenter.loadProfile();
        // Menu items exist only after showMenuCounters inflates the menu, so this listener has
        // nothing to fire on until content is shown.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_notifications:
                    presenter.onNotificationsClicked();
                    return true;
                case R.id.action_settings:
                    presenter.onSettingsClicked();
                    return true;
                default:
                    return false;
            }
        });

        // Created here, so the dismiss in onDestroyView relies on onActivityCreated having run.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.dialog_progress_message));

        buttonRetry.setOnClickListener(view -> presenter.refresh());
        buttonMyPoints.setOnClickListener(v -> presenter.onBonusInfoClicked());

        List<ProfileMenuItem> items = createMenuItems();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Menu item types are the ones assigned in createMenuItems()
        menuAdapter = new ProfileMenuItemsAdapter(items, item -> {
            switch (item.getType()) {
                case 0:
                    presenter.onPromoClicked();
                    break;
                case 1:
                    presenter.onAddressesClicked();
                    break;
                case 2:
                    presenter.onCreditCardsClicked();
                    break;
                case 3:
                    presenter.onDiscussionsClicked();
                    break;
                case 4:
                    presenter.onReviewsClicked();
                    break;
                case 5:
                    presenter.onFaqToggled(hasSupportMessages);
                    break;
                case 6:
                    // Orders history is opened from here for result 4355, bypassing the presenter;
                    // onActivityResult reacts to it.
                    startActivityForResult(OrdersHistoryActivity.createStartIntent(getContext()), 4355);
                    break;
                case 7:
                    presenter.onAchievementsSelected(achievementsList);
                    break;
                case 8:
                    presenter.showPromocodeDialog();
                    break;
                default:
                    break;
            }
        });
        recyclerView.setAdapter(menuAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_white_three));
        recyclerView.addItemDecoration(divider);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 104 comes back from settings and reloads the profile with its avatar; 106 from promo
        // entry refreshes; 4355 from orders history switches to the catalog. Results for 105 and
        // any non-OK result are ignored.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            presenter.loadProfileWithAvatar();
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            presenter.refresh();
        } else if (requestCode == 4355 && resultCode == Activity.RESULT_OK) {
            navigationListener.onOpenCategoriesWithTabChange();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CatalogNavigationListener, or this cast throws
        // ClassCastException on attach.
        this.navigationListener = (CatalogNavigationListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before views are unbound so its callbacks stop before views
        // are released.
        presenter.detachView();
        progressDialog.dismiss();
        unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including returns from screens launched here.
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // startCounting and stopCounting are paired with onStart and onStop so counting runs only
        // while the fragment is started.
        presenter.startCounting();
    }

    @Override
    public void onStop() {
        presenter.stopCounting();
        super.onStop();
    }

    @Override
    public void showProgressScreen() {
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void showErrorScreen() {
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void showLoadError() {
        UiUtils.showSnackbar(viewFlipper, getString(R.string.error_sync));
    }

    @Override
    public void showProfileWithAvatar(UserProfile profile, Stub stub, boolean cameraSelected) {
        // The profile is stored for showPromocodeDialog; the promocode row is updated only for a
        // non-empty code, so an empty one leaves the adapter's previous value.
        this.profile = profile;
        textViewProfileName.setText(nameFormatter.buildFullName(profile.getFirstName(), profile.getLastName()));
        if (!TextUtils.isEmpty(profile.getPromocode())) {
            menuAdapter.applyPromocode(profile.getPromocode());
        }
        showAvatar(profile, cameraSelected);
    }

    @Override
    public void showPromocodeDialog() {
        // Builds the share sheet from the stored profile's promocode message and code; a profile
        // must have been shown first.
        TitledText promocodeMessage = profile.getPromocodeMessage();
        SharePromocodeActionBottomSheetFragment.newInstance(new BonusMessage(promocodeMessage.getTitle(), promocodeMessage.getText(), profile.getPromocode()))
                .show(getFragmentManager(), SharePromocodeActionBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void showPromotedAchievements(List<Achievement> promoted, List<Achievement> all) {
        achievementsList = all;
        menuAdapter.applyAchievements(promoted);
    }

    @Override
    public void showSettingsScreen() {
        startActivityForResult(SettingsActivity.createStartIntent(
                getContext(), true), 104);
    }

    @Override
    public void showCreditCards() {
        startActivity(CreditCardsListActivity.getStartIntent(getContext()));
    }

    @Override
    public void showEnterPromo() {
        startActivityForResult(PromoActivity.createStartIntent(getContext()), 106);
    }

    @Override
    public void showProfile(UserProfile profile) {
        // A plain profile update passes no stub and no camera selection.
        showProfileWithAvatar(profile, null, false);
    }

    @Override
    public void showMyPoints() {
        showBonusInfoScreen();
    }

    /**
     * Logout itself is confirmed on the settings screen.
     */
    @Override
    public void showLogoutConfirmation() {
        showSettingsScreen();
    }

    /**
     * The help item with no unread support messages opens help.
     */
    @Override
    public void showPointsEnabled() {
        showHelpScreen();
    }

    @Override
    public void showHelpScreen() {
        startActivity(HelpActivity.Companion.createIntent(getContext()));
    }

    @Override
    public void showBonusInfoScreen() {
        // Started with request code 105, which onActivityResult does not handle.
        startActivityForResult(BonusInfoActivity.createStartIntent(getContext()), 105);
    }

    @Override
    public void showMyReviews() {
        startActivity(MyReviewsActivity.createStartIntent(getContext()));
    }

    @Override
    public void showFaqChat() {
        startActivity(ChatActivity.createStartIntentFaq(getActivity()));
    }

    @Override
    public void showDiscussions() {
        startActivity(DiscussionsHistoryActivity.createStartIntent(getContext()));
    }

    @Override
    public void showPointsScreen() {
        startActivity(NotificationActivity.createStartIntent(getContext()));
    }

    /**
     * List order here is display order and differs from the type numbers, e.g. achievements (7)
     * comes first and help (5) last.
     */
    private List<ProfileMenuItem> createMenuItems() {
        List<ProfileMenuItem> profileMenuItems = new ArrayList<>();
        profileMenuItems.add(new ProfileMenuItem(7,
                R.drawable.ic_my_achievements, getString(R.string.profile_achievements_title)));
        profileMenuItems.add(new ProfileMenuItem(8,
                R.drawable.ic_my_promocode, getString(R.string.profile_promocode_title)));
        profileMenuItems.add(new ProfileMenuItem(0,
                R.drawable.ic_add_promocode, getString(R.string.profile_menu_promo)));
        profileMenuItems.add(new ProfileMenuItem(6,
                R.drawable.ic_my_orders, getString(R.string.orders_screen_title)));
        profileMenuItems.add(new ProfileMenuItem(4,
                R.drawable.ic_my_comments, getString(R.string.my_reviews_controller_title)));
        profileMenuItems.add(new ProfileMenuItem(2,
                R.drawable.ic_my_cards, getString(R.string.profile_menu_cards)));
        discussionsItem = new ProfileMenuItem(3,
                R.drawable.ic_my_discussions, getString(R.string.disputes_screen_title));
        profileMenuItems.add(discussionsItem);
        profileMenuItems.add(new ProfileMenuItem(1,
                R.drawable.ic_my_addresses, getString(R.string.delivery_profile_controller_title)));
        notificationsItem = new ProfileMenuItem(5,
                R.drawable.ic_faq, getString(R.string.profile_menu_help));
        profileMenuItems.add(notificationsItem);
        return profileMenuItems;
    }

    private void updateNotificationsIcon(Counters counters) {
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_notifications);
        if (menuItem != null) {
            // Active icon when promo plus order notifications exceed zero, e.g. 1 + 0 = 1; null
            // counters or 0 + 0 give the plain icon. A null menuItem means the menu is not
            // inflated yet.
            if (counters != null && counters.getPromosNotifications() + counters.getOrdersNotifications() > 0) {
                menuItem.setIcon(R.drawable.ic_notifications_active);
            } else {
                menuItem.setIcon(R.drawable.ic_notifications);
            }
        }
    }

    private void updateSettingsIcon(Counters counters) {
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_settings);
        if (menuItem != null) {
            // Only the personal data counter drives the settings badge; null counters give the
            // plain icon.
            if (counters != null && counters.getPersonalData() > 0) {
                menuItem.setIcon(R.drawable.ic_settings_notification);
            } else {
                menuItem.setIcon(R.drawable.ic_settings_white);
            }
        }
    }

    @Override
    public void showMenuCounters(Counters counters) {
        // Menu inflation and icon setup happen only on the switch to content; when content is
        // already shown this call changes nothing, leaving icon updates to setCounters.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
            toolbar.getMenu().clear();
            toolbar.inflateMenu(R.menu.menu_profile);
            updateSettingsIcon(counters);
            updateNotificationsIcon(counters);
        }
    }

    @Override
    public void setCounters(Counters counters) {
        // Points are wrapped in a Price with currency code POINT so PriceFormatter can highlight
        // them alongside the title string.
        Price price = new Price(counters.getPoints(), "POINT");
        buttonMyPoints.setText(PriceFormatter.highlightPrice(price, getContext(), getString(R.string.catalog_promo_points_title)));
        // The discussions badge sums both discussion counters, e.g. 2 + 3 = 5, and refreshItem
        // then redraws it.
        discussionsItem.setBadgeCount(counters.getDiscussions() + counters.getMerchantDiscussionsCounter());
        menuAdapter.refreshItem(discussionsItem);
        notificationsItem.setBadgeCount(counters.getSupportMessages());
        menuAdapter.refreshItem(notificationsItem);
        // Stored for the help item click; icons are updated here too because showMenuCounters sets
        // them only once.
        hasSupportMessages = counters.getSupportMessages() > 0;
        updateSettingsIcon(counters);
        updateNotificationsIcon(counters);
    }

    @Override
    public void showAddresses() {
        startActivity(AddressListActivity.getStartIntent(getContext(), 0));
    }

    @Override
    public void showAchievements(List<Achievement> achievements) {
        startActivity(AchievementsActivity.createStartIntent(getContext(), achievements));
    }

    @Override
    public void showDobroInfoScreen(final String header) {
        // The header comes from the caller; showAvatar's click handler supplies dobro_thanks_text
        // through the presenter.
        DobroInfoBottomSheetFragment.newInstance(header)
                .show(getFragmentManager(), DobroInfoBottomSheetFragment.class.getSimpleName());
    }

    private void showAvatar(UserProfile item, boolean cameraSelected) {
        String fullName = item.getFirstName();
        // The last name is appended only when a first name exists; otherwise the first name is
        // passed on unchanged, empty or null.
        if (!TextUtils.isEmpty(fullName)) {
            fullName = fullName.concat(" ").concat(item.getLastName());
        }
        avaViewProfilePhoto.setAvatar(fullName, item.getAvatar(), cameraSelected);

        // Charity members see the marker icon and can tap the avatar area for the Dobro info
        // sheet; others get a non-clickable area.
        imageViewCharityMember.setVisibility(item.getCharityInfo().isCharityMember() ? View.VISIBLE : View.GONE);
        if (item.getCharityInfo().isCharityMember()) {
            avaViewContainer.setOnClickListener(v -> presenter.onDobroInfoClicked(getString(R.string.dobro_thanks_text)));
        } else {
            avaViewContainer.setClickable(false);
        }
    }

}
