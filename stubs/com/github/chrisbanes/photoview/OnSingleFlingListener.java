// Stand-in for com.github.chrisbanes.photoview.OnSingleFlingListener (PhotoView library, not
// served): told about a single-finger fling on a PhotoView.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
