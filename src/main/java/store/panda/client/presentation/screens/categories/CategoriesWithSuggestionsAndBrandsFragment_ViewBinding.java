/*
 * ButterKnife binding that looks up five views in the source view by id and stores them in the
 * fragment's fields; unbind clears them again.
 */
package store.panda.client.presentation.screens.categories;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CategoriesWithSuggestionsAndBrandsFragment_ViewBinding implements Unbinder {
  private CategoriesWithSuggestionsAndBrandsFragment fragment;

  public CategoriesWithSuggestionsAndBrandsFragment_ViewBinding(CategoriesWithSuggestionsAndBrandsFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredView throws when the id is missing and names the field in its message; the typed
    // variant also casts the view to the given class.
    fragment.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    fragment.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CategoriesWithSuggestionsAndBrandsFragment fragment = this.fragment;
    // A second unbind finds the reference already nulled and throws; the reference is cleared
    // before the fields, so a repeated call cannot run the clearing again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.viewRoot = null;
    fragment.recyclerView = null;
    fragment.viewFlipper = null;
    fragment.buttonRetry = null;
    fragment.toolbar = null;
  }
}
