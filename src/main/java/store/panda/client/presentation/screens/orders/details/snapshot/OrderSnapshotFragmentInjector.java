package store.panda.client.presentation.screens.orders.details.snapshot;

import d.MembersInjector;

import c.j.a.b_2;

/**
 * Writes the presenter and the b_2 dependency directly into the bottom sheet fragment's fields.
 */
public final class OrderSnapshotFragmentInjector implements MembersInjector<OrderSnapshotBottomSheetFragment> {
  public static void injectPresenter(OrderSnapshotBottomSheetFragment instance,
      OrderSnapshotPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDependency(OrderSnapshotBottomSheetFragment instance,
      b_2 dependency) {
    instance.dependency = dependency;
  }
}
