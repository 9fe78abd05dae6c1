/*
 * Blends toolbar icons from the primary colour to the accent colour as an app bar collapses. Each
 * offset change is turned into a 0–1 fraction of the scroll range and eased with a decelerate
 * curve. Tiny changes are ignored; otherwise the back icon's alpha is set from the fraction and
 * the overflow, home and menu icons are tinted with the blended colour. refresh() applies the last
 * fraction again, for example after the icons have been replaced.
 */
package store.panda.client.presentation.views.toolbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;

import ru.pandao.client.R;

public class ToolbarColorizer implements AppBarLayout.OnOffsetChangedListener {
    public interface TintGate {
        /**
         * True while the home item's icon keeps its own colour (the product screen's heart of a
         * favourite); it is tinted only otherwise.
         */
        boolean keepsOwnColor();
    }

    private final int primaryColor;
    private final int accentColor;
    private final Drawable backIcon;
    private final Drawable overflowIcon;
    private final MenuItem[] menuItems;
    private final MenuItem homeItem;
    private final TintGate tintGate;
    private final DecelerateInterpolator interpolator;

    /**
     * The last eased fraction applied; it starts outside the 0–1 range so that the first real
     * offset is never skipped.
     */
    private float lastOffset = -1f;

    public ToolbarColorizer(Context context, Drawable backIcon, Drawable overflowIcon, TintGate tintGate, MenuItem homeItem, MenuItem... menuItems) {
        this.backIcon = backIcon;
        this.overflowIcon = overflowIcon;
        this.menuItems = menuItems;
        this.homeItem = homeItem;
        this.tintGate = tintGate;

        primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        accentColor = ContextCompat.getColor(context, R.color.colorAccent);

        interpolator = new DecelerateInterpolator();
    }

    private void updateColors(float offsetAlpha) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        // Interpolates ARGB channels by the fraction: 0 gives the primary colour and 1 gives the
        // accent colour.
        int newColor = (int) evaluator.evaluate(offsetAlpha, primaryColor, accentColor);
        // The back icon fades in as the bar collapses: a fraction of 0.75 gives an alpha of 191.
        applyAlphaAndTint((int) (255 * offsetAlpha), newColor);
        tintMenuIcons(newColor);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // With a scroll range of 200 and an offset of −100, the fraction is 0.5; the decelerate
        // curve then gives 1 − 0.5² = 0.75.
        float absOffset = Math.abs(i)/(float) appBarLayout.getTotalScrollRange();
        float offsetAlpha = interpolator.getInterpolation(absOffset);
        // Changes smaller than one percent are dropped, so icons are not re-tinted on every scroll
        // pixel.
        if (Math.abs(lastOffset - offsetAlpha) < 0.01) return;
        lastOffset = offsetAlpha;
        updateColors(offsetAlpha);
    }

    private void applyAlphaAndTint(int alpha, int newColor) {
        backIcon.setAlpha(alpha);
        if (this.overflowIcon != null) {
            // mutate() gives this icon its own drawable state, so the filter does not reach other
            // drawables loaded from the same resource.
            overflowIcon.mutate().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void tintMenuIcons(int newColor) {
        if (homeItem != null && homeItem.getIcon() != null
                && tintGate != null && !tintGate.keepsOwnColor()) {
            homeItem.getIcon().mutate().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
        }

        // Null entries are skipped, so callers can pass menu items that may be absent.
        for (MenuItem menuItem : menuItems) {
            if (menuItem == null) {
                continue;
            }

            if (menuItem.getIcon() != null) {
                menuItem.getIcon().mutate().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public void refresh() {
        updateColors(lastOffset);
    }
}
