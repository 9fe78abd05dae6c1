/*
 * Shows a horizontal row of star views, inflating one copy of item_star_button per count. The
 * count comes from the starsCount XML attribute or from setStarsCount, and both rebuild the row
 * through updateStars.
 */
package store.panda.client.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;


import ru.pandao.client.R;

public class StarButton extends LinearLayout {

    private int starsCount;

    /**
     * This path sets neither the orientation nor the stars, so the row appears only after
     * setStarsCount.
     */
    public StarButton(Context context) {
        super(context);
    }

    /**
     * Runs only from the XML constructors; without an AttributeSet, only the horizontal
     * orientation is applied.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {

        setOrientation(HORIZONTAL);

        if (attrs != null) {

            TypedArray attributes = context
                    .obtainStyledAttributes(attrs, R.styleable.StarButton, defStyle, 0);

            starsCount = attributes.getInt(R.styleable.StarButton_starsCount, 0);

            attributes.recycle();

            updateStars();
        }
    }

    public int getStarsCount() {

        return starsCount;
    }

    public void setStarsCount(int starsCount) {

        this.starsCount = starsCount;

        updateStars();
    }

    public StarButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs, 0);
    }

    public StarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle);
    }

    /**
     * Clears the row and inflates one star per count, so a count of 3 gives three stars, and zero
     * or a negative count leaves the layout empty.
     */
    private void updateStars() {

        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (starsCount > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < starsCount; i++) {
                inflater.inflate(R.layout.item_star_button, this, true);
            }
        }
    }
}
