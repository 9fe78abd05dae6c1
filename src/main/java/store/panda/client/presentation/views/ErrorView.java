/*
 * An error panel with a message and a retry button, inflated into itself and bound in both
 * constructors. When XML attributes are present, errorButtonText and errorMessage replace the
 * layout's texts only if set; otherwise the layout's own text stays. The button's click handler is
 * set separately through setOnButtonClickListener.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;


import ru.pandao.client.R;

public class ErrorView extends LinearLayout {
    TextView textViewMessage;
    Button button;

    public void setOnButtonClickListener(final OnClickListener clickListener) {
        button.setOnClickListener(clickListener);
    }

    public ErrorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        inflate(getContext(), R.layout.view_error_v2, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray arr = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0);
            try {
                if (arr.hasValue(R.styleable.ErrorView_errorButtonText)) {
                    button.setText(arr.getString(R.styleable.ErrorView_errorButtonText));
                }
                if (arr.hasValue(R.styleable.ErrorView_errorMessage)) {
                    textViewMessage.setText(arr.getString(R.styleable.ErrorView_errorMessage));
                }
            } finally {
                // Recycling in finally releases the array even if setting the text throws.
                arr.recycle();
            }
        }
    }
}
