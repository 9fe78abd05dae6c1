/*
 * Looks up the size sheet's root, pager, tabs, progress, retry and content views, wires the close
 * icon to onCloseButtonClicked, and releases all of it on unbind.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProductSizeBottomSheetFragment_ViewBinding implements Unbinder {
    private ProductSizeBottomSheetFragment target;
    private View closeView;

    public ProductSizeBottomSheetFragment_ViewBinding(ProductSizeBottomSheetFragment target, View source) {
        super();
        this.target = target;
        // Each lookup throws if the layout lacks the id, and the typed lookups also throw on a
        // wrong view class, so the inflated layout must contain all seven views plus viewClose.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field \'rootView\'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field \'viewPager\'", ViewPager.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field \'progressBar\'");
        target.retryView = Utils.findRequiredView(source, R.id.retryView, "field \'retryView\'");
        target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field \'buttonRetry\'");
        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field \'contentView\'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field \'tabLayout\'", TabLayout.class);
        // The close icon has no field; only its listener is bound, and the view is kept so unbind
        // can remove that listener.
        View view = Utils.findRequiredView(source, R.id.viewClose, "method \'onCloseButtonClicked\'");
        this.closeView = view;
        // The debouncing listener drops rapid repeat taps before calling onCloseButtonClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override  // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        ProductSizeBottomSheetFragment target = this.target;
        // A second unbind throws because target is already null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rootView = null;
        target.viewPager = null;
        target.progressBar = null;
        target.retryView = null;
        target.buttonRetry = null;
        target.contentView = null;
        target.tabLayout = null;
        // Clearing the listener keeps taps on the close icon from reaching a released fragment.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
