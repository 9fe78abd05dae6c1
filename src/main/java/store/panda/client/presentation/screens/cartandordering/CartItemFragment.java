/*
 * A cart fragment variant that only supplies its own layout; its arguments and all other behaviour
 * come from CartFragment.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pandao.client.R;

public class CartItemFragment extends CartFragment {

    public static CartItemFragment newInstance(int mode, boolean reloadOnStart, String cartState) {
        CartItemFragment fragment = new CartItemFragment();

        // Delegates to CartFragment so this subclass is set up with the same mode, reload flag and
        // cart state as its parent expects.
        CartFragment.putArguments(fragment, mode, reloadOnStart, cartState);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cart_item, container, false);
    }

}
