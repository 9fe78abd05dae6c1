/*
 * Turns a received push notification into an Android back stack of activity intents to launch when
 * it is opened. createBackStack reads the cached user and login state and decides whether the push
 * belongs to this user or to everyone. It then walks one ordered if/else chain on the push's
 * screen string to pick the chain of activities, using RedirectDataMapper and
 * PushInsertionMetaDataMapper to pull screen arguments from the push. Last, it appends the legal
 * info screen on top whenever legal documents are unconfirmed. The insertionScreens set is filled
 * once in the constructor and only read afterwards.
 */
package store.panda.client.presentation.delegates.notification;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import store.panda.client.form.ReviewDraft;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.PushModel;
import store.panda.client.data.model.UserProfile;
import store.panda.client.mapper.PushInsertionMetaDataMapper;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.screens.aboutapp.AboutAppActivity;
import store.panda.client.presentation.screens.achievements.AchievementsActivity;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.help.help.main.HelpPageParams;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivity;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.profile.settings.SettingsActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.local.PreferencesStorage;

public class PushTargetResolver {

    /**
     * Screen values that all open InsertionProductsActivity; HashSet.contains(null) is false, so a
     * push without a screen never matches here.
     */
    private HashSet<String> insertionScreens;

    private final UserProfileRepository userManager;
    private final PushInsertionMetaDataMapper insertionMapper;
    private final AuthInteractor settingsManager;
    private final RedirectDataMapper redirectMapper;
    private final PreferencesStorage appConfig;

    public PushTargetResolver(UserProfileRepository userManager,
                              PushInsertionMetaDataMapper insertionMapper,
                              AuthInteractor settingsManager,
                              RedirectDataMapper redirectMapper,
                              PreferencesStorage appConfig) {
        this.userManager = userManager;
        this.insertionMapper = insertionMapper;
        this.settingsManager = settingsManager;
        this.redirectMapper = redirectMapper;
        this.appConfig = appConfig;

        insertionScreens = new HashSet<String>();

        insertionScreens.add("insertionProductOfAnHour");
        insertionScreens.add("insertionProductOfADay");
        insertionScreens.add("insertionTopProductsForPoints");
        insertionScreens.add("insertionFastDelivery");
        insertionScreens.add("insertionBestOffers");
        insertionScreens.add("insertionBanner");
        insertionScreens.add("insertionAdvertBannerManual");
        insertionScreens.add("insertionAdvertBannerAuto");
        insertionScreens.add("insertionDiscountProductsBanner");
    }

