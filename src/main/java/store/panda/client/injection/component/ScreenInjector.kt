/*
 * Declares one inject overload per activity, fragment, bottom sheet or dialog, so each screen
 * hands itself to the screen-level injector by its own type. Kotlin picks the overload at compile
 * time from the argument's declared type. A screen class with no overload here therefore cannot
 * call inject, and neither can a reference typed only as a supertype that has no overload. An
 * instance comes from AppComponent.plus with an ActivityModule, and that call may return null, so
 * a screen must check the result before injecting. The // headings only group the overloads and
 * have no effect on which one a call binds to. Adding a screen means adding its import and an
 * overload, and every implementation of this interface must then provide it.
 */
package store.panda.client.injection.component

import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverActivity
import store.panda.client.presentation.screens.aboutapp.AboutAppActivity
import store.panda.client.presentation.screens.aboutapp.screens.archiveisready.ArchiveIsReadyBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.archiverequest.ArchiveRequestBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.deleteaccount.DeleteAccountBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.notifications.NotificationSettingsActivity
import store.panda.client.presentation.screens.achievements.AchievementsActivity
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragment
import store.panda.client.presentation.screens.addresses.addressdetail.AddressDetailActivity
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity
import store.panda.client.presentation.screens.addresses.changeaddress.ChangePurchaseAddressActivity
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.appreview.AppReviewActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.getachievements.GetAchievementsActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.leavereviews.LeaveReviewsActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.sharepromocode.SharePromocodeActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social.SocialActionBottomSheetFragment
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity
import store.panda.client.presentation.screens.brands.BrandCatalogActivity
import store.panda.client.presentation.screens.cartandordering.CartActivity
import store.panda.client.presentation.screens.cartandordering.CartFragment
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivity
import store.panda.client.presentation.screens.catalog.CatalogFragment
import store.panda.client.presentation.screens.catalog.category.CategoryActivity
import store.panda.client.presentation.screens.categories.CategoriesActivity
import store.panda.client.presentation.screens.categories.CategoriesWithSuggestionsAndBrandsFragment
import store.panda.client.presentation.screens.chat.ChatActivity
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivity
import store.panda.client.presentation.screens.creditcards.CreditCardsListActivity
import store.panda.client.presentation.screens.creditcards.LinkCardActivity
import store.panda.client.presentation.screens.debug.DebugActivity
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragment
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionActivity
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedBottomSheetFragment
import store.panda.client.presentation.screens.discussions.item.DiscussionsListFragment
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment
import store.panda.client.presentation.screens.favourite.FavouriteFragment
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsFragment
import store.panda.client.presentation.screens.feature.FeatureDialogFragment
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment
import store.panda.client.presentation.screens.gallery.GalleryActivity
import store.panda.client.presentation.screens.guarantee.InfoPageBottomSheetFragment
import store.panda.client.presentation.screens.help.help.details.PageDetailsFragment
import store.panda.client.presentation.screens.help.help.item.ItemsPagesFragment
import store.panda.client.presentation.screens.help.help.loading.LoadingPagesFragment
import store.panda.client.presentation.screens.help.help.main.HelpActivity
import store.panda.client.presentation.screens.help.help.root.RootPagesFragment
import store.panda.client.presentation.screens.help.search.HelpSearchActivity
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivity
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivity
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationActivity
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordActivity
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.mainpage.MainCatalogFragment
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainBottomSheetFragment
import store.panda.client.presentation.screens.notifications.NotificationActivity
import store.panda.client.presentation.screens.notifications.tab.NotificationTabFragment
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionBottomSheetFragment
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsFragment
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotBottomSheetFragment
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragment
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderBottomSheetFragment
import store.panda.client.presentation.screens.orders.order.delivery.ConfirmReviewOnDeliveryBottomSheetFragment
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity
import store.panda.client.presentation.screens.orders.order.screen.container.OrdersHistoryItemsFragment
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersFragment
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment
import store.panda.client.presentation.screens.orders.postoffice.PostOfficeBottomSheetFragment
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivity
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragment
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackFragment
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity
import store.panda.client.presentation.screens.product.featuredescription.FeatureDescriptionBottomSheetFragment
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitBottomSheetFragment
import store.panda.client.presentation.screens.product.product.screen.ProductActivity
import store.panda.client.presentation.screens.product.product.screen.ProductFragment
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionBottomSheetFragment
import store.panda.client.presentation.screens.product.sizetable.item.SizeItemFragment
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeBottomSheetFragment
import store.panda.client.presentation.screens.products.description.DescriptionBottomSheetFragment
import store.panda.client.presentation.screens.products.landing.LandingBottomSheetFragment
import store.panda.client.presentation.screens.products.screen.ProductsFragment
import store.panda.client.presentation.screens.profile.ProfileFragment
import store.panda.client.presentation.screens.profile.UnauthorizedProfileFragment
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditActivity
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangeActivity
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditActivity
import store.panda.client.presentation.screens.profile.settings.SettingsActivity
import store.panda.client.presentation.screens.profile.settings.countrychooser.CountryChooserBottomSheetFragment
import store.panda.client.presentation.screens.profile.settings.currencychooser.CurrencyChooserBottomSheetFragment
import store.panda.client.presentation.screens.profile.settings.languagechooser.LanguageChooserBottomSheetFragment
import store.panda.client.presentation.screens.promobanner.PromoBannerDialogFragment
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewBottomSheetFragment
import store.panda.client.presentation.screens.search.view.SearchFragment
import store.panda.client.presentation.screens.search.view.dashboard.DashBoardFragment
import store.panda.client.presentation.screens.search.view.search.SearchActivity
import store.panda.client.presentation.screens.shop.ShopActivity
import store.panda.client.presentation.screens.shop.ShopLegalInfoBottomSheetFragment
import store.panda.client.presentation.screens.shop.ShopVerificationBottomSheetFragment
import store.panda.client.presentation.screens.splitnumber.SplitNumberActivity
import store.panda.client.presentation.screens.start.DifferentStartActivity
import store.panda.client.presentation.screens.web.WebActivity
import store.panda.client.presentation.util.diagnostic.DiagnosticActivity
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment

