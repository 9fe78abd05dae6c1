/*
 * Looks up the language chooser sheet's views in a root view and stores them in the fragment's
 * fields, then nulls those fields on unbind. Missing ids or views of the wrong class make the
 * constructor throw, so it must run against the inflated layout.
 */
package store.panda.client.presentation.screens.profile.settings.languagechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.SymmetricProgressButton;

public final class LanguageChooserBottomSheetFragment_ViewBinding implements Unbinder {
  private LanguageChooserBottomSheetFragment target;

  public LanguageChooserBottomSheetFragment_ViewBinding(LanguageChooserBottomSheetFragment target,
      View source) {
    this.target = target;

    target.radioGroupLanguages = Utils.findRequiredViewAsType(source, R.id.radioGroupLanguages, "field 'radioGroupLanguages'", RadioGroup.class);
    target.buttonChangeLanguage = Utils.findRequiredViewAsType(source, R.id.buttonChangeLanguage, "field 'buttonChangeLanguage'", SymmetricProgressButton.class);
    // The container field is bound to the coordinatorLayout id, not to an id named container.
    target.container = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'container'");
    target.viewScrollContent = Utils.findRequiredView(source, R.id.viewScrollContent, "field 'viewScrollContent'");
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageChooserBottomSheetFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupLanguages = null;
    target.buttonChangeLanguage = null;
    target.container = null;
    target.viewScrollContent = null;
    target.viewClose = null;
  }
}
