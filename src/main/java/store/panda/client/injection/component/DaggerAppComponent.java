/*
 * Callers go through builder(), pass the Application and call build(). The Builder makes the five
 * modules, and the constructor then fills the provider fields in four steps. Each field is either
 * a DoubleCheck wrapper, which creates its object on the first get() and returns that same object
 * afterwards, or a bare lambda or factory that is asked again on every get(). The getters and
 * inject methods only call get() on these fields. plus(ActivityModule) returns an inner
 * ScreenInjectorImpl that adds activity-level providers on top of these and fills screen fields
 * from both sets.
 */
package store.panda.client.injection.component;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import c.j.a.b_2;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import java.util.Map;
import javax.inject.Provider;

import store.panda.client.analytics.appsflyer.AnalyticsEventTracker;
import store.panda.client.analytics.appsflyer.AnalyticsFacade;
import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.analytics.appsflyer.AnalyticsTrackerFactory;
import store.panda.client.analytics.appsflyer.AppsFlyerAnalyticsTracker;
import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder;
import store.panda.client.analytics.appsflyer.BannerEventFactory;
import store.panda.client.analytics.appsflyer.CartPriceAnalytics;
import store.panda.client.analytics.appsflyer.DiscountAnalytics;
import store.panda.client.analytics.appsflyer.EventFactory;
import store.panda.client.analytics.appsflyer.NewClientTracker;
import store.panda.client.analytics.appsflyer.OrderTrackingAnalytics;
import store.panda.client.analytics.appsflyer.ProductAnalytics;
import store.panda.client.analytics.appsflyer.ProductEventFactory;
import store.panda.client.analytics.appsflyer.ProductPriceHelper;
import store.panda.client.analytics.appsflyer.PushAnalytics;
import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.analytics.appsflyer.ScreenEventFactory;
import store.panda.client.analytics.appsflyer.SearchHelpAnalytics;
import store.panda.client.analytics.appsflyer.SessionFactory;
import store.panda.client.analytics.appsflyer.SocialAnalytics;
import store.panda.client.analytics.appsflyer.SocialShareTracker;
import store.panda.client.analytics.appsflyer.TrackerFactory;
import store.panda.client.analytics.appsflyer.TrackingConfigFactory;
import store.panda.client.analytics.jobs.AnalyticsJobScheduler;
import store.panda.client.analytics.jobs.AnalyticsJobSchedulerPolicy;
import store.panda.client.analytics.jobs.EventBatchFactory;
import store.panda.client.analytics.jobs.JobDispatcherSenderFactory;
import store.panda.client.analytics.jobs.JobEventFactory;
import store.panda.client.analytics.jobs.PendingEventsSender;
import store.panda.client.cache.RequestCache;
import store.panda.client.chat.ChatAvailability;
import store.panda.client.chat.ChatAvailabilityFactory;
import store.panda.client.chat.ChatSupportFactory;
import store.panda.client.chat.PayMethodAvailability;
import store.panda.client.chat.RemoteConfig;
import store.panda.client.chat.SupportedFeaturesProvider;
import store.panda.client.counters.CountersPresenter;
import store.panda.client.data.database.analytics.AnalyticsDataBaseHelper;
import store.panda.client.data.database.analytics.AnalyticsDataBaseHelperProvider;
import store.panda.client.data.database.analytics.AnalyticsEventRepository;
import store.panda.client.data.database.analytics.AnalyticsStoreProvider;
import store.panda.client.data.database.pandao.PandaoDaoProvider;
import store.panda.client.data.database.pandao.PandaoDataBaseHelper;
import store.panda.client.data.database.pandao.PandaoDataBaseHelperProvider;
import store.panda.client.data.database.pandao.PromoBannerRepository;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.SslClientFactory;
import store.panda.client.data.remote.UnauthorizedService;
import store.panda.client.data.remote.UnauthorizedService_MembersInjector;
import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.deeplink.DeepLinkRouterFactory;
import store.panda.client.deeplink.DeepLinkUrlDecoder;
import store.panda.client.deeplink.DeepLinkNavigator;
import store.panda.client.di.viewmodel.MapViewModelFactory;
import store.panda.client.di.viewmodel.MapViewModelFactoryProvider;
import store.panda.client.domain.analytics.common.service.AnalyticsTrackService;
import store.panda.client.domain.analytics.common.service.AnalyticsTrackServiceInjector;
import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.googlepay.PaymentRequestFactory;
import store.panda.client.googlepay.PaymentRequestFactoryProvider;
import store.panda.client.injection.ActivityModule;
import store.panda.client.injection.ApplicationModule;
import store.panda.client.injection.NetworkModule;
import store.panda.client.injection.PaymentModule;
import store.panda.client.injection.ProvideActivityFactory;
import store.panda.client.injection.ProvideAnalyticsFactory;
import store.panda.client.injection.ProvideApplicationContextFactory;
import store.panda.client.injection.ProvideCatalogFactory;
import store.panda.client.injection.ProvideCheckoutFactory;
import store.panda.client.injection.ProvideContextFactory;
import store.panda.client.injection.ProvideFirebaseRemoteConfigFactory;
import store.panda.client.injection.ProvideGsonFactory;
import store.panda.client.injection.ProvideJobDispatcherFactory;
import store.panda.client.injection.ProvideOkHttpClientFactory;
import store.panda.client.injection.ProvidePaymentsClientFactory;
import store.panda.client.injection.ProvideRemoteConfigRepositoryFactory;
import store.panda.client.injection.ProvideRemoteServiceFactory;
import store.panda.client.injection.ProvideStorageFactory;
import store.panda.client.injection.ProvideStorageManagerFactory;
import store.panda.client.injection.ProvideWalletFactory;
import store.panda.client.injection.RemoteConfigModule;
import store.panda.client.injection.StorageModule;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.mapper.AboutAppMapper;
import store.panda.client.mapper.AddressFormatter;
import store.panda.client.mapper.AnalyticsMapper;
import store.panda.client.mapper.AnalyticsMapperFactory;
import store.panda.client.mapper.CartParamsRequestMapper;
import store.panda.client.mapper.CatalogFilterMapper;
import store.panda.client.mapper.CatalogFilterMapperFactory;
import store.panda.client.mapper.CatalogSectionsMapper;
import store.panda.client.mapper.CategoriesMapper;
import store.panda.client.mapper.CategoryItemFactory;
import store.panda.client.mapper.ChatAgentMapper;
import store.panda.client.mapper.ChatMessageMapper;
import store.panda.client.mapper.ComposedFactory;
import store.panda.client.mapper.CountryCodeMapper;
import store.panda.client.mapper.DeliveryMapper;
import store.panda.client.mapper.DiscussionsMessageMapper;
import store.panda.client.mapper.DiscussionsMessageMapperFactory;
import store.panda.client.mapper.GsonInsertionMapper;
import store.panda.client.mapper.GsonInsertionMapperFactory;
import store.panda.client.mapper.IconMapper;
import store.panda.client.mapper.IconMapperFactory;
import store.panda.client.mapper.ImageListMapper;
import store.panda.client.mapper.PushInsertionMetaDataMapper;
import store.panda.client.mapper.InsertionNameMapper;
import store.panda.client.mapper.ItemFactory;
import store.panda.client.mapper.MessageSendStatusMapper;
import store.panda.client.mapper.MessageTypeMapper;
import store.panda.client.mapper.OrderItemsMapper;
import store.panda.client.mapper.PurchaseRowsMapper;
import store.panda.client.mapper.PopularItemFactory;
import store.panda.client.mapper.ProductDetailsMapper;
import store.panda.client.mapper.ProductMapper;
import store.panda.client.mapper.PurchaseItemMapper;
import store.panda.client.mapper.PurchasesMapper;
import store.panda.client.mapper.ReviewItemMapper;
import store.panda.client.mapper.ReviewListBuilder;
import store.panda.client.mapper.ReviewListBuilderFactory;
import store.panda.client.mapper.ReviewsResponseMapper;
import store.panda.client.mapper.SearchResultMapper;
import store.panda.client.mapper.SearchItemsMapper;
import store.panda.client.mapper.SecondaryItemFactory;
import store.panda.client.mapper.SettingsItemMapper;
import store.panda.client.mapper.TertiaryItemFactory;
import store.panda.client.mapper.UploadErrorMapper;
import store.panda.client.orders.countdown.CancelDateFormatter;
import store.panda.client.presentation.delegates.binder.OrderItemViewBinder;
import store.panda.client.presentation.delegates.notification.AchievementTracker;
import store.panda.client.presentation.delegates.notification.AchievementTrackerFactory;
import store.panda.client.presentation.delegates.notification.DiscountUIManager;
import store.panda.client.presentation.delegates.notification.ImagePreloaderFactory;
import store.panda.client.presentation.delegates.notification.MessageHandlerFactory;
import store.panda.client.presentation.delegates.notification.NotificationPresenterFactory;
import store.panda.client.presentation.delegates.notification.PandaGcmListenerService;
import store.panda.client.presentation.delegates.notification.PandaGcmListenerService_MembersInjector;
import store.panda.client.presentation.delegates.notification.PreloadDataManager;
import store.panda.client.presentation.delegates.notification.PreloadDataService;
import store.panda.client.presentation.delegates.notification.PreloadDataService_MembersInjector;
import store.panda.client.presentation.delegates.notification.PreloadJobScheduler;
import store.panda.client.presentation.delegates.notification.PushNotifier;
import store.panda.client.presentation.delegates.notification.PushTargetResolver;
import store.panda.client.presentation.delegates.notification.RedirectDataMapper;
import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverActivity;
import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverActivity_MembersInjector;
import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverPresenter;
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory;
import store.panda.client.presentation.products.subject.ProductSubject;
import store.panda.client.presentation.products.subject.ProductSubjectProvider;
import store.panda.client.presentation.screens.aboutapp.AboutAppActivity;
import store.panda.client.presentation.screens.aboutapp.AboutAppPresenter;
import store.panda.client.presentation.screens.aboutapp.AppInfoAdapter;
import store.panda.client.presentation.screens.aboutapp.screens.archiveisready.ArchiveIsReadyBottomSheetFragment;
import store.panda.client.presentation.screens.aboutapp.screens.archiveisready.ArchiveIsReadyPresenter;
import store.panda.client.presentation.screens.aboutapp.screens.archiverequest.ArchiveRequestBottomSheetFragment;
import store.panda.client.presentation.screens.aboutapp.screens.archiverequest.ArchiveRequestPresenter;
import store.panda.client.presentation.screens.aboutapp.screens.deleteaccount.DeleteAccountBottomSheetFragment;
import store.panda.client.presentation.screens.aboutapp.screens.deleteaccount.DeleteAccountPresenter;
import store.panda.client.presentation.screens.aboutapp.screens.notifications.NotificationSettingsActivity;
import store.panda.client.presentation.screens.aboutapp.screens.notifications.NotificationSettingsPresenter;
import store.panda.client.presentation.screens.achievements.AchievementsActivity;
import store.panda.client.presentation.screens.achievements.AchievementsActivityMembersInjector;
import store.panda.client.presentation.screens.achievements.AchievementsPresenter;
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragment;
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragmentInjector;
import store.panda.client.presentation.screens.achievements.dialog.AchievementPresenter;
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailActivity;
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailActivityMembersInjector;
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailPresenter;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivityMembersInjector;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditPresenter;
import store.panda.client.presentation.screens.addresses.addressedit.AddressSuggestionAdapter;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivityMembersInjector;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListPresenter;
import store.panda.client.presentation.screens.addresses.addresslist.AddressesAdapter;
import store.panda.client.presentation.screens.addresses.changeaddress.ChangeOrderAddressPresenter;
import store.panda.client.presentation.screens.addresses.changeaddress.ChangePurchaseAddressActivity;
import store.panda.client.presentation.screens.addresses.changeaddress.ChangePurchaseAddressActivityMembersInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview.AppReviewActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview.AppReviewActionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview.AppReviewActionPresenter;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements.GetAchievementsActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements.GetAchievementsActionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements.GetAchievementsActionPresenter;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews.LeaveReviewsActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews.LeaveReviewsActionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews.LeaveReviewsActionPresenter;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionPresenter;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social.SocialActionBottomSheetFragment;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social.SocialActionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social.SocialActionPresenter;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity_MembersInjector;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoPresenter;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity_MembersInjector;
import store.panda.client.presentation.screens.bonuses.promo.PromoPresenter;
import store.panda.client.presentation.screens.brands.BrandCatalogActivity;
import store.panda.client.presentation.screens.brands.BrandCatalogPresenter;
import store.panda.client.presentation.screens.brands.BrandCatalogPresenterInjector;
import store.panda.client.presentation.screens.cartandordering.CartActivity;
import store.panda.client.presentation.screens.cartandordering.CartActivityMembersInjector;
import store.panda.client.presentation.screens.cartandordering.CartAdapter;
import store.panda.client.presentation.screens.cartandordering.CartFragment;
import store.panda.client.presentation.screens.cartandordering.CartFragmentMembersInjector;
import store.panda.client.presentation.screens.cartandordering.CartPresenter;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivity;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivityInjector;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentPresenter;
import store.panda.client.presentation.screens.catalog.CatalogFragment;
import store.panda.client.presentation.screens.catalog.CatalogFragment_MembersInjector;
import store.panda.client.presentation.screens.catalog.TagsAdapter;
import store.panda.client.presentation.screens.catalog.category.CategoryActivity;
import store.panda.client.presentation.screens.catalog.category.CategoryActivityInjector;
import store.panda.client.presentation.screens.catalog.category.CategoryPresenter;
import store.panda.client.presentation.screens.categories.CategoriesActivity;
import store.panda.client.presentation.screens.categories.CategoriesPresenter;
import store.panda.client.presentation.screens.categories.CategoriesWithSuggestionsAndBrandsFragment;
import store.panda.client.presentation.screens.categories.CategoriesWithSuggestionsAndBrandsFragmentInjector;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.chat.ChatActivityMembersInjector;
import store.panda.client.presentation.screens.chat.ChatPresenter;
import store.panda.client.presentation.screens.chat.message.MessagesAdapter;
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivity;
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivityInjector;
import store.panda.client.presentation.screens.countrychooser.CountryChooserPresenter;
import store.panda.client.presentation.screens.creditcards.CreditCardsAdapter;
import store.panda.client.presentation.screens.creditcards.CreditCardsListActivity;
import store.panda.client.presentation.screens.creditcards.CreditCardsListActivity_MembersInjector;
import store.panda.client.presentation.screens.creditcards.CreditCardsListPresenter;
import store.panda.client.presentation.screens.creditcards.LinkCardActivity;
import store.panda.client.presentation.screens.creditcards.LinkCardActivity_MembersInjector;
import store.panda.client.presentation.screens.creditcards.LinkCardPresenter;
import store.panda.client.presentation.screens.debug.DebugActivity;
import store.panda.client.presentation.screens.debug.DebugActivity_MembersInjector;
import store.panda.client.presentation.screens.debug.DebugPresenter;
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.delivery.DeliveryPresenter;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity_MembersInjector;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryPresenter;
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionActivity;
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionMembersInjector;
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionPresenter;
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedBottomSheetFragment;
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedPresenter;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerFactory;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.presentation.screens.discussions.item.DiscussionsListFragment;
import store.panda.client.presentation.screens.discussions.item.DiscussionsListFragmentMembersInjector;
import store.panda.client.presentation.screens.discussions.item.DiscussionsListPresenter;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity_MembersInjector;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionPresenter;
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment;
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.dobro.DobroInfoPresenter;
import store.panda.client.presentation.screens.favourite.FavouriteFragment;
import store.panda.client.presentation.screens.favourite.FavouriteFragment_MembersInjector;
import store.panda.client.presentation.screens.favourite.FavouritePresenter;
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsAdapter;
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsFragment;
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsFragment_MembersInjector;
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsPresenter;
import store.panda.client.presentation.screens.feature.FeatureDialogFragment;
import store.panda.client.presentation.screens.feature.FeatureDialogFragment_MembersInjector;
import store.panda.client.presentation.screens.feature.FeaturePresenter;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.filters.FiltersPresenter;
import store.panda.client.presentation.screens.filters.FiltersPresenter_Factory;
import store.panda.client.presentation.screens.filters.SharedFiltersViewModel;
import store.panda.client.presentation.screens.filters.SharedFiltersViewModel_Factory;
import store.panda.client.presentation.screens.gallery.GalleryActivity;
import store.panda.client.presentation.screens.gallery.GalleryActivity_MembersInjector;
import store.panda.client.presentation.screens.gallery.GalleryPresenter;
import store.panda.client.presentation.screens.guarantee.InfoPageBottomSheetFragment;
import store.panda.client.presentation.screens.guarantee.InfoPageBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.guarantee.InfoPagePresenter;
import store.panda.client.presentation.screens.help.help.base.PageAdapter;
import store.panda.client.presentation.screens.help.help.details.PageDetailsAdapter;
import store.panda.client.presentation.screens.help.help.details.PageDetailsFragment;
import store.panda.client.presentation.screens.help.help.details.PageDetailsFragmentInjector;
import store.panda.client.presentation.screens.help.help.details.PageDetailsPresenter;
import store.panda.client.presentation.screens.help.help.item.ItemPagesPresenter;
import store.panda.client.presentation.screens.help.help.item.ItemsPagesFragment;
import store.panda.client.presentation.screens.help.help.item.ItemsPagesFragmentMembersInjector;
import store.panda.client.presentation.screens.help.help.loading.LoadingPagesFragment;
import store.panda.client.presentation.screens.help.help.loading.LoadingPagesFragmentMembersInjector;
import store.panda.client.presentation.screens.help.help.loading.LoadingPagesPresenter;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.help.help.main.HelpActivityMembersInjector;
import store.panda.client.presentation.screens.help.help.main.HelpPresenter;
import store.panda.client.presentation.screens.help.help.main.HelpPresenterFactory;
import store.panda.client.presentation.screens.help.help.main.HelpRouter;
import store.panda.client.presentation.screens.help.help.root.RootPagesFragment;
import store.panda.client.presentation.screens.help.help.root.RootPagesFragmentMembersInjector;
import store.panda.client.presentation.screens.help.help.root.RootPagesPresenter;
import store.panda.client.presentation.screens.help.search.HelpSearchActivity;
import store.panda.client.presentation.screens.help.search.HelpSearchActivityMembersInjector;
import store.panda.client.presentation.screens.help.search.HelpSearchAdapter;
import store.panda.client.presentation.screens.help.search.HelpSearchPresenter;
import store.panda.client.presentation.screens.help.search.SearchTextHighlighter;
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivity;
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivityMembersInjector;
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerPresenter;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity_MembersInjector;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsPresenter;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity_MembersInjector;
import store.panda.client.presentation.screens.legalinfo.LegalInfoPresenter;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivityMembersInjector;
import store.panda.client.presentation.screens.loginandregistration.login.LoginPresenter;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivity;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivityMembersInjector;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailPresenter;
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationActivity;
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationActivity_MembersInjector;
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationPresenter;
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordActivity;
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordActivity_MembersInjector;
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordPresenter;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesPresenter;
import store.panda.client.presentation.screens.main.AppInstallDelegate_Factory;
import store.panda.client.presentation.screens.main.AppUpdateController;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.main.MainActivity_MembersInjector;
import store.panda.client.presentation.screens.main.MainPresenter;
import store.panda.client.presentation.screens.mainpage.MainCatalogFragment;
import store.panda.client.presentation.screens.mainpage.MainCatalogFragment_MembersInjector;
import store.panda.client.presentation.screens.mainpage.MainCatalogPresenter;
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainBottomSheetFragment;
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainPresenter;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.notifications.NotificationActivity_MembersInjector;
import store.panda.client.presentation.screens.notifications.NotificationPresenter;
import store.panda.client.presentation.screens.notifications.tab.NotificationTabFragment;
import store.panda.client.presentation.screens.notifications.tab.NotificationTabFragment_MembersInjector;
import store.panda.client.presentation.screens.notifications.tab.NotificationTabPresenter;
import store.panda.client.presentation.screens.notifications.tab.NotificationsAdapter;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionPresenter;
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionPresenter;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsFragment;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsFragmentInjector;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsPresenter;
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotFragmentInjector;
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotPresenter;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragment;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessPresenter;
import store.panda.client.presentation.screens.orders.order.decline.DeclineAdapter;
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderPresenter;
import store.panda.client.presentation.screens.orders.order.decline.DeclineReasonsAdapterFactory;
import store.panda.client.presentation.screens.orders.order.decline.DeclineTargetSubject;
import store.panda.client.presentation.screens.orders.order.delivery.ConfirmReviewOnDeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.delivery.ConfirmReviewOnDeliveryBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.orders.order.delivery.ReviewOnDeliveryPresenter;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivityMembersInjector;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryPresenter;
import store.panda.client.presentation.screens.orders.order.screen.RefreshSubject;
import store.panda.client.presentation.screens.orders.order.screen.RefreshSubjectFactory;
import store.panda.client.presentation.screens.orders.order.screen.container.OrdersHistoryItemsFragment;
import store.panda.client.presentation.screens.orders.order.screen.container.OrdersHistoryItemsMembersInjector;
import store.panda.client.presentation.screens.orders.order.screen.container.OrdersHistoryItemsPresenter;
import store.panda.client.presentation.screens.orders.order.screen.item.OrderItemSignal;
import store.panda.client.presentation.screens.orders.order.screen.item.OrderItemSignalProvider;
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersFragment;
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersFragment_MembersInjector;
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersPresenter;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListPresenter;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseAdapter;
import store.panda.client.presentation.screens.orders.postoffice.PostOfficeBottomSheetFragment;
import store.panda.client.presentation.screens.orders.postoffice.PostOfficeBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.orders.postoffice.PostOfficePresenter;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivity;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivityInjector;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationPresenter;
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragment;
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.orders.protection.ProtectionPresenter;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackFragment;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackFragmentInjector;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackPresenter;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity_MembersInjector;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationPresenter;
import store.panda.client.presentation.screens.pictureviewer.FullScreenImageAdapter;
import store.panda.client.presentation.screens.pictureviewer.base.BaseFullScreenImageViewActivity_MembersInjector;
import store.panda.client.presentation.screens.pictureviewer.base.BaseMenuFullScreenImageViewActivity_MembersInjector;
import store.panda.client.presentation.screens.pictureviewer.photo.FullScreenImageViewPresenter;
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity;
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity_MembersInjector;
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity;
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity_MembersInjector;
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewPresenter;
import store.panda.client.presentation.screens.product.featuredescription.FeatureDescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.product.featuredescription.FeatureDescriptionBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.product.featuredescription.FeatureDescriptionPresenter;
import store.panda.client.presentation.screens.product.product.adapter.KeyExtractor;
import store.panda.client.presentation.screens.product.product.adapter.ProductInfoAdapter;
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitBottomSheetFragment;
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitBottomSheetFragmentMembersInjector;
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitPresenter;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductFragment;
import store.panda.client.presentation.screens.product.product.screen.ProductFragmentMembersInjector;
import store.panda.client.presentation.screens.product.product.screen.ProductPresenter;
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionPresenter;
import store.panda.client.presentation.screens.product.sizetable.item.SizeItemFragment;
import store.panda.client.presentation.screens.product.sizetable.item.SizeItemFragment_MembersInjector;
import store.panda.client.presentation.screens.product.sizetable.item.SizeItemPresenter;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeBottomSheetFragment;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizePresenter;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeRelay;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeRelay_Factory;
import store.panda.client.presentation.screens.products.description.DescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.products.description.DescriptionBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.products.landing.LandingBottomSheetFragment;
import store.panda.client.presentation.screens.products.landing.LandingBottomSheetFragmentInjector;
import store.panda.client.presentation.screens.products.landing.LandingPresenter;
import store.panda.client.presentation.screens.products.screen.ProductsFragment;
import store.panda.client.mapper.DiscountBannerMapper;
import store.panda.client.mapper.BestBrandsMapper;
import store.panda.client.mapper.PromoMapper;
import store.panda.client.presentation.products.insertion.InsertionAdapter;
import store.panda.client.analytics.appsflyer.CategoryAnalytics;
import store.panda.client.mapper.InsertionMapper;
import store.panda.client.mapper.ProductInsertionMapper;
import store.panda.client.mapper.PagedListMapper;
import store.panda.client.presentation.screens.catalog.CatalogPresenter;
import store.panda.client.presentation.screens.products.screen.ProductsPresenter;
import store.panda.client.presentation.screens.products.base.BaseProductsFragment_MembersInjector;
import store.panda.client.presentation.screens.products.screen.ProductsFragmentMembersInjector;
import store.panda.client.presentation.screens.profile.ProfileFragment;
import store.panda.client.presentation.screens.profile.ProfileFragmentInjector;
import store.panda.client.presentation.screens.profile.ProfilePresenter;
import store.panda.client.presentation.screens.profile.UnauthorisedProfilePresenter;
import store.panda.client.presentation.screens.profile.UnauthorizedProfileFragment;
import store.panda.client.presentation.screens.profile.UnauthorizedProfileFragmentInjector;
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditActivity;
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditActivity_MembersInjector;
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditPresenter;
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangeActivity;
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangeActivityMembersInjector;
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangePresenter;
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditActivity;
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditActivityMembersInjector;
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditPresenter;
import store.panda.client.presentation.screens.profile.settings.SettingsActivity;
import store.panda.client.presentation.screens.profile.settings.SettingsActivityMembersInjector;
import store.panda.client.presentation.screens.profile.settings.SettingsItemDecoration;
import store.panda.client.presentation.screens.profile.settings.SettingsPresenter;
import store.panda.client.presentation.screens.profile.settings.countrychooser.CountryChooserBottomSheetFragment;
import store.panda.client.presentation.screens.profile.settings.countrychooser.CountryChooserDismissiblePresenter;
import store.panda.client.presentation.screens.profile.settings.countrychooser.CountryChooserMembersInjector;
import store.panda.client.presentation.screens.profile.settings.currencychooser.CurrencyChooserBottomSheetFragment;
import store.panda.client.presentation.screens.profile.settings.currencychooser.CurrencyChooserDismissiblePresenter;
import store.panda.client.presentation.screens.profile.settings.currencychooser.CurrencyChooserMembersInjector;
import store.panda.client.presentation.screens.profile.settings.languagechooser.LanguageChooserBottomSheetFragment;
import store.panda.client.presentation.screens.profile.settings.languagechooser.LanguageChooserDismissiblePresenter;
import store.panda.client.presentation.screens.profile.settings.languagechooser.LanguageChooserMembersInjector;
import store.panda.client.presentation.screens.promobanner.PromoBannerDialogFragment;
import store.panda.client.presentation.screens.promobanner.PromoBannerMembersInjector;
import store.panda.client.presentation.screens.promobanner.PromoBannerPresenter;
import store.panda.client.presentation.screens.reviews.common.ReviewStatesDelegate;
import store.panda.client.presentation.screens.reviews.common.ReviewStatesDelegateFactory;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomPresenter;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity_MembersInjector;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewPresenter;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity_MembersInjector;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsPresenter;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivityInjector;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductShopReviewsPresenter;
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewPresenter;
import store.panda.client.presentation.screens.search.view.SearchFragment;
import store.panda.client.presentation.screens.search.view.SearchFragmentPresenter;
import store.panda.client.presentation.screens.search.view.SearchFragment_MembersInjector;
import store.panda.client.presentation.screens.search.view.dashboard.DashBoardFragment;
import store.panda.client.presentation.screens.search.view.dashboard.DashBoardFragment_MembersInjector;
import store.panda.client.presentation.screens.search.view.dashboard.DashboardPresenter;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.screens.search.view.search.SearchActivity_MembersInjector;
import store.panda.client.presentation.screens.search.view.search.SearchPresenter;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.screens.shop.ShopActivity_MembersInjector;
import store.panda.client.presentation.screens.shop.ShopLegalInfoBottomSheetFragment;
import store.panda.client.presentation.screens.shop.ShopLegalInfoBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.shop.ShopPresenter;
import store.panda.client.presentation.screens.shop.ShopVerificationBottomSheetFragment;
import store.panda.client.presentation.screens.shop.ShopVerificationBottomSheetFragment_MembersInjector;
import store.panda.client.presentation.screens.splitnumber.SplitNumberActivity;
import store.panda.client.presentation.screens.splitnumber.SplitNumberPresenter;
import store.panda.client.presentation.screens.splitnumber.SplitNumberPresenterInjector;
import store.panda.client.presentation.screens.start.DifferentStartActivity;
import store.panda.client.presentation.screens.start.IntroPresenter;
import store.panda.client.presentation.screens.start.IntroPresenterInjector;
import store.panda.client.presentation.screens.web.WebActivity;
import store.panda.client.presentation.screens.web.WebActivity_MembersInjector;
import store.panda.client.presentation.screens.web.WebPresenter;
import store.panda.client.presentation.suggest.state.SearchQueryStore;
import store.panda.client.presentation.suggest.state.SearchQueryStoreFactory;
import store.panda.client.presentation.util.Base64Encoder;
import store.panda.client.presentation.util.Base64EncoderProvider;
import store.panda.client.presentation.util.BitmapLoader;
import store.panda.client.presentation.util.BlockTypeRegistry;
import store.panda.client.presentation.util.ChatMessageFactory;
import store.panda.client.presentation.util.ClipboardHelper;
import store.panda.client.presentation.util.ContextBoundProvider;
import store.panda.client.presentation.util.ContextFactory;
import store.panda.client.presentation.util.DateFormatter;
import store.panda.client.presentation.util.DateLabelFormatter;
import store.panda.client.presentation.util.DensityProvider;
import store.panda.client.presentation.util.DensityProviderFactory;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.DurationFormatter;
import store.panda.client.presentation.util.DurationFormatterProvider;
import store.panda.client.presentation.util.EmailValidator;
import store.panda.client.presentation.util.FiltersStateStore;
import store.panda.client.presentation.util.FiltersStateStoreProvider;
import store.panda.client.presentation.util.HelperSingletonProvider;
import store.panda.client.presentation.util.LegalInfoFormatter;
import store.panda.client.presentation.util.MainCatalogManager;
import store.panda.client.presentation.util.ManagerSingletonProvider;
import store.panda.client.presentation.util.NetworkErrorReporter;
import store.panda.client.presentation.util.NetworkMonitor;
import store.panda.client.presentation.util.PresenterFactory;
import store.panda.client.presentation.util.PromoBannerHelper;
import store.panda.client.presentation.util.PromoBannerHelperFactory;
import store.panda.client.presentation.util.PromoBannerLoader;
import store.panda.client.presentation.util.RadioButtonHolderFactory;
import store.panda.client.presentation.util.ServiceSingletonProvider;
import store.panda.client.presentation.util.SessionTimerManager;
import store.panda.client.presentation.util.SessionTimerManagerProvider;
import store.panda.client.presentation.util.ShareHelper;
import store.panda.client.presentation.util.SocialNetworkHolder;
import store.panda.client.presentation.util.StatusEventHub;
import store.panda.client.presentation.util.StatusEventHubProvider;
import store.panda.client.presentation.util.diagnostic.DiagnosticActivity;
import store.panda.client.presentation.util.diagnostic.DiagnosticActivityInjector;
import store.panda.client.presentation.util.diagnostic.DiagnosticPresenter;
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter;
import store.panda.client.presentation.util.dismissiblebottomfragment.SmartDismissiblePresenter;
import store.panda.client.presentation.util.lifecycle.PandaoLifecycleObserver;
import store.panda.client.presentation.util.lifecycle.PandaoLifecycleObserver_Factory;
import store.panda.client.presentation.views.reportReview.ReportReviewActionPresenter;
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment;
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment_MembersInjector;
import store.panda.client.repository.AccountRepository;
import store.panda.client.repository.AdTrackingChecker;
import store.panda.client.repository.AddressRequests;
import store.panda.client.repository.AnalyticsProvider;
import store.panda.client.repository.AppInfo;
import store.panda.client.repository.AppInfoProvider;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.AuthInteractorFactory;
import store.panda.client.repository.AvatarUploader;
import store.panda.client.repository.CartInteractor;
import store.panda.client.repository.CartTotalsRepository;
import store.panda.client.repository.CategoryRepository;
import store.panda.client.repository.CategoryTracker;
import store.panda.client.repository.MerchantChatProvider;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.ContentRatingRepository;
import store.panda.client.repository.CountersRepository;
import store.panda.client.repository.CountryRepository;
import store.panda.client.repository.CountryRepositoryProvider;
import store.panda.client.repository.CrashReporter;
import store.panda.client.repository.CreditCardRequests;
import store.panda.client.repository.DepartmentNameProvider;
import store.panda.client.repository.DiagnosticsProvider;
import store.panda.client.repository.DiscountRepository;
import store.panda.client.repository.DobroStatusManager;
import store.panda.client.repository.EventsSender;
import store.panda.client.repository.FavouriteRepository;
import store.panda.client.repository.FilterTagFactory;
import store.panda.client.repository.FilterTagFactoryProvider;
import store.panda.client.repository.GalleryImageLoader;
import store.panda.client.repository.GalleryImageLoaderFactory;
import store.panda.client.repository.HelpDataRepository;
import store.panda.client.repository.HomeRequests;
import store.panda.client.repository.HomeRequestsProvider;
import store.panda.client.repository.InfoPageRepository;
import store.panda.client.repository.LanguageManager;
import store.panda.client.repository.LegalLinksRepository;
import store.panda.client.repository.LocalStorageFactory;
import store.panda.client.repository.NotificationInteractorFactory;
import store.panda.client.repository.NotificationsRepository;
import store.panda.client.repository.OrderHistoryBuilder;
import store.panda.client.repository.OrderInteractor;
import store.panda.client.repository.OrderInteractorFactory;
import store.panda.client.repository.OrderRequests;
import store.panda.client.repository.PaymentRequests;
import store.panda.client.repository.PaymentRequestsProvider;
import store.panda.client.repository.PhotoUriProvider;
import store.panda.client.repository.PointsRepository;
import store.panda.client.repository.PreferencesRepositoryFactory;
import store.panda.client.repository.PrivacyPolicy;
import store.panda.client.repository.PrivacyPolicyProvider;
import store.panda.client.repository.ProductInteractor;
import store.panda.client.repository.ProductInteractorFactory;
import store.panda.client.repository.ProductRepository;
import store.panda.client.repository.ProfileInfoProvider;
import store.panda.client.repository.ProfileRequestsProvider;
import store.panda.client.repository.PromoBannerInteractor;
import store.panda.client.repository.ProviderOfProfileRepository;
import store.panda.client.repository.ReviewInMainRepository;
import store.panda.client.repository.ReviewRepository;
import store.panda.client.repository.SearchHintsRepository;
import store.panda.client.repository.SessionCache;
import store.panda.client.repository.SessionCacheFactory;
import store.panda.client.repository.SessionRequests;
import store.panda.client.repository.SessionRequestsProvider;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.repository.SettingsInteractorFactory;
import store.panda.client.repository.ShopInteractorFactory;
import store.panda.client.repository.ShopRequests;
import store.panda.client.repository.ShortcutReporter;
import store.panda.client.repository.ShortcutReporterProvider;
import store.panda.client.repository.SingletonProvider;
import store.panda.client.repository.SingletonProviderFactory;
import store.panda.client.repository.SizeRequests;
import store.panda.client.repository.StatusProvider;
import store.panda.client.repository.TimestampHolder;
import store.panda.client.repository.TlsProtocolsReader;
import store.panda.client.repository.UserDataRepository;
import store.panda.client.repository.UserInteractorFactory;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.repository.UserProfileRepositoryFactory;
import store.panda.client.repository.UserSettingsRepository;
import store.panda.client.repository.UserSettingsRepositoryFactory;
import store.panda.client.samsungpay.SamsungPayController;
import store.panda.client.samsungpay.SamsungPayRequestBuilder;
import store.panda.client.samsungpay.SamsungPayRequestBuilderFactory;
import store.panda.client.state.StateSubjectHolder;
import store.panda.client.state.ReviewStateEmitter;
import store.panda.client.state.ReviewStateEmitterProvider;
import store.panda.client.verification.PandaVerificationController;
import store.panda.client.verification.VerificationPresenter;

