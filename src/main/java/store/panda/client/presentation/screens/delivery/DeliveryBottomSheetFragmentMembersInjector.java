package store.panda.client.presentation.screens.delivery;

import dagger.MembersInjector;

public final class DeliveryBottomSheetFragmentMembersInjector implements MembersInjector<DeliveryBottomSheetFragment> {


/**
 * Assigns the field directly, so presenter must stay non-private.
 */
public static void injectPresenter(DeliveryBottomSheetFragment instance, DeliveryPresenter presenter) {
        instance.presenter = presenter;
        }
        }
