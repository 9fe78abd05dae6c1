/*
 * Compound row with an icon, a title and an optional subtitle, configured from XML attributes when
 * it is built and from code afterwards. Every constructor inflates the same layout and binds the
 * three views before reading any attributes. The code-only constructor passes null attributes, so
 * that row keeps the layout's defaults.
 */
package store.panda.client.presentation.screens.product.product.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;


import ru.pandao.client.R;

public class ProductHeaderButton extends LinearLayout {

    ImageView imageViewIcon;
    TextView textViewTitle;
    TextView textViewSubtitle;

    public ProductHeaderButton(final Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ProductHeaderButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ProductHeaderButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
        inflate(getContext(), R.layout.view_product_header_button_v2, this);
        ButterKnife.bind(this);
        // Attributes are read only when the view is inflated from XML. The TypedArray is recycled
        // in the finally block even if a lookup throws.
        if (attrs != null) {
            final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.ProductHeaderButton, defStyle, 0);
            try {
                // headerShowIcon defaults to true, so the icon shows unless the attribute turns it
                // off.
                final boolean isIcon = typedArray.getBoolean(R.styleable.ProductHeaderButton_headerShowIcon, true);
                imageViewIcon.setVisibility(isIcon ? View.VISIBLE : View.GONE);

                // A custom icon is applied only when the icon is shown and headerIcon is set. The
                // fallback drawable is used only if the value set is not a resource reference.
                if (isIcon && typedArray.hasValue(R.styleable.ProductHeaderButton_headerIcon)) {
                    imageViewIcon.setImageResource(typedArray.getResourceId(R.styleable.ProductHeaderButton_headerIcon, R.drawable.ic_delivery_and_garant));
                }

                if (typedArray.hasValue(R.styleable.ProductHeaderButton_headerTitle)) {
                    // The title is read as a resource id, so a literal string in XML yields the
                    // fallback string instead.
                    textViewTitle.setText(typedArray.getResourceId(R.styleable.ProductHeaderButton_headerTitle, R.string.header_shipper_selection_country));
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void appendRequiredMark() {
        // Appends a space and an asterisk colored coral red across both characters. Each call
        // appends another mark to the current title.
        final Spannable spannableString = new SpannableString(" *");
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.coral_red)),
                0,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewTitle.append(spannableString);
    }

    /**
     * Shows the icon even if headerShowIcon hid it at inflation.
     */
    public void setIcon(final int iconRes) {
        imageViewIcon.setImageResource(iconRes);
        imageViewIcon.setVisibility(View.VISIBLE);
    }

    public void setSubtitle(final String subtitle) {
        textViewSubtitle.setText(subtitle);
        // A null or empty subtitle hides the line so it takes no space, and any other text shows
        // it.
        if (TextUtils.isEmpty(subtitle)) {
            textViewSubtitle.setVisibility(View.GONE);
        } else {
            textViewSubtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole title, including any mark added earlier by appendRequiredMark.
     */
    public void setTitle(final String title) {
        textViewTitle.setText(title);
    }

}
