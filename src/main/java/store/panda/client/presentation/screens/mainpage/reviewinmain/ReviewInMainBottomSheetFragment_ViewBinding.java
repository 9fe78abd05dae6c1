/*
 * Binds the fragment's rating bar, name text and avatar fields to views found in the given source.
 * It also wires the close and not-now views to the fragment's handler methods through debouncing
 * click listeners. unbind reverses both steps and may run only once; a second call throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.mainpage.reviewinmain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public final class ReviewInMainBottomSheetFragment_ViewBinding implements Unbinder {
  private ReviewInMainBottomSheetFragment target;

  /**
   * Held only so that unbind can remove the listener set on the close view.
   */
  private View viewCloseListenerTarget;

  private View buttonNotNowTarget;

  public ReviewInMainBottomSheetFragment_ViewBinding(
      final ReviewInMainBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails at construction rather than later.
    target.ratingBarCreateReview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ratingBarCreateReview, "field 'ratingBarCreateReview'", MaterialRatingBar.class);
    target.textViewReviewsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewReviewsName, "field 'textViewReviewsName'", TextView.class);
    target.avaViewReviewsImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avaViewReviewsImage, "field 'avaViewReviewsImage'", AvaView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
    viewCloseListenerTarget = view;
    // The debouncing listener drops taps that arrive too soon after the previous one, so a quick
    // double tap calls onCloseButtonClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.buttonNotNow, "method 'onNotNowButtonClicked'");
    buttonNotNowTarget = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewInMainBottomSheetFragment target = this.target;
    // Clearing target first marks the binding as spent, and that is what makes a repeated call
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBarCreateReview = null;
    target.textViewReviewsName = null;
    target.avaViewReviewsImage = null;

    viewCloseListenerTarget.setOnClickListener(null);
    viewCloseListenerTarget = null;
    buttonNotNowTarget.setOnClickListener(null);
    buttonNotNowTarget = null;
  }
}
