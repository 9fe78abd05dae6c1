/*
 * Binds the country chooser activity's views by id onto its fields and clears them again. The
 * constructor looks up five views in the given source view and stores them on the target. unbind
 * nulls the same five fields and may run only once.
 */
package store.panda.client.presentation.screens.countrychooser;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.SymmetricProgressButton;

public final class CountryChooserActivity_ViewBinding implements Unbinder {
    private CountryChooserActivity target;

    public CountryChooserActivity_ViewBinding(CountryChooserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name appears in that error message.
        target.radioGroupCountries = Utils.findRequiredViewAsType(source, R.id.radioGroupCountries, "field 'radioGroupCountries'",
                RadioGroup.class);
        target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'",
                SymmetricProgressButton.class);
        // The scrollView id must stay in the activity's layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'",
                NestedScrollView.class);
        // viewScrollContent is kept as a plain View, so no class check is made for it.
        target.viewScrollContent = Utils.findRequiredView(source, R.id.viewScrollContent, "field 'viewScrollContent'");
        target.textViewDocs = Utils.findRequiredViewAsType(source, R.id.textViewDocs, "field 'textViewDocs'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryChooserActivity target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroupCountries = null;
        target.buttonContinue = null;
        target.scrollView = null;
        target.viewScrollContent = null;
        target.textViewDocs = null;
    }
}
