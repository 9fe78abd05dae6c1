/*
 * ButterKnife binding for DiscussionsListFragment. The constructor finds the flipper, list, empty
 * view, refresh layout and retry button in the fragment's view and assigns them to its fields.
 * unbind clears those fields and may run only once.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class DiscussionsListFragment_ViewBinding implements Unbinder {
    private DiscussionsListFragment target;

    public DiscussionsListFragment_ViewBinding(DiscussionsListFragment target, View source) {
        super();
        this.target = target;
        // Each lookup throws if the layout lacks the id or the view has another type, naming the
        // field in the message. A layout change therefore fails at bind time rather than on first
        // use.
        target.viewFlipperDiscussions = Utils.findRequiredViewAsType(source, R.id.viewFlipperDiscussions, "field \'viewFlipperDiscussions\'", ViewFlipper.class);
        target.recyclerViewDiscussions = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiscussions, "field \'recyclerViewDiscussions\'", EmptyRecyclerView.class);
        target.viewEmptyDiscussions = Utils.findRequiredViewAsType(source, R.id.viewEmptyDiscussions, "field \'viewEmptyDiscussions\'", EmptyView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field \'swipeRefresh\'", SwipeRefreshLayout.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field \'buttonRetry\'", Button.class);
    }

    @Override
    public void unbind() {
        DiscussionsListFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Forgetting the target first makes a repeated unbind throw at the check above.
        this.target = null;
        target.viewFlipperDiscussions = null;
        target.recyclerViewDiscussions = null;
        target.viewEmptyDiscussions = null;
        target.swipeRefresh = null;
        target.buttonRetry = null;
    }
}
