/*
 * Bundles the filter parameters with the selected category, the tag list and the currency into one
 * parcelable, which the view receives through showFilters. The parcel holds the parameters inline,
 * then the category, the tag count, each tag and the currency, and the creator reads them back in
 * that same order.
 */
package store.panda.client.presentation.screens.filters

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag

data class FiltersEntity(val filterParameters: FilterParameters,
                         val category: Category?,
                         val tags: List<FilterTag<out Parcelable>>,
                         val currency: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline through its own writeToParcel instead of writeParcelable, so no class
        // name precedes it. That is why the creator calls FilterParameters.CREATOR directly.
        filterParameters.writeToParcel(parcel, 0)
        parcel.writeParcelable(category, flags)
        // The size prefix tells the creator how many tag entries to read before the currency
        // string.
        parcel.writeInt(tags.size)
        tags.forEach { tag -> parcel.writeParcelable(tag, flags) }
        parcel.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersEntity> = FiltersEntityCreator()
    }

    class FiltersEntityCreator : Parcelable.Creator<FiltersEntity> {

        override fun newArray(size: Int): Array<FiltersEntity?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FiltersEntity {
            return FiltersEntity(
                    FilterParameters.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(FiltersEntity::class.java.classLoader),
                    MutableList(parcel.readInt()) { _ ->
                        parcel.readParcelable<FilterTag<out Parcelable>>(FiltersEntity::class.java.classLoader)
                    },
                    parcel.readString()!!
            )
        }
    }
}
