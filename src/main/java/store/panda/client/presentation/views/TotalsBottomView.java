/*
 * Shows a footer whose order button label reflects the cart totals: the view is hidden when the
 * cart has no real products, and otherwise the shown price is animated from the previous target to
 * the new total over 300 ms. setTotals cancels any running animator before starting a new one, and
 * updateButtonText picks between cash-on-delivery, points, free and priced labels. displayedPrice
 * carries the last target between calls. Clicks are forwarded to the button, which ButterKnife
 * binds during construction.
 */
package store.panda.client.presentation.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Price;
import store.panda.client.presentation.util.PriceFormatter;

public class TotalsBottomView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView; it has package access so the binding class can
     * assign it.
     */
    Button buttonOrder;

    /**
     * Last target price, not the value currently on screen; it starts at 0, so the first non-zero
     * total counts up from 0.
     */
    private float displayedPrice = 0;
    private ValueAnimator priceAnimator;

    public TotalsBottomView(Context context) {
        super(context);

        initView();
    }

    /**
     * Removing the listeners before cancelling keeps the cancel callback from writing the button
     * text after the view is detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (priceAnimator != null) {
            priceAnimator.removeAllUpdateListeners();
            priceAnimator.removeAllListeners();
            priceAnimator.cancel();
        }
    }

    /**
     * Routes clicks to the order button only; the container view itself gets no listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        buttonOrder.setOnClickListener(l);
    }

    public void setTotals(CartTotals totals) {
        // Listeners are dropped before cancel so the old animator's onAnimationCancel does not
        // write its outdated final price over the new one.
        if (priceAnimator != null) {
            priceAnimator.removeAllUpdateListeners();
            priceAnimator.removeAllListeners();
            priceAnimator.cancel();
        }
        if (totals.getRealNumberOfProducts() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            float price = totals.getTotalSum().getPrice();
            String symbol = PriceFormatter.getCurrencySymbol(totals.getTotalSum(), getContext());
            // With a previous target of 100 and a new total of 150, the animator runs 100 to 150,
            // and each frame formats an intermediate Price using the new total's symbol.
            if (displayedPrice != price) {
                priceAnimator = ValueAnimator.ofFloat(displayedPrice, price);
                priceAnimator.setDuration(300);
                priceAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
                priceAnimator.addUpdateListener(animation -> {
                    float animatedValue = (float)animation.getAnimatedValue();
                    updateButtonText(new Price(animatedValue, symbol), totals);
                });

                priceAnimator.addListener(new ValueAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Both end and cancel settle the label on the exact target, so a cut-short
                        // animation does not leave an in-between figure.
                        updateButtonText(new Price(price, symbol), totals);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        updateButtonText(new Price(price, symbol), totals);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                priceAnimator.start();
            } else {
                updateButtonText(new Price(price, symbol), totals);
            }
            // Stored at once even while the animation runs, so a call arriving mid-animation
            // starts from this target rather than from the value on screen.
            displayedPrice = price;

            // A started animator reports itself running, so this mainly covers the unchanged-price
            // branch or an idle animator, and it rewrites the label from the total sum object
            // itself.
            if (priceAnimator == null || !priceAnimator.isRunning()) {
                updateButtonText(totals.getTotalSum(), totals);
            }
        }
    }

    /**
     * Treats any value at or above Float.MIN_NORMAL as positive. A positive cash-on-delivery sum
     * wins; otherwise the label is free or for points, depending on the points products sum, when
     * neither the total nor the passed price is positive in a non-POINT currency; else the price
     * is formatted. For example, a total of 0 POINT with a points sum of 50 gives the points
     * label.
     */
    private void updateButtonText(Price price, CartTotals totals) {
        boolean isCashInCart = totals.getPointsProductsSum().getPrice() >= Float.MIN_NORMAL;
        // The && parts bind tighter than ||, so this reads as (total is non-POINT and positive) or
        // (passed price is non-POINT and positive).
        boolean hasTotalPriceInCash = !"POINT".equals(totals.getTotalSum().getCurrency())
            && totals.getTotalSum().getPrice() >= Float.MIN_NORMAL
            || !"POINT".equals(price.getCurrency())
            && price.getPrice() >= Float.MIN_NORMAL;

        if (totals.getCODSum() != null && totals.getCODSum().getPrice() >= Float.MIN_NORMAL) {
            buttonOrder.setText(getContext().getString(R.string.cart_order_button_footer_title_cod));
        } else if (!hasTotalPriceInCash) {
            if (isCashInCart) {
                buttonOrder.setText(getContext().getString(R.string.cart_order_button_footer_title_for_points));
            } else {
                buttonOrder.setText(getContext().getString(R.string.cart_order_button_footer_title_free));
            }
        } else {
            String priceString = PriceFormatter.formatPrice(price, getContext());
            buttonOrder.setText(getContext().getString(R.string.cart_order_button_footer_title_with_cost, priceString));
        }
    }

    public TotalsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public TotalsBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Must run before setTotals or setOnClickListener, because both use buttonOrder, which is null
     * until bind assigns it.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_totals_bottom, this);
        ButterKnife.bind(this);
    }
}