/**
 * Injects dependencies into activities and fragments
 */
interface ScreenInjector {

    //AboutApp
    fun inject(target: AboutAppActivity)
    /**
     * The three aboutapp bottom sheets each have their own overload, separate from
     * AboutAppActivity. No overload here covers a sheet through its host, so each sheet must call
     * inject with itself.
     */
    fun inject(target: DeleteAccountBottomSheetFragment)
    fun inject(target: ArchiveRequestBottomSheetFragment)
    fun inject(target: ArchiveIsReadyBottomSheetFragment)
    /**
     * NotificationSettingsActivity is imported from aboutapp.screens.notifications. It is a
     * different type from NotificationActivity and NotificationsReceiverActivity further down, so
     * the import chosen decides which overload a call binds to.
     */
    fun inject(target: NotificationSettingsActivity)

    //Bonuses
    fun inject(target: BonusInfoActivity)
    /**
     * Each of the five rewarded-action sheets from bonusInfo.rewardedactions is a separate type
     * with its own overload, distinct from BonusInfoActivity above.
     */
    fun inject(target: AppReviewActionBottomSheetFragment)
    fun inject(target: GetAchievementsActionBottomSheetFragment)
    fun inject(target: LeaveReviewsActionBottomSheetFragment)
    fun inject(target: SharePromocodeActionBottomSheetFragment)
    fun inject(target: SocialActionBottomSheetFragment)

