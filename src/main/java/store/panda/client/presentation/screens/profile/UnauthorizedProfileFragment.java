/*
 * Shows the signed-out profile: a sign-in prompt with points text, a points button, the app
 * version, a toolbar menu and a short menu list. It gets its presenter by injection in
 * onActivityCreated, attaches to it and asks it to refresh, then wires the clicks to presenter
 * calls. Counters arrive through setCounters while the fragment is started: they update the help
 * item's badge, the points label and the notification icon. onStop ends counting before
 * onDestroyView unbinds the views and detaches the presenter.
 */
package store.panda.client.presentation.screens.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.data.model.Counters;
import store.panda.client.data.model.Price;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.profile.adapter.ProfileMenuItem;
import store.panda.client.presentation.screens.profile.adapter.ProfileMenuItemsAdapter;
import store.panda.client.presentation.screens.profile.settings.SettingsActivity;
import store.panda.client.presentation.util.PriceFormatter;

public class UnauthorizedProfileFragment extends Fragment implements UnauthorizedProfileView {

    UnauthorisedProfilePresenter presenter;

    Toolbar toolbar;

    TextView textViewAuthNeeded;

    Button buttonUnauthorizedEnter;

    TextView buttonMyPoints;

    TextView textViewAppVersion;

    TextView textViewUnauthorizedMessagesCounter;

    RecyclerView recyclerView;

    /**
     * Set from each counters update and read when the help item is clicked, to choose between the
     * FAQ chat and the help screen.
     */
    private boolean hasSupportMessages;
    /**
     * Kept so that setCounters can change this one item's badge and refresh only that row.
     */
    private ProfileMenuItem helpMenuItem;
    private ProfileMenuItemsAdapter menuAdapter;
    Unbinder unbinder;

    public static UnauthorizedProfileFragment newInstance() {
        UnauthorizedProfileFragment fragment = new UnauthorizedProfileFragment();
        return fragment;
    }

    @Override
    public void showLoginScreen() {
        // Opens the login screen with 0 and null as its extra arguments.
        startActivity(LoginActivity.createStartIntent(getContext(), 0, null));
    }

    @Override
    public void showPromoInput() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.profile_menu_promo);
        builder.setMessage(R.string.profile_main_input_promocode_alert_message);
        builder.setCancelable(true);
        // Entering a promo code leads to login here: the neutral button calls onLoginClicked, and
        // the negative button has no listener, so it only closes the dialog.
        builder.setNeutralButton(getString(R.string.dialog_action_yes).toUpperCase(), (dialog, which) -> presenter.onLoginClicked());
        builder.setNegativeButton(getString(R.string.dialog_action_no).toUpperCase(), null);
        builder.show();
    }

    @Override
    public void showFaqChat() {
        startActivity(ChatActivity.createStartIntentFaq(getActivity()));
    }

    @Override
    public void showHelpScreen() {
        startActivity(HelpActivity.Companion.createIntent(getContext()));
    }

    @Override
    public void showSettingsScreen() {
        startActivity(SettingsActivity.createStartIntent(getActivity(), false));
    }

    @Override
    public void showBonusInfoScreen() {
        startActivity(BonusInfoActivity.createStartIntent(getActivity()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        // The view is attached before refresh, because refresh's callbacks call getView.
        presenter.attachView(this);
        presenter.refresh();

        toolbar.inflateMenu(R.menu.menu_profile);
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

        buttonUnauthorizedEnter.setOnClickListener(view -> presenter.onLoginClicked());
        buttonMyPoints.setOnClickListener(view -> presenter.onBonusInfoClicked());
        // Fills the version format with a fixed string and number, formatted with the default
        // locale.
        textViewAppVersion.setText(String.format(Locale.getDefault(), getString(R.string.profile_app_version), "1.41.1", 8503));

        // The adapter and helpMenuItem are created here. Counters only start in onStart, which
        // runs after onActivityCreated, so setCounters finds both already set.
        menuAdapter = new ProfileMenuItemsAdapter(createMenuItems(), new ProfileMenuItemsAdapter.OnMenuItemClickListener() {

            @Override
            public void onMenuItemClick(ProfileMenuItem item) {
                // Types 0 and 5 match the items built in createMenuItems; any other type is
                // ignored.
                switch (item.getType()) {
                    // promo code item
                    case 0:
                        presenter.onPromoClicked();
                        break;
                    // help item
                    case 5:
                        presenter.onFaqToggled(hasSupportMessages);
                        break;
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A vertical divider that uses the divider_white_three drawable separates the menu rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_white_three));
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Builds two items, promo with type 0 and help with type 5. The help item is also stored in
     * helpMenuItem.
     */
    private List<ProfileMenuItem> createMenuItems() {
        List<ProfileMenuItem> items = new ArrayList<>();
        items.add(new ProfileMenuItem(0, R.drawable.ic_add_promocode, getString(R.string.profile_menu_promo)));
        helpMenuItem = new ProfileMenuItem(5, R.drawable.ic_faq, getString(R.string.profile_menu_help));
        items.add(helpMenuItem);

        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unauthorized_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the view fields. Counting has already stopped in onStop, so no counters
        // update reaches these views afterwards.
        unbinder.unbind();
        unbinder = null;
        presenter.detachView();
    }

    @Override
    public void onStart() {
        // Counting starts before super.onStart and stops before super.onStop, which ties the
        // counter streams to the started state.
        presenter.startCounting();
        super.onStart();
    }

    @Override
    public void onStop() {
        presenter.stopCounting();
        super.onStop();
    }

    @Override
    public void showNotificationsScreen() {
        startActivity(NotificationActivity.createStartIntent(getContext()));
    }

    @Override
    public void setCounters(Counters counters) {
        // A count above zero marks unread support messages. For example, 3 gives
        // hasSupportMessages true and a badge of 3, while 0 gives false, and a help click then
        // opens the help screen.
        hasSupportMessages = counters.getSupportMessages() > 0;
        helpMenuItem.setBadgeCount(counters.getSupportMessages());
        menuAdapter.refreshItem(helpMenuItem);

        // The points count is wrapped in a Price with the string "POINT" and formatted into the
        // points button label.
        Price totalPoints = new Price(counters.getPoints(), "POINT");
        String pointsText = getString(R.string.catalog_promo_points_title, PriceFormatter.formatPriceText(totalPoints, getActivity(), false));
        buttonMyPoints.setText(pointsText);
        updateNotificationIcon(counters);
    }

    private void updateNotificationIcon(Counters counters) {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_notifications);
        if (item != null) {
            // The active icon is shown when promo and order notifications add up to more than
            // zero. For example, 0 promos plus 2 orders gives 2, so the active icon is used. A
            // null counters object or a total of zero shows the plain icon.
            if (counters != null && counters.getPromosNotifications() + counters.getOrdersNotifications() > 0) {
                item.setIcon(R.drawable.ic_notifications_active);
            } else {
                item.setIcon(R.drawable.ic_notifications);
            }
        }
    }

    @Override
    public void showAuthNeeded(String amount) {
        SpannableString string = new SpannableString(getString(R.string.profile_empty_view_details, amount));
        // The bold span starts at the first occurrence of amount in the formatted text, so amount
        // must appear in it. For example, if the text were "Get 500 points" with amount "500",
        // index is 4 and the span covers 4 to 7.
        int index = string.toString().indexOf(amount);
        string.setSpan(new StyleSpan(Typeface.BOLD), index, index + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewAuthNeeded.setText(string);
    }
}
