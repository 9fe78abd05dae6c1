/*
 * Inflates the layout that getItemLayoutRes picks for an InfoBlock, fills it through a new Binder
 * with the optional callbacks, and appends it to this frame. Each call adds another child and
 * leaves earlier ones in place.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import store.panda.client.data.model.InfoBlock

class PandaoInfoBlockView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attrs: AttributeSet, i: Int) : super(context, attrs, i)

    fun setInfoBlock(infoBlock: InfoBlock, actionCallbacks: ActionCallbacks?) {
        val root: View = LayoutInflater.from(context).inflate(getItemLayoutRes(infoBlock), this, false)
        Binder().bind(root, infoBlock, actionCallbacks)
        this.addView(root)
    }
}
