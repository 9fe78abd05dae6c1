/*
 * An auto-complete text field whose enoughToFilter always returns true, so the base class treats
 * any input length as enough to filter and show suggestions, even empty text.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

public class EmptyAutocompleteTextView extends AppCompatAutoCompleteTextView {

    public EmptyAutocompleteTextView(Context context) {
        super(context);
    }

    public EmptyAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
