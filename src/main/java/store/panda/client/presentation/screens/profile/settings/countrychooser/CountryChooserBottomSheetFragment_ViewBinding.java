/*
 * Looks up the country chooser sheet's views in a root view and stores them in the fragment's
 * package-visible fields, then clears those fields again on unbind. The constructor must run after
 * the layout is inflated, because each lookup throws if its id is missing or the view found there
 * has another type.
 */
package store.panda.client.presentation.screens.profile.settings.countrychooser;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.SymmetricProgressButton;

public final class CountryChooserBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows whose fields to null; a null value afterwards marks this binding
   * as spent.
   */
  private CountryChooserBottomSheetFragment target;

  public CountryChooserBottomSheetFragment_ViewBinding(CountryChooserBottomSheetFragment target,
      View source) {
    this.target = target;

    target.radioGroupCountries = Utils.findRequiredViewAsType(source, R.id.radioGroupCountries, "field 'radioGroupCountries'", RadioGroup.class);
    target.buttonChangeCountry = Utils.findRequiredViewAsType(source, R.id.buttonChangeCountry, "field 'buttonChangeCountry'", SymmetricProgressButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Kept as a plain View, so any view type placed at this id is accepted.
    target.viewScrollContent = Utils.findRequiredView(source, R.id.viewScrollContent, "field 'viewScrollContent'");
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountryChooserBottomSheetFragment target = this.target;
    // A second unbind fails fast instead of doing nothing, which exposes double-release bugs in
    // the fragment's lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupCountries = null;
    target.buttonChangeCountry = null;
    target.scrollView = null;
    target.viewScrollContent = null;
    target.viewClose = null;
  }
}
