/*
 * A help page tree in which each page holds content blocks and, optionally, child pages of the
 * same type. The tree is parcelled recursively. writeToParcel writes nested pages and blocks
 * inline without class names, and HelpPageCreator rebuilds them by calling the matching CREATOR in
 * the same order. Both sides must agree on that field sequence.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class HelpPage(val id: String,
                    val title: String,
                    val showSupportIcon: Boolean,
                    val items: List<HelpPage>?,
                    val blocks: List<HelpBlock>,
                    val canMarkAsUsefull: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (showSupportIcon) 1 else 0)

        // A null child list writes only 0. A present list writes 1, then its count, then each
        // child serialised in full, recursing down the tree.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)

        // Blocks are never null, so only the count precedes them.
        parcel.writeInt(blocks.size)
        blocks.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeInt(if (canMarkAsUsefull)1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HelpPage> = HelpPageCreator()
    }

    class HelpPageCreator : Parcelable.Creator<HelpPage> {
        override fun newArray(size: Int): Array<HelpPage?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): HelpPage {
            val id = parcel.readString()
            val title = parcel.readString()
            val showSupportIcon = parcel.readInt() != 0

            // items stays null unless the flag is non-zero. An empty list that was written
            // therefore comes back empty, not null.
            var items: List<HelpPage>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                items = ArrayList(size)

                while (0 != size--) {
                    // Each child is decoded recursively through the same creator, which consumes
                    // that child's whole subtree from the parcel.
                    items.add(HelpPage.CREATOR.createFromParcel(parcel))
                }
            }

            var size = parcel.readInt()
            val blocks = ArrayList<HelpBlock>(size)

            while (0 != size--) {
                blocks.add(HelpBlock.CREATOR.createFromParcel(parcel))
            }

            // This is read last, matching the final write in writeToParcel.
            val canMarkAsUsefull = parcel.readInt() != 0

            return HelpPage(id, title, showSupportIcon, items, blocks, canMarkAsUsefull)
        }
    }
}
