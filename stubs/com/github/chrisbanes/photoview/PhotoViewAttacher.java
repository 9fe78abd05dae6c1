// Stand-in for com.github.chrisbanes.photoview.PhotoViewAttacher (PhotoView library, not served):
// watches the touches on a PhotoView and passes a single tap to the click listener and a
// single-finger fling to the OnSingleFlingListener. It does no zooming.
package com.github.chrisbanes.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Every touch goes to one GestureDetector and any fling reaches the fling listener, whereas the
 * library's attacher drops flings made with more than one pointer.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private View.OnClickListener onClickListener;
    private OnSingleFlingListener onSingleFlingListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (onClickListener != null) {
                            onClickListener.onClick(PhotoViewAttacher.this.imageView);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        return onSingleFlingListener != null
                                && onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                    }
                });
        imageView.setOnTouchListener(this);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        this.onSingleFlingListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
