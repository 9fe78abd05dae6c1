/*
 * View holder for one gallery image. It loads the image from its local file path and forwards taps
 * to the ImageClickListener with the bound SelectableImage. It draws the selection badge as either
 * an empty outline oval or a filled oval with the image's order number.
 */
package store.panda.client.presentation.screens.gallery.adapter.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;

import ru.pandao.client.R;

import store.panda.client.data.model.SelectableImage;
import store.panda.client.presentation.screens.gallery.selection.ImageClickListener;
import store.panda.client.presentation.util.ImageLoader;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    TextView textViewOrderNumber;
    ImageClickListener listener;

    public ImageViewHolder(View itemView, ImageClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(SelectableImage image) {
        // The stored value is a file path, wrapped as a file Uri string for ImageLoader.
        ImageLoader.loadImage(imageView, Uri.fromFile(new File(image.getImage())).toString());
        // Rebinding replaces the click listener, so a recycled holder reports the image it
        // currently shows.
        imageView.setOnClickListener(v -> listener.onImageClick(image));
        updateOrderNumber(image);
    }

    /**
     * Public so it can be called without bind to refresh only the badge. For example, a selected
     * image with order number 2 shows "2" on the filled oval.
     */
    public void updateOrderNumber(SelectableImage image) {
        if (!image.isSelected()) {
            textViewOrderNumber.setText("");
            textViewOrderNumber.setBackground(imageView.getResources().getDrawable(R.drawable.ic_oval));
        } else {
            textViewOrderNumber.setText(String.valueOf(image.getOrderNumber()));
            textViewOrderNumber.setBackground(imageView.getResources().getDrawable(R.drawable.ic_oval_filled));
        }
    }
}