/**
 * The application component: builds the object graph of the modules, the checked-in factories
 * and the constructors, holds the app-wide objects once, and injects the services. Screens are
 * injected by the {@link ScreenInjector} that {@link #plus(ActivityModule)} creates per activity.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Builder always creates these modules with no-argument constructors; the factories in the
   * initialize steps receive them so they can call the module's provide methods.
   */
  private final ApplicationModule applicationModule;
  private final NetworkModule networkModule;
  private final StorageModule storageModule;
  private final RemoteConfigModule remoteConfigModule;
  private final PaymentModule paymentModule;

  /**
   * Set first in initialize because the application context factory receives this provider object
   * as an argument.
   */
  private Provider<Application> applicationProvider;

  /**
   * The application context. Every Context-taking object on the component side reads this one;
   * only ScreenInjectorImpl offers an activity context.
   */
  private Provider<Context> contextProvider;

  /**
   * One PreferencesStorage per component, read by the OkHttp client, the API, many repositories
   * and several presenters.
   */
  private Provider<PreferencesStorage> preferencesStorageProvider;

  private Provider<NetworkErrorReporter> networkErrorReporterProvider;

  private Provider<BlockTypeRegistry> blockTypeRegistryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<TimestampHolder> timestampHolderProvider;

  private Provider<LanguageManager> languageManagerProvider;

  /**
   * Read only by the OkHttp client factory in initialize.
   */
  private Provider<SslClientFactory> sslClientFactoryProvider;

  /**
   * Read only by the PandaApi factory, so every remote call made through PandaApi goes through
   * this one client.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The remote API object. Most repositories and request helpers below are built from it, and each
   * holds the same instance.
   */
  private Provider<PandaApi> pandaApiProvider;

  /**
   * One DeviceInfo, used by formatters, mappers, analytics and several presenters, and returned by
   * getEventTracker.
   */
  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<CrashReporter> crashReporterProvider;

  private Provider<CountersRepository> countersRepositoryProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<CartTotalsRepository> cartTotalsRepositoryProvider;

  private Provider<ProductPriceHelper> productPriceHelperProvider;

  private Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  /**
   * The component's single AuthInteractor. Services, many presenters and the activity-level deep
   * link router all receive this one object.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<AnalyticsMapper> analyticsMapperProvider;

  private Provider<AnalyticsDataBaseHelper> analyticsDataBaseHelperProvider;

  private Provider<AnalyticsEventRepository> analyticsEventRepositoryProvider;

  /**
   * Holds the AnalyticsEventRepository from the repository package, not the database-package type
   * in the field above. getUserRepository returns this one, and the pending events sender and the
   * job scheduler policy are built on it.
   */
  private Provider<store.panda.client.repository.AnalyticsEventRepository> analyticsEventRepositoryProvider2;

  private Provider<EventsSender> eventsSenderProvider;

  private Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider;

  private Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider;

  private Provider<PendingEventsSender> pendingEventsSenderProvider;

  /**
   * Holds what ProfileInfoProvider creates from the language manager and device info; only the
   * Webim chat provider reads it.
   */
  private Provider<DepartmentNameProvider> departmentNameProviderProvider;

  private Provider<MessageTypeMapper> messageTypeMapperProvider;

  private Provider<MessageSendStatusMapper> messageSendStatusMapperProvider;

  private Provider<ImageListMapper> imageListMapperProvider;

  private Provider<ChatMessageMapper> chatMessageMapperProvider;

  private Provider<ChatAgentMapper> chatAgentMapperProvider;

  private Provider<UploadErrorMapper> uploadErrorMapperProvider;

  /**
   * The Webim chat provider, shared by the GCM listener service and by every presenter that takes
   * it.
   */
  private Provider<WebimChatProvider> webimChatProviderProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<HomeRequests> homeRequestsProvider;

  private Provider<AchievementTracker> achievementTrackerProvider;

  private Provider<PreloadJobScheduler> preloadJobSchedulerProvider;

  private Provider<GsonInsertionMapper> gsonInsertionMapperProvider;

  private Provider<PushNotifier> pushNotifierProvider;

  private Provider<DiscountUIManager> discountUIManagerProvider;

  private Provider<RequestCache> requestCacheProvider;

  private Provider<SessionCache> sessionCacheProvider;

  private Provider<DiscountRepository> discountRepositoryProvider;

  private Provider<PreloadDataManager> preloadDataManagerProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<AboutAppMapper> aboutAppMapperProvider;

  private Provider<AboutAppPresenter> aboutAppPresenterProvider;

  private Provider<AppInfoAdapter> appInfoAdapterProvider;

  /**
   * Only used to build verificationPresenterProvider below it.
   */
  private Provider<PandaVerificationController> pandaVerificationControllerProvider;

  /**
   * Not wrapped in DoubleCheck. Delete account, login, registration, phone verification, settings,
   * profile edit, phone change and address edit presenters each call get() on it.
   */
  private Provider<VerificationPresenter> verificationPresenterProvider;

  private Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

  private Provider<ArchiveRequestPresenter> archiveRequestPresenterProvider;

  private Provider<ArchiveIsReadyPresenter> archiveIsReadyPresenterProvider;

  private Provider<ClipboardHelper> clipboardHelperProvider;

  private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<BonusInfoPresenter> bonusInfoPresenterProvider;

  private Provider<DialogFactory> dialogFactoryProvider;

  private Provider<AppReviewActionPresenter> appReviewActionPresenterProvider;

  private Provider<GetAchievementsActionPresenter> getAchievementsActionPresenterProvider;

  private Provider<LeaveReviewsActionPresenter> leaveReviewsActionPresenterProvider;

  private Provider<PointsRepository> pointsRepositoryProvider;

  private Provider<SharePromocodeActionPresenter> sharePromocodeActionPresenterProvider;

  private Provider<SocialAnalytics> socialAnalyticsProvider;

  private Provider<SocialShareTracker> socialShareTrackerProvider;

  private Provider<SocialNetworkHolder> socialNetworkHolderProvider;

  private Provider<SocialActionPresenter> socialActionPresenterProvider;

  private Provider<SessionRequests> sessionRequestsProvider;

  private Provider<PrivacyPolicy> privacyPolicyProvider;

  private Provider<DeepLinkUrlDecoder> deepLinkUrlDecoderProvider;

  private Provider<DensityProvider> densityProviderProvider;

  private Provider<ProductSizeRelay> productSizeRelayProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ReviewRepository> reviewRepositoryProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<FavouriteRepository> favouriteRepositoryProvider;

  private Provider<CartInteractor> cartInteractorProvider;

  private Provider<DiscountAnalytics> discountAnalyticsProvider;

  private Provider<ProductAnalytics> productAnalyticsProvider;

  private Provider<AppsFlyerAnalyticsTracker> appsFlyerAnalyticsTrackerProvider;

  private Provider<AnalyticsFacade> analyticsFacadeProvider;

  private Provider<ProductDetailsMapper> productDetailsMapperProvider;

  private Provider<ContentRatingRepository> contentRatingRepositoryProvider;

  private Provider<CartParamsRequestMapper> cartParamsRequestMapperProvider;

  private Provider<ProductPresenter> productPresenterProvider;

  /**
   * The analytics AnalyticsTracker from the appsflyer package, not the presentation.util one held
   * in analyticsTrackerProvider2.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ProductViewHolderFactory> productViewHolderFactoryProvider;

  private Provider<ShareHelper> shareHelperProvider;

  private Provider<KeyExtractor> keyExtractorProvider;

  private Provider<ReviewAnalytics> reviewAnalyticsProvider;

  private Provider<ProductInfoAdapter> productInfoAdapterProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  private Provider<ProductDescriptionPresenter> productDescriptionPresenterProvider;

  private Provider<ProductSubject> productSubjectProvider;

  private Provider<SizeItemPresenter> sizeItemPresenterProvider;

  private Provider<IconMapper> iconMapperProvider;

  private Provider<SizeRequests> sizeRequestsProvider;

  private Provider<ProductSizePresenter> productSizePresenterProvider;

  /**
   * Unscoped, so the description sheet and the shop verification sheet each receive their own
   * DismissiblePresenter.
   */
  private Provider<DismissiblePresenter> dismissiblePresenterProvider;

  private Provider<BitmapLoader> bitmapLoaderProvider;

  private Provider<LandingPresenter> landingPresenterProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginOnlyEmailPresenter> loginOnlyEmailPresenterProvider;

  private Provider<RegistrationPresenter> registrationPresenterProvider;

  private Provider<RestorePasswordPresenter> restorePasswordPresenterProvider;

  private Provider<PhoneVerificationPresenter> phoneVerificationPresenterProvider;

  private Provider<CountryCodeMapper> countryCodeMapperProvider;

  private Provider<CountriesPresenter> countriesPresenterProvider;

  /**
   * Holds a SearchItemsMapper built with the application context; only DashboardPresenter reads
   * it.
   */
  private Provider<SearchItemsMapper> searchResultMapper2Provider;

  private Provider<SearchHintsRepository> searchHintsRepositoryProvider;

  private Provider<SearchFragmentPresenter> searchFragmentPresenterProvider;

  private Provider<Base64Encoder> base64EncoderProvider;

  private Provider<PaymentRequestFactory> paymentRequestFactoryProvider;

  private Provider<PaymentRequests> paymentRequestsProvider;

  private Provider<SamsungPayRequestBuilder> samsungPayRequestBuilderProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<PayMethodAvailability> payMethodAvailabilityProvider;

  private Provider<StateSubjectHolder> stateSubjectHolderProvider;

  private Provider<CartAdapter> cartAdapterProvider;

  private Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

  private Provider<NewClientTracker> newClientTrackerProvider;

  private Provider<OrderRequests> orderRequestsProvider;

  private Provider<CartPriceAnalytics> cartPriceAnalyticsProvider;

  private Provider<PaymentPresenter> paymentPresenterProvider;

  private Provider<InfoPageRepository> infoPageRepositoryProvider;

  private Provider<DobroInfoPresenter> dobroInfoPresenterProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  private Provider<OrderItemsMapper> orderItemsMapperProvider;

  private Provider<ReviewStateEmitter> reviewStateEmitterProvider;

  private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  private Provider<ConfirmDiscussionPresenter> confirmDiscussionPresenterProvider;

  private Provider<OrderSnapshotPresenter> orderSnapshotPresenterProvider;

  private Provider<OrderSuccessPresenter> orderSuccessPresenterProvider;

  private Provider<LockedDiscussionPresenter> lockedDiscussionPresenterProvider;

  /**
   * Shared by DeclineOrderPresenter and OrdersPresenter, so both receive the same
   * DeclineTargetSubject.
   */
  private Provider<DeclineTargetSubject> declineTargetSubjectProvider;

  private Provider<CancelDateFormatter> cancelDateFormatterProvider;

  private Provider<DeclineOrderPresenter> declineOrderPresenterProvider;

  private Provider<OrderItemViewBinder> orderItemViewBinderProvider;

  private Provider<DeclineAdapter> declineAdapterProvider;

  private Provider<StatusEventHub> statusEventHubProvider;

  private Provider<ReviewOnDeliveryPresenter> reviewOnDeliveryPresenterProvider;

  private Provider<OrdersHistoryPresenter> ordersHistoryPresenterProvider;

  private Provider<PurchaseItemMapper> purchaseItemMapperProvider;

  private Provider<OrderHistoryBuilder> orderHistoryBuilderProvider;

  private Provider<RefreshSubject> refreshSubjectProvider;

  private Provider<OrderItemSignal> orderItemSignalProvider;

  /**
   * Holds the PurchaseRowsMapper that PurchasesMapper is built from.
   */
  private Provider<PurchaseRowsMapper> orderItemsMapper2Provider;

  private Provider<PurchasesMapper> purchasesMapperProvider;

  private Provider<OrdersPresenter> ordersPresenterProvider;

  private Provider<DurationFormatter> durationFormatterProvider;

  private Provider<PurchaseAdapter> purchaseAdapterProvider;

  private Provider<OrderStatusListPresenter> orderStatusListPresenterProvider;

  private Provider<PageDetailsAdapter> pageDetailsAdapterProvider;

  private Provider<PostOfficePresenter> postOfficePresenterProvider;

  private Provider<ProtectionPresenter> protectionPresenterProvider;

  private Provider<OrdersWithAvailableProtectionProlongationPresenter> ordersWithAvailableProtectionProlongationPresenterProvider;

  private Provider<OrdersHistoryItemsPresenter> ordersHistoryItemsPresenterProvider;

  private Provider<OrderTrackingAnalytics> orderTrackingAnalyticsProvider;

  private Provider<OrderTrackPresenter> orderTrackPresenterProvider;

  private Provider<ShortcutReporter> shortcutReporterProvider;

  private Provider<CountersPresenter> countersPresenterProvider;

  private Provider<MainCatalogManager> mainCatalogManagerProvider;

  private Provider<ReviewInMainPresenter> reviewInMainPresenterProvider;

  private Provider<ReviewItemMapper> reviewItemMapperProvider;

  private Provider<ReviewsResponseMapper> reviewsResponseMapperProvider;

  private Provider<ProductShopReviewsPresenter> productShopReviewsPresenterProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<CatalogSectionsMapper> catalogSectionsMapperProvider;

  private Provider<CategoriesMapper> categoriesMapperProvider;

  private Provider<CategoriesPresenter> categoriesPresenterProvider;

  private Provider<CategoryPresenter> categoryPresenterProvider;

  private Provider<TagsAdapter> tagsAdapterProvider;

  private Provider<PandaoDataBaseHelper> pandaoDataBaseHelperProvider;

  private Provider<PromoBannerRepository> promoBannerRepositoryProvider;

  /**
   * Holds the PromoBannerRepository from the repository package, built over the database-package
   * one in the field above.
   */
  private Provider<store.panda.client.repository.PromoBannerRepository> promoBannerRepositoryProvider2;

  /**
   * Holds the PromoBannerInteractor that combines PandaApi with local promo banner storage.
   */
  private Provider<PromoBannerInteractor> promoBannerRepository2Provider;

  private Provider<PromoBannerHelper> promoBannerHelperProvider;

  private Provider<FiltersStateStore> filtersStateStoreProvider;

  private Provider<ReviewInMainRepository> reviewInMainRepositoryProvider;

  private Provider<CategoryTracker> categoryTrackerProvider;

  private Provider<PromoBannerLoader> promoBannerLoaderProvider;

  private Provider<SupportedFeaturesProvider> supportedFeaturesProviderProvider;

  private Provider<DobroStatusManager> dobroStatusManagerProvider;

  private Provider<MainCatalogPresenter> mainCatalogPresenterProvider;

  private Provider<SharedFiltersViewModel> sharedFiltersViewModelProvider;

  /**
   * Maps a ViewModel class to the provider that makes it; MapViewModelFactory is built from this
   * map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MapViewModelFactory> mapViewModelFactoryProvider;

  private Provider<ShopRequests> shopRequestsProvider;

  private Provider<ShopPresenter> shopPresenterProvider;

  private Provider<SmartDismissiblePresenter> smartDismissiblePresenterProvider;

  private Provider<InsertionProductsPresenter> insertionProductsPresenterProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<InsertionNameMapper> insertionNameMapperProvider;

  private Provider<NotificationsAdapter> notificationsAdapterProvider;

  private Provider<UploadTrackerImpl> uploadTrackerImplProvider;

  private Provider<AvatarUploader> avatarUploaderProvider;

  private Provider<CreateReviewPresenter> createReviewPresenterProvider;

  private Provider<ConfirmReviewBottomPresenter> confirmReviewBottomPresenterProvider;

  private Provider<ThanksForReviewPresenter> thanksForReviewPresenterProvider;

  private Provider<ReviewListBuilder> reviewListBuilderProvider;

  private Provider<MyReviewsPresenter> myReviewsPresenterProvider;

  private Provider<ReviewStatesDelegate> reviewStatesDelegateProvider;

  private Provider<ProductInteractor> productInteractorProvider;

  private Provider<DiscussionsHistoryPresenter> discussionsHistoryPresenterProvider;

  private Provider<EmailValidator> emailValidatorProvider;

  private Provider<CreateDiscussionPresenter> createDiscussionPresenterProvider;

  private Provider<ShowDiscussionPresenter> showDiscussionPresenterProvider;

  private Provider<DiscussionsListPresenter> discussionsListPresenterProvider;

  private Provider<DiscussionCreatedPresenter> discussionCreatedPresenterProvider;

  private Provider<FavouritePresenter> favouritePresenterProvider;

  private Provider<FavouriteShopsPresenter> favouriteShopsPresenterProvider;

  private Provider<FavouriteShopsAdapter> favouriteShopsAdapterProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Holds the presentation.util AnalyticsTracker built from DeviceInfo, used only by the profile
   * fragment and the points limit sheet.
   */
  private Provider<store.panda.client.presentation.util.AnalyticsTracker> analyticsTrackerProvider2;

  private Provider<CurrencyChooserDismissiblePresenter> currencyChooserDismissiblePresenterProvider;

  private Provider<RadioButtonHolderFactory> radioButtonHolderFactoryProvider;

  private Provider<LanguageChooserDismissiblePresenter> languageChooserDismissiblePresenterProvider;

  private Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<SettingsItemMapper> settingsItemMapperProvider;

  private Provider<SettingsItemDecoration> settingsItemDecorationProvider;

  private Provider<ProfileEditPresenter> profileEditPresenterProvider;

  private Provider<PasswordEditPresenter> passwordEditPresenterProvider;

  private Provider<AddressRequests> addressRequestsProvider;

  private Provider<PhoneChangePresenter> phoneChangePresenterProvider;

  private Provider<CountryChooserDismissiblePresenter> countryChooserDismissiblePresenterProvider;

  private Provider<LegalLinksRepository> legalLinksRepositoryProvider;

  private Provider<CountryChooserPresenter> countryChooserPresenterProvider;

  private Provider<LegalInfoFormatter> legalInfoFormatterProvider;

  private Provider<ChatMessageFactory> chatMessageFactoryProvider;

  private Provider<MerchantChatProvider> merchantChatProviderProvider;

  private Provider<DateLabelFormatter> dateLabelFormatterProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<MessagesAdapter> messagesAdapterProvider;

  private Provider<AddressDetailPresenter> addressDetailPresenterProvider;

  private Provider<AddressSuggestionAdapter> addressSuggestionAdapterProvider;

  private Provider<AddressEditPresenter> addressEditPresenterProvider;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private Provider<AddressesAdapter> addressesAdapterProvider;

  private Provider<ChangeOrderAddressPresenter> changeOrderAddressPresenterProvider;

  private Provider<ProductMapper> productMapperProvider;

  private Provider<CreditCardRequests> creditCardRequestsProvider;

  private Provider<CreditCardsListPresenter> creditCardsListPresenterProvider;

  private Provider<CreditCardsAdapter> creditCardsAdapterProvider;

  private Provider<LinkCardPresenter> linkCardPresenterProvider;

  private Provider<ChatAvailability> chatAvailabilityProvider;

  private Provider<PageAdapter> pageAdapterProvider;

  private Provider<SimpleVideoPlayerPresenter> simpleVideoPlayerPresenterProvider;

  private Provider<SearchResultMapper> searchResultMapperProvider;

  private Provider<SearchHelpAnalytics> searchHelpAnalyticsProvider;

  private Provider<HelpSearchPresenter> helpSearchPresenterProvider;

  private Provider<SearchTextHighlighter> searchTextHighlighterProvider;

  private Provider<HelpSearchAdapter> helpSearchAdapterProvider;

  private Provider<SessionTimerManager> sessionTimerManagerProvider;

  private Provider<SplitNumberPresenter> splitNumberPresenterProvider;

  private Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  private Provider<TlsProtocolsReader> tlsProtocolsReaderProvider;

  private Provider<WebPresenter> webPresenterProvider;

  private Provider<PromoPresenter> promoPresenterProvider;

  private Provider<InfoPagePresenter> infoPagePresenterProvider;

  private Provider<LegalInfoPresenter> legalInfoPresenterProvider;

  private Provider<UnauthorisedProfilePresenter> unauthorisedProfilePresenterProvider;

  private Provider<FullScreenImageAdapter> fullScreenImageAdapterProvider;

  private Provider<FullScreenImageViewPresenter> fullScreenImageViewPresenterProvider;

  private Provider<FullScreenPhotoReviewPresenter> fullScreenPhotoReviewPresenterProvider;

  private Provider<OrderInteractor> orderInteractorProvider;

  private Provider<FilterTagFactory> filterTagFactoryProvider;

  private Provider<CatalogFilterMapper> catalogFilterMapperProvider;

  private Provider<FiltersPresenter> filtersPresenterProvider;

  private Provider<GalleryImageLoader> galleryImageLoaderProvider;

  private Provider<PhotoUriProvider> photoUriProviderProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private Provider<HelpDataRepository> helpDataRepositoryProvider;

  private Provider<BrandCatalogPresenter> brandCatalogPresenterProvider;

  private Provider<AchievementsPresenter> achievementsPresenterProvider;

  private Provider<AchievementPresenter> achievementPresenterProvider;

  private Provider<PointsLimitPresenter> pointsLimitPresenterProvider;

  private Provider<DebugPresenter> debugPresenterProvider;

  private Provider<FeaturePresenter> featurePresenterProvider;

  private Provider<DiscussionsMessageMapper> discussionsMessageMapperProvider;

  private Provider<DiagnosticsProvider> diagnosticsProviderProvider;

  private Provider<DiagnosticPresenter> diagnosticPresenterProvider;

  /**
   * Holds the PushInsertionMetaDataMapper that the push target resolver receives.
   */
  private Provider<PushInsertionMetaDataMapper> insertionMapper2Provider;

  private Provider<RedirectDataMapper> redirectDataMapperProvider;

  private Provider<PushTargetResolver> pushTargetResolverProvider;

  private Provider<PushAnalytics> pushAnalyticsProvider;

  private Provider<NotificationsReceiverPresenter> notificationsReceiverPresenterProvider;

  private Provider<DeliveryMapper> deliveryMapperProvider;

  private Provider<DeliveryPresenter> deliveryPresenterProvider;

  private Provider<ReportReviewActionPresenter> reportReviewActionPresenterProvider;

  private Provider<PandaoLifecycleObserver> pandaoLifecycleObserverProvider;

  /**
   * Returned by getOrderRepository.
   */
  private Provider<AdTrackingChecker> adTrackingCheckerProvider;

  /**
   * Returned by getConfigProvider.
   */
  private Provider<AnalyticsJobSchedulerPolicy> analyticsJobSchedulerPolicyProvider;

  /**
   * Keeps the modules, then runs the four initialize steps in this order. Later steps pass
   * providers assigned in earlier ones straight into create() calls, so a different order would
   * hand those factories null providers.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam, NetworkModule networkModuleParam, StorageModule storageModuleParam, RemoteConfigModule remoteConfigModuleParam, PaymentModule paymentModuleParam, Application applicationParam) {
    this.applicationModule = applicationModuleParam;
    this.networkModule = networkModuleParam;
    this.storageModule = storageModuleParam;
    this.remoteConfigModule = remoteConfigModuleParam;
    this.paymentModule = paymentModuleParam;
    initialize(applicationParam);
    initialize2(applicationParam);
    initialize3(applicationParam);
    initialize4(applicationParam);
  }

  /**
   * Entry point for building the component; application(...) must be called before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Returns this same Application on every get(). The Builder has already refused null, so the
    // value is non-null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Computed once from the module. Every provider below that needs a Context reads this
    // application context, never an activity.
    this.contextProvider = DoubleCheck.provider(ProvideApplicationContextFactory.create(applicationModule, applicationProvider));
    // Lambda providers like this one read their fields only when get() runs, so they may name
    // providers that are assigned later, even in initialize4. create() calls differ: they receive
    // the field's current value.
    this.preferencesStorageProvider = DoubleCheck.provider((Provider<PreferencesStorage>) () -> new PreferencesStorage(contextProvider.get()));
    // DoubleCheck keeps whatever ServiceSingletonProvider returns first. The OkHttp client factory
    // and the API factory both receive this provider.
    this.networkErrorReporterProvider = DoubleCheck.provider(ServiceSingletonProvider.getInstance());
    // Must be assigned before gsonProvider, because ProvideGsonFactory.create takes this provider
    // object on the next line.
    this.blockTypeRegistryProvider = DoubleCheck.provider(ManagerSingletonProvider.getInstance());
    // create() is handed the provider object, not its value. Had blockTypeRegistryProvider still
    // been null here, the Gson factory would hold null and fail when Gson was first requested.
    this.gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(networkModule, blockTypeRegistryProvider));
    // One TimestampHolder, given to the OkHttp client factory here and to the session timer
    // manager in initialize4.
    this.timestampHolderProvider = DoubleCheck.provider(StatusProvider.getInstance());
    // LanguageManager reads PreferencesStorage. The OkHttp client, user profile repository,
    // department name provider, date formatter, language chooser and settings presenter depend on
    // it.
    this.languageManagerProvider = DoubleCheck.provider((Provider<LanguageManager>) () -> new LanguageManager(preferencesStorageProvider.get()));
    // SslClientFactory takes no dependencies; the single instance goes only to the OkHttp client
    // factory on the next line.
    this.sslClientFactoryProvider = DoubleCheck.provider((Provider<SslClientFactory>) () -> new SslClientFactory());
    // Builds the one OkHttpClient from the network module and six providers. Each of the six is
    // assigned above, which is why they come first in this method.
    this.okHttpClientProvider = DoubleCheck.provider(ProvideOkHttpClientFactory.create(networkModule, contextProvider, preferencesStorageProvider, networkErrorReporterProvider, timestampHolderProvider, languageManagerProvider, sslClientFactoryProvider));
    // The API is built once over the shared Gson and OkHttpClient, plus the preferences and the
    // error reporter.
    this.pandaApiProvider = DoubleCheck.provider(ProvideRemoteServiceFactory.create(networkModule, preferencesStorageProvider, networkErrorReporterProvider, gsonProvider, okHttpClientProvider));
    this.deviceInfoProvider = DoubleCheck.provider((Provider<DeviceInfo>) () -> new DeviceInfo(contextProvider.get()));
    // SettingsInteractor combines device info, preferences and the API. The auth interactor, push
    // notifier, session timer manager and diagnostics depend on it.
    this.settingsInteractorProvider = DoubleCheck.provider(SettingsInteractorFactory.create(deviceInfoProvider, preferencesStorageProvider, pandaApiProvider));
    // The same CrashReporter is returned by getCartRepository and given to the user profile
    // repository.
    this.crashReporterProvider = DoubleCheck.provider(SingletonProvider.getInstance());
    // One CountersRepository. Profile, notifications, settings, main and merchant chat code all
    // read the same one.
    this.countersRepositoryProvider = DoubleCheck.provider((Provider<CountersRepository>) () -> new CountersRepository(pandaApiProvider.get(), preferencesStorageProvider.get(), gsonProvider.get()));
    // The user profile repository needs five providers, all set above; countersRepositoryProvider
    // is on the line just before it.
    this.userProfileRepositoryProvider = DoubleCheck.provider(UserProfileRepositoryFactory.create(pandaApiProvider, preferencesStorageProvider, crashReporterProvider, countersRepositoryProvider, languageManagerProvider));
    // PreferencesRepositoryFactory builds the CartTotalsRepository from preferences and Gson; the
    // cart interactor and auth interactor share it.
    this.cartTotalsRepositoryProvider = DoubleCheck.provider(PreferencesRepositoryFactory.create(preferencesStorageProvider, gsonProvider));
    // SessionFactory builds the ProductPriceHelper from the user profile repository; product
    // analytics, analytics trackers and cart price analytics take it.
    this.productPriceHelperProvider = DoubleCheck.provider(SessionFactory.create(userProfileRepositoryProvider));
    // The AppsFlyerParamsBuilder is made from the price helper and counters. It is also returned
    // by getAnalyticsProvider and passed to the payment and intro presenters.
    this.appsFlyerParamsBuilderProvider = DoubleCheck.provider(TrackingConfigFactory.create(productPriceHelperProvider, countersRepositoryProvider));
    // The AuthInteractor takes seven providers, all assigned above in this method.
    this.authInteractorProvider = DoubleCheck.provider(AuthInteractorFactory.create(pandaApiProvider, preferencesStorageProvider, deviceInfoProvider, settingsInteractorProvider, userProfileRepositoryProvider, cartTotalsRepositoryProvider, appsFlyerParamsBuilderProvider));
    // One analytics mapper, shared by the repository and the pending events sender.
    this.analyticsMapperProvider = DoubleCheck.provider(AnalyticsMapperFactory.getInstance());
    // The analytics database helper opens on the application context; the next two lines stack on
    // it in order.
    this.analyticsDataBaseHelperProvider = DoubleCheck.provider(AnalyticsDataBaseHelperProvider.create(contextProvider));
    // AnalyticsStoreProvider wraps the database helper into the database-package event repository.
    this.analyticsEventRepositoryProvider = DoubleCheck.provider(AnalyticsStoreProvider.create(analyticsDataBaseHelperProvider));
    // Combines the mapper and the database-level store into the repository-package event
    // repository that the sender and policy use.
    this.analyticsEventRepositoryProvider2 = DoubleCheck.provider(AnalyticsProvider.create(analyticsMapperProvider, analyticsEventRepositoryProvider));
    // EventsSender comes from ProfileRequestsProvider over the API; only the pending events sender
    // below takes it.
    this.eventsSenderProvider = DoubleCheck.provider(ProfileRequestsProvider.create(pandaApiProvider));
    // One job dispatcher on the application context, shared by the analytics job scheduler and the
    // preload job scheduler.
    this.firebaseJobDispatcherProvider = DoubleCheck.provider(ProvideJobDispatcherFactory.create(applicationModule, contextProvider));
    this.analyticsJobSchedulerProvider = DoubleCheck.provider(JobDispatcherSenderFactory.create(firebaseJobDispatcherProvider));
    // Joins the event repository, sender, job scheduler and mapper into the PendingEventsSender
    // that AnalyticsTrackService receives.
    this.pendingEventsSenderProvider = DoubleCheck.provider(EventBatchFactory.create(analyticsEventRepositoryProvider2, eventsSenderProvider, analyticsJobSchedulerProvider, analyticsMapperProvider));
    // ProfileInfoProvider builds the department name provider from language and device info.
    this.departmentNameProviderProvider = DoubleCheck.provider(ProfileInfoProvider.create(languageManagerProvider, deviceInfoProvider));
    // CategoryItemFactory supplies the MessageTypeMapper. This and the next two are combined into
    // the chat message mapper.
    this.messageTypeMapperProvider = DoubleCheck.provider(CategoryItemFactory.getInstance());
    this.messageSendStatusMapperProvider = DoubleCheck.provider(TertiaryItemFactory.getInstance());
    this.imageListMapperProvider = DoubleCheck.provider(ItemFactory.getInstance());
    // ComposedFactory receives the three providers set on the three lines above; moving this line
    // higher would pass nulls.
    this.chatMessageMapperProvider = DoubleCheck.provider(ComposedFactory.create(messageTypeMapperProvider, messageSendStatusMapperProvider, imageListMapperProvider));
    this.chatAgentMapperProvider = DoubleCheck.provider(PopularItemFactory.getInstance());
    this.uploadErrorMapperProvider = DoubleCheck.provider(SecondaryItemFactory.getInstance());
    // Built on first use from four mappers and the department name provider.
    this.webimChatProviderProvider = DoubleCheck.provider((Provider<WebimChatProvider>) () -> new WebimChatProvider(departmentNameProviderProvider.get(), chatMessageMapperProvider.get(), chatAgentMapperProvider.get(), uploadErrorMapperProvider.get()));
    // AppInfo combines the context, preferences and device info. The push notifier, product, cart,
    // main and intro presenters and diagnostics take it.
    this.appInfoProvider = DoubleCheck.provider(AppInfoProvider.create(contextProvider, preferencesStorageProvider, deviceInfoProvider));
    // HomeRequests over the API, used by the push notifier, the profile presenter and both
    // achievement presenters.
    this.homeRequestsProvider = DoubleCheck.provider(HomeRequestsProvider.create(pandaApiProvider));
    // Returned by getNotificationTracker and given to the push notifier.
    this.achievementTrackerProvider = DoubleCheck.provider(AchievementTrackerFactory.getInstance());
    // ImagePreloaderFactory builds the PreloadJobScheduler from the job dispatcher and Gson.
    // PreloadDataService receives it directly, and the push notifier receives it too.
    this.preloadJobSchedulerProvider = DoubleCheck.provider(ImagePreloaderFactory.create(firebaseJobDispatcherProvider, gsonProvider));
    this.gsonInsertionMapperProvider = DoubleCheck.provider(GsonInsertionMapperFactory.getInstance());
    // The push notifier takes eight providers, all assigned above. Main presenter, GCM listener
    // service, preload data manager and getNotificationHelper share the one instance.
    this.pushNotifierProvider = DoubleCheck.provider(NotificationPresenterFactory.create(deviceInfoProvider, contextProvider, settingsInteractorProvider, appInfoProvider, homeRequestsProvider, achievementTrackerProvider, preloadJobSchedulerProvider, gsonInsertionMapperProvider));
    // MessageHandlerFactory supplies the DiscountUIManager that the discount repository and
    // preload data manager share.
    this.discountUIManagerProvider = DoubleCheck.provider(MessageHandlerFactory.getInstance());
    this.requestCacheProvider = DoubleCheck.provider((Provider<RequestCache>) () -> new RequestCache());
    // SessionCache stacks on the RequestCache from the line above and on preferences. Order
    // details, order track, main catalog and debug code share it.
    this.sessionCacheProvider = DoubleCheck.provider(SessionCacheFactory.create(preferencesStorageProvider, requestCacheProvider));
    // NotificationInteractorFactory builds the DiscountRepository from the API, session cache and
    // discount UI manager.
    this.discountRepositoryProvider = DoubleCheck.provider(NotificationInteractorFactory.create(pandaApiProvider, sessionCacheProvider, discountUIManagerProvider));
    // One PreloadDataManager, given to PreloadDataService through its cache member.
    this.preloadDataManagerProvider = DoubleCheck.provider((Provider<PreloadDataManager>) () -> new PreloadDataManager(contextProvider.get(), discountUIManagerProvider.get(), discountRepositoryProvider.get(), pushNotifierProvider.get()));
    // UserDataRepository takes the API, profile repository and auth interactor; the about app and
    // notification settings presenters use it.
    this.userDataRepositoryProvider = DoubleCheck.provider((Provider<UserDataRepository>) () -> new UserDataRepository(pandaApiProvider.get(), userProfileRepositoryProvider.get(), authInteractorProvider.get()));
    this.aboutAppMapperProvider = DoubleCheck.provider((Provider<AboutAppMapper>) () -> new AboutAppMapper(deviceInfoProvider.get()));
    // Unscoped: every get() calls the constructor again, so each AboutAppActivity injection gets
    // its own presenter, while the repositories inside it are the shared ones.
    this.aboutAppPresenterProvider = (Provider<AboutAppPresenter>) () -> new AboutAppPresenter(userDataRepositoryProvider.get(), countersRepositoryProvider.get(), aboutAppMapperProvider.get());
    // Unscoped, so each about app screen receives a new adapter.
    this.appInfoAdapterProvider = (Provider<AppInfoAdapter>) () -> new AppInfoAdapter();
    // ProvideStorageFactory builds the PandaVerificationController once, from the storage module
    // and the application context.
    this.pandaVerificationControllerProvider = DoubleCheck.provider(ProvideStorageFactory.create(storageModule, contextProvider));
    // Not wrapped in DoubleCheck: each get() asks the storage module factory again, and the
    // component keeps nothing here.
    this.verificationPresenterProvider = ProvideStorageManagerFactory.create(storageModule, pandaVerificationControllerProvider);
    // A new delete account presenter per sheet, holding the shared auth interactor, Webim chat
    // provider and a verification presenter.
    this.deleteAccountPresenterProvider = (Provider<DeleteAccountPresenter>) () -> new DeleteAccountPresenter(authInteractorProvider.get(), webimChatProviderProvider.get(), verificationPresenterProvider.get());
    this.archiveRequestPresenterProvider = (Provider<ArchiveRequestPresenter>) () -> new ArchiveRequestPresenter(userProfileRepositoryProvider.get());
    this.archiveIsReadyPresenterProvider = (Provider<ArchiveIsReadyPresenter>) () -> new ArchiveIsReadyPresenter(userProfileRepositoryProvider.get());
    // One ClipboardHelper, used by the archive ready sheet, the promocode sheet, order details,
    // the post office sheet and order tracking.
    this.clipboardHelperProvider = DoubleCheck.provider((Provider<ClipboardHelper>) () -> new ClipboardHelper());
    this.notificationSettingsPresenterProvider = (Provider<NotificationSettingsPresenter>) () -> new NotificationSettingsPresenter(userDataRepositoryProvider.get(), authInteractorProvider.get());
    // AccountRepository is built once from the API, user profile repository and preferences; the
    // bonus, promo and social presenters read it.
    this.accountRepositoryProvider = DoubleCheck.provider((Provider<AccountRepository>) () -> new AccountRepository(pandaApiProvider.get(), userProfileRepositoryProvider.get(), preferencesStorageProvider.get()));
    this.bonusInfoPresenterProvider = (Provider<BonusInfoPresenter>) () -> new BonusInfoPresenter(accountRepositoryProvider.get(), authInteractorProvider.get());
    // One DialogFactory for the whole component; many screens below receive this same object.
    this.dialogFactoryProvider = DoubleCheck.provider((Provider<DialogFactory>) () -> new DialogFactory());
    this.appReviewActionPresenterProvider = (Provider<AppReviewActionPresenter>) () -> new AppReviewActionPresenter(authInteractorProvider.get(), accountRepositoryProvider.get());
    // These two presenters take no dependencies and are new for each sheet.
    this.getAchievementsActionPresenterProvider = (Provider<GetAchievementsActionPresenter>) () -> new GetAchievementsActionPresenter();
    this.leaveReviewsActionPresenterProvider = (Provider<LeaveReviewsActionPresenter>) () -> new LeaveReviewsActionPresenter();
    // PointsRepository reads the application context and the user profile repository; the
    // promocode, profile and unauthorised profile presenters use it.
    this.pointsRepositoryProvider = DoubleCheck.provider((Provider<PointsRepository>) () -> new PointsRepository(contextProvider.get(), userProfileRepositoryProvider.get()));
    this.sharePromocodeActionPresenterProvider = (Provider<SharePromocodeActionPresenter>) () -> new SharePromocodeActionPresenter(pointsRepositoryProvider.get());
    this.socialAnalyticsProvider = DoubleCheck.provider((Provider<SocialAnalytics>) () -> new SocialAnalytics());
    // SocialShareTracker joins SocialAnalytics from the line above with the account repository.
    this.socialShareTrackerProvider = DoubleCheck.provider((Provider<SocialShareTracker>) () -> new SocialShareTracker(socialAnalyticsProvider.get(), accountRepositoryProvider.get()));
    // SocialNetworkHolder is built once; the social action presenter and login presenter share it.
    this.socialNetworkHolderProvider = DoubleCheck.provider((Provider<SocialNetworkHolder>) () -> new SocialNetworkHolder(deviceInfoProvider.get(), contextProvider.get()));
    // A new social action presenter per sheet with five shared dependencies.
    this.socialActionPresenterProvider = (Provider<SocialActionPresenter>) () -> new SocialActionPresenter(socialShareTrackerProvider.get(), authInteractorProvider.get(), accountRepositoryProvider.get(), socialNetworkHolderProvider.get(), userProfileRepositoryProvider.get());
    // SessionRequests over the API; only the activity-level deep link router receives it.
    this.sessionRequestsProvider = DoubleCheck.provider(SessionRequestsProvider.create(pandaApiProvider));
    // PrivacyPolicyProvider supplies the PrivacyPolicy given to the deep link router.
    this.privacyPolicyProvider = DoubleCheck.provider(PrivacyPolicyProvider.getInstance());
    // DeepLinkRouterFactory builds the DeepLinkUrlDecoder from device info. The deep link router
    // and the web presenter receive it.
    this.deepLinkUrlDecoderProvider = DoubleCheck.provider(DeepLinkRouterFactory.create(deviceInfoProvider));
    // DensityProviderFactory builds the DensityProvider on the application context. Product,
    // products, catalog and dashboard presenters share it.
    this.densityProviderProvider = DoubleCheck.provider(DensityProviderFactory.create(contextProvider));
    // One ProductSizeRelay. ProductPresenter and ProductSizePresenter receive the same relay.
    this.productSizeRelayProvider = DoubleCheck.provider(ProductSizeRelay_Factory.create());
    this.productRepositoryProvider = DoubleCheck.provider((Provider<ProductRepository>) () -> new ProductRepository(pandaApiProvider.get()));
    this.reviewRepositoryProvider = DoubleCheck.provider((Provider<ReviewRepository>) () -> new ReviewRepository(pandaApiProvider.get()));
    // HelperSingletonProvider supplies the NetworkMonitor read by the favourite repository and
    // favourite presenter.
    this.networkMonitorProvider = DoubleCheck.provider(HelperSingletonProvider.getInstance());
    this.favouriteRepositoryProvider = DoubleCheck.provider((Provider<FavouriteRepository>) () -> new FavouriteRepository(pandaApiProvider.get(), networkMonitorProvider.get()));
    // CartInteractor joins the API and cart totals; product, payment, cart and main presenters
    // share it.
    this.cartInteractorProvider = DoubleCheck.provider((Provider<CartInteractor>) () -> new CartInteractor(pandaApiProvider.get(), cartTotalsRepositoryProvider.get()));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Application applicationParam) {
    // ScreenEventFactory takes no inputs; the DiscountAnalytics it makes goes to the analytics
    // facade and the main catalog presenter.
    this.discountAnalyticsProvider = DoubleCheck.provider(ScreenEventFactory.create());
    // ProductEventFactory needs the params builder and price helper from initialize; both must be
    // set because create() receives them now.
    this.productAnalyticsProvider = DoubleCheck.provider(ProductEventFactory.create(appsFlyerParamsBuilderProvider, productPriceHelperProvider));
    this.appsFlyerAnalyticsTrackerProvider = DoubleCheck.provider(EventFactory.create(appsFlyerParamsBuilderProvider));
    // TrackerFactory joins the three analytics providers from the lines above into the
    // AnalyticsFacade that ProductPresenter takes.
    this.analyticsFacadeProvider = DoubleCheck.provider(TrackerFactory.create(discountAnalyticsProvider, productAnalyticsProvider, appsFlyerAnalyticsTrackerProvider));
    this.productDetailsMapperProvider = DoubleCheck.provider((Provider<ProductDetailsMapper>) () -> new ProductDetailsMapper());
    // ContentRatingRepository reads the user profile repository and the API. Product, categories,
    // products, catalog and dashboard presenters share it.
    this.contentRatingRepositoryProvider = DoubleCheck.provider((Provider<ContentRatingRepository>) () -> new ContentRatingRepository(userProfileRepositoryProvider.get(), pandaApiProvider.get()));
    this.cartParamsRequestMapperProvider = DoubleCheck.provider((Provider<CartParamsRequestMapper>) () -> new CartParamsRequestMapper());
    // A new ProductPresenter per fragment, from fourteen dependencies that are all component-wide.
    this.productPresenterProvider = (Provider<ProductPresenter>) () -> new ProductPresenter(densityProviderProvider.get(), productSizeRelayProvider.get(), productRepositoryProvider.get(), reviewRepositoryProvider.get(), favouriteRepositoryProvider.get(), cartInteractorProvider.get(), appInfoProvider.get(), discountRepositoryProvider.get(), authInteractorProvider.get(), analyticsFacadeProvider.get(), productDetailsMapperProvider.get(), preferencesStorageProvider.get(), contentRatingRepositoryProvider.get(), cartParamsRequestMapperProvider.get());
    // AnalyticsTrackerFactory receives two providers assigned in initialize. This tracker feeds
    // view holders, adapters, several presenters and the category tracker.
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(appsFlyerParamsBuilderProvider, productPriceHelperProvider));
    // One ProductViewHolderFactory built over the analytics tracker above; product fragments and
    // every insertion adapter take it.
    this.productViewHolderFactoryProvider = DoubleCheck.provider((Provider<ProductViewHolderFactory>) () -> new ProductViewHolderFactory(analyticsTrackerProvider.get()));
    this.shareHelperProvider = DoubleCheck.provider((Provider<ShareHelper>) () -> new ShareHelper());
    // Unscoped: each product fragment gets a new KeyExtractor.
    this.keyExtractorProvider = (Provider<KeyExtractor>) () -> new KeyExtractor();
    this.reviewAnalyticsProvider = DoubleCheck.provider((Provider<ReviewAnalytics>) () -> new ReviewAnalytics());
    this.productInfoAdapterProvider = (Provider<ProductInfoAdapter>) () -> new ProductInfoAdapter();
    // PresenterFactory builds the DateFormatter from device info and language. Product, review and
    // notification screens share it.
    this.dateFormatterProvider = DoubleCheck.provider(PresenterFactory.create(deviceInfoProvider, languageManagerProvider));
    this.productDescriptionPresenterProvider = (Provider<ProductDescriptionPresenter>) () -> new ProductDescriptionPresenter();
    // One ProductSubject, handed to both SizeItemPresenter and ProductSizePresenter.
    this.productSubjectProvider = DoubleCheck.provider(ProductSubjectProvider.getInstance());
    this.sizeItemPresenterProvider = (Provider<SizeItemPresenter>) () -> new SizeItemPresenter(productSubjectProvider.get());
    // IconMapperFactory supplies the IconMapper that the product size presenter uses.
    this.iconMapperProvider = DoubleCheck.provider(IconMapperFactory.getInstance());
    this.sizeRequestsProvider = DoubleCheck.provider((Provider<SizeRequests>) () -> new SizeRequests(pandaApiProvider.get()));
    // A new size presenter per sheet, holding the shared subject and relay plus the size requests.
    this.productSizePresenterProvider = (Provider<ProductSizePresenter>) () -> new ProductSizePresenter(iconMapperProvider.get(), productSubjectProvider.get(), productSizeRelayProvider.get(), sizeRequestsProvider.get());
    this.dismissiblePresenterProvider = (Provider<DismissiblePresenter>) () -> new DismissiblePresenter();
    // BitmapLoader is made once from the application context; only the landing presenter uses it.
    this.bitmapLoaderProvider = DoubleCheck.provider((Provider<BitmapLoader>) () -> new BitmapLoader(contextProvider.get()));
    this.landingPresenterProvider = (Provider<LandingPresenter>) () -> new LandingPresenter(bitmapLoaderProvider.get());
    // CountryRepositoryProvider builds the CountryRepository from four providers set earlier; the
    // login, registration, countries, profile edit, phone change, address edit and intro
    // presenters share it.
    this.countryRepositoryProvider = DoubleCheck.provider(CountryRepositoryProvider.create(pandaApiProvider, preferencesStorageProvider, userProfileRepositoryProvider, deviceInfoProvider));
    // A new login presenter per activity, from seven component-wide objects.
    this.loginPresenterProvider = (Provider<LoginPresenter>) () -> new LoginPresenter(verificationPresenterProvider.get(), webimChatProviderProvider.get(), countryRepositoryProvider.get(), authInteractorProvider.get(), discountRepositoryProvider.get(), preferencesStorageProvider.get(), socialNetworkHolderProvider.get());
    this.loginOnlyEmailPresenterProvider = (Provider<LoginOnlyEmailPresenter>) () -> new LoginOnlyEmailPresenter(authInteractorProvider.get(), webimChatProviderProvider.get());
    this.registrationPresenterProvider = (Provider<RegistrationPresenter>) () -> new RegistrationPresenter(verificationPresenterProvider.get(), countryRepositoryProvider.get(), preferencesStorageProvider.get(), authInteractorProvider.get());
    this.restorePasswordPresenterProvider = (Provider<RestorePasswordPresenter>) () -> new RestorePasswordPresenter(authInteractorProvider.get());
    this.phoneVerificationPresenterProvider = (Provider<PhoneVerificationPresenter>) () -> new PhoneVerificationPresenter(verificationPresenterProvider.get());
    // One CountryCodeMapper, used by the countries presenter.
    this.countryCodeMapperProvider = DoubleCheck.provider((Provider<CountryCodeMapper>) () -> new CountryCodeMapper());
    this.countriesPresenterProvider = (Provider<CountriesPresenter>) () -> new CountriesPresenter(countryRepositoryProvider.get(), countryCodeMapperProvider.get());
    // Creates the SearchItemsMapper with the application context; the search dashboard's presenter
    // reads it.
    this.searchResultMapper2Provider = DoubleCheck.provider((Provider<SearchItemsMapper>) () -> new SearchItemsMapper(contextProvider.get()));
    this.searchHintsRepositoryProvider = DoubleCheck.provider((Provider<SearchHintsRepository>) () -> new SearchHintsRepository(pandaApiProvider.get()));
    this.searchFragmentPresenterProvider = (Provider<SearchFragmentPresenter>) () -> new SearchFragmentPresenter();
    // Base64EncoderProvider supplies the encoder that the activity-level Google Pay and Samsung
    // Pay providers use.
    this.base64EncoderProvider = DoubleCheck.provider(Base64EncoderProvider.getInstance());
    // PaymentRequestFactoryProvider builds the factory from the application context; only
    // GooglePayManager takes it.
    this.paymentRequestFactoryProvider = DoubleCheck.provider(PaymentRequestFactoryProvider.create(contextProvider));
    // PaymentRequests over the API and preferences. GooglePayManager, cart and main presenters
    // share it.
    this.paymentRequestsProvider = DoubleCheck.provider(PaymentRequestsProvider.create(pandaApiProvider, preferencesStorageProvider));
    // SamsungPayRequestBuilderFactory uses device info; only the Samsung Pay controller takes the
    // builder.
    this.samsungPayRequestBuilderProvider = DoubleCheck.provider(SamsungPayRequestBuilderFactory.create(deviceInfoProvider));
    // The remote config module supplies FirebaseRemoteConfig once; the line below wraps it.
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(ProvideFirebaseRemoteConfigFactory.create(remoteConfigModule));
    // ProvideRemoteConfigRepositoryFactory builds RemoteConfig over the Firebase object from the
    // line above. It is returned by getProductRepository and read by four objects.
    this.remoteConfigProvider = DoubleCheck.provider(ProvideRemoteConfigRepositoryFactory.create(remoteConfigModule, firebaseRemoteConfigProvider));
    // ChatSupportFactory builds PayMethodAvailability from remote config and the user profile;
    // only the cart presenter receives it.
    this.payMethodAvailabilityProvider = DoubleCheck.provider(ChatSupportFactory.create(remoteConfigProvider, userProfileRepositoryProvider));
    // One StateSubjectHolder, read by the cart presenter.
    this.stateSubjectHolderProvider = DoubleCheck.provider((Provider<StateSubjectHolder>) () -> new StateSubjectHolder());
    // A new CartAdapter per cart fragment, sharing the analytics tracker.
    this.cartAdapterProvider = (Provider<CartAdapter>) () -> new CartAdapter(analyticsTrackerProvider.get());
    this.analyticsEventTrackerProvider = DoubleCheck.provider((Provider<AnalyticsEventTracker>) () -> new AnalyticsEventTracker());
    // NewClientTracker combines preferences with the AnalyticsEventTracker above; the payment and
    // intro presenters share it.
    this.newClientTrackerProvider = DoubleCheck.provider((Provider<NewClientTracker>) () -> new NewClientTracker(preferencesStorageProvider.get(), analyticsEventTrackerProvider.get()));
    this.orderRequestsProvider = DoubleCheck.provider((Provider<OrderRequests>) () -> new OrderRequests(pandaApiProvider.get()));
    // CartPriceAnalytics reads the price helper from initialize; only the payment presenter takes
    // it.
    this.cartPriceAnalyticsProvider = DoubleCheck.provider((Provider<CartPriceAnalytics>) () -> new CartPriceAnalytics(productPriceHelperProvider.get()));
    // A new payment presenter per activity from five shared objects.
    this.paymentPresenterProvider = (Provider<PaymentPresenter>) () -> new PaymentPresenter(newClientTrackerProvider.get(), orderRequestsProvider.get(), cartInteractorProvider.get(), appsFlyerParamsBuilderProvider.get(), cartPriceAnalyticsProvider.get());
    // InfoPageRepository over the API; the Dobro, order status, help search, info page and help
    // page presenters read it.
    this.infoPageRepositoryProvider = DoubleCheck.provider((Provider<InfoPageRepository>) () -> new InfoPageRepository(pandaApiProvider.get()));
    this.dobroInfoPresenterProvider = (Provider<DobroInfoPresenter>) () -> new DobroInfoPresenter(infoPageRepositoryProvider.get());
    this.addressFormatterProvider = DoubleCheck.provider((Provider<AddressFormatter>) () -> new AddressFormatter());
    // OrderItemsMapper wraps the AddressFormatter from the line above; the order details presenter
    // uses it.
    this.orderItemsMapperProvider = DoubleCheck.provider((Provider<OrderItemsMapper>) () -> new OrderItemsMapper(addressFormatterProvider.get()));
    // ReviewStateEmitterProvider supplies one ReviewStateEmitter, given to the order details,
    // confirm discussion and locked discussion presenters.
    this.reviewStateEmitterProvider = DoubleCheck.provider(ReviewStateEmitterProvider.getInstance());
    // A new order details presenter per fragment, holding the shared mapper, emitter, order
    // requests and session cache.
    this.orderDetailsPresenterProvider = (Provider<OrderDetailsPresenter>) () -> new OrderDetailsPresenter(orderItemsMapperProvider.get(), reviewStateEmitterProvider.get(), orderRequestsProvider.get(), sessionCacheProvider.get());
    this.confirmDiscussionPresenterProvider = (Provider<ConfirmDiscussionPresenter>) () -> new ConfirmDiscussionPresenter(reviewStateEmitterProvider.get());
    this.orderSnapshotPresenterProvider = (Provider<OrderSnapshotPresenter>) () -> new OrderSnapshotPresenter();
    this.orderSuccessPresenterProvider = (Provider<OrderSuccessPresenter>) () -> new OrderSuccessPresenter();
    this.lockedDiscussionPresenterProvider = (Provider<LockedDiscussionPresenter>) () -> new LockedDiscussionPresenter(reviewStateEmitterProvider.get());
    // DeclineReasonsAdapterFactory supplies the DeclineTargetSubject held in one instance for the
    // component.
    this.declineTargetSubjectProvider = DoubleCheck.provider(DeclineReasonsAdapterFactory.getInstance());
    // CancelDateFormatter uses device info; the decline order presenter takes it.
    this.cancelDateFormatterProvider = DoubleCheck.provider((Provider<CancelDateFormatter>) () -> new CancelDateFormatter(deviceInfoProvider.get()));
    this.declineOrderPresenterProvider = (Provider<DeclineOrderPresenter>) () -> new DeclineOrderPresenter(declineTargetSubjectProvider.get(), cancelDateFormatterProvider.get());
    this.orderItemViewBinderProvider = DoubleCheck.provider((Provider<OrderItemViewBinder>) () -> new OrderItemViewBinder());
    // A new DeclineAdapter per sheet, all sharing one OrderItemViewBinder.
    this.declineAdapterProvider = (Provider<DeclineAdapter>) () -> new DeclineAdapter(orderItemViewBinderProvider.get());
    // StatusEventHubProvider supplies one hub, given to the review on delivery presenter and the
    // orders presenter.
    this.statusEventHubProvider = DoubleCheck.provider(StatusEventHubProvider.getInstance());
    this.reviewOnDeliveryPresenterProvider = (Provider<ReviewOnDeliveryPresenter>) () -> new ReviewOnDeliveryPresenter(statusEventHubProvider.get());
    this.ordersHistoryPresenterProvider = (Provider<OrdersHistoryPresenter>) () -> new OrdersHistoryPresenter();
    this.purchaseItemMapperProvider = DoubleCheck.provider((Provider<PurchaseItemMapper>) () -> new PurchaseItemMapper());
    // OrderHistoryBuilder reads device info, preferences and the profile repository; only the
    // orders presenter uses it.
    this.orderHistoryBuilderProvider = DoubleCheck.provider((Provider<OrderHistoryBuilder>) () -> new OrderHistoryBuilder(deviceInfoProvider.get(), preferencesStorageProvider.get(), userProfileRepositoryProvider.get()));
    // RefreshSubjectFactory builds one RefreshSubject, read by both the orders presenter and the
    // orders history items presenter.
    this.refreshSubjectProvider = DoubleCheck.provider(RefreshSubjectFactory.create());
    // OrderItemSignalProvider supplies one OrderItemSignal, used by the orders presenter.
    this.orderItemSignalProvider = DoubleCheck.provider(OrderItemSignalProvider.getInstance());
    this.orderItemsMapper2Provider = DoubleCheck.provider((Provider<PurchaseRowsMapper>) () -> new PurchaseRowsMapper());
    // PurchasesMapper wraps the PurchaseRowsMapper held in orderItemsMapper2Provider.
    this.purchasesMapperProvider = DoubleCheck.provider((Provider<PurchasesMapper>) () -> new PurchasesMapper(orderItemsMapper2Provider.get()));
    // A new orders presenter per fragment, from nine component-wide objects including the shared
    // refresh subject and decline subject.
    this.ordersPresenterProvider = (Provider<OrdersPresenter>) () -> new OrdersPresenter(orderRequestsProvider.get(), userProfileRepositoryProvider.get(), statusEventHubProvider.get(), purchaseItemMapperProvider.get(), orderHistoryBuilderProvider.get(), refreshSubjectProvider.get(), orderItemSignalProvider.get(), purchasesMapperProvider.get(), declineTargetSubjectProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize3(final Application applicationParam) {
    // DurationFormatterProvider supplies one formatter for the purchase adapter and the change
    // purchase address activity.
    this.durationFormatterProvider = DoubleCheck.provider(DurationFormatterProvider.getInstance());
    // A new PurchaseAdapter per orders fragment.
    this.purchaseAdapterProvider = (Provider<PurchaseAdapter>) () -> new PurchaseAdapter(analyticsTrackerProvider.get(), durationFormatterProvider.get());
    this.orderStatusListPresenterProvider = (Provider<OrderStatusListPresenter>) () -> new OrderStatusListPresenter(infoPageRepositoryProvider.get());
    this.pageDetailsAdapterProvider = (Provider<PageDetailsAdapter>) () -> new PageDetailsAdapter();
    this.postOfficePresenterProvider = (Provider<PostOfficePresenter>) () -> new PostOfficePresenter();
    this.protectionPresenterProvider = (Provider<ProtectionPresenter>) () -> new ProtectionPresenter();
    this.ordersWithAvailableProtectionProlongationPresenterProvider = (Provider<OrdersWithAvailableProtectionProlongationPresenter>) () -> new OrdersWithAvailableProtectionProlongationPresenter();
    // A new presenter per fragment, sharing the refresh subject with OrdersPresenter.
    this.ordersHistoryItemsPresenterProvider = (Provider<OrdersHistoryItemsPresenter>) () -> new OrdersHistoryItemsPresenter(orderRequestsProvider.get(), refreshSubjectProvider.get(), analyticsTrackerProvider.get());
    this.orderTrackingAnalyticsProvider = DoubleCheck.provider((Provider<OrderTrackingAnalytics>) () -> new OrderTrackingAnalytics());
    // A new order track presenter per fragment, with a single OrderTrackingAnalytics shared across
    // them.
    this.orderTrackPresenterProvider = (Provider<OrderTrackPresenter>) () -> new OrderTrackPresenter(orderRequestsProvider.get(), sessionCacheProvider.get(), orderTrackingAnalyticsProvider.get());
    // ShortcutReporterProvider builds the reporter from the application context; the main
    // presenter uses it.
    this.shortcutReporterProvider = DoubleCheck.provider(ShortcutReporterProvider.create(contextProvider));
    this.countersPresenterProvider = (Provider<CountersPresenter>) () -> new CountersPresenter();
    // ContextBoundProvider builds the MainCatalogManager from the application context;
    // MainActivity receives it.
    this.mainCatalogManagerProvider = DoubleCheck.provider(ContextBoundProvider.create(contextProvider));
    this.reviewInMainPresenterProvider = (Provider<ReviewInMainPresenter>) () -> new ReviewInMainPresenter();
    this.reviewItemMapperProvider = DoubleCheck.provider((Provider<ReviewItemMapper>) () -> new ReviewItemMapper());
    // ReviewsResponseMapper wraps the ReviewItemMapper from the line above.
    this.reviewsResponseMapperProvider = DoubleCheck.provider((Provider<ReviewsResponseMapper>) () -> new ReviewsResponseMapper(reviewItemMapperProvider.get()));
    this.productShopReviewsPresenterProvider = (Provider<ProductShopReviewsPresenter>) () -> new ProductShopReviewsPresenter(reviewsResponseMapperProvider.get(), reviewRepositoryProvider.get(), authInteractorProvider.get());
    // CategoryRepository reads the API and device info; the categories presenter uses it.
    this.categoryRepositoryProvider = DoubleCheck.provider((Provider<CategoryRepository>) () -> new CategoryRepository(pandaApiProvider.get(), deviceInfoProvider.get()));
    this.catalogSectionsMapperProvider = DoubleCheck.provider((Provider<CatalogSectionsMapper>) () -> new CatalogSectionsMapper(deviceInfoProvider.get()));
    this.categoriesMapperProvider = DoubleCheck.provider((Provider<CategoriesMapper>) () -> new CategoriesMapper());
    this.categoriesPresenterProvider = (Provider<CategoriesPresenter>) () -> new CategoriesPresenter(categoryRepositoryProvider.get(), contentRatingRepositoryProvider.get(), catalogSectionsMapperProvider.get(), categoriesMapperProvider.get());
    this.categoryPresenterProvider = (Provider<CategoryPresenter>) () -> new CategoryPresenter();
    this.tagsAdapterProvider = (Provider<TagsAdapter>) () -> new TagsAdapter();
    // The next five lines form a chain: database helper, DAO, repository-package storage,
    // interactor, helper. Each create() takes the provider set on the line before, so their order
    // is fixed.
    this.pandaoDataBaseHelperProvider = DoubleCheck.provider(PandaoDataBaseHelperProvider.create(contextProvider));
    // PandaoDaoProvider builds the database-package PromoBannerRepository from the helper above.
    this.promoBannerRepositoryProvider = DoubleCheck.provider(PandaoDaoProvider.create(pandaoDataBaseHelperProvider));
    // LocalStorageFactory wraps the DAO-level repository into the repository-package
    // PromoBannerRepository.
    this.promoBannerRepositoryProvider2 = DoubleCheck.provider(LocalStorageFactory.create(promoBannerRepositoryProvider));
    // ProviderOfProfileRepository joins the API with the local storage above into the
    // PromoBannerInteractor.
    this.promoBannerRepository2Provider = DoubleCheck.provider(ProviderOfProfileRepository.create(pandaApiProvider, promoBannerRepositoryProvider2));
    // PromoBannerHelperFactory joins the user profile repository and the interactor above. The
    // main catalog presenter and promo banner presenter share the result.
    this.promoBannerHelperProvider = DoubleCheck.provider(PromoBannerHelperFactory.create(userProfileRepositoryProvider, promoBannerRepository2Provider));
    // FiltersStateStoreProvider supplies one store, shared by the main catalog presenter and every
    // ProductsPresenter built in injectProductsFragment.
    this.filtersStateStoreProvider = DoubleCheck.provider(FiltersStateStoreProvider.getInstance());
    this.reviewInMainRepositoryProvider = DoubleCheck.provider((Provider<ReviewInMainRepository>) () -> new ReviewInMainRepository(pandaApiProvider.get(), preferencesStorageProvider.get()));
    // ShopInteractorFactory.create gets analyticsTrackerProvider, set in initialize2. The
    // CategoryTracker goes to the main catalog, shop and products presenters.
    this.categoryTrackerProvider = DoubleCheck.provider(ShopInteractorFactory.create(analyticsTrackerProvider));
    // ContextFactory builds the PromoBannerLoader from the application context.
    this.promoBannerLoaderProvider = DoubleCheck.provider(ContextFactory.create(contextProvider));
    this.supportedFeaturesProviderProvider = DoubleCheck.provider((Provider<SupportedFeaturesProvider>) () -> new SupportedFeaturesProvider(remoteConfigProvider.get()));
    // DobroStatusManager reads preferences and supported features; only the main catalog presenter
    // takes it.
    this.dobroStatusManagerProvider = DoubleCheck.provider((Provider<DobroStatusManager>) () -> new DobroStatusManager(preferencesStorageProvider.get(), supportedFeaturesProviderProvider.get()));
    // A new main catalog presenter per fragment, from ten shared objects including the promo
    // banner interactor and helper.
    this.mainCatalogPresenterProvider = (Provider<MainCatalogPresenter>) () -> new MainCatalogPresenter(promoBannerHelperProvider.get(), filtersStateStoreProvider.get(), promoBannerRepository2Provider.get(), reviewInMainRepositoryProvider.get(), sessionCacheProvider.get(), categoryTrackerProvider.get(), promoBannerLoaderProvider.get(), discountRepositoryProvider.get(), discountAnalyticsProvider.get(), dobroStatusManagerProvider.get());
    // Not wrapped in DoubleCheck; whether get() makes a new view model each time is up to the
    // factory.
    this.sharedFiltersViewModelProvider = SharedFiltersViewModel_Factory.create();
    // The map is sized for its one entry. The raw Provider cast lets a provider of
    // SharedFiltersViewModel sit in a map typed to providers of ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(SharedFiltersViewModel.class, (Provider) sharedFiltersViewModelProvider)
        .build();
    // MapViewModelFactoryProvider builds one MapViewModelFactory over the map above;
    // MainCatalogFragment receives it.
    this.mapViewModelFactoryProvider = DoubleCheck.provider(MapViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.shopRequestsProvider = DoubleCheck.provider((Provider<ShopRequests>) () -> new ShopRequests(pandaApiProvider.get()));
    // A new shop presenter per activity, with the shared favourite repository, shop requests and
    // category tracker.
    this.shopPresenterProvider = (Provider<ShopPresenter>) () -> new ShopPresenter(favouriteRepositoryProvider.get(), shopRequestsProvider.get(), categoryTrackerProvider.get());
    // The diamond on a raw-typed target leaves the presenter's type argument unchecked; each shop
    // legal info sheet gets a new one.
    this.smartDismissiblePresenterProvider = (Provider<SmartDismissiblePresenter>) () -> new SmartDismissiblePresenter<>();
    this.insertionProductsPresenterProvider = (Provider<InsertionProductsPresenter>) () -> new InsertionProductsPresenter();
    // NotificationsRepository is built from the API and counters; the notification and
    // notification tab presenters share it.
    this.notificationsRepositoryProvider = DoubleCheck.provider((Provider<NotificationsRepository>) () -> new NotificationsRepository(pandaApiProvider.get(), countersRepositoryProvider.get()));
    this.notificationPresenterProvider = (Provider<NotificationPresenter>) () -> new NotificationPresenter(countersRepositoryProvider.get(), notificationsRepositoryProvider.get());
    this.insertionNameMapperProvider = DoubleCheck.provider((Provider<InsertionNameMapper>) () -> new InsertionNameMapper());
    // A new NotificationsAdapter per tab fragment, holding the shared DateFormatter.
    this.notificationsAdapterProvider = (Provider<NotificationsAdapter>) () -> new NotificationsAdapter(dateFormatterProvider.get());
    // Used as returned, without DoubleCheck; the create review and create discussion presenters
    // each call get() on it.
    this.uploadTrackerImplProvider = UploadTrackerFactory.getInstance();
    // One AvatarUploader, used by the create review, create discussion and merchant chat objects.
    this.avatarUploaderProvider = DoubleCheck.provider((Provider<AvatarUploader>) () -> new AvatarUploader(pandaApiProvider.get()));
    this.createReviewPresenterProvider = (Provider<CreateReviewPresenter>) () -> new CreateReviewPresenter(uploadTrackerImplProvider.get(), reviewRepositoryProvider.get(), avatarUploaderProvider.get(), orderRequestsProvider.get());
    this.confirmReviewBottomPresenterProvider = (Provider<ConfirmReviewBottomPresenter>) () -> new ConfirmReviewBottomPresenter();
    this.thanksForReviewPresenterProvider = (Provider<ThanksForReviewPresenter>) () -> new ThanksForReviewPresenter();
    // ReviewListBuilderFactory builds one ReviewListBuilder from preferences; the my reviews
    // presenter uses it.
    this.reviewListBuilderProvider = DoubleCheck.provider(ReviewListBuilderFactory.create(preferencesStorageProvider));
    this.myReviewsPresenterProvider = (Provider<MyReviewsPresenter>) () -> new MyReviewsPresenter(reviewListBuilderProvider.get(), reviewRepositoryProvider.get());
    // Used without DoubleCheck; MyReviewsActivity calls get() on it for its states delegate.
    this.reviewStatesDelegateProvider = ReviewStatesDelegateFactory.getInstance();
    // ProductInteractorFactory builds one ProductInteractor over the API; the discussion
    // presenters and the diagnostics provider share it.
    this.productInteractorProvider = DoubleCheck.provider(ProductInteractorFactory.create(pandaApiProvider));
    this.discussionsHistoryPresenterProvider = (Provider<DiscussionsHistoryPresenter>) () -> new DiscussionsHistoryPresenter(productInteractorProvider.get());
    this.emailValidatorProvider = DoubleCheck.provider((Provider<EmailValidator>) () -> new EmailValidator());
    // A new create discussion presenter per activity, sharing the email validator, upload tracker
    // provider, profile repository, product interactor and avatar uploader.
    this.createDiscussionPresenterProvider = (Provider<CreateDiscussionPresenter>) () -> new CreateDiscussionPresenter(emailValidatorProvider.get(), uploadTrackerImplProvider.get(), userProfileRepositoryProvider.get(), productInteractorProvider.get(), avatarUploaderProvider.get());
    this.showDiscussionPresenterProvider = (Provider<ShowDiscussionPresenter>) () -> new ShowDiscussionPresenter(productInteractorProvider.get());
    this.discussionsListPresenterProvider = (Provider<DiscussionsListPresenter>) () -> new DiscussionsListPresenter(productInteractorProvider.get());
    this.discussionCreatedPresenterProvider = (Provider<DiscussionCreatedPresenter>) () -> new DiscussionCreatedPresenter();
    this.favouritePresenterProvider = (Provider<FavouritePresenter>) () -> new FavouritePresenter(favouriteRepositoryProvider.get(), networkMonitorProvider.get());
    this.favouriteShopsPresenterProvider = (Provider<FavouriteShopsPresenter>) () -> new FavouriteShopsPresenter(favouriteRepositoryProvider.get());
    this.favouriteShopsAdapterProvider = (Provider<FavouriteShopsAdapter>) () -> new FavouriteShopsAdapter();
    // A new profile presenter per fragment, from five shared objects.
    this.profilePresenterProvider = (Provider<ProfilePresenter>) () -> new ProfilePresenter(webimChatProviderProvider.get(), userProfileRepositoryProvider.get(), homeRequestsProvider.get(), countersRepositoryProvider.get(), pointsRepositoryProvider.get());
    // Built on first use with device info.
    this.analyticsTrackerProvider2 = DoubleCheck.provider((Provider<store.panda.client.presentation.util.AnalyticsTracker>) () -> new store.panda.client.presentation.util.AnalyticsTracker(deviceInfoProvider.get()));
    // A new presenter per currency chooser sheet.
    this.currencyChooserDismissiblePresenterProvider = (Provider<CurrencyChooserDismissiblePresenter>) () -> new CurrencyChooserDismissiblePresenter(userProfileRepositoryProvider.get());
    // One RadioButtonHolderFactory on the application context, shared by the currency, language
    // and country chooser sheets and CountryChooserActivity.
    this.radioButtonHolderFactoryProvider = DoubleCheck.provider((Provider<RadioButtonHolderFactory>) () -> new RadioButtonHolderFactory(contextProvider.get()));
    this.languageChooserDismissiblePresenterProvider = (Provider<LanguageChooserDismissiblePresenter>) () -> new LanguageChooserDismissiblePresenter(userProfileRepositoryProvider.get(), languageManagerProvider.get(), deviceInfoProvider.get());
    // UserSettingsRepositoryFactory builds the repository over the API; the settings presenter and
    // the diagnostics provider read it.
    this.userSettingsRepositoryProvider = DoubleCheck.provider(UserSettingsRepositoryFactory.create(pandaApiProvider));
    // A new settings presenter per activity, from seven shared objects including the Webim chat
    // provider and a verification presenter.
    this.settingsPresenterProvider = (Provider<SettingsPresenter>) () -> new SettingsPresenter(languageManagerProvider.get(), discountRepositoryProvider.get(), userSettingsRepositoryProvider.get(), authInteractorProvider.get(), webimChatProviderProvider.get(), countersRepositoryProvider.get(), verificationPresenterProvider.get());
    this.settingsItemMapperProvider = DoubleCheck.provider((Provider<SettingsItemMapper>) () -> new SettingsItemMapper(deviceInfoProvider.get()));
    // Unscoped, so each settings activity gets its own decoration built on the application
    // context.
    this.settingsItemDecorationProvider = (Provider<SettingsItemDecoration>) () -> new SettingsItemDecoration(contextProvider.get());
    this.profileEditPresenterProvider = (Provider<ProfileEditPresenter>) () -> new ProfileEditPresenter(verificationPresenterProvider.get(), userProfileRepositoryProvider.get(), countryRepositoryProvider.get());
    this.passwordEditPresenterProvider = (Provider<PasswordEditPresenter>) () -> new PasswordEditPresenter(userProfileRepositoryProvider.get());
    // AddressRequests reads the API, preferences and profile; phone change and all address
    // presenters use it.
    this.addressRequestsProvider = DoubleCheck.provider((Provider<AddressRequests>) () -> new AddressRequests(pandaApiProvider.get(), preferencesStorageProvider.get(), userProfileRepositoryProvider.get()));
    this.phoneChangePresenterProvider = (Provider<PhoneChangePresenter>) () -> new PhoneChangePresenter(verificationPresenterProvider.get(), countryRepositoryProvider.get(), authInteractorProvider.get(), addressRequestsProvider.get());
    this.countryChooserDismissiblePresenterProvider = (Provider<CountryChooserDismissiblePresenter>) () -> new CountryChooserDismissiblePresenter(userProfileRepositoryProvider.get(), preferencesStorageProvider.get());
    // LegalLinksRepository reads device info and preferences; the country chooser and legal info
    // presenters use it.
    this.legalLinksRepositoryProvider = DoubleCheck.provider((Provider<LegalLinksRepository>) () -> new LegalLinksRepository(deviceInfoProvider.get(), preferencesStorageProvider.get()));
    // A new country chooser presenter per activity.
    this.countryChooserPresenterProvider = (Provider<CountryChooserPresenter>) () -> new CountryChooserPresenter(userProfileRepositoryProvider.get(), preferencesStorageProvider.get(), legalLinksRepositoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize4(final Application applicationParam) {
    // One LegalInfoFormatter, shared by CountryChooserActivity and LegalInfoActivity.
    this.legalInfoFormatterProvider = DoubleCheck.provider((Provider<LegalInfoFormatter>) () -> new LegalInfoFormatter());
    this.chatMessageFactoryProvider = DoubleCheck.provider((Provider<ChatMessageFactory>) () -> new ChatMessageFactory());
    // The lambda reads avatarUploaderProvider, set in initialize3, only when first asked. It joins
    // the API, uploader, message factory and counters.
    this.merchantChatProviderProvider = DoubleCheck.provider((Provider<MerchantChatProvider>) () -> new MerchantChatProvider(pandaApiProvider.get(), avatarUploaderProvider.get(), chatMessageFactoryProvider.get(), countersRepositoryProvider.get()));
    // DateLabelFormatter uses device info; the chat presenter takes it.
    this.dateLabelFormatterProvider = DoubleCheck.provider((Provider<DateLabelFormatter>) () -> new DateLabelFormatter(deviceInfoProvider.get()));
    // A new chat presenter per activity, holding both the merchant and the Webim chat providers.
    this.chatPresenterProvider = (Provider<ChatPresenter>) () -> new ChatPresenter(merchantChatProviderProvider.get(), webimChatProviderProvider.get(), dateLabelFormatterProvider.get());
    this.messagesAdapterProvider = (Provider<MessagesAdapter>) () -> new MessagesAdapter();
    this.addressDetailPresenterProvider = (Provider<AddressDetailPresenter>) () -> new AddressDetailPresenter();
    // Unscoped, so every get() builds a new suggestion adapter on the application context.
    this.addressSuggestionAdapterProvider = (Provider<AddressSuggestionAdapter>) () -> new AddressSuggestionAdapter(contextProvider.get());
    // A new address edit presenter per activity, from five shared objects.
    this.addressEditPresenterProvider = (Provider<AddressEditPresenter>) () -> new AddressEditPresenter(verificationPresenterProvider.get(), userProfileRepositoryProvider.get(), countryRepositoryProvider.get(), authInteractorProvider.get(), addressRequestsProvider.get());
    this.addressListPresenterProvider = (Provider<AddressListPresenter>) () -> new AddressListPresenter(addressRequestsProvider.get());
    this.addressesAdapterProvider = (Provider<AddressesAdapter>) () -> new AddressesAdapter();
    // A new presenter per change address screen, sharing address and order requests.
    this.changeOrderAddressPresenterProvider = (Provider<ChangeOrderAddressPresenter>) () -> new ChangeOrderAddressPresenter(addressRequestsProvider.get(), orderRequestsProvider.get());
    // One ProductMapper, given to the change purchase address activity.
    this.productMapperProvider = DoubleCheck.provider((Provider<ProductMapper>) () -> new ProductMapper());
    // CreditCardRequests over the API; the card list and link card presenters share it.
    this.creditCardRequestsProvider = DoubleCheck.provider((Provider<CreditCardRequests>) () -> new CreditCardRequests(pandaApiProvider.get()));
    this.creditCardsListPresenterProvider = (Provider<CreditCardsListPresenter>) () -> new CreditCardsListPresenter(creditCardRequestsProvider.get());
    this.creditCardsAdapterProvider = (Provider<CreditCardsAdapter>) () -> new CreditCardsAdapter();
    this.linkCardPresenterProvider = (Provider<LinkCardPresenter>) () -> new LinkCardPresenter(creditCardRequestsProvider.get());
    // ChatAvailabilityFactory builds it from RemoteConfig; help search and three help page
    // presenters read it.
    this.chatAvailabilityProvider = DoubleCheck.provider(ChatAvailabilityFactory.create(remoteConfigProvider));
    this.pageAdapterProvider = (Provider<PageAdapter>) () -> new PageAdapter();
    this.simpleVideoPlayerPresenterProvider = (Provider<SimpleVideoPlayerPresenter>) () -> new SimpleVideoPlayerPresenter();
    // One SearchResultMapper, used by the help search presenter.
    this.searchResultMapperProvider = DoubleCheck.provider((Provider<SearchResultMapper>) () -> new SearchResultMapper());
    // BannerEventFactory supplies one SearchHelpAnalytics, shared by the help search presenter and
    // the help search adapter.
    this.searchHelpAnalyticsProvider = DoubleCheck.provider(BannerEventFactory.create());
    this.helpSearchPresenterProvider = (Provider<HelpSearchPresenter>) () -> new HelpSearchPresenter(infoPageRepositoryProvider.get(), searchResultMapperProvider.get(), authInteractorProvider.get(), chatAvailabilityProvider.get(), searchHelpAnalyticsProvider.get());
    this.searchTextHighlighterProvider = (Provider<SearchTextHighlighter>) () -> new SearchTextHighlighter(contextProvider.get());
    // A new adapter per help search activity, with a new highlighter from the line above and the
    // shared analytics.
    this.helpSearchAdapterProvider = (Provider<HelpSearchAdapter>) () -> new HelpSearchAdapter(searchTextHighlighterProvider.get(), searchHelpAnalyticsProvider.get());
    // create() receives three providers from initialize. The split number, intro and diagnostic
    // presenters and the diagnostics provider share the timer manager.
    this.sessionTimerManagerProvider = DoubleCheck.provider(SessionTimerManagerProvider.create(authInteractorProvider, settingsInteractorProvider, timestampHolderProvider));
    this.splitNumberPresenterProvider = (Provider<SplitNumberPresenter>) () -> new SplitNumberPresenter(sessionTimerManagerProvider.get());
    // DeepLinkNavigator uses the application context and preferences; the intro presenter takes
    // it.
    this.deepLinkNavigatorProvider = DoubleCheck.provider((Provider<DeepLinkNavigator>) () -> new DeepLinkNavigator(contextProvider.get(), preferencesStorageProvider.get()));
    // SingletonProviderFactory supplies the TlsProtocolsReader that the intro presenter and
    // diagnostics provider read.
    this.tlsProtocolsReaderProvider = DoubleCheck.provider(SingletonProviderFactory.getInstance());
    // A new web presenter per activity, holding the shared URL decoder.
    this.webPresenterProvider = (Provider<WebPresenter>) () -> new WebPresenter(deepLinkUrlDecoderProvider.get());
    this.promoPresenterProvider = (Provider<PromoPresenter>) () -> new PromoPresenter(accountRepositoryProvider.get());
    this.infoPagePresenterProvider = (Provider<InfoPagePresenter>) () -> new InfoPagePresenter(infoPageRepositoryProvider.get());
    this.legalInfoPresenterProvider = (Provider<LegalInfoPresenter>) () -> new LegalInfoPresenter(legalLinksRepositoryProvider.get());
    // A new presenter per unauthorized profile fragment, from four shared objects.
    this.unauthorisedProfilePresenterProvider = (Provider<UnauthorisedProfilePresenter>) () -> new UnauthorisedProfilePresenter(webimChatProviderProvider.get(), countersRepositoryProvider.get(), pointsRepositoryProvider.get(), userProfileRepositoryProvider.get());
    this.fullScreenImageAdapterProvider = (Provider<FullScreenImageAdapter>) () -> new FullScreenImageAdapter();
    // Each image viewer activity gets a new presenter built with the application context.
    this.fullScreenImageViewPresenterProvider = (Provider<FullScreenImageViewPresenter>) () -> new FullScreenImageViewPresenter(contextProvider.get());
    this.fullScreenPhotoReviewPresenterProvider = (Provider<FullScreenPhotoReviewPresenter>) () -> new FullScreenPhotoReviewPresenter(contextProvider.get());
    // OrderInteractorFactory builds it from the API; its only use is the filters presenter factory
    // below.
    this.orderInteractorProvider = DoubleCheck.provider(OrderInteractorFactory.create(pandaApiProvider));
    // FilterTagFactoryProvider builds one FilterTagFactory on the application context, shared by
    // the filters presenter and every ProductsPresenter.
    this.filterTagFactoryProvider = DoubleCheck.provider(FilterTagFactoryProvider.create(contextProvider));
    // CatalogFilterMapperFactory supplies the mapper given to the filters presenter.
    this.catalogFilterMapperProvider = DoubleCheck.provider(CatalogFilterMapperFactory.getInstance());
    // Not wrapped in DoubleCheck. The four providers passed here are assigned above, the last two
    // in earlier steps.
    this.filtersPresenterProvider = FiltersPresenter_Factory.create(orderInteractorProvider, filterTagFactoryProvider, catalogFilterMapperProvider, contextProvider);
    // Runs once: the factory creates the loader, then the loader's listener member is set to a new
    // CursorFileMapper before the loader is returned and cached.
    this.galleryImageLoaderProvider = DoubleCheck.provider((Provider<GalleryImageLoader>) () -> { GalleryImageLoader loader = GalleryImageLoaderFactory.provideGalleryImageLoader(contextProvider.get()); store.panda.client.repository.GalleryImageLoaderMembersInjector.injectListener(loader, new store.panda.client.mapper.CursorFileMapper()); return loader; });
    // PhotoUriProvider uses the application context; the gallery presenter takes it with the
    // loader above.
    this.photoUriProviderProvider = DoubleCheck.provider((Provider<PhotoUriProvider>) () -> new PhotoUriProvider(contextProvider.get()));
    this.galleryPresenterProvider = (Provider<GalleryPresenter>) () -> new GalleryPresenter(galleryImageLoaderProvider.get(), photoUriProviderProvider.get());
    // HelpDataRepository over the API; only the brand catalog presenter uses it.
    this.helpDataRepositoryProvider = DoubleCheck.provider((Provider<HelpDataRepository>) () -> new HelpDataRepository(pandaApiProvider.get()));
    this.brandCatalogPresenterProvider = (Provider<BrandCatalogPresenter>) () -> new BrandCatalogPresenter(helpDataRepositoryProvider.get(), analyticsTrackerProvider.get());
    // Both achievement presenters read the same HomeRequests; each screen gets a new presenter.
    this.achievementsPresenterProvider = (Provider<AchievementsPresenter>) () -> new AchievementsPresenter(homeRequestsProvider.get());
    this.achievementPresenterProvider = (Provider<AchievementPresenter>) () -> new AchievementPresenter(homeRequestsProvider.get());
    this.pointsLimitPresenterProvider = (Provider<PointsLimitPresenter>) () -> new PointsLimitPresenter();
    // A new debug presenter per activity, holding the shared Webim chat provider, auth interactor
    // and session cache.
    this.debugPresenterProvider = (Provider<DebugPresenter>) () -> new DebugPresenter(webimChatProviderProvider.get(), authInteractorProvider.get(), sessionCacheProvider.get());
    this.featurePresenterProvider = (Provider<FeaturePresenter>) () -> new FeaturePresenter();
    // DiscussionsMessageMapperFactory builds it from device info; only the diagnostics provider
    // takes it.
    this.discussionsMessageMapperProvider = DoubleCheck.provider(DiscussionsMessageMapperFactory.create(deviceInfoProvider));
    // UserInteractorFactory.create gets twelve providers. The timer manager, TLS reader and
    // message mapper were set just above in this method, so they must stay above this line.
    this.diagnosticsProviderProvider = DoubleCheck.provider(UserInteractorFactory.create(userProfileRepositoryProvider, userSettingsRepositoryProvider, pandaApiProvider, settingsInteractorProvider, deviceInfoProvider, authInteractorProvider, sessionTimerManagerProvider, preferencesStorageProvider, productInteractorProvider, appInfoProvider, tlsProtocolsReaderProvider, discussionsMessageMapperProvider));
    // A new diagnostic presenter per activity.
    this.diagnosticPresenterProvider = (Provider<DiagnosticPresenter>) () -> new DiagnosticPresenter(diagnosticsProviderProvider.get(), sessionTimerManagerProvider.get(), deviceInfoProvider.get());
    // Wraps the InsertionNameMapper set in initialize3.
    this.insertionMapper2Provider = DoubleCheck.provider((Provider<PushInsertionMetaDataMapper>) () -> new PushInsertionMetaDataMapper(insertionNameMapperProvider.get()));
    this.redirectDataMapperProvider = DoubleCheck.provider((Provider<RedirectDataMapper>) () -> new RedirectDataMapper(deviceInfoProvider.get()));
    // One PushTargetResolver from five shared objects, given to NotificationsReceiverActivity.
    this.pushTargetResolverProvider = DoubleCheck.provider((Provider<PushTargetResolver>) () -> new PushTargetResolver(userProfileRepositoryProvider.get(), insertionMapper2Provider.get(), authInteractorProvider.get(), redirectDataMapperProvider.get(), preferencesStorageProvider.get()));
    this.pushAnalyticsProvider = DoubleCheck.provider((Provider<PushAnalytics>) () -> new PushAnalytics());
    // A new presenter per receiver activity, sharing PushAnalytics and the Gson insertion mapper.
    this.notificationsReceiverPresenterProvider = (Provider<NotificationsReceiverPresenter>) () -> new NotificationsReceiverPresenter(pushAnalyticsProvider.get(), gsonInsertionMapperProvider.get());
    // DeliveryMapper uses the application context; the delivery presenter takes it.
    this.deliveryMapperProvider = DoubleCheck.provider((Provider<DeliveryMapper>) () -> new DeliveryMapper(contextProvider.get()));
    this.deliveryPresenterProvider = (Provider<DeliveryPresenter>) () -> new DeliveryPresenter(deliveryMapperProvider.get());
    // A new presenter per review actions sheet, holding the shared review repository.
    this.reportReviewActionPresenterProvider = (Provider<ReportReviewActionPresenter>) () -> new ReportReviewActionPresenter(reviewRepositoryProvider.get());
    // PandaoLifecycleObserver_Factory builds it on the application context; getLifecycleObserver
    // returns this instance.
    this.pandaoLifecycleObserverProvider = DoubleCheck.provider(PandaoLifecycleObserver_Factory.create(contextProvider));
    // AdTrackingChecker is made once on the application context.
    this.adTrackingCheckerProvider = DoubleCheck.provider((Provider<AdTrackingChecker>) () -> new AdTrackingChecker(contextProvider.get()));
    // JobEventFactory.create receives the repository and job scheduler providers from initialize.
    this.analyticsJobSchedulerPolicyProvider = DoubleCheck.provider(JobEventFactory.create(analyticsEventRepositoryProvider2, analyticsJobSchedulerProvider));
  }

  /**
   * Fills the service's members from the component's single objects; the service already exists,
   * so only its fields are set.
   */
  @Override
  public void inject(UnauthorizedService service) {
    injectUnauthorizedService(service);
  }

  @Override
  public void inject(AnalyticsTrackService service) {
    injectAnalyticsTrackService(service);
  }

  @Override
  public void inject(PandaGcmListenerService service) {
    injectPandaGcmListenerService(service);
  }

  @Override
  public void inject(PreloadDataService service) {
    injectPreloadDataService(service);
  }

  /**
   * Like the getters below, returns the component's one cached object, creating it on the first
   * call.
   */
  @Override
  public PandaoLifecycleObserver getLifecycleObserver() {
    return pandaoLifecycleObserverProvider.get();
  }

  /**
   * Returns the repository-package AnalyticsEventRepository, the same one the pending events
   * sender writes through.
   */
  @Override
  public store.panda.client.repository.AnalyticsEventRepository getUserRepository() {
    return analyticsEventRepositoryProvider2.get();
  }

  /**
   * Returns the single AdTrackingChecker held by the component.
   */
  @Override
  public AdTrackingChecker getOrderRepository() {
    return adTrackingCheckerProvider.get();
  }

  /**
   * Returns the single CrashReporter, also given to the user profile repository.
   */
  @Override
  public CrashReporter getCartRepository() {
    return crashReporterProvider.get();
  }

  /**
   * Returns the PushNotifier, which is the same object the main presenter and the GCM listener
   * service receive.
   */
  @Override
  public PushNotifier getNotificationHelper() {
    return pushNotifierProvider.get();
  }

  @Override
  public AchievementTracker getNotificationTracker() {
    return achievementTrackerProvider.get();
  }

  /**
   * Returns the single RemoteConfig from the remote config module.
   */
  @Override
  public RemoteConfig getProductRepository() {
    return remoteConfigProvider.get();
  }

  /**
   * Returns the AnalyticsJobSchedulerPolicy, which shares the event repository with the pending
   * events sender.
   */
  @Override
  public AnalyticsJobSchedulerPolicy getConfigProvider() {
    return analyticsJobSchedulerPolicyProvider.get();
  }

  /**
   * Returns the AppsFlyerParamsBuilder that the auth interactor and analytics trackers also hold.
   */
  @Override
  public AppsFlyerParamsBuilder getAnalyticsProvider() {
    return appsFlyerParamsBuilderProvider.get();
  }

  /**
   * Returns the component's single DeviceInfo.
   */
  @Override
  public DeviceInfo getEventTracker() {
    return deviceInfoProvider.get();
  }

  /**
   * Each call makes a fresh injector with its own DoubleCheck providers, so activity-level objects
   * such as the deep link router are not shared between two plus() calls.
   */
  @Override
  public ScreenInjector plus(ActivityModule module) {
    return new ScreenInjectorImpl(module);
  }

  /**
   * The service's session member gets the shared AuthInteractor.
   */
  private UnauthorizedService injectUnauthorizedService(UnauthorizedService instance) {
    UnauthorizedService_MembersInjector.injectSession(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * The tracker member gets the PendingEventsSender, built on first use with its repository,
   * sender and scheduler.
   */
  private AnalyticsTrackService injectAnalyticsTrackService(AnalyticsTrackService instance) {
    AnalyticsTrackServiceInjector.injectTracker(instance, pendingEventsSenderProvider.get());
    return instance;
  }

  /**
   * Sets two members: the session gets the Webim chat provider and the push notifier gets the
   * shared PushNotifier.
   */
  private PandaGcmListenerService injectPandaGcmListenerService(PandaGcmListenerService instance) {
    PandaGcmListenerService_MembersInjector.injectSession(instance, webimChatProviderProvider.get());
    PandaGcmListenerService_MembersInjector.injectPushNotifier(instance, pushNotifierProvider.get());
    return instance;
  }

  /**
   * The cache member gets the PreloadDataManager and the image preloader member gets the
   * PreloadJobScheduler.
   */
  private PreloadDataService injectPreloadDataService(PreloadDataService instance) {
    PreloadDataService_MembersInjector.injectCache(instance, preloadDataManagerProvider.get());
    PreloadDataService_MembersInjector.injectImagePreloader(instance, preloadJobSchedulerProvider.get());
    return instance;
  }

  /**
   * Collects the Application before the component can be built.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application app) {
      // A null argument fails here at once with a NullPointerException rather than later inside
      // the graph.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Guards build() called without application(...): it throws an IllegalStateException whose
      // message names Application and says it must be set.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Always passes new instances of all five modules, so there is no way to supply a substitute
      // module through this Builder.
      return new DaggerAppComponent(new ApplicationModule(), new NetworkModule(), new StorageModule(), new RemoteConfigModule(), new PaymentModule(), application);
    }
  }

  /**
   * Non-static, so its providers read the outer component's provider fields directly; objects held
   * here live as long as this injector, while outer ones are shared by all.
   */
  private final class ScreenInjectorImpl implements ScreenInjector {
    /**
     * Passed to every activity-level factory below.
     */
    private final ActivityModule activityModule;

    /**
     * One DeepLinkRouter per injector, shared by the cart, notification tab, intro, promo banner,
     * feature description and products presenters made here.
     */
    private Provider<DeepLinkRouter> deepLinkRouterProvider;

    /**
     * Unscoped; each feature description sheet gets a new presenter holding this injector's
     * router.
     */
    private Provider<FeatureDescriptionPresenter> featureDescriptionPresenterProvider;

    /**
     * One instance per injector from the activity module; seven screens receive it.
     */
    private Provider<b_2> rxPermissionsProvider;

    // Google Pay and Samsung Pay start their payment screens from the activity, so they get the activity's context.
    private Provider<Context> activityContextProvider;

    /**
     * Built from the activity context, so it is per injector too.
     */
    private Provider<PaymentsClient> paymentsClientProvider;

    /**
     * One GooglePayManager per injector, given to CartActivity, MainActivity and the cart
     * presenter.
     */
    private Provider<GooglePayManager> googlePayManagerProvider;

    private Provider<SamsungPayController> samsungPayControllerProvider;

    private Provider<CartPresenter> cartPresenterProvider;

    /**
     * The activity from the module; only the app update controller reads it.
     */
    private Provider<Activity> activityProvider;

    /**
     * Not wrapped in DoubleCheck; each MainPresenter get() asks the factory for it again.
     */
    private Provider<AppUpdateController> appUpdateControllerProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<NotificationTabPresenter> notificationTabPresenterProvider;

    private Provider<IntroPresenter> introPresenterProvider;

    private Provider<PromoBannerPresenter> promoBannerPresenterProvider;

    // One HelpRouter per activity: HelpActivity's presenter and its fragments' presenters share it.
    private Provider<HelpRouter> helpRouterProvider;

    private Provider<HelpPresenter> helpPresenterProvider;

    private Provider<RootPagesPresenter> rootPagesPresenterProvider;

    private Provider<ItemPagesPresenter> itemPagesPresenterProvider;

    private Provider<PageDetailsPresenter> pageDetailsPresenterProvider;

    private Provider<LoadingPagesPresenter> loadingPagesPresenterProvider;

    // One SearchQueryStore per activity: SearchActivity's presenter and its DashBoardFragment's presenter share it.
    private Provider<SearchQueryStore> searchQueryStoreProvider;

    private Provider<DashboardPresenter> dashboardPresenterProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private ScreenInjectorImpl(ActivityModule activityModule) {
      // A null module fails here before initialize() can pass it to the factories.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Runs after activityModule is set, since the first factory call below already receives it.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // ProvideCatalogFactory gets the activity module and four component-level providers, so this
      // router is per activity while its inputs are app-wide.
      this.deepLinkRouterProvider = DoubleCheck.provider(ProvideCatalogFactory.create(activityModule, authInteractorProvider, sessionRequestsProvider, privacyPolicyProvider, deepLinkUrlDecoderProvider));
      // A lambda: it reads deepLinkRouterProvider only when a sheet is injected.
      this.featureDescriptionPresenterProvider = (Provider<FeatureDescriptionPresenter>) () -> new FeatureDescriptionPresenter(deepLinkRouterProvider.get());
      // ProvideAnalyticsFactory builds this b_2 once per injector from the activity module.
      this.rxPermissionsProvider = DoubleCheck.provider(ProvideAnalyticsFactory.create(activityModule));
      // Must be set before the two payment lines below, which pass it to create().
      this.activityContextProvider = DoubleCheck.provider(ProvideContextFactory.create(activityModule));
      // ProvidePaymentsClientFactory uses the payment module and the activity context from the
      // line above.
      this.paymentsClientProvider = DoubleCheck.provider(ProvidePaymentsClientFactory.create(paymentModule, activityContextProvider));
      // ProvideWalletFactory receives the PaymentsClient above plus three component-level payment
      // providers; the result is cached for this injector.
      this.googlePayManagerProvider = DoubleCheck.provider(ProvideWalletFactory.create(paymentModule, activityContextProvider, paymentsClientProvider, base64EncoderProvider, paymentRequestFactoryProvider, paymentRequestsProvider));
      // ProvideCheckoutFactory builds the Samsung Pay controller from the activity context, the
      // shared Base64 encoder and the request builder.
      this.samsungPayControllerProvider = DoubleCheck.provider(ProvideCheckoutFactory.create(paymentModule, activityContextProvider, base64EncoderProvider, samsungPayRequestBuilderProvider));
      // A new cart presenter per fragment. Its Google Pay and Samsung Pay objects and router are
      // this injector's; its other seven dependencies are component-wide.
      this.cartPresenterProvider = (Provider<CartPresenter>) () -> new CartPresenter(googlePayManagerProvider.get(), samsungPayControllerProvider.get(), payMethodAvailabilityProvider.get(), settingsInteractorProvider.get(), cartInteractorProvider.get(), paymentRequestsProvider.get(), appInfoProvider.get(), appsFlyerAnalyticsTrackerProvider.get(), deepLinkRouterProvider.get(), stateSubjectHolderProvider.get());
      // Set just before the app update controller, whose factory receives this provider.
      this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(activityModule));
      // AppInstallDelegate_Factory combines the activity above with the shared preferences.
      this.appUpdateControllerProvider = AppInstallDelegate_Factory.create(activityProvider, preferencesStorageProvider);
      // A new main presenter per activity, from eight dependencies including the app update
      // controller above.
      this.mainPresenterProvider = (Provider<MainPresenter>) () -> new MainPresenter(pushNotifierProvider.get(), webimChatProviderProvider.get(), authInteractorProvider.get(), countersRepositoryProvider.get(), cartInteractorProvider.get(), paymentRequestsProvider.get(), shortcutReporterProvider.get(), appUpdateControllerProvider.get());
      // A new presenter per notification tab, holding this injector's router.
      this.notificationTabPresenterProvider = (Provider<NotificationTabPresenter>) () -> new NotificationTabPresenter(notificationsRepositoryProvider.get(), deepLinkRouterProvider.get(), insertionNameMapperProvider.get());
      // Twelve dependencies: this injector's router plus eleven component-wide objects, among them
      // the session timer, TLS reader and remote config.
      this.introPresenterProvider = (Provider<IntroPresenter>) () -> new IntroPresenter(sessionTimerManagerProvider.get(), newClientTrackerProvider.get(), webimChatProviderProvider.get(), deepLinkRouterProvider.get(), deepLinkNavigatorProvider.get(), countryRepositoryProvider.get(), authInteractorProvider.get(), appInfoProvider.get(), tlsProtocolsReaderProvider.get(), deviceInfoProvider.get(), remoteConfigProvider.get(), appsFlyerParamsBuilderProvider.get());
      // A new promo banner presenter per dialog, holding the shared banner helper and this
      // injector's router.
      this.promoBannerPresenterProvider = (Provider<PromoBannerPresenter>) () -> new PromoBannerPresenter(promoBannerHelperProvider.get(), deepLinkRouterProvider.get());
      // HelpPresenterFactory supplies the router; DoubleCheck keeps the first value for this
      // injector.
      this.helpRouterProvider = DoubleCheck.provider(HelpPresenterFactory.getInstance());
      this.helpPresenterProvider = (Provider<HelpPresenter>) () -> new HelpPresenter(helpRouterProvider.get());
      // The root, item and details page presenters each take chat availability, the Webim chat
      // provider, the auth interactor and this injector's help router.
      this.rootPagesPresenterProvider = (Provider<RootPagesPresenter>) () -> new RootPagesPresenter(chatAvailabilityProvider.get(), webimChatProviderProvider.get(), authInteractorProvider.get(), infoPageRepositoryProvider.get(), helpRouterProvider.get());
      this.itemPagesPresenterProvider = (Provider<ItemPagesPresenter>) () -> new ItemPagesPresenter(chatAvailabilityProvider.get(), webimChatProviderProvider.get(), authInteractorProvider.get(), helpRouterProvider.get());
      this.pageDetailsPresenterProvider = (Provider<PageDetailsPresenter>) () -> new PageDetailsPresenter(chatAvailabilityProvider.get(), webimChatProviderProvider.get(), authInteractorProvider.get(), infoPageRepositoryProvider.get(), helpRouterProvider.get());
      // Takes only the info page repository and the help router.
      this.loadingPagesPresenterProvider = (Provider<LoadingPagesPresenter>) () -> new LoadingPagesPresenter(infoPageRepositoryProvider.get(), helpRouterProvider.get());
      // SearchQueryStoreFactory supplies the store; DoubleCheck keeps one per injector.
      this.searchQueryStoreProvider = DoubleCheck.provider(SearchQueryStoreFactory.getInstance());
      // A new dashboard presenter per fragment, mixing the store above with four component-wide
      // objects.
      this.dashboardPresenterProvider = (Provider<DashboardPresenter>) () -> new DashboardPresenter(searchResultMapper2Provider.get(), searchQueryStoreProvider.get(), densityProviderProvider.get(), contentRatingRepositoryProvider.get(), searchHintsRepositoryProvider.get());
      this.searchPresenterProvider = (Provider<SearchPresenter>) () -> new SearchPresenter(searchQueryStoreProvider.get());
    }

    /**
     * Java picks among these inject overloads by the argument's declared type at compile time, so
     * a subclass of a listed screen must be passed as a type listed here.
     */
    @Override
    public void inject(AboutAppActivity target) {
      injectAboutAppActivity(target);
    }

    @Override
    public void inject(DeleteAccountBottomSheetFragment target) {
      injectDeleteAccountBottomSheetFragment(target);
    }

    @Override
    public void inject(ArchiveRequestBottomSheetFragment target) {
      injectArchiveRequestBottomSheetFragment(target);
    }

    @Override
    public void inject(ArchiveIsReadyBottomSheetFragment target) {
      injectArchiveIsReadyBottomSheetFragment(target);
    }

    @Override
    public void inject(NotificationSettingsActivity target) {
      injectNotificationSettingsActivity(target);
    }

    @Override
    public void inject(BonusInfoActivity target) {
      injectBonusInfoActivity(target);
    }

    @Override
    public void inject(AppReviewActionBottomSheetFragment target) {
      injectAppReviewActionBottomSheetFragment(target);
    }

    @Override
    public void inject(GetAchievementsActionBottomSheetFragment target) {
      injectGetAchievementsActionBottomSheetFragment(target);
    }

    @Override
    public void inject(LeaveReviewsActionBottomSheetFragment target) {
      injectLeaveReviewsActionBottomSheetFragment(target);
    }

    @Override
    public void inject(SharePromocodeActionBottomSheetFragment target) {
      injectSharePromocodeActionBottomSheetFragment(target);
    }

    @Override
    public void inject(SocialActionBottomSheetFragment target) {
      injectSocialActionBottomSheetFragment(target);
    }

    @Override
    public void inject(FeatureDescriptionBottomSheetFragment target) {
      injectFeatureDescriptionBottomSheetFragment(target);
    }

    @Override
    public void inject(ProductActivity target) {
      injectProductActivity(target);
    }

    @Override
    public void inject(ProductFragment target) {
      injectProductFragment(target);
    }

    @Override
    public void inject(ProductDescriptionBottomSheetFragment target) {
      injectProductDescriptionBottomSheetFragment(target);
    }

    @Override
    public void inject(SizeItemFragment target) {
      injectSizeItemFragment(target);
    }

    @Override
    public void inject(ProductSizeBottomSheetFragment target) {
      injectProductSizeBottomSheetFragment(target);
    }

    @Override
    public void inject(DescriptionBottomSheetFragment target) {
      injectDescriptionBottomSheetFragment(target);
    }

    @Override
    public void inject(LandingBottomSheetFragment target) {
      injectLandingBottomSheetFragment(target);
    }

    @Override
    public void inject(ProductsFragment target) {
      injectProductsFragment(target);
    }

    @Override
    public void inject(LoginActivity target) {
      injectLoginActivity(target);
    }

    @Override
    public void inject(LoginOnlyEmailActivity target) {
      injectLoginOnlyEmailActivity(target);
    }

    @Override
    public void inject(RegistrationActivity target) {
      injectRegistrationActivity(target);
    }

    @Override
    public void inject(RestorePasswordActivity target) {
      injectRestorePasswordActivity(target);
    }

    @Override
    public void inject(PhoneVerificationActivity target) {
      injectPhoneVerificationActivity(target);
    }

    @Override
    public void inject(CountriesActivity target) {
      injectCountriesActivity(target);
    }

    @Override
    public void inject(DashBoardFragment target) {
      injectDashBoardFragment(target);
    }

    @Override
    public void inject(SearchFragment target) {
      injectSearchFragment(target);
    }

    @Override
    public void inject(SearchActivity target) {
      injectSearchActivity(target);
    }

    @Override
    public void inject(CartActivity target) {
      injectCartActivity(target);
    }

    @Override
    public void inject(CartFragment target) {
      injectCartFragment(target);
    }

    @Override
    public void inject(PaymentActivity target) {
      injectPaymentActivity(target);
    }

    @Override
    public void inject(DobroInfoBottomSheetFragment target) {
      injectDobroInfoBottomSheetFragment(target);
    }

    @Override
    public void inject(OrderDetailsFragment target) {
      injectOrderDetailsFragment(target);
    }

    @Override
    public void inject(ConfirmDiscussionBottomSheetFragment target) {
      injectConfirmDiscussionBottomSheetFragment(target);
    }

    @Override
    public void inject(OrderSnapshotBottomSheetFragment target) {
      injectOrderSnapshotBottomSheetFragment(target);
    }

    @Override
    public void inject(OrderSuccessBottomSheetFragment target) {
      injectOrderSuccessBottomSheetFragment(target);
    }

    @Override
    public void inject(LockedDiscussionBottomSheetFragment target) {
      injectLockedDiscussionBottomSheetFragment(target);
    }

    @Override
    public void inject(DeclineOrderBottomSheetFragment target) {
      injectDeclineOrderBottomSheetFragment(target);
    }

    @Override
    public void inject(ConfirmReviewOnDeliveryBottomSheetFragment target) {
      injectConfirmReviewOnDeliveryBottomSheetFragment(target);
    }

    @Override
    public void inject(OrdersHistoryActivity target) {
      injectOrdersHistoryActivity(target);
    }

    @Override
    public void inject(OrdersFragment target) {
      injectOrdersFragment(target);
    }

    @Override
    public void inject(OrderStatusListBottomSheetFragment target) {
      injectOrderStatusListBottomSheetFragment(target);
    }

    @Override
    public void inject(PostOfficeBottomSheetFragment target) {
      injectPostOfficeBottomSheetFragment(target);
    }

    @Override
    public void inject(ProtectionInfoBottomSheetFragment target) {
      injectProtectionInfoBottomSheetFragment(target);
    }

    @Override
    public void inject(OrdersWithAvailableProtectionProlongationActivity target) {
      injectOrdersWithAvailableProtectionProlongationActivity(target);
    }

    @Override
    public void inject(OrdersHistoryItemsFragment target) {
      injectOrdersHistoryItemsFragment(target);
    }

    @Override
    public void inject(OrderTrackFragment target) {
      injectOrderTrackFragment(target);
    }

    @Override
    public void inject(MainActivity target) {
      injectMainActivity(target);
    }

    @Override
    public void inject(ReviewInMainBottomSheetFragment target) {
      injectReviewInMainBottomSheetFragment(target);
    }

    @Override
    public void inject(ProductOrShopReviewsActivity target) {
      injectProductOrShopReviewsActivity(target);
    }

    @Override
    public void inject(CategoriesActivity target) {
      injectCategoriesActivity(target);
    }

    @Override
    public void inject(CategoriesWithSuggestionsAndBrandsFragment target) {
      injectCategoriesWithSuggestionsAndBrandsFragment(target);
    }

    @Override
    public void inject(CategoryActivity target) {
      injectCategoryActivity(target);
    }

    @Override
    public void inject(CatalogFragment target) {
      injectCatalogFragment(target);
    }

    @Override
    public void inject(MainCatalogFragment target) {
      injectMainCatalogFragment(target);
    }

    @Override
    public void inject(ShopActivity target) {
      injectShopActivity(target);
    }

    @Override
    public void inject(ShopVerificationBottomSheetFragment target) {
      injectShopVerificationBottomSheetFragment(target);
    }

    @Override
    public void inject(ShopLegalInfoBottomSheetFragment target) {
      injectShopLegalInfoBottomSheetFragment(target);
    }

    @Override
    public void inject(InsertionProductsActivity target) {
      injectInsertionProductsActivity(target);
    }

    @Override
    public void inject(NotificationActivity target) {
      injectNotificationActivity(target);
    }

    @Override
    public void inject(NotificationTabFragment target) {
      injectNotificationTabFragment(target);
    }

    @Override
    public void inject(CreateReviewActivity target) {
      injectCreateReviewActivity(target);
    }

    @Override
    public void inject(ConfirmReviewBottomSheetFragment target) {
      injectConfirmReviewBottomSheetFragment(target);
    }

    @Override
    public void inject(ThanksForReviewBottomSheetFragment target) {
      injectThanksForReviewBottomSheetFragment(target);
    }

    @Override
    public void inject(MyReviewsActivity target) {
      injectMyReviewsActivity(target);
    }

    @Override
    public void inject(DiscussionsHistoryActivity target) {
      injectDiscussionsHistoryActivity(target);
    }

    @Override
    public void inject(CreateDiscussionActivity target) {
      injectCreateDiscussionActivity(target);
    }

    @Override
    public void inject(ShowDiscussionActivity target) {
      injectShowDiscussionActivity(target);
    }

    @Override
    public void inject(DiscussionsListFragment target) {
      injectDiscussionsListFragment(target);
    }

    @Override
    public void inject(DiscussionCreatedBottomSheetFragment target) {
      injectDiscussionCreatedBottomSheetFragment(target);
    }

    @Override
    public void inject(FavouriteFragment target) {
      injectFavouriteFragment(target);
    }

    @Override
    public void inject(FavouriteShopsFragment target) {
      injectFavouriteShopsFragment(target);
    }

    @Override
    public void inject(ProfileFragment target) {
      injectProfileFragment(target);
    }

    @Override
    public void inject(CurrencyChooserBottomSheetFragment target) {
      injectCurrencyChooserBottomSheetFragment(target);
    }

    @Override
    public void inject(LanguageChooserBottomSheetFragment target) {
      injectLanguageChooserBottomSheetFragment(target);
    }

    @Override
    public void inject(SettingsActivity target) {
      injectSettingsActivity(target);
    }

    @Override
    public void inject(ProfileEditActivity target) {
      injectProfileEditActivity(target);
    }

    @Override
    public void inject(PasswordEditActivity target) {
      injectPasswordEditActivity(target);
    }

    @Override
    public void inject(PhoneChangeActivity target) {
      injectPhoneChangeActivity(target);
    }

    @Override
    public void inject(CountryChooserBottomSheetFragment target) {
      injectCountryChooserBottomSheetFragment(target);
    }

    @Override
    public void inject(CountryChooserActivity target) {
      injectCountryChooserActivity(target);
    }

    @Override
    public void inject(ChatActivity target) {
      injectChatActivity(target);
    }

    @Override
    public void inject(AddressDetailActivity target) {
      injectAddressDetailActivity(target);
    }

    @Override
    public void inject(AddressEditActivity target) {
      injectAddressEditActivity(target);
    }

    @Override
    public void inject(AddressListActivity target) {
      injectAddressListActivity(target);
    }

    @Override
    public void inject(ChangePurchaseAddressActivity target) {
      injectChangePurchaseAddressActivity(target);
    }

    @Override
    public void inject(CreditCardsListActivity target) {
      injectCreditCardsListActivity(target);
    }

    @Override
    public void inject(LinkCardActivity target) {
      injectLinkCardActivity(target);
    }

    @Override
    public void inject(HelpActivity target) {
      injectHelpActivity(target);
    }

    @Override
    public void inject(RootPagesFragment target) {
      injectRootPagesFragment(target);
    }

    @Override
    public void inject(ItemsPagesFragment target) {
      injectItemsPagesFragment(target);
    }

    @Override
    public void inject(PageDetailsFragment target) {
      injectPageDetailsFragment(target);
    }

    @Override
    public void inject(LoadingPagesFragment target) {
      injectLoadingPagesFragment(target);
    }

    @Override
    public void inject(SimpleVideoPlayerActivity target) {
      injectSimpleVideoPlayerActivity(target);
    }

    @Override
    public void inject(HelpSearchActivity target) {
      injectHelpSearchActivity(target);
    }

    @Override
    public void inject(SplitNumberActivity target) {
      injectSplitNumberActivity(target);
    }

    @Override
    public void inject(DifferentStartActivity target) {
      injectDifferentStartActivity(target);
    }

    @Override
    public void inject(WebActivity target) {
      injectWebActivity(target);
    }

    @Override
    public void inject(PromoActivity target) {
      injectPromoActivity(target);
    }

    @Override
    public void inject(InfoPageBottomSheetFragment target) {
      injectInfoPageBottomSheetFragment(target);
    }

    @Override
    public void inject(LegalInfoActivity target) {
      injectLegalInfoActivity(target);
    }

    @Override
    public void inject(UnauthorizedProfileFragment target) {
      injectUnauthorizedProfileFragment(target);
    }

    @Override
    public void inject(PromoBannerDialogFragment target) {
      injectPromoBannerDialogFragment(target);
    }

    @Override
    public void inject(FullscreenImageViewActivity target) {
      injectFullscreenImageViewActivity(target);
    }

    @Override
    public void inject(FullScreenPhotoReviewActivity target) {
      injectFullScreenPhotoReviewActivity(target);
    }

    @Override
    public void inject(FiltersBottomSheetFragment target) {
      injectFiltersBottomSheetFragment(target);
    }

    @Override
    public void inject(GalleryActivity target) {
      injectGalleryActivity(target);
    }

    @Override
    public void inject(BrandCatalogActivity target) {
      injectBrandCatalogActivity(target);
    }

    @Override
    public void inject(AchievementsActivity target) {
      injectAchievementsActivity(target);
    }

    @Override
    public void inject(AchievementDialogFragment target) {
      injectAchievementDialogFragment(target);
    }

    @Override
    public void inject(PointsLimitBottomSheetFragment target) {
      injectPointsLimitBottomSheetFragment(target);
    }

    @Override
    public void inject(DebugActivity target) {
      injectDebugActivity(target);
    }

    @Override
    public void inject(FeatureDialogFragment target) {
      injectFeatureDialogFragment(target);
    }

    @Override
    public void inject(DiagnosticActivity target) {
      injectDiagnosticActivity(target);
    }

    @Override
    public void inject(NotificationsReceiverActivity target) {
      injectNotificationsReceiverActivity(target);
    }

    @Override
    public void inject(DeliveryBottomSheetFragment target) {
      injectDeliveryBottomSheetFragment(target);
    }

    @Override
    public void inject(ReviewActionsBottomSheetFragment target) {
      injectReviewActionsBottomSheetFragment(target);
    }

    /**
     * Unscoped providers, so a recreated activity gets a new presenter and adapter.
     */
    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.aboutAppPresenter = aboutAppPresenterProvider.get();
      instance.aboutAppAdapter = appInfoAdapterProvider.get();
      return instance;
    }

    /**
     * Each sheet gets a new presenter through the unscoped provider.
     */
    private DeleteAccountBottomSheetFragment injectDeleteAccountBottomSheetFragment(DeleteAccountBottomSheetFragment instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.presenter = deleteAccountPresenterProvider.get();
      return instance;
    }

    private ArchiveRequestBottomSheetFragment injectArchiveRequestBottomSheetFragment(ArchiveRequestBottomSheetFragment instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.presenter = archiveRequestPresenterProvider.get();
      return instance;
    }

    /**
     * The presenter is new for each sheet; the clipboard helper is the shared one.
     */
    private ArchiveIsReadyBottomSheetFragment injectArchiveIsReadyBottomSheetFragment(ArchiveIsReadyBottomSheetFragment instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.presenter = archiveIsReadyPresenterProvider.get();
      instance.pandaoClipboardManager = clipboardHelperProvider.get();
      return instance;
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(NotificationSettingsActivity instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.presenter = notificationSettingsPresenterProvider.get();
      return instance;
    }

    /**
     * The presenter is new; the dialog factory is the component-wide one.
     */
    private BonusInfoActivity injectBonusInfoActivity(BonusInfoActivity instance) {
      BonusInfoActivity_MembersInjector.injectBonusInfoPresenter(instance, bonusInfoPresenterProvider.get());
      BonusInfoActivity_MembersInjector.injectAlertDialogFactory(instance, dialogFactoryProvider.get());
      return instance;
    }

    /**
     * Sets two members: a new presenter and the shared DialogFactory.
     */
    private AppReviewActionBottomSheetFragment injectAppReviewActionBottomSheetFragment(AppReviewActionBottomSheetFragment instance) {
      AppReviewActionBottomSheetFragmentInjector.injectPresenter(instance, appReviewActionPresenterProvider.get());
      AppReviewActionBottomSheetFragmentInjector.injectHelper(instance, dialogFactoryProvider.get());
      return instance;
    }

    private GetAchievementsActionBottomSheetFragment injectGetAchievementsActionBottomSheetFragment(GetAchievementsActionBottomSheetFragment instance) {
      GetAchievementsActionBottomSheetFragmentInjector.injectPresenter(instance, getAchievementsActionPresenterProvider.get());
      return instance;
    }

    private LeaveReviewsActionBottomSheetFragment injectLeaveReviewsActionBottomSheetFragment(LeaveReviewsActionBottomSheetFragment instance) {
      LeaveReviewsActionBottomSheetFragmentInjector.injectPresenter(instance, leaveReviewsActionPresenterProvider.get());
      return instance;
    }

    /**
     * Sets three members: a new presenter, the shared ClipboardHelper and the shared
     * DialogFactory.
     */
    private SharePromocodeActionBottomSheetFragment injectSharePromocodeActionBottomSheetFragment(SharePromocodeActionBottomSheetFragment instance) {
      SharePromocodeActionBottomSheetFragmentInjector.injectPresenter(instance, sharePromocodeActionPresenterProvider.get());
      SharePromocodeActionBottomSheetFragmentInjector.injectPromocodeHelper(instance, clipboardHelperProvider.get());
      SharePromocodeActionBottomSheetFragmentInjector.injectExtraHelper(instance, dialogFactoryProvider.get());
      return instance;
    }

    /**
     * A new social action presenter and the shared DialogFactory.
     */
    private SocialActionBottomSheetFragment injectSocialActionBottomSheetFragment(SocialActionBottomSheetFragment instance) {
      SocialActionBottomSheetFragmentInjector.injectPresenter(instance, socialActionPresenterProvider.get());
      SocialActionBottomSheetFragmentInjector.injectHelper(instance, dialogFactoryProvider.get());
      return instance;
    }

    /**
     * The presenter holds this injector's deep link router.
     */
    private FeatureDescriptionBottomSheetFragment injectFeatureDescriptionBottomSheetFragment(FeatureDescriptionBottomSheetFragment instance) {
      FeatureDescriptionBottomSheetFragment_MembersInjector.injectPresenter(instance, featureDescriptionPresenterProvider.get());
      return instance;
    }

    /**
     * Sets nothing and returns the activity as it came in.
     */
    private ProductActivity injectProductActivity(ProductActivity instance) {
      return instance;
    }

    /**
     * Fills eight members. The presenter, key extractor and info adapter are new for each
     * fragment; the other five are component-wide.
     */
    private ProductFragment injectProductFragment(ProductFragment instance) {
      ProductFragmentMembersInjector.injectPresenter(instance, productPresenterProvider.get());
      ProductFragmentMembersInjector.injectInteractor(instance, productViewHolderFactoryProvider.get());
      ProductFragmentMembersInjector.injectKeyboardHelper(instance, shareHelperProvider.get());
      ProductFragmentMembersInjector.injectImagesAdapter(instance, keyExtractorProvider.get());
      ProductFragmentMembersInjector.injectErrorHandler(instance, dialogFactoryProvider.get());
      ProductFragmentMembersInjector.injectPriceFormatter(instance, reviewAnalyticsProvider.get());
      ProductFragmentMembersInjector.injectInfoAdapter(instance, productInfoAdapterProvider.get());
      ProductFragmentMembersInjector.injectImageHelper(instance, dateFormatterProvider.get());
      return instance;
    }

    private ProductDescriptionBottomSheetFragment injectProductDescriptionBottomSheetFragment(ProductDescriptionBottomSheetFragment instance) {
      ProductDescriptionBottomSheetFragment_MembersInjector.injectPresenter(instance, productDescriptionPresenterProvider.get());
      return instance;
    }

    /**
     * The new presenter holds the ProductSubject shared with the size sheet's presenter.
     */
    private SizeItemFragment injectSizeItemFragment(SizeItemFragment instance) {
      SizeItemFragment_MembersInjector.injectPresenter(instance, sizeItemPresenterProvider.get());
      return instance;
    }

    /**
     * The new presenter holds the same ProductSubject and ProductSizeRelay as the product
     * presenters.
     */
    private ProductSizeBottomSheetFragment injectProductSizeBottomSheetFragment(ProductSizeBottomSheetFragment instance) {
      ProductSizeBottomSheetFragment_MembersInjector.injectPresenter(instance, productSizePresenterProvider.get());
      return instance;
    }

    /**
     * Receives its own new DismissiblePresenter.
     */
    private DescriptionBottomSheetFragment injectDescriptionBottomSheetFragment(DescriptionBottomSheetFragment instance) {
      DescriptionBottomSheetFragmentInjector.injectPresenter(instance, dismissiblePresenterProvider.get());
      return instance;
    }

    private LandingBottomSheetFragment injectLandingBottomSheetFragment(LandingBottomSheetFragment instance) {
      LandingBottomSheetFragmentInjector.injectPresenter(instance, landingPresenterProvider.get());
      return instance;
    }

    /**
     * Builds the presenter by hand, so each fragment also gets new PagedListMapper,
     * ProductInsertionMapper, InsertionMapper and CategoryAnalytics objects. The filters store,
     * filter tag factory and category tracker are component-wide, and the router is this
     * injector's.
     */
    private ProductsFragment injectProductsFragment(ProductsFragment instance) {
      BaseProductsFragment_MembersInjector.injectPresenter(instance, new ProductsPresenter(densityProviderProvider.get(),
          filtersStateStoreProvider.get(), productRepositoryProvider.get(), favouriteRepositoryProvider.get(),
          filterTagFactoryProvider.get(), new PagedListMapper(new ProductInsertionMapper()), new InsertionMapper(),
          authInteractorProvider.get(), reviewRepositoryProvider.get(), contentRatingRepositoryProvider.get(),
          new CategoryAnalytics(), deepLinkRouterProvider.get(), categoryTrackerProvider.get()));
      // A new insertion adapter per fragment; see newInsertionAdapter.
      BaseProductsFragment_MembersInjector.injectListController(instance, newInsertionAdapter());
      ProductsFragmentMembersInjector.injectViewHelper(instance, dialogFactoryProvider.get());
      return instance;
    }

    /**
     * The login presenter is new; the dialog factory is shared.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityMembersInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
      LoginActivityMembersInjector.injectAlertDialogFactory(instance, dialogFactoryProvider.get());
      return instance;
    }

    private LoginOnlyEmailActivity injectLoginOnlyEmailActivity(LoginOnlyEmailActivity instance) {
      LoginOnlyEmailActivityMembersInjector.injectLoginPresenter(instance, loginOnlyEmailPresenterProvider.get());
      return instance;
    }

    /**
     * Sets three members: a new presenter, this injector's b_2 and the shared DialogFactory.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      RegistrationActivity_MembersInjector.injectRegistrationPresenter(instance, registrationPresenterProvider.get());
      RegistrationActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      RegistrationActivity_MembersInjector.injectAlertDialogFactory(instance, dialogFactoryProvider.get());
      return instance;
    }

    private RestorePasswordActivity injectRestorePasswordActivity(RestorePasswordActivity instance) {
      RestorePasswordActivity_MembersInjector.injectRestorePasswordPresenter(instance, restorePasswordPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter is new and holds a verification presenter from the storage module factory.
     */
    private PhoneVerificationActivity injectPhoneVerificationActivity(PhoneVerificationActivity instance) {
      PhoneVerificationActivity_MembersInjector.injectVerificationPresenter(instance, phoneVerificationPresenterProvider.get());
      return instance;
    }

    private CountriesActivity injectCountriesActivity(CountriesActivity instance) {
      // No members injector is checked in for this screen: its @Inject fields are set here.
      instance.countriesPresenter = countriesPresenterProvider.get();
      return instance;
    }

    /**
     * Sets three members: a new dashboard presenter, the shared analytics tracker and the shared
     * DialogFactory.
     */
    private DashBoardFragment injectDashBoardFragment(DashBoardFragment instance) {
      DashBoardFragment_MembersInjector.injectPresenter(instance, dashboardPresenterProvider.get());
      DashBoardFragment_MembersInjector.injectProductActions(instance, analyticsTrackerProvider.get());
      DashBoardFragment_MembersInjector.injectRatingDialogs(instance, dialogFactoryProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectPresenter(instance, searchFragmentPresenterProvider.get());
      return instance;
    }

    /**
     * The search presenter holds this injector's query store, the same one the dashboard presenter
     * gets.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPresenter(instance, searchPresenterProvider.get());
      return instance;
    }

    /**
     * Receives this injector's GooglePayManager, the same one a cart presenter made through this
     * injector holds.
     */
    private CartActivity injectCartActivity(CartActivity instance) {
      CartActivityMembersInjector.injectWalletPaymentManager(instance, googlePayManagerProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new adapter for each fragment.
     */
    private CartFragment injectCartFragment(CartFragment instance) {
      CartFragmentMembersInjector.injectPresenter(instance, cartPresenterProvider.get());
      CartFragmentMembersInjector.injectAdapter(instance, cartAdapterProvider.get());
      return instance;
    }

    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivityInjector.injectPresenter(instance, paymentPresenterProvider.get());
      return instance;
    }

    private DobroInfoBottomSheetFragment injectDobroInfoBottomSheetFragment(DobroInfoBottomSheetFragment instance) {
      DobroInfoBottomSheetFragment_MembersInjector.injectPresenter(instance, dobroInfoPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter with the shared ClipboardHelper.
     */
    private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
      OrderDetailsFragmentInjector.injectPresenter(instance, orderDetailsPresenterProvider.get());
      OrderDetailsFragmentInjector.injectNavigator(instance, clipboardHelperProvider.get());
      return instance;
    }

    private ConfirmDiscussionBottomSheetFragment injectConfirmDiscussionBottomSheetFragment(ConfirmDiscussionBottomSheetFragment instance) {
      ConfirmDiscussionBottomSheetFragment_MembersInjector.injectPresenter(instance, confirmDiscussionPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and this injector's b_2.
     */
    private OrderSnapshotBottomSheetFragment injectOrderSnapshotBottomSheetFragment(OrderSnapshotBottomSheetFragment instance) {
      OrderSnapshotFragmentInjector.injectPresenter(instance, orderSnapshotPresenterProvider.get());
      OrderSnapshotFragmentInjector.injectDependency(instance, rxPermissionsProvider.get());
      return instance;
    }

    private OrderSuccessBottomSheetFragment injectOrderSuccessBottomSheetFragment(OrderSuccessBottomSheetFragment instance) {
      OrderSuccessBottomSheetFragmentMembersInjector.injectPresenter(instance, orderSuccessPresenterProvider.get());
      return instance;
    }

    private LockedDiscussionBottomSheetFragment injectLockedDiscussionBottomSheetFragment(LockedDiscussionBottomSheetFragment instance) {
      LockedDiscussionBottomSheetFragment_MembersInjector.injectPresenter(instance, lockedDiscussionPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new DeclineAdapter.
     */
    private DeclineOrderBottomSheetFragment injectDeclineOrderBottomSheetFragment(DeclineOrderBottomSheetFragment instance) {
      DeclineOrderBottomSheetFragmentMembersInjector.injectPresenter(instance, declineOrderPresenterProvider.get());
      DeclineOrderBottomSheetFragmentMembersInjector.injectRouter(instance, declineAdapterProvider.get());
      return instance;
    }

    private ConfirmReviewOnDeliveryBottomSheetFragment injectConfirmReviewOnDeliveryBottomSheetFragment(ConfirmReviewOnDeliveryBottomSheetFragment instance) {
      ConfirmReviewOnDeliveryBottomSheetFragmentMembersInjector.injectPresenter(instance, reviewOnDeliveryPresenterProvider.get());
      return instance;
    }

    private OrdersHistoryActivity injectOrdersHistoryActivity(OrdersHistoryActivity instance) {
      OrdersHistoryActivityMembersInjector.injectOrdersHistoryPresenter(instance, ordersHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new PurchaseAdapter.
     */
    private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
      OrdersFragment_MembersInjector.injectPresenter(instance, ordersPresenterProvider.get());
      OrdersFragment_MembersInjector.injectPurchaseHandler(instance, purchaseAdapterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new PageDetailsAdapter.
     */
    private OrderStatusListBottomSheetFragment injectOrderStatusListBottomSheetFragment(OrderStatusListBottomSheetFragment instance) {
      OrderStatusListBottomSheetFragment_MembersInjector.injectPresenter(instance, orderStatusListPresenterProvider.get());
      OrderStatusListBottomSheetFragment_MembersInjector.injectHelpDelegate(instance, pageDetailsAdapterProvider.get());
      return instance;
    }

    /**
     * A new presenter with the shared ClipboardHelper.
     */
    private PostOfficeBottomSheetFragment injectPostOfficeBottomSheetFragment(PostOfficeBottomSheetFragment instance) {
      PostOfficeBottomSheetFragmentInjector.injectPresenter(instance, postOfficePresenterProvider.get());
      PostOfficeBottomSheetFragmentInjector.injectHelper(instance, clipboardHelperProvider.get());
      return instance;
    }

    private ProtectionInfoBottomSheetFragment injectProtectionInfoBottomSheetFragment(ProtectionInfoBottomSheetFragment instance) {
      ProtectionInfoBottomSheetFragmentInjector.injectPresenter(instance, protectionPresenterProvider.get());
      return instance;
    }

    private OrdersWithAvailableProtectionProlongationActivity injectOrdersWithAvailableProtectionProlongationActivity(OrdersWithAvailableProtectionProlongationActivity instance) {
      OrdersWithAvailableProtectionProlongationActivityInjector.injectPresenter(instance, ordersWithAvailableProtectionProlongationPresenterProvider.get());
      return instance;
    }

    private OrdersHistoryItemsFragment injectOrdersHistoryItemsFragment(OrdersHistoryItemsFragment instance) {
      OrdersHistoryItemsMembersInjector.injectPresenter(instance, ordersHistoryItemsPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter with the shared ClipboardHelper.
     */
    private OrderTrackFragment injectOrderTrackFragment(OrderTrackFragment instance) {
      OrderTrackFragmentInjector.injectPresenter(instance, orderTrackPresenterProvider.get());
      OrderTrackFragmentInjector.injectHelper(instance, clipboardHelperProvider.get());
      return instance;
    }

    /**
     * Fills four members. The presenter and counters presenter are new; the GooglePayManager is
     * this injector's and the catalog manager is component-wide.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenterProvider.get());
      MainActivity_MembersInjector.injectWalletPaymentManager(instance, googlePayManagerProvider.get());
      MainActivity_MembersInjector.injectCountersVisibilityDelegate(instance, countersPresenterProvider.get());
      MainActivity_MembersInjector.injectMainCatalogManager(instance, mainCatalogManagerProvider.get());
      return instance;
    }

    private ReviewInMainBottomSheetFragment injectReviewInMainBottomSheetFragment(ReviewInMainBottomSheetFragment instance) {
      ReviewInMainBottomSheetFragment_MembersInjector.injectPresenter(instance, reviewInMainPresenterProvider.get());
      return instance;
    }

    /**
     * Fills four members: a new presenter plus three component-wide helpers.
     */
    private ProductOrShopReviewsActivity injectProductOrShopReviewsActivity(ProductOrShopReviewsActivity instance) {
      ProductOrShopReviewsActivityInjector.injectPresenter(instance, productShopReviewsPresenterProvider.get());
      ProductOrShopReviewsActivityInjector.injectAlertDialogFactory(instance, dialogFactoryProvider.get());
      ProductOrShopReviewsActivityInjector.injectReviewAnalyticsManager(instance, reviewAnalyticsProvider.get());
      ProductOrShopReviewsActivityInjector.injectDateFormatter(instance, dateFormatterProvider.get());
      return instance;
    }

    /**
     * Sets nothing and returns the activity unchanged.
     */
    private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
      return instance;
    }

    /**
     * A new categories presenter and the shared DialogFactory.
     */
    private CategoriesWithSuggestionsAndBrandsFragment injectCategoriesWithSuggestionsAndBrandsFragment(CategoriesWithSuggestionsAndBrandsFragment instance) {
      CategoriesWithSuggestionsAndBrandsFragmentInjector.injectPresenter(instance, categoriesPresenterProvider.get());
      CategoriesWithSuggestionsAndBrandsFragmentInjector.injectHelper(instance, dialogFactoryProvider.get());
      return instance;
    }

    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      CategoryActivityInjector.injectPresenter(instance, categoryPresenterProvider.get());
      return instance;
    }

    /**
     * Each call builds a new adapter with three new mappers. It shares the view holder factory,
     * analytics tracker and review analytics with the rest of the component.
     */
    private InsertionAdapter newInsertionAdapter() {
      return new InsertionAdapter(productViewHolderFactoryProvider.get(), new PromoMapper(), new BestBrandsMapper(),
          new DiscountBannerMapper(), analyticsTrackerProvider.get(), reviewAnalyticsProvider.get());
    }

    /**
     * The CatalogPresenter is built by hand with a new PagedListMapper; the insertion and tags
     * adapters are new, and the dialog factory is shared.
     */
    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      BaseProductsFragment_MembersInjector.injectPresenter(instance, new CatalogPresenter(favouriteRepositoryProvider.get(),
          productRepositoryProvider.get(), new PagedListMapper(new ProductInsertionMapper()), densityProviderProvider.get(),
          contentRatingRepositoryProvider.get()));
      BaseProductsFragment_MembersInjector.injectListController(instance, newInsertionAdapter());
      CatalogFragment_MembersInjector.injectTagsAdapter(instance, tagsAdapterProvider.get());
      CatalogFragment_MembersInjector.injectRatingDialogFactory(instance, dialogFactoryProvider.get());
      return instance;
    }

    /**
     * The presenter is new; the view model factory is the component-wide one.
     */
    private MainCatalogFragment injectMainCatalogFragment(MainCatalogFragment instance) {
      MainCatalogFragment_MembersInjector.injectPresenter(instance, mainCatalogPresenterProvider.get());
      MainCatalogFragment_MembersInjector.injectNavigator(instance, mapViewModelFactoryProvider.get());
      return instance;
    }

    private ShopActivity injectShopActivity(ShopActivity instance) {
      ShopActivity_MembersInjector.injectShopPresenter(instance, shopPresenterProvider.get());
      return instance;
    }

    /**
     * Gets its own DismissiblePresenter.
     */
    private ShopVerificationBottomSheetFragment injectShopVerificationBottomSheetFragment(ShopVerificationBottomSheetFragment instance) {
      ShopVerificationBottomSheetFragment_MembersInjector.injectPresenter(instance, dismissiblePresenterProvider.get());
      return instance;
    }

    /**
     * Gets a new SmartDismissiblePresenter whose type argument is left unchecked.
     */
    private ShopLegalInfoBottomSheetFragment injectShopLegalInfoBottomSheetFragment(ShopLegalInfoBottomSheetFragment instance) {
      ShopLegalInfoBottomSheetFragment_MembersInjector.injectPresenter(instance, smartDismissiblePresenterProvider.get());
      return instance;
    }

    private InsertionProductsActivity injectInsertionProductsActivity(InsertionProductsActivity instance) {
      InsertionProductsActivity_MembersInjector.injectPresenter(instance, insertionProductsPresenterProvider.get());
      return instance;
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectPresenter(instance, notificationPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter holding this injector's router, and a new adapter.
     */
    private NotificationTabFragment injectNotificationTabFragment(NotificationTabFragment instance) {
      NotificationTabFragment_MembersInjector.injectPresenter(instance, notificationTabPresenterProvider.get());
      NotificationTabFragment_MembersInjector.injectAdapter(instance, notificationsAdapterProvider.get());
      return instance;
    }

    /**
     * A new presenter and this injector's b_2.
     */
    private CreateReviewActivity injectCreateReviewActivity(CreateReviewActivity instance) {
      CreateReviewActivity_MembersInjector.injectCreateReviewPresenter(instance, createReviewPresenterProvider.get());
      CreateReviewActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      return instance;
    }

    private ConfirmReviewBottomSheetFragment injectConfirmReviewBottomSheetFragment(ConfirmReviewBottomSheetFragment instance) {
      ConfirmReviewBottomSheetFragment_MembersInjector.injectPresenter(instance, confirmReviewBottomPresenterProvider.get());
      return instance;
    }

    private ThanksForReviewBottomSheetFragment injectThanksForReviewBottomSheetFragment(ThanksForReviewBottomSheetFragment instance) {
      ThanksForReviewBottomSheetFragment_MembersInjector.injectPresenter(instance, thanksForReviewPresenterProvider.get());
      return instance;
    }

    /**
     * Fills four members. The presenter is new, the states delegate comes from its factory, and
     * the analytics and date formatter are shared.
     */
    private MyReviewsActivity injectMyReviewsActivity(MyReviewsActivity instance) {
      MyReviewsActivity_MembersInjector.injectMyReviewsPresenter(instance, myReviewsPresenterProvider.get());
      MyReviewsActivity_MembersInjector.injectStatesDelegate(instance, reviewStatesDelegateProvider.get());
      MyReviewsActivity_MembersInjector.injectReviewAnalyticsManager(instance, reviewAnalyticsProvider.get());
      MyReviewsActivity_MembersInjector.injectDateFormatter(instance, dateFormatterProvider.get());
      return instance;
    }

    private DiscussionsHistoryActivity injectDiscussionsHistoryActivity(DiscussionsHistoryActivity instance) {
      DiscussionsHistoryActivity_MembersInjector.injectDiscussionsHistoryPresenter(instance, discussionsHistoryPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and this injector's b_2.
     */
    private CreateDiscussionActivity injectCreateDiscussionActivity(CreateDiscussionActivity instance) {
      CreateDiscussionMembersInjector.injectPresenter(instance, createDiscussionPresenterProvider.get());
      CreateDiscussionMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      return instance;
    }

    private ShowDiscussionActivity injectShowDiscussionActivity(ShowDiscussionActivity instance) {
      ShowDiscussionActivity_MembersInjector.injectPresenter(instance, showDiscussionPresenterProvider.get());
      return instance;
    }

    private DiscussionsListFragment injectDiscussionsListFragment(DiscussionsListFragment instance) {
      DiscussionsListFragmentMembersInjector.injectPresenter(instance, discussionsListPresenterProvider.get());
      return instance;
    }

    private DiscussionCreatedBottomSheetFragment injectDiscussionCreatedBottomSheetFragment(DiscussionCreatedBottomSheetFragment instance) {
      DiscussionCreatedBottomSheetFragmentMembersInjector.injectPresenter(instance, discussionCreatedPresenterProvider.get());
      return instance;
    }

    private FavouriteFragment injectFavouriteFragment(FavouriteFragment instance) {
      FavouriteFragment_MembersInjector.injectPresenter(instance, favouritePresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new adapter.
     */
    private FavouriteShopsFragment injectFavouriteShopsFragment(FavouriteShopsFragment instance) {
      FavouriteShopsFragment_MembersInjector.injectPresenter(instance, favouriteShopsPresenterProvider.get());
      FavouriteShopsFragment_MembersInjector.injectAdapter(instance, favouriteShopsAdapterProvider.get());
      return instance;
    }

    /**
     * The helper member gets the presentation.util AnalyticsTracker, not the appsflyer one.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragmentInjector.injectPresenter(instance, profilePresenterProvider.get());
      ProfileFragmentInjector.injectHelper(instance, analyticsTrackerProvider2.get());
      return instance;
    }

    /**
     * This and the language and country chooser sheets each get a new presenter and the one shared
     * RadioButtonHolderFactory.
     */
    private CurrencyChooserBottomSheetFragment injectCurrencyChooserBottomSheetFragment(CurrencyChooserBottomSheetFragment instance) {
      CurrencyChooserMembersInjector.injectPresenter(instance, currencyChooserDismissiblePresenterProvider.get());
      CurrencyChooserMembersInjector.injectHelper(instance, radioButtonHolderFactoryProvider.get());
      return instance;
    }

    private LanguageChooserBottomSheetFragment injectLanguageChooserBottomSheetFragment(LanguageChooserBottomSheetFragment instance) {
      LanguageChooserMembersInjector.injectPresenter(instance, languageChooserDismissiblePresenterProvider.get());
      LanguageChooserMembersInjector.injectHelper(instance, radioButtonHolderFactoryProvider.get());
      return instance;
    }

    /**
     * A new presenter and decoration with the shared item mapper.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityMembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
      SettingsActivityMembersInjector.injectDataMapper(instance, settingsItemMapperProvider.get());
      SettingsActivityMembersInjector.injectDecoration(instance, settingsItemDecorationProvider.get());
      return instance;
    }

    /**
     * A new presenter and this injector's b_2.
     */
    private ProfileEditActivity injectProfileEditActivity(ProfileEditActivity instance) {
      ProfileEditActivityMembersInjector.injectProfileEditPresenter(instance, profileEditPresenterProvider.get());
      ProfileEditActivityMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      return instance;
    }

    private PasswordEditActivity injectPasswordEditActivity(PasswordEditActivity instance) {
      PasswordEditActivity_MembersInjector.injectPasswordEditPresenter(instance, passwordEditPresenterProvider.get());
      return instance;
    }

    private PhoneChangeActivity injectPhoneChangeActivity(PhoneChangeActivity instance) {
      PhoneChangeActivityMembersInjector.injectPhoneChangePresenter(instance, phoneChangePresenterProvider.get());
      return instance;
    }

    private CountryChooserBottomSheetFragment injectCountryChooserBottomSheetFragment(CountryChooserBottomSheetFragment instance) {
      CountryChooserMembersInjector.injectPresenter(instance, countryChooserDismissiblePresenterProvider.get());
      CountryChooserMembersInjector.injectHelper(instance, radioButtonHolderFactoryProvider.get());
      return instance;
    }

    /**
     * Fills three members: a new presenter plus the shared radio button factory and legal info
     * formatter.
     */
    private CountryChooserActivity injectCountryChooserActivity(CountryChooserActivity instance) {
      CountryChooserActivityInjector.injectPresenter(instance, countryChooserPresenterProvider.get());
      CountryChooserActivityInjector.injectRadioButtonHolderFactory(instance, radioButtonHolderFactoryProvider.get());
      CountryChooserActivityInjector.injectLegalInfoFormatter(instance, legalInfoFormatterProvider.get());
      return instance;
    }

    /**
     * Fills three members: a new presenter, this injector's b_2 and a new messages adapter.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      ChatActivityMembersInjector.injectChatPresenter(instance, chatPresenterProvider.get());
      ChatActivityMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      ChatActivityMembersInjector.injectChatAdapter(instance, messagesAdapterProvider.get());
      return instance;
    }

    private AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity instance) {
      AddressDetailActivityMembersInjector.injectAddressDetailPresenter(instance, addressDetailPresenterProvider.get());
      return instance;
    }

    /**
     * Each of the five get() calls builds a new adapter, so the city, country, index, region and
     * street fields never share one.
     */
    private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
      AddressEditActivityMembersInjector.injectCitySuggestionsAdapter(instance, addressSuggestionAdapterProvider.get());
      AddressEditActivityMembersInjector.injectCountrySuggestionsAdapter(instance, addressSuggestionAdapterProvider.get());
      AddressEditActivityMembersInjector.injectIndexSuggestionsAdapter(instance, addressSuggestionAdapterProvider.get());
      AddressEditActivityMembersInjector.injectRegionSuggestionsAdapter(instance, addressSuggestionAdapterProvider.get());
      AddressEditActivityMembersInjector.injectStreetSuggestionsAdapter(instance, addressSuggestionAdapterProvider.get());
      AddressEditActivityMembersInjector.injectAddressEditPresenter(instance, addressEditPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new adapter.
     */
    private AddressListActivity injectAddressListActivity(AddressListActivity instance) {
      AddressListActivityMembersInjector.injectAddressListPresenter(instance, addressListPresenterProvider.get());
      AddressListActivityMembersInjector.injectAddressesAdapter(instance, addressesAdapterProvider.get());
      return instance;
    }

    /**
     * A new presenter with the shared duration formatter and product mapper.
     */
    private ChangePurchaseAddressActivity injectChangePurchaseAddressActivity(ChangePurchaseAddressActivity instance) {
      ChangePurchaseAddressActivityMembersInjector.injectAddressListPresenter(instance, changeOrderAddressPresenterProvider.get());
      ChangePurchaseAddressActivityMembersInjector.injectTimerFormatter(instance, durationFormatterProvider.get());
      ChangePurchaseAddressActivityMembersInjector.injectAddressItemMapper(instance, productMapperProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new adapter.
     */
    private CreditCardsListActivity injectCreditCardsListActivity(CreditCardsListActivity instance) {
      CreditCardsListActivity_MembersInjector.injectPresenter(instance, creditCardsListPresenterProvider.get());
      CreditCardsListActivity_MembersInjector.injectAdapter(instance, creditCardsAdapterProvider.get());
      return instance;
    }

    private LinkCardActivity injectLinkCardActivity(LinkCardActivity instance) {
      LinkCardActivity_MembersInjector.injectPresenter(instance, linkCardPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter holds this injector's help router.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivityMembersInjector.injectPresenter(instance, helpPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new PageAdapter; the items fragment below gets its own PageAdapter as
     * well.
     */
    private RootPagesFragment injectRootPagesFragment(RootPagesFragment instance) {
      RootPagesFragmentMembersInjector.injectPresenterRoot(instance, rootPagesPresenterProvider.get());
      RootPagesFragmentMembersInjector.injectHelpBase(instance, pageAdapterProvider.get());
      return instance;
    }

    private ItemsPagesFragment injectItemsPagesFragment(ItemsPagesFragment instance) {
      ItemsPagesFragmentMembersInjector.injectPresenter(instance, itemPagesPresenterProvider.get());
      ItemsPagesFragmentMembersInjector.injectHelpBase(instance, pageAdapterProvider.get());
      return instance;
    }

    /**
     * Fills three members: a new presenter, a new PageDetailsAdapter and the shared DialogFactory.
     */
    private PageDetailsFragment injectPageDetailsFragment(PageDetailsFragment instance) {
      PageDetailsFragmentInjector.injectPresenter(instance, pageDetailsPresenterProvider.get());
      PageDetailsFragmentInjector.injectBlockPresenter(instance, pageDetailsAdapterProvider.get());
      PageDetailsFragmentInjector.injectClickHandler(instance, dialogFactoryProvider.get());
      return instance;
    }

    private LoadingPagesFragment injectLoadingPagesFragment(LoadingPagesFragment instance) {
      LoadingPagesFragmentMembersInjector.injectPresenter(instance, loadingPagesPresenterProvider.get());
      return instance;
    }

    private SimpleVideoPlayerActivity injectSimpleVideoPlayerActivity(SimpleVideoPlayerActivity instance) {
      SimpleVideoPlayerActivityMembersInjector.injectPresenter(instance, simpleVideoPlayerPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and a new adapter with its own highlighter.
     */
    private HelpSearchActivity injectHelpSearchActivity(HelpSearchActivity instance) {
      HelpSearchActivityMembersInjector.injectPresenter(instance, helpSearchPresenterProvider.get());
      HelpSearchActivityMembersInjector.injectSearchAdapter(instance, helpSearchAdapterProvider.get());
      return instance;
    }

    /**
     * The presenter holds the shared session timer manager.
     */
    private SplitNumberActivity injectSplitNumberActivity(SplitNumberActivity instance) {
      SplitNumberPresenterInjector.injectPresenter(instance, splitNumberPresenterProvider.get());
      return instance;
    }

    /**
     * The intro presenter holds this injector's router and eleven component-wide objects.
     */
    private DifferentStartActivity injectDifferentStartActivity(DifferentStartActivity instance) {
      IntroPresenterInjector.injectIntroPresenter(instance, introPresenterProvider.get());
      return instance;
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      WebActivity_MembersInjector.injectWebPresenter(instance, webPresenterProvider.get());
      return instance;
    }

    private PromoActivity injectPromoActivity(PromoActivity instance) {
      PromoActivity_MembersInjector.injectPromoPresenter(instance, promoPresenterProvider.get());
      return instance;
    }

    private InfoPageBottomSheetFragment injectInfoPageBottomSheetFragment(InfoPageBottomSheetFragment instance) {
      InfoPageBottomSheetFragmentInjector.injectPresenter(instance, infoPagePresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter with the shared formatter.
     */
    private LegalInfoActivity injectLegalInfoActivity(LegalInfoActivity instance) {
      LegalInfoActivity_MembersInjector.injectPresenter(instance, legalInfoPresenterProvider.get());
      LegalInfoActivity_MembersInjector.injectLegalInfoFormatter(instance, legalInfoFormatterProvider.get());
      return instance;
    }

    private UnauthorizedProfileFragment injectUnauthorizedProfileFragment(UnauthorizedProfileFragment instance) {
      UnauthorizedProfileFragmentInjector.injectPresenter(instance, unauthorisedProfilePresenterProvider.get());
      return instance;
    }

    private PromoBannerDialogFragment injectPromoBannerDialogFragment(PromoBannerDialogFragment instance) {
      PromoBannerMembersInjector.injectPresenter(instance, promoBannerPresenterProvider.get());
      return instance;
    }

    /**
     * Fills the base-class adapter and share manager first, then the subclass presenter; the
     * adapter is new and the share helper shared.
     */
    private FullscreenImageViewActivity injectFullscreenImageViewActivity(FullscreenImageViewActivity instance) {
      BaseFullScreenImageViewActivity_MembersInjector.injectFullScreenImageAdapter(instance, fullScreenImageAdapterProvider.get());
      BaseMenuFullScreenImageViewActivity_MembersInjector.injectShareManager(instance, shareHelperProvider.get());
      FullscreenImageViewActivity_MembersInjector.injectFullScreenImageViewPresenter(instance, fullScreenImageViewPresenterProvider.get());
      return instance;
    }

    /**
     * Fills members in the same order as the fullscreen viewer above, with a photo review
     * presenter instead.
     */
    private FullScreenPhotoReviewActivity injectFullScreenPhotoReviewActivity(FullScreenPhotoReviewActivity instance) {
      BaseFullScreenImageViewActivity_MembersInjector.injectFullScreenImageAdapter(instance, fullScreenImageAdapterProvider.get());
      BaseMenuFullScreenImageViewActivity_MembersInjector.injectShareManager(instance, shareHelperProvider.get());
      FullScreenPhotoReviewActivity_MembersInjector.injectFullScreenPhotoReviewPresenter(instance, fullScreenPhotoReviewPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter comes from FiltersPresenter_Factory with no caching in this component.
     */
    private FiltersBottomSheetFragment injectFiltersBottomSheetFragment(FiltersBottomSheetFragment instance) {
      FiltersBottomSheetFragment_MembersInjector.injectPresenter(instance, filtersPresenterProvider.get());
      return instance;
    }

    /**
     * A new gallery presenter, whose loader is the single one made in initialize4, and this
     * injector's b_2.
     */
    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GalleryActivity_MembersInjector.injectGalleryPresenter(instance, galleryPresenterProvider.get());
      GalleryActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
      return instance;
    }

    private BrandCatalogActivity injectBrandCatalogActivity(BrandCatalogActivity instance) {
      BrandCatalogPresenterInjector.injectPresenter(instance, brandCatalogPresenterProvider.get());
      return instance;
    }

    private AchievementsActivity injectAchievementsActivity(AchievementsActivity instance) {
      AchievementsActivityMembersInjector.injectPresenter(instance, achievementsPresenterProvider.get());
      return instance;
    }

    private AchievementDialogFragment injectAchievementDialogFragment(AchievementDialogFragment instance) {
      AchievementDialogFragmentInjector.injectPresenter(instance, achievementPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and the presentation.util AnalyticsTracker.
     */
    private PointsLimitBottomSheetFragment injectPointsLimitBottomSheetFragment(PointsLimitBottomSheetFragment instance) {
      PointsLimitBottomSheetFragmentMembersInjector.injectPresenter(instance, pointsLimitPresenterProvider.get());
      PointsLimitBottomSheetFragmentMembersInjector.injectAnalytics(instance, analyticsTrackerProvider2.get());
      return instance;
    }

    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectPresenter(instance, debugPresenterProvider.get());
      return instance;
    }

    private FeatureDialogFragment injectFeatureDialogFragment(FeatureDialogFragment instance) {
      FeatureDialogFragment_MembersInjector.injectPresenter(instance, featurePresenterProvider.get());
      return instance;
    }

    private DiagnosticActivity injectDiagnosticActivity(DiagnosticActivity instance) {
      DiagnosticActivityInjector.injectPresenter(instance, diagnosticPresenterProvider.get());
      return instance;
    }

    /**
     * Sets two members: the shared PushTargetResolver and a new presenter.
     */
    private NotificationsReceiverActivity injectNotificationsReceiverActivity(NotificationsReceiverActivity instance) {
      NotificationsReceiverActivity_MembersInjector.injectPushTargetResolver(instance, pushTargetResolverProvider.get());
      NotificationsReceiverActivity_MembersInjector.injectPresenter(instance, notificationsReceiverPresenterProvider.get());
      return instance;
    }

    private DeliveryBottomSheetFragment injectDeliveryBottomSheetFragment(DeliveryBottomSheetFragment instance) {
      DeliveryBottomSheetFragmentMembersInjector.injectPresenter(instance, deliveryPresenterProvider.get());
      return instance;
    }

    /**
     * A new presenter and the shared DialogFactory.
     */
    private ReviewActionsBottomSheetFragment injectReviewActionsBottomSheetFragment(ReviewActionsBottomSheetFragment instance) {
      ReviewActionsBottomSheetFragment_MembersInjector.injectPresenter(instance, reportReviewActionPresenterProvider.get());
      ReviewActionsBottomSheetFragment_MembersInjector.injectHelper(instance, dialogFactoryProvider.get());
      return instance;
    }
  }
}