    public TaskStackBuilder createBackStack(Context context, PushModel pushModel) {
        // May be null when no user is cached; the user-match check below guards for that.
        UserProfile user = userManager.getCachedUser();
        boolean loggedIn = settingsManager.isLoggedIn();

        // Stays false when pushModel is null, so a null model leaves screen null and reaches the
        // !addStartActivity branch; every later branch that dereferences pushModel is therefore
        // only reached with a non-null model.
        boolean addStartActivity = false;

        String screen = null;

        if (pushModel != null) {
            // Проверяем, что для этой пуш нотификации пользователь совпадает либо она вообще всем
            addStartActivity = TextUtils.isEmpty(pushModel.getUserID())
                    || (user != null && TextUtils.equals(pushModel.getUserID(), user.getId()));

            screen = pushModel.getScreen();
        }

        // Intents are stacked in the order added and the last one ends up on top;
        // addNextIntentWithParentStack also inserts the parent activities declared for that
        // intent's component.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // The branches from here through profileFaq are taken even when the push targets another
        // user, because they come before the addStartActivity check.
        if ("chat".equals(screen)) {
            stackBuilder.addNextIntent(ChatActivity.createStartIntentFaq(context));
        } else if ("productsForPoints".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            stackBuilder.addNextIntent(BonusInfoActivity.createStartIntent(context));
        } else if ("product".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_CATALOG));
            ReviewDraft.ReviewDraftBuilder builder = new ReviewDraft.ReviewDraftBuilder();
            // The product title comes from extractCurrency, which returns null when the push has
            // no redirect data.
            builder.withProductId(pushModel.getId());
            builder.withTitle(redirectMapper.extractCurrency(pushModel));
            stackBuilder.addNextIntent(ProductActivity.createStartIntent(context, builder.build()));
        } else if ("shop".equals(screen)
                && pushModel.getId() != null) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_CATALOG));
            stackBuilder.addNextIntent(ShopActivity.createStartIntent(context, pushModel.getId()));
        } else if ("category".equals(screen)) {
            ArrayList<FilterTag<? extends Parcelable>> data = redirectMapper.buildCategoryTags(pushModel);

            // buildCategoryTags returns null without redirect data; the plain main intent is then
            // used instead of a category-filtered one.
            if (data != null) {
                stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntent(context, data));
            } else {
                stackBuilder.addNextIntent(MainActivity.createStartIntent(context));
            }

        } else if ("appInfo".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            // Reads login state again instead of reusing loggedIn; both come from the same
            // interactor during one call.
            stackBuilder.addNextIntentWithParentStack(SettingsActivity.createStartIntent(context, settingsManager.isLoggedIn()));
            stackBuilder.addNextIntent(AboutAppActivity.createStartIntent(context));
        } else if ("notifications".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            stackBuilder.addNextIntentWithParentStack(NotificationActivity.createStartIntent(context));
        } else if ("discussionChat".equals(screen)
                && pushModel.getId() != null) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            stackBuilder.addNextIntentWithParentStack(DiscussionsHistoryActivity.createStartIntent(context));
            stackBuilder.addNextIntentWithParentStack(ShowDiscussionActivity.createStartIntent(context, pushModel.getId()));
            // Stacks main profile tab, discussion history, the single discussion, then the
            // merchant chat on top, all keyed by the same push id.
            stackBuilder.addNextIntentWithParentStack(ChatActivity.createStartIntentMerchant(context, pushModel.getId()));
        } else if ("profileFaq".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            try {
                // Integer.valueOf throws NumberFormatException for a null or non-numeric id; id
                // "12" gives help main then help page 12, while id "abc" leaves only help main via
                // the catch.
                int faqCategoryId = Integer.valueOf(pushModel.getId());
                stackBuilder.addNextIntentWithParentStack(HelpActivity.Companion.createIntent(context));
                stackBuilder.addNextIntent(HelpActivity.Companion.createIntent(context, new HelpPageParams(faqCategoryId, null, null)));
            } catch (Exception ex) {
                stackBuilder.addNextIntent(HelpActivity.Companion.createIntent(context));
            }
        } else if (!addStartActivity) {
            stackBuilder.addNextIntent(MainActivity.createStartIntent(context));
        } else if (pushModel.getAchievements() != null
                && !pushModel.getAchievements().isEmpty()) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            // The activity receives the list carried by the push.
            stackBuilder.addNextIntent(AchievementsActivity.createStartIntent(context,
                    null, // просто открываем активити с ачивками, details здесь не нужен
                    pushModel.getAchievements()));
        } else if ("cart".equals(screen)) {
            stackBuilder.addNextIntent(MainActivity.createStartIntentNewTask(context, MainTab.TAB_CART));
        } else if ("favorite".equals(screen)) {
            stackBuilder.addNextIntent(MainActivity.createStartIntentNewTask(context, MainTab.TAB_FAVOURITE));
        } else if ("order".equals(screen)) {
            String orderId = pushModel.getId();
            // An empty or null order id falls back to the plain main screen rather than an order
            // details screen.
            if (!TextUtils.isEmpty(orderId)) {
                stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
                stackBuilder.addNextIntentWithParentStack(OrdersHistoryActivity.createStartIntent(context));
                stackBuilder.addNextIntent(OrderDetailsActivity.createStartIntent(context, orderId));
            } else {
                stackBuilder.addNextIntent(MainActivity.createStartIntent(context));
            }
        } else if ("protection".equals(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            stackBuilder.addNextIntentWithParentStack(OrdersHistoryActivity.createStartIntent(context));
            stackBuilder.addNextIntent(OrdersWithAvailableProtectionProlongationActivity.Companion.createIntent(context));
        } else if ("track".equals(screen)) {
            String orderId = pushModel.getId();
            // Without an order id the order history opens alone, with no main activity pushed
            // beneath it.
            if (!TextUtils.isEmpty(orderId)) {
                stackBuilder.addNextIntent(OrderTrackActivity.getStartIntent(context, orderId));
            } else {
                stackBuilder.addNextIntent(OrdersHistoryActivity.createStartIntent(context));
            }
        } else if (insertionScreens.contains(screen)) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_CATALOG));
            stackBuilder.addNextIntent(
                    InsertionProductsActivity.createStartIntent(
                            context, insertionMapper.map(pushModel)));
        } else if ("achievements".equals(screen) && loggedIn) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            stackBuilder.addNextIntent(AchievementsActivity.createStartIntent(context));
        } else if ("promocode".equals(screen) && loggedIn) {
            stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntentNewTask(context, MainTab.TAB_PROFILE));
            // The promocode is null when the push has no redirect data.
            stackBuilder.addNextIntent(PromoActivity.createStartIntent(context, redirectMapper.extractPromocode(pushModel)));
        } else {
            stackBuilder.addNextIntent(MainActivity.createStartIntent(context));
        }

        // Added after the destination so the legal info screen sits on top and is shown first,
        // above whatever route was chosen.
        if (!appConfig.isLegalDocumentsConfirmed()) {
            stackBuilder.addNextIntent(LegalInfoActivity.createStartIntent(context));
        }

        return stackBuilder;
    }

}
