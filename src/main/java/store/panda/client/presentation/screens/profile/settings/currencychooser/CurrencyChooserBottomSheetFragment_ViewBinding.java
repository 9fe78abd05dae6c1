/*
 * Looks up the currency chooser sheet's views in a root view and stores them in the fragment's
 * fields, then nulls those fields on unbind. Each lookup throws if its id is absent or, for the
 * typed ones, if the view has a different class.
 */
package store.panda.client.presentation.screens.profile.settings.currencychooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.SymmetricProgressButton;

public final class CurrencyChooserBottomSheetFragment_ViewBinding implements Unbinder {
  private CurrencyChooserBottomSheetFragment target;

  public CurrencyChooserBottomSheetFragment_ViewBinding(CurrencyChooserBottomSheetFragment target,
      View source) {
    this.target = target;

    target.radioGroupCurrencies = Utils.findRequiredViewAsType(source, R.id.radioGroupCurrencies, "field 'radioGroupCurrencies'", RadioGroup.class);
    target.buttonChangeCurrency = Utils.findRequiredViewAsType(source, R.id.buttonChangeCurrency, "field 'buttonChangeCurrency'", SymmetricProgressButton.class);
    // The field named container is filled from the coordinatorLayout id, so renaming either the
    // field or the layout id means checking the other.
    target.container = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'container'");
    target.viewScrollContent = Utils.findRequiredView(source, R.id.viewScrollContent, "field 'viewScrollContent'");
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurrencyChooserBottomSheetFragment target = this.target;
    // Calling unbind twice throws, so the owning fragment must release this binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupCurrencies = null;
    target.buttonChangeCurrency = null;
    target.container = null;
    target.viewScrollContent = null;
    target.viewClose = null;
  }
}
