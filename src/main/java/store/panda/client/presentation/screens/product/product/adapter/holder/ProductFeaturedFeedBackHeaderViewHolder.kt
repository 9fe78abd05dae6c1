/*
 * Binds the header of the featured reviews block: a strip of review photos and a row of radio
 * buttons that switch between review groups. bind fills the photo strip from the entity's photo
 * map first. It then rebuilds the radio group from the featured reviews and checks the group whose
 * filter matches the current selection. Photo taps and radio choices both go to the
 * ProductReviewsView passed in.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.FeaturedReviews
import store.panda.client.data.model.Review
import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.presentation.screens.product.product.adapter.ProductFeaturedFeedbackHeaderEntity
import store.panda.client.presentation.util.PhotoOffsetDecoration
import store.panda.client.presentation.views.photo.PhotosListAdapter
import store.panda.client.presentation.views.photo.holder.PhotosViewHolder

class ProductFeaturedFeedBackHeaderViewHolder(itemView: View, private val reviewsHeaderListener: ProductReviewsView) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.recyclerViewPhotoReviews)
    lateinit var recyclerViewPhotoReviews: RecyclerView

    @BindView(R.id.radioGroup_header)
    lateinit var radioGroupHeaders: RadioGroup

    init {
        ButterKnife.bind(this, itemView)
        // The decoration is added once here, not in bind. Holders are reused, so adding it on
        // every bind would stack the offsets.
        recyclerViewPhotoReviews.addItemDecoration(PhotoOffsetDecoration(itemView.resources.getDimensionPixelOffset(R.dimen.review_photo_offset_v3), true))
    }

    fun bind(entity: ProductFeaturedFeedbackHeaderEntity, selectedFilter: ReviewFilter?) {
        bindPhotoReviews(entity.reviewsModel.photoReviews)
        bindHeaders(entity.reviewsModel.featuredReviews, selectedFilter)
    }

    private fun bindPhotoReviews(photoReviews: LinkedHashMap<String, Review>) {
        // A new adapter is made on each bind. Its click handler captures this photo map, so the
        // listener receives every photo of the current entity along with the tapped one.
        val photosAdapter = PhotosListAdapter(object : PhotosViewHolder.PhotoActionListener {
            override fun onPhotoClick(photo: String) {
                reviewsHeaderListener.onReviewPhotoClicked(photo, photoReviews)
            }

            override fun onCloseClick(photo: String) {
                //nothing to do
            }
        }, null, R.layout.item_review_photo_square)

        // The map's keys are the photo strings, taken in insertion order.
        photosAdapter.setPhotos(photoReviews.keys.toList())
        recyclerViewPhotoReviews.adapter = photosAdapter

        recyclerViewPhotoReviews.visibility = if (photoReviews.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindHeaders(headers: List<FeaturedReviews>, selectedFilter: ReviewFilter?) {
        // With zero or one group there is nothing to switch between, so the group is hidden.
        if (headers.size > 1) {
            radioGroupHeaders.removeAllViews()
            val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            val layoutInflater = LayoutInflater.from(radioGroupHeaders.context)

            headers.forEachIndexed { index, s ->
                val radioButton = layoutInflater.inflate(R.layout.item_reviews_header, radioGroupHeaders, false) as RadioButton
                // Each button's id is its index in headers. This lets the change listener below
                // use checkedId directly as an index into headers.
                radioButton.id = index
                radioButton.text = s.filter.title
                radioGroupHeaders.addView(radioButton, index, layoutParams)
            }
            // The listener is detached before clearing and checking, so the selection made in code
            // does not call showReviews. It is attached again afterwards.
            radioGroupHeaders.setOnCheckedChangeListener(null)
            radioGroupHeaders.clearCheck()
            // indexOfFirst gives -1 when no filter id matches or selectedFilter is null. check(-1)
            // then leaves no button selected.
            val id = headers.indexOfFirst { it.filter.id == selectedFilter?.id }
            radioGroupHeaders.check(id)
            radioGroupHeaders.setOnCheckedChangeListener { _, checkedId ->
                reviewsHeaderListener.showReviews(headers[checkedId].filter, headers[checkedId].reviews)
            }
            radioGroupHeaders.visibility = View.VISIBLE
        } else {
            radioGroupHeaders.visibility = View.GONE
        }
    }
}
