/*
 * Gives a DeliveryBottomSheetFragment its presenter by writing the fragment's package-visible
 * presenter field directly.
 */
package store.panda.client.presentation.screens.delivery;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeliveryBottomSheetFragmentMembersInjector implements MembersInjector<DeliveryBottomSheetFragment> {
  private final Provider<DeliveryPresenter> presenterProvider;

  public DeliveryBottomSheetFragmentMembersInjector(Provider<DeliveryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryBottomSheetFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

public static void injectPresenter(DeliveryBottomSheetFragment instance, DeliveryPresenter presenter) {
        instance.presenter = presenter;
        }
        }
