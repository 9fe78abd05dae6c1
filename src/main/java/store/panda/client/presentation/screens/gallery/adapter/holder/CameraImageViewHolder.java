/*
 * View holder for the camera tile in the gallery grid. It keeps the CameraClickListener given at
 * construction. The click is only wired when bindClickListener is called, so until then tapping
 * the tile does nothing.
 */
package store.panda.client.presentation.screens.gallery.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import store.panda.client.presentation.screens.gallery.selection.CameraClickListener;

public class CameraImageViewHolder extends RecyclerView.ViewHolder {


    ImageView imageView;

    private CameraClickListener listener;

    public CameraImageViewHolder(View itemView, CameraClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bindClickListener() {
        imageView.setOnClickListener(view -> listener.onClick());
    }
}
