package store.panda.client.presentation.screens.categories.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import ru.pandao.client.R

/**
 * Fills the three view fields of a BrandsSuggestionsAdapter.BrandsViewHolder from its item view by
 * id, and clears them again in unbind. findRequiredViewAsType throws if an id is missing or the
 * view has another type, so after construction the holder's !! reads find views. unbind may run
 * once; a second call throws IllegalStateException.
 */
class `BrandsSuggestionsAdapter$BrandsViewHolder_ViewBinding`(target: BrandsSuggestionsAdapter.BrandsViewHolder,
                                                            source: View) : Unbinder {

    private var target: BrandsSuggestionsAdapter.BrandsViewHolder? = target

    init {
        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView::class.java)
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView::class.java)
        target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null
        target.imageViewIcon = null
        target.textViewTitle = null
        target.imageViewBackground = null
    }
}
