/*
 * Binds the social bottom sheet's root view and text views to fragment fields. It routes taps on
 * the Instagram, VK, Facebook and OK buttons and on the close view to matching fragment handlers.
 * Each lookup fails at once if the id is missing from source, and every click goes through a
 * DebouncingOnClickListener. unbind nulls the four fragment fields and detaches all five
 * listeners, and a second call throws.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.rewardedactions.social;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/** Android binding class for {@link SocialActionBottomSheetFragment}. */
public final class SocialActionBottomSheetFragment_ViewBinding
    implements Unbinder {
    private SocialActionBottomSheetFragment target;
    /**
     * There is one field per clickable view so unbind can remove each of the five listeners; only
     * the Instagram view is also stored on the fragment.
     */
    private View viewButtonInstagramEnter;
    private View viewClose;
    private View viewButtonVKEnter;
    private View viewButtonFacebookEnter;
    private View viewButtonOKEnter;

    public SocialActionBottomSheetFragment_ViewBinding(
        final SocialActionBottomSheetFragment target,
        View source
    ) {
        this.target = target;

        View view;
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.textViewTitle =
            Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewDescription =
            Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'",
                TextView.class);
        view =
            Utils.findRequiredView(source, R.id.buttonInstagramEnter,
                "field 'buttonInstagramEnter' and method 'onInstagramButtonClicked'");
        // The found view is assigned without castView, so the fragment field takes it as a plain
        // View.
        target.buttonInstagramEnter = view;
        viewButtonInstagramEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInstagramButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
        // The VK, Facebook and OK views are looked up only to attach listeners; none of them is
        // exposed as a fragment field.
        view = Utils.findRequiredView(source, R.id.buttonVKEnter, "method 'onVKButtonClicked'");
        viewButtonVKEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVKButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonFacebookEnter, "method 'onFacebookButtonClicked'");
        viewButtonFacebookEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonOKEnter, "method 'onOKButtonClicked'");
        viewButtonOKEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOKButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SocialActionBottomSheetFragment target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.textViewTitle = null;
        target.textViewDescription = null;
        target.buttonInstagramEnter = null;

        // The five listeners are removed in the order they were attached. Each must be cleared,
        // because otherwise the views would keep the anonymous listeners, which capture the
        // fragment.
        viewButtonInstagramEnter.setOnClickListener(null);
        viewButtonInstagramEnter = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewButtonVKEnter.setOnClickListener(null);
        viewButtonVKEnter = null;
        viewButtonFacebookEnter.setOnClickListener(null);
        viewButtonFacebookEnter = null;
        viewButtonOKEnter.setOnClickListener(null);
        viewButtonOKEnter = null;
    }
}
