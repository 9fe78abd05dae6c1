/*
 * Dagger members injector for ProductFragment. It holds eight providers, one for each injectable
 * field, and injectMembers takes one value from each and assigns it through a public static
 * setter. The setter body, not its name, shows which field it fills: injectInteractor fills
 * productViewFactory, injectKeyboardHelper fills shareManager, and so on. Follow the bodies when
 * tracing where a dependency lands.
 */
package store.panda.client.presentation.screens.product.product.screen;

import javax.inject.Provider;

import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory;
import store.panda.client.presentation.screens.product.product.adapter.KeyExtractor;
import store.panda.client.presentation.screens.product.product.adapter.ProductInfoAdapter;
import store.panda.client.presentation.util.DateFormatter;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.ShareHelper;

public final class ProductFragmentMembersInjector implements dagger.MembersInjector<ProductFragment> {
  private final Provider<ProductPresenter> productPresenterProvider;

  private final Provider<ProductViewHolderFactory> productViewFactoryProvider;

  private final Provider<ShareHelper> shareManagerProvider;

  private final Provider<KeyExtractor> targetImageResolverProvider;

  private final Provider<DialogFactory> alertDialogFactoryProvider;

  private final Provider<ReviewAnalytics> reviewAnalyticsManagerProvider;

  private final Provider<ProductInfoAdapter> variantAdapterManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Each provider has its own distinct type parameter, so two constructor arguments passed in the
   * wrong order would fail to compile.
   */
  public ProductFragmentMembersInjector(Provider<ProductPresenter> productPresenterProvider,
      Provider<ProductViewHolderFactory> productViewFactoryProvider,
      Provider<ShareHelper> shareManagerProvider,
      Provider<KeyExtractor> targetImageResolverProvider,
      Provider<DialogFactory> alertDialogFactoryProvider,
      Provider<ReviewAnalytics> reviewAnalyticsManagerProvider,
      Provider<ProductInfoAdapter> variantAdapterManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.productPresenterProvider = productPresenterProvider;
    this.productViewFactoryProvider = productViewFactoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.targetImageResolverProvider = targetImageResolverProvider;
    this.alertDialogFactoryProvider = alertDialogFactoryProvider;
    this.reviewAnalyticsManagerProvider = reviewAnalyticsManagerProvider;
    this.variantAdapterManagerProvider = variantAdapterManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Resolves all eight dependencies in a fixed order, presenter first and date formatter last. If
   * a provider throws, the fields before it are already set and the fields after it stay unset.
   */
  @Override
  public void injectMembers(ProductFragment instance) {
    injectPresenter(instance, productPresenterProvider.get());
    // The ProductViewHolderFactory goes into productViewFactory through injectInteractor.
    injectInteractor(instance, productViewFactoryProvider.get());
    injectKeyboardHelper(instance, shareManagerProvider.get());
    // The KeyExtractor is stored in targetImageResolver through injectImagesAdapter.
    injectImagesAdapter(instance, targetImageResolverProvider.get());
    injectErrorHandler(instance, alertDialogFactoryProvider.get());
    // The ReviewAnalytics value goes into reviewAnalyticsManager through injectPriceFormatter.
    injectPriceFormatter(instance, reviewAnalyticsManagerProvider.get());
    injectInfoAdapter(instance, variantAdapterManagerProvider.get());
    // The DateFormatter ends up in dateFormatter through injectImageHelper.
    injectImageHelper(instance, dateFormatterProvider.get());
  }


  /**
   * Each static setter is a plain field assignment with no null check, so it stores whatever the
   * provider returned.
   */
  public static void injectPresenter(ProductFragment instance, ProductPresenter productPresenter) {
    instance.productPresenter = productPresenter;
  }

  public static void injectInteractor(ProductFragment instance,
      ProductViewHolderFactory productViewFactory) {
    instance.productViewFactory = productViewFactory;
  }

  public static void injectKeyboardHelper(ProductFragment instance, ShareHelper shareManager) {
    instance.shareManager = shareManager;
  }

  public static void injectImagesAdapter(ProductFragment instance,
      KeyExtractor targetImageResolver) {
    instance.targetImageResolver = targetImageResolver;
  }

  public static void injectErrorHandler(ProductFragment instance,
      DialogFactory alertDialogFactory) {
    instance.alertDialogFactory = alertDialogFactory;
  }

  public static void injectPriceFormatter(ProductFragment instance,
      ReviewAnalytics reviewAnalyticsManager) {
    instance.reviewAnalyticsManager = reviewAnalyticsManager;
  }

  public static void injectInfoAdapter(ProductFragment instance,
      ProductInfoAdapter variantAdapterManager) {
    instance.variantAdapterManager = variantAdapterManager;
  }

  public static void injectImageHelper(ProductFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