    //Product
    fun inject(target: FeatureDescriptionBottomSheetFragment)
    /**
     * ProductActivity and ProductFragment are distinct overloads, so each of the two calls inject
     * with itself; injecting one does not cover the other through this interface.
     */
    fun inject(target: ProductActivity)
    fun inject(target: ProductFragment)
    /**
     * ProductDescriptionBottomSheetFragment comes from product.productdescription.
     * DescriptionBottomSheetFragment below comes from products.description, and the two package
     * names differ only by the trailing s.
     */
    fun inject(target: ProductDescriptionBottomSheetFragment)
    /**
     * SizeItemFragment and ProductSizeBottomSheetFragment come from the item and widget
     * subpackages of product.sizetable.
     */
    fun inject(target: SizeItemFragment)
    fun inject(target: ProductSizeBottomSheetFragment)

    //Products
    fun inject(target: DescriptionBottomSheetFragment)
    /**
     * LandingBottomSheetFragment and ProductsFragment, like DescriptionBottomSheetFragment, are
     * imported from the plural products package, not from product.
     */
    fun inject(target: LandingBottomSheetFragment)
    fun inject(target: ProductsFragment)

    //Auth
    fun inject(target: LoginActivity)
    /**
     * The login, email-only login, registration and restore-password screens share the
     * loginandregistration package but each needs its own overload.
     */
    fun inject(target: LoginOnlyEmailActivity)
    fun inject(target: RegistrationActivity)
    fun inject(target: RestorePasswordActivity)
    /**
     * PhoneVerificationActivity is imported from screens.phoneverification, not from
     * loginandregistration, although it sits under Auth.
     */
    fun inject(target: PhoneVerificationActivity)
    /**
     * CountriesActivity comes from loginandregistration.selectcallingcode. It is a different type
     * from CountryChooserActivity and CountryChooserBottomSheetFragment under Profile.
     */
    fun inject(target: CountriesActivity)

    //Search
    fun inject(target: DashBoardFragment)
    /**
     * DashBoardFragment and SearchFragment come from search.view, while SearchActivity comes from
     * search.view.search; DashBoardFragment is spelled with a capital B in its import.
     */
    fun inject(target: SearchFragment)
    fun inject(target: SearchActivity)

    //Orders
    fun inject(target: CartActivity)
    /**
     * CartActivity and CartFragment both come from cartandordering and are injected separately.
     * PaymentActivity sits in its payment subpackage.
     */
    fun inject(target: CartFragment)
    fun inject(target: PaymentActivity)
    /**
     * DobroInfoBottomSheetFragment is imported from screens.dobro, although it is listed among the
     * order screens.
     */
    fun inject(target: DobroInfoBottomSheetFragment)
    /**
     * The order-detail screens are spread across the screen, confirm, snapshot and
     * lockeddiscussion subpackages of orders.details.
     */
    fun inject(target: OrderDetailsFragment)
    fun inject(target: ConfirmDiscussionBottomSheetFragment)
    fun inject(target: OrderSnapshotBottomSheetFragment)
    /**
     * OrderSuccessBottomSheetFragment comes from orders.dialog, outside the details subpackages
     * above.
     */
    fun inject(target: OrderSuccessBottomSheetFragment)
    fun inject(target: LockedDiscussionBottomSheetFragment)
    /**
     * DeclineOrderBottomSheetFragment and ConfirmReviewOnDeliveryBottomSheetFragment come from the
     * decline and delivery subpackages of orders.order.
     */
    fun inject(target: DeclineOrderBottomSheetFragment)
    fun inject(target: ConfirmReviewOnDeliveryBottomSheetFragment)
    /**
     * OrdersHistoryActivity comes from orders.order.screen. OrdersHistoryItemsFragment is in its
     * container subpackage, and OrdersFragment is in its item subpackage.
     */
    fun inject(target: OrdersHistoryActivity)
    fun inject(target: OrdersFragment)
    /**
     * OrderStatusListBottomSheetFragment comes from orders.order.statuses.
     */
    fun inject(target: OrderStatusListBottomSheetFragment)
    /**
     * PostOfficeBottomSheetFragment comes from orders.postoffice.
     */
    fun inject(target: PostOfficeBottomSheetFragment)
    /**
     * ProtectionInfoBottomSheetFragment and OrdersWithAvailableProtectionProlongationActivity both
     * come from orders.protection, yet each has its own overload.
     */
    fun inject(target: ProtectionInfoBottomSheetFragment)
    fun inject(target: OrdersWithAvailableProtectionProlongationActivity)
    fun inject(target: OrdersHistoryItemsFragment)
    /**
     * OrderTrackFragment is imported from orders.track.sreen. A new import must match that package
     * segment exactly as written.
     */
    fun inject(target: OrderTrackFragment)

