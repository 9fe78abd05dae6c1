/*
 * ButterKnife binding for DifferentStartActivity. The constructor assigns seven view fields from
 * source and wires the debug button's click to onDebugButtonClicked(). unbind() nulls every one of
 * those fields and removes that click listener. A missing id or a wrong view type makes the
 * constructor throw, so the activity's layout must supply all seven ids.
 */
package store.panda.client.presentation.screens.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import ru.pandao.client.R;

public class DifferentStartActivity_ViewBinding implements Unbinder {
  private DifferentStartActivity target;

  /**
   * This is the only view given a listener, so it is the only one unbind() still needs after the
   * fields are cleared.
   */
  private View viewDebug;

  public DifferentStartActivity_ViewBinding(final DifferentStartActivity target, View source) {
    this.target = target;

    View view;
    target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewErrorMessage, "field 'textViewErrorMessage'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
    // The same view is both the buttonDebug field and the debug click target. It is kept in
    // viewDebug for unbind().
    view = Utils.findRequiredView(source, R.id.buttonDebug, "field 'buttonDebug' and method 'onDebugButtonClicked'");
    target.buttonDebug = Utils.castView(view, R.id.buttonDebug, "field 'buttonDebug'", Button.class);
    viewDebug = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open the debug screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDebugButtonClicked();
      }
    });
    target.imageViewProgress = Utils.findRequiredViewAsType(source, R.id.imageViewProgress, "field 'imageViewProgress'", GifImageView.class);
    // containerProgress and progressBar are bound as plain View, so any view type with these ids
    // is accepted.
    target.containerProgress = Utils.findRequiredView(source, R.id.containerProgress, "field 'containerProgress'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    DifferentStartActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewErrorMessage = null;
    target.buttonRetry = null;
    target.viewRoot = null;
    target.buttonDebug = null;
    target.imageViewProgress = null;
    target.containerProgress = null;
    target.progressBar = null;

    viewDebug.setOnClickListener(null);
    viewDebug = null;
  }
}
