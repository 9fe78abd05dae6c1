/*
 * Binds DebugActivity's view fields to the widgets in its layout and connects the apply button's
 * click to the activity's apply method. The constructor resolves every widget by id and fails if
 * one is missing or has the wrong type. unbind undoes all of this once, including removing the
 * click listener.
 */
package store.panda.client.presentation.screens.debug;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  /**
   * Kept apart from the target field so that unbind can still remove the click listener after
   * target has been cleared.
   */
  private View buttonApplyView;

  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    target.editTextEndpoint = Utils.findRequiredViewAsType(source, R.id.editTextEndpoint, "field 'editTextEndpoint'", EditText.class);
    target.radioButtonRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonRelease, "field 'radioButtonRelease'", RadioButton.class);
    target.radioButtonPreRelease = Utils.findRequiredViewAsType(source, R.id.radioButtonPreRelease, "field 'radioButtonPreRelease'", RadioButton.class);
    target.radioButtonDebug = Utils.findRequiredViewAsType(source, R.id.radioButtonDebug, "field 'radioButtonDebug'", RadioButton.class);
    target.radioButtonCustom = Utils.findRequiredViewAsType(source, R.id.radioButtonCustom, "field 'radioButtonCustom'", RadioButton.class);
    target.radioButtonDebugNoProxy = Utils.findRequiredViewAsType(source, R.id.radioButtonDebugNoProxy, "field 'radioButtonDebugNoProxy'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    // The button is fetched as a plain View so the listener can be attached, then cast for the
    // typed field; the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'apply'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    buttonApplyView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // triggers apply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEndpoint = null;
    target.radioButtonRelease = null;
    target.radioButtonPreRelease = null;
    target.radioButtonDebug = null;
    target.radioButtonCustom = null;
    target.radioButtonDebugNoProxy = null;
    target.radioGroup = null;
    target.toolbar = null;
    target.rootView = null;
    target.buttonApply = null;

    buttonApplyView.setOnClickListener(null);
    buttonApplyView = null;
  }
}