    //Main
    fun inject(target: MainActivity)
    /**
     * ReviewInMainBottomSheetFragment comes from mainpage.reviewinmain, not from the reviews
     * package.
     */
    fun inject(target: ReviewInMainBottomSheetFragment)

    //Category
    fun inject(target: ProductOrShopReviewsActivity)
    /**
     * CategoriesActivity and CategoriesWithSuggestionsAndBrandsFragment come from categories,
     * while CategoryActivity comes from catalog.category. ProductOrShopReviewsActivity, just
     * above, is imported from reviews.productshopreviews even though it sits under this heading.
     */
    fun inject(target: CategoriesActivity)
    fun inject(target: CategoriesWithSuggestionsAndBrandsFragment)
    fun inject(target: CategoryActivity)

    //Catalog
    fun inject(target: CatalogFragment)
    /**
     * MainCatalogFragment comes from mainpage, and CatalogFragment comes from catalog.
     */
    fun inject(target: MainCatalogFragment)

    //Shop
    fun inject(target: ShopActivity)
    /**
     * ShopVerificationBottomSheetFragment and ShopLegalInfoBottomSheetFragment share the shop
     * package with ShopActivity but are separate overloads.
     */
    fun inject(target: ShopVerificationBottomSheetFragment)
    fun inject(target: ShopLegalInfoBottomSheetFragment)

    //Insertion products
    fun inject(target: InsertionProductsActivity)

    //Notifications
    fun inject(target: NotificationActivity)
    /**
     * NotificationTabFragment comes from notifications.tab. A second Notifications heading further
     * down covers NotificationsReceiverActivity, which comes from delegates.notification.receiver.
     */
    fun inject(target: NotificationTabFragment)

    //Reviews & Q&A
    fun inject(target: CreateReviewActivity)
    /**
     * ConfirmReviewBottomSheetFragment and ThanksForReviewBottomSheetFragment come from the
     * confirmreview and thanksforreview subpackages of reviews.
     */
    fun inject(target: ConfirmReviewBottomSheetFragment)
    fun inject(target: ThanksForReviewBottomSheetFragment)
    /**
     * MyReviewsActivity comes from reviews.myreviews.
     */
    fun inject(target: MyReviewsActivity)
    /**
     * The discussion screens come from discussions.container, create, show and item, and those are
     * separate types.
     */
    fun inject(target: DiscussionsHistoryActivity)
    fun inject(target: CreateDiscussionActivity)
    fun inject(target: ShowDiscussionActivity)
    fun inject(target: DiscussionsListFragment)
    /**
     * DiscussionCreatedBottomSheetFragment comes from discussions.create.info.
     */
    fun inject(target: DiscussionCreatedBottomSheetFragment)

    //Favourite
    fun inject(target: FavouriteFragment)
    /**
     * FavouriteShopsFragment comes from favourite.favouriteshops, and FavouriteFragment comes from
     * favourite.
     */
    fun inject(target: FavouriteShopsFragment)

    //Profile
    fun inject(target: ProfileFragment)
    /**
     * The currency and language chooser sheets come from profile.settings subpackages.
     */
    fun inject(target: CurrencyChooserBottomSheetFragment)
    fun inject(target: LanguageChooserBottomSheetFragment)
    fun inject(target: SettingsActivity)
    /**
     * ProfileEditActivity, PasswordEditActivity and PhoneChangeActivity come from their own
     * profile subpackages.
     */
    fun inject(target: ProfileEditActivity)
    fun inject(target: PasswordEditActivity)
    fun inject(target: PhoneChangeActivity)
    /**
     * CountryChooserBottomSheetFragment comes from profile.settings.countrychooser, and
     * CountryChooserActivity comes from screens.countrychooser. Their names begin alike, so the
     * import decides which overload a call binds to.
     */
    fun inject(target: CountryChooserBottomSheetFragment)
    fun inject(target: CountryChooserActivity)

