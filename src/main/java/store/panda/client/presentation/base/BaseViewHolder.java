/*
 * Base RecyclerView holder: subclasses must implement bind for an item, and bindPayload is an
 * optional hook that does nothing by default.
 */
package store.panda.client.presentation.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bindPayload(Object additionParams, E item) {

    }

    public abstract void bind(E item);
}
