/*
 * Renders one photo tile. bind shows a finished photo, while bindUpload also follows an upload
 * through an RxJava BehaviorSubject of UploadProgress. The upload subscription lives in the
 * holder, so each bindUpload drops the previous one before subscribing again. On completion the
 * remote url is written into the bound entity, and an error swaps the progress bar for an error
 * message. Clicks reach PhotoActionListener with the photo's local url.
 */
package store.panda.client.presentation.views.photo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Subscriber;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.error.ResultCallback;
import store.panda.client.presentation.screens.discussions.create.upload.UploadProgress;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.views.UploadingProgressBar;
import store.panda.client.presentation.views.photo.entity.PhotoViewEntity;

public class PhotosViewHolder extends BaseViewHolder<PhotoViewEntity> {

    ImageView imageViewReviewPhoto;
    ImageView imageViewClose;
    UploadingProgressBar uploadingProgressBar;
    TextView textViewErrorMessage;

    /**
     * Optional image-load callback; null when the two-argument constructor is used.
     */
    private ResultCallback transformation;
    private PhotoActionListener listener;
    /**
     * Current upload subscription, replaced on each bindUpload.
     */
    private Subscription subscription;

    public PhotosViewHolder(View itemView, PhotoActionListener listener) {
        this(itemView, listener, null);
    }

    public PhotosViewHolder(View itemView, PhotoActionListener listener, ResultCallback transformation) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.transformation = transformation;
    }

    @Override
    public void bind(PhotoViewEntity item) {
        ImageLoader.loadResizedRoundedWithCallback(imageViewReviewPhoto, item.getUrl(), 4,
                R.drawable.bg_rectangle_light_gray, transformation);
        // INVISIBLE keeps the close icon's space, so the tile layout does not shift between
        // closable and fixed photos.
        imageViewClose.setVisibility(item.isClosable() ? View.VISIBLE : View.INVISIBLE);
        if (listener != null) {
            imageViewReviewPhoto.setOnClickListener(v -> listener.onPhotoClick(item.getUrl()));
            imageViewClose.setOnClickListener(v -> listener.onCloseClick(item.getUrl()));
        }
    }

    public void bindUpload(PhotoViewEntity item, BehaviorSubject<UploadProgress> progressObservable) {
        // Holders are reused for other rows, so the old stream is dropped before the views are
        // reset; otherwise progress for another photo could keep updating this tile.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        imageViewClose.setVisibility(View.VISIBLE);
        uploadingProgressBar.resetProgress();
        uploadingProgressBar.setVisibility(View.VISIBLE);
        textViewErrorMessage.setVisibility(View.INVISIBLE);
        ImageLoader.loadResizedRounded(imageViewReviewPhoto, item.getUrl(), 4, R.drawable.bg_rectangle_light_gray);
        // Overrides the VISIBLE set above, so only closable photos keep the icon.
        imageViewClose.setVisibility(item.isClosable() ? View.VISIBLE : View.INVISIBLE);
        if (listener != null) {
            imageViewReviewPhoto.setOnClickListener(v -> listener.onPhotoClick(item.getUrl()));
            imageViewClose.setOnClickListener(v -> {
                // stop tracking the upload before the photo is closed
                if (subscription != null) {
                    subscription.unsubscribe();

                }
                listener.onCloseClick(item.getUrl());
            });
        }
        // A BehaviorSubject hands a new subscriber its latest value at once, so a rebound tile
        // jumps straight to the current progress or completion.
        subscription = progressObservable.subscribe(new Subscriber<UploadProgress>() {
            @Override
            public void onNext(UploadProgress progress) {
                // The remote url goes onto the same entity object the adapter holds, which is what
                // makes it appear in getRemoteUrls.
                if (progress.isComplete()) {
                    uploadingProgressBar.completeThenLoop();
                    item.setRemoteUrl(progress.getUrl());
                } else {
                    uploadingProgressBar.setProgress(progress.getProgress());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure hides the bar and shows the error text; the stream ends with the error,
                // so no further progress arrives for this binding.
                textViewErrorMessage.setVisibility(View.VISIBLE);
                uploadingProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Both callbacks receive the local url, not the remote one.
     */
    public interface PhotoActionListener {
        void onPhotoClick(String url);

        void onCloseClick(String url);
    }
}
