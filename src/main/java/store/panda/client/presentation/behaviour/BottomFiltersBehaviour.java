/*
 * Gives the same bottom-bar behaviour as its parent, but the floating button it re-snaps is the
 * one with id floatingButtonFiltersScreen, found through the overridden createFloatingButton hook.
 */
package store.panda.client.presentation.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoFloatingButton;

public class BottomFiltersBehaviour extends BottomBehaviour {

    public BottomFiltersBehaviour() {
    }

    public BottomFiltersBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PandaoFloatingButton createFloatingButton(View rootView) {
        return (PandaoFloatingButton) rootView.findViewById(R.id.floatingButtonFiltersScreen);
    }
}
