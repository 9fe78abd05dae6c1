/*
 * Binds one cart row for a charity organization: it shows the icon and the HTML info text, toggles
 * the loading and disabled overlays, and fills a nested list of donation amounts. `bind` rebuilds
 * everything from a `CartCharityOrganizationEntity`, creating a new `DonationsAdapter` each time.
 * That adapter's click callback sends the organization id and the donation id to the presenter.
 * `selectDonation` changes the selection in place on the adapter that `bind` installed, so it only
 * works after `bind`. `OffsetDecoration` reads the same adapter to find out how many items there
 * are.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.CharityOrganization
import store.panda.client.presentation.screens.cartandordering.AddressClickListener
import store.panda.client.presentation.screens.cartandordering.CartCharityOrganizationEntity
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.UrlMovementMethod

/**
 * If the presenter is null, donation clicks are silently dropped.
 */
class CharityOrganizationViewHolder(itemView: View, private val presenter: AddressClickListener?) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imageViewIcon)
    lateinit var imageViewIcon: ImageView
    @BindView(R.id.textViewInfo)
    lateinit var textViewInfo: TextView
    @BindView(R.id.recyclerViewDonations)
    lateinit var recyclerViewDonations: RecyclerView
    @BindView(R.id.viewLoading)
    lateinit var viewLoading: View
    @BindView(R.id.viewDonationDisabled)
    lateinit var viewDonationDisabled: View

    init {
        ButterKnife.bind(this, itemView)
        // The decoration is added once here, not in `bind`, so binding the row again does not
        // stack extra offsets.
        recyclerViewDonations.addItemDecoration(OffsetDecoration(recyclerViewDonations))
    }

    fun setDonationsVisible(visible: Boolean) {
        // `INVISIBLE`, unlike `GONE`, keeps the list's layout space while the disabled view is
        // shown over it.
        recyclerViewDonations.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        viewDonationDisabled.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun setInfo(info: String?) {
        textViewInfo.visibility = if (info != null) View.VISIBLE else View.GONE
        // The text is parsed as HTML, and a null info clears the text.
        textViewInfo.text = info?.let { Html.fromHtml(it) }
        textViewInfo.movementMethod = UrlMovementMethod(presenter)
    }

    fun bind(charityOrganizationEntity: CartCharityOrganizationEntity) {
        setLoading(charityOrganizationEntity.isLoading)
        setDonationsVisible(charityOrganizationEntity.isEnabled)
        setIcon(charityOrganizationEntity.content.icon)
        setInfo(charityOrganizationEntity.content.info)
        bindDonations(charityOrganizationEntity.content)
    }

    private fun setIcon(icon: String?) {
        imageViewIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
        ImageLoader.loadImage(imageViewIcon, icon)
    }

    private fun bindDonations(charityOrganization: CharityOrganization) {
        val adapter = DonationsAdapter(object : OnDonationSelectionListener {
            override fun onDonationSelected(selectedDonationId: String) {
                presenter?.onDonationSelected(charityOrganization.id, selectedDonationId)
            }
        })
        // Stays 0 when no donation id matches `selectedDonationId`, and the last match wins if ids
        // repeat. For example, with ids a, b, c and b selected, the list scrolls to position 1.
        var selectedDonationPosition = 0
        adapter.setItems(charityOrganization.availableDonations.mapIndexed { index, donation ->
            val isSelected = (donation.id == charityOrganization.selectedDonationId)
            if (isSelected) selectedDonationPosition = index
            DonationEntity(donation, isSelected)
        })
        recyclerViewDonations.scrollToPosition(selectedDonationPosition)
        recyclerViewDonations.adapter = adapter
    }

    fun selectDonation(selectedDonationId: String) {
        // The cast throws if `bind` has not yet set a `DonationsAdapter` on the list.
        val adapter = recyclerViewDonations.adapter as DonationsAdapter
        // Entities are changed in place, so only donations whose id matches end up selected, and
        // every row is redrawn.
        adapter.items.forEach { it.isSelected = it.donation.id == selectedDonationId }
        adapter.notifyDataSetChanged()
    }

    // Vertical spacing for every donation item; horizontal spacing for all but the last one.
    class OffsetDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Can be `NO_POSITION` (-1) while a view is being removed, which is why the check
            // below tests `position >= 0`.
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter as DonationsAdapter
            outRect.top =
                recyclerView.context.resources.getDimensionPixelOffset(R.dimen.cart_charity_donation_offset_vertical)
            outRect.bottom = recyclerView.context.resources.getDimensionPixelOffset(R.dimen.cart_charity_donation_offset_vertical)
            // For example, with 3 donations, positions 0 and 1 get a right offset and position 2
            // does not.
            if (position >= 0 && position < adapter.itemCount - 1) {
                outRect.right =
                    recyclerView.context.resources.getDimensionPixelOffset(R.dimen.cart_charity_donation_offset_horizontal)
            }
        }

    }

}
