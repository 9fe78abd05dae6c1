/*
 * Supplies view_loading_button_symmetric as the ProgressButton content. The JvmOverloads
 * constructor also allows creation from code with a context alone, which the base class does not
 * offer.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import ru.pandao.client.R

/**
 * Progress button that uses the symmetric layout.
 */
class SymmetricProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressButton(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        ViewGroup.inflate(context, R.layout.view_loading_button_symmetric, this)
    }

}
