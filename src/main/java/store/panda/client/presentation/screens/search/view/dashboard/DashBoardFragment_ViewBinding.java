/*
 * Links DashBoardFragment's list, error container and retry button to layout views through
 * ButterKnife, and nulls them on unbind. Every id is required, and unbind throws if it is called
 * twice.
 */
package store.panda.client.presentation.screens.search.view.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
    private DashBoardFragment target;

    public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
        this.target = target;

        // Only the list is type-checked; the error root and retry button are used as plain Views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewErrorRoot = Utils.findRequiredView(source, R.id.viewErrorRoot, "field 'viewErrorRoot'");
        target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
    }

    @Override
    public void unbind() {
        DashBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewErrorRoot = null;
        target.buttonRetry = null;
    }
}