    //Chat
    fun inject(target: ChatActivity)

    //Addresses
    fun inject(target: AddressDetailActivity)
    /**
     * The address edit and list screens come from addresses.addressedit and addressdetail's
     * sibling addresslist.
     */
    fun inject(target: AddressEditActivity)
    fun inject(target: AddressListActivity)
    /**
     * ChangePurchaseAddressActivity comes from addresses.changeaddress.
     */
    fun inject(target: ChangePurchaseAddressActivity)

    //Credit cards
    fun inject(target: CreditCardsListActivity)
    /**
     * LinkCardActivity and CreditCardsListActivity both come from creditcards.
     */
    fun inject(target: LinkCardActivity)

    //Help
    fun inject(target: HelpActivity)
    /**
     * The help page fragments come from the root, item, details and loading subpackages of
     * help.help, and each has its own overload.
     */
    fun inject(target: RootPagesFragment)
    fun inject(target: ItemsPagesFragment)
    fun inject(target: PageDetailsFragment)
    fun inject(target: LoadingPagesFragment)
    /**
     * SimpleVideoPlayerActivity comes from help.videoplayer, and HelpSearchActivity comes from
     * help.search, both outside help.help.
     */
    fun inject(target: SimpleVideoPlayerActivity)
    fun inject(target: HelpSearchActivity)

    //Begin
    fun inject(target: SplitNumberActivity)
    /**
     * DifferentStartActivity comes from screens.start, and SplitNumberActivity comes from
     * screens.splitnumber.
     */
    fun inject(target: DifferentStartActivity)

    //WebPage
    fun inject(target: WebActivity)
    /**
     * PromoActivity comes from bonuses.promo and InfoPageBottomSheetFragment from guarantee,
     * although both are listed under WebPage.
     */
    fun inject(target: PromoActivity)
    fun inject(target: InfoPageBottomSheetFragment)
    fun inject(target: LegalInfoActivity)
    /**
     * UnauthorizedProfileFragment and ProfileFragment share the profile package but are separate
     * overloads.
     */
    fun inject(target: UnauthorizedProfileFragment)

    //Promo Banner
    fun inject(target: PromoBannerDialogFragment)

    //Pictures viewer
    fun inject(target: FullscreenImageViewActivity)
    /**
     * FullscreenImageViewActivity comes from pictureviewer.photo with a lowercase s in its name.
     * FullScreenPhotoReviewActivity comes from pictureviewer.photoreview with a capital S.
     */
    fun inject(target: FullScreenPhotoReviewActivity)

    //Filters
    fun inject(target: FiltersBottomSheetFragment)

    //Gallery
    fun inject(target: GalleryActivity)

    //Brands
    fun inject(target: BrandCatalogActivity)

    //Achievements
    fun inject(target: AchievementsActivity)
    /**
     * AchievementDialogFragment comes from achievements.dialog. PointsLimitBottomSheetFragment
     * comes from product.product.pointslimit, although it sits under this heading.
     */
    fun inject(target: AchievementDialogFragment)
    fun inject(target: PointsLimitBottomSheetFragment)

    //Debug
    fun inject(target: DebugActivity)
    /**
     * FeatureDialogFragment comes from screens.feature, and DebugActivity comes from
     * screens.debug.
     */
    fun inject(target: FeatureDialogFragment)

    //Diagnostic
    fun inject(target: DiagnosticActivity)

    //Notifications
    fun inject(target: NotificationsReceiverActivity)

    //Delivery
    fun inject(target: DeliveryBottomSheetFragment)

    //Review Actions
    fun inject(target: ReviewActionsBottomSheetFragment)
}
