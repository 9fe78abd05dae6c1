/*
 * Shows one image per page in a ViewPager. Each page inflates the item_image layout and loads its
 * URL at full-screen width through ImageLoader. setImageUrls replaces the list contents and tells
 * the pager to refresh. A tap on a page reports the URL list and that page's position to an
 * optional OnImageClickListener.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.ImageUrlHelper;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The list object is never replaced; setImageUrls only clears and refills it. getImageUrls
     * therefore returns the live list, and changes made through it show up here.
     */
    private List<String> imageUrls = new ArrayList<>();
    private LayoutInflater inflater;
    private OnImageClickListener onImageClickListener;

    public ImagePagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public int getCount() {
        // imageUrls is never null here, so the null branch does not come into play. The count is
        // the list size.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View imageLayout = inflater.inflate(R.layout.item_image, container, false);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
        ImageLoader.loadWithSizeNoFade(imageView, imageUrls.get(position), ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH);

        // The listener is read when a page is built. A listener set later only applies to pages
        // built after that.
        if (onImageClickListener != null) {
            // The lambda passes the shared list and the captured position. With three URLs, a tap
            // on the second page calls onImageClick(list, 1).
            imageLayout.setOnClickListener(v -> onImageClickListener.onImageClick(imageUrls, position));
        }

        container.addView(imageLayout);
        return imageLayout;
    }

    // Removes the page view the pager hands back
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Copies the given elements into the existing list rather than keeping the caller's list.
     * Later changes the caller makes to its own list do not reach the pager.
     */
    public void setImageUrls(List<String> newImageUrls) {
        imageUrls.clear();
        if (newImageUrls != null) {
            imageUrls.addAll(newImageUrls);
        }

        // Empty or null input notifies too, so the pager expects the new count.
        notifyDataSetChanged();
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> imageUrls, int position);
    }
}
