/*
 * Links the contact button of a chat row holder to its view in the row layout, and clears the
 * field in unbind, which may run only once per binding.
 */
package store.panda.client.presentation.screens.help.search;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SearchChatViewHolder_ViewBinding implements Unbinder {
    private SearchChatViewHolder target;

    public SearchChatViewHolder_ViewBinding(SearchChatViewHolder target, View source) {
        this.target = target;

        target.buttonConnectUs = Utils.findRequiredViewAsType(source, R.id.buttonConnectUs, "field 'buttonConnectUs'", Button.class);
    }

    @Override
    public void unbind() {
        SearchChatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonConnectUs = null;
    }
}
