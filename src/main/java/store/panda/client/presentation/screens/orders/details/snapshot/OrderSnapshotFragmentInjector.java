/*
 * Dagger members injector for OrderSnapshotBottomSheetFragment. injectMembers takes one presenter
 * and one b_2 from its providers and writes them through the static setters, presenter first. Each
 * setter can also be called alone to fill a single field.
 */
package store.panda.client.presentation.screens.orders.details.snapshot;

import dagger.MembersInjector;

import c.j.a.b_2;

public final class OrderSnapshotFragmentInjector implements MembersInjector<OrderSnapshotBottomSheetFragment> {
    private final javax.inject.Provider<OrderSnapshotPresenter> presenterProvider;

    private final javax.inject.Provider<b_2> dependencyProvider;

    public OrderSnapshotFragmentInjector(javax.inject.Provider<OrderSnapshotPresenter> presenterProvider, javax.inject.Provider<b_2> dependencyProvider) {
        this.presenterProvider = presenterProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(OrderSnapshotBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectDependency(instance, dependencyProvider.get());
    }

  public static void injectPresenter(OrderSnapshotBottomSheetFragment instance,
      OrderSnapshotPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The b_2 value is stored in the fragment's rxPermissions field.
   */
  public static void injectDependency(OrderSnapshotBottomSheetFragment instance,
      b_2 dependency) {
    instance.rxPermissions = dependency;
  }
}
