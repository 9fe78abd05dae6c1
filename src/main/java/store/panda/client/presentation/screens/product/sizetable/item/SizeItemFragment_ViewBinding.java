/*
 * Binds the size page fragment's WebView and Apply button, routes Apply clicks to
 * onApplyButtonClicked, and undoes all of it on unbind.
 */
package store.panda.client.presentation.screens.product.sizetable.item;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class SizeItemFragment_ViewBinding implements Unbinder {
    private SizeItemFragment target;
    private View buttonApplyView;

    public SizeItemFragment_ViewBinding(SizeItemFragment target, View source) {
        super();
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field \'webView\'", WebView.class);
        // The button is looked up once and kept in buttonApplyView, so unbind can still remove the
        // listener after the fragment's field is nulled.
        View view = Utils.findRequiredView(source, R.id.buttonApply, "field \'buttonApply\' and method \'onApplyButtonClicked\'");
        target.buttonApply = Utils.castView(view, R.id.buttonApply, "field \'buttonApply\'", Button.class);
        this.buttonApplyView = view;
        // The debouncing listener drops rapid repeat clicks before doClick reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onApplyButtonClicked();
            }
        });
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        SizeItemFragment target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.webView = null;
        target.buttonApply = null;
        // Removing the listener stops clicks from reaching the fragment after its views are
        // released.
        this.buttonApplyView.setOnClickListener(null);
        this.buttonApplyView = null;
    }
}
