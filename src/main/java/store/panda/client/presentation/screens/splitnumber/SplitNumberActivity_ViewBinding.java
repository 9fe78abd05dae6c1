/*
 * Connects the split-number screen's views to SplitNumberActivity and routes its two buttons to
 * the activity's reset and save methods, following ButterKnife's binding pattern. The constructor
 * looks up the toolbar and the number field and installs debouncing click listeners. unbind() must
 * then be called exactly once to null those fields and detach the listeners.
 */
package store.panda.client.presentation.screens.splitnumber;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SplitNumberActivity_ViewBinding implements Unbinder {
  private SplitNumberActivity target;

  /**
   * Button views are kept only so that unbind() can remove their click listeners.
   */
  private View viewResetSplitNumber;

  private View viewSaveSplitNumber;

  /**
   * Each findRequired lookup throws if the id is missing from source or has the wrong view type,
   * so the layout must contain all four ids.
   */
  public SplitNumberActivity_ViewBinding(final SplitNumberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.splitNumber = Utils.findRequiredViewAsType(source, R.id.editTextSplitNumber, "field 'splitNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonResetSplitNumber, "method 'resetSplitNumber'");
    viewResetSplitNumber = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetSplitNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSaveSplitNumber, "method 'saveSplitNumber'");
    viewSaveSplitNumber = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveSplitNumber();
      }
    });
  }

  @Override
  public void unbind() {
    SplitNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.splitNumber = null;

    viewResetSplitNumber.setOnClickListener(null);
    viewResetSplitNumber = null;
    viewSaveSplitNumber.setOnClickListener(null);
    viewSaveSplitNumber = null;
  }
}
