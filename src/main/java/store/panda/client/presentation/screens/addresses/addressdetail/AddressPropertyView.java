/*
 * A row with a title and a value, inflating view_address_property into itself and binding its two
 * text views. All three constructors inflate, so it works both from code and from XML. setProperty
 * hides the whole row when there is no value.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

public class AddressPropertyView extends LinearLayout {
    TextView textViewTitle;
    TextView textViewProperty;

    public AddressPropertyView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        inflate(context, R.layout.view_address_property, this);
        // Binding has to follow inflation, since the text views exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);
    }

    public void setProperty(String property) {

        // TextUtils.isEmpty is true for null and for "", so the row turns GONE and takes no space;
        // a non-empty value makes it VISIBLE again, so a row can be reused.
        if (TextUtils.isEmpty(property)) {
            setVisibility(GONE);
        } else {
            textViewProperty.setText(property);
            setVisibility(VISIBLE);
        }
    }

    public void setPropertyTitle(String title) {
        textViewTitle.setText(title);
    }

    public AddressPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public AddressPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }
}
