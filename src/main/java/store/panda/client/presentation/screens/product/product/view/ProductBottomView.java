/*
 * Bottom bar of the product screen with a buy button, a price line and a cart button. The buy
 * button's label and enabled state follow a ProductPaymentModel. The cart button appears with an
 * animation after the first add to cart. The host must call setPaymentModel before any method that
 * reads the model, then set a ProductBottomClickListener and drive state through updatePrice,
 * setCartTotals, setButtonLabel and playAddToCartAnimation. buttonTextRes is shared state:
 * showSoldOut changes it, and every later label reset reads it.
 */
package store.panda.client.presentation.screens.product.product.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Price;
import store.panda.client.form.ProductPaymentModel;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.views.SymmetricProgressButton;

public class ProductBottomView extends LinearLayout {

    /**
     * Kept so onDetachedFromWindow can stop a divide animation that is still running. It is null
     * until the first one is built.
     */
    private ValueAnimator divideAnimator;

    /**
     * Read from dimension resources when the view is created and truncated to whole pixels.
     */
    private int paddingLeftRight = (int)getResources().getDimension(R.dimen.product_bottom_padding_left_right);
    private int totalsEndMargin = (int)getResources().getDimension(R.dimen.product_bottom_totals_end_margin);
    private int fabRightMargin = (int)getResources().getDimension(R.dimen.product_bottom_fab_right_margin);
    /**
     * The label used whenever the button text is reset. showSoldOut switches it to the sold-out
     * string for the rest of this view's life.
     */
    private int buttonTextRes = R.string.product_footer_button_add_to_cart;

    TextView textViewSum;
    View viewCartAmount;
    View fabCart;
    TextView textViewCounter;
    View viewSuccessAddToCart;
    ImageView imageView;
    ViewGroup layoutBottom;
    SymmetricProgressButton buttonBuy;

    /**
     * Set only through setPaymentModel. Every method that reads it dereferences it directly, so it
     * must be set before any of them is called.
     */
    private ProductPaymentModel paymentModel;

    public ProductBottomView(final Context context) {
        super(context);
        initView();
    }

    public ProductBottomView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductBottomView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        // Inflation must come before ButterKnife.bind, because the bind looks up the fields among
        // the views this call adds.
        inflate(getContext(), R.layout.view_product_bottom_v2, this);
        ButterKnife.bind(this);
        buttonBuy.showText(getResources().getString(buttonTextRes));
    }

    /**
     * Replaces any progress shown on the button with its current label, then reapplies the enabled
     * state from the payment model.
     */
    public void resetBuyButtonProgress() {
        buttonBuy.showText(getResources().getString(buttonTextRes));
        updateBuyButtonState();
    }

    public void playAddToCartAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // If the cart button is already showing, only the pulse runs. Otherwise the cart button is
        // sized, the amount view is shown and the divide animation is queued. In both cases
        // fabCart becomes visible before start, so when the divide's end listener calls this
        // method again, it takes the pulse path.
        if (fabCart.getVisibility() == View.VISIBLE) {
            setSuccessAnimation(animatorSet);
        } else {
            resizeFabCart();
            viewCartAmount.setVisibility(View.VISIBLE);
            setDivideAnimation(animatorSet);
        }
        fabCart.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    private void resizeFabCart() {
        // Each side of the square cart button is 90% of the buy button's measured height, so 50 px
        // gives 45 px. This is 0 if the button has not been measured yet.
        int fabWidth = (int) (buttonBuy.getMeasuredHeight() * 0.9f);

        // Only ConstraintLayout params are adjusted. Under any other parent the cart button keeps
        // its size and margins.
        if (fabCart.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams fabLayoutParams = (ConstraintLayout.LayoutParams) fabCart.getLayoutParams();
            fabLayoutParams.height = fabWidth;
            fabLayoutParams.width = fabWidth;
            fabLayoutParams.setMargins(0, 0, fabRightMargin, 0);
            fabCart.setLayoutParams(fabLayoutParams);
        }
    }

    private void setDivideAnimation(final AnimatorSet animatorSet) {
        // Extra end padding that makes room for the cart button. The margin part uses integer
        // division: a totalsEndMargin of 16 and a 50 px button give 16*3/4 = 12, plus 45.0, for
        // 57.0.
        float targetPadding = totalsEndMargin * 3 / 4 + buttonBuy.getMeasuredHeight() * 0.9f;

        // Animates the right padding from paddingLeftRight up to that value plus the extra,
        // truncated to int. With a paddingLeftRight of 24 and the numbers above, it goes from 24
        // to 81.
        divideAnimator = ValueAnimator.ofInt((int)paddingLeftRight, (int)(paddingLeftRight + targetPadding));
        divideAnimator.setDuration(300); // 0,3 sec
        divideAnimator.addUpdateListener(animator -> {
            layoutBottom.setPadding(paddingLeftRight, 0, (Integer) animator.getAnimatedValue(), 0);
        });
        //After finish divide animation on buttonBuy reSize fabCart and play add to cart animation.
        divideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resizeFabCart();
                playAddToCartAnimation();
            }
        });

        // The padding change, the cart button's scale from 20% to full size and the amount view's
        // fade-in all start together, and all last 300 ms.
        animatorSet.play(divideAnimator)
                .with(ObjectAnimator.ofFloat(fabCart, "scaleX", 0.2f, 1))
                .with(ObjectAnimator.ofFloat(fabCart, "scaleY", 0.2f, 1))
                .with(ObjectAnimator.ofFloat(viewCartAmount, "alpha", 0f, 1f));
    }

    /**
     * Builds a pulse of the cart button from its current scale up to 1.1 and back to 1.0. The
     * playTogether calls pair X with Y, and playSequentially then puts scaleXUp before scaleXDown
     * in the same set, so the shrink starts after the grow ends. setDuration on the set gives each
     * of the four animators 150 ms.
     */
    private void setSuccessAnimation(AnimatorSet animatorSet) {
        final ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(fabCart, "scaleX", 1.1f);
        final ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(fabCart, "scaleY", 1.1f);
        final ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(fabCart, "scaleX", 1.0f);
        final ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(fabCart, "scaleY", 1.0f);

        animatorSet.playTogether(scaleXUp, scaleYUp);
        animatorSet.playTogether(scaleXDown, scaleYDown);
        animatorSet.playSequentially(scaleXUp, scaleXDown);
        animatorSet.setDuration(150);
    }

    public View getFabCart() {
        return fabCart;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops a divide animation that is still running and drops its listeners when the view
        // leaves the window. The check is needed because no animator exists before the first add
        // to cart.
        if (divideAnimator != null) {
            divideAnimator.cancel();
            divideAnimator.removeAllUpdateListeners();
            divideAnimator.removeAllListeners();
        }
    }

    public void setCartTotals(CartTotals cartTotals) {
        // A positive count updates the badge. Zero or less returns the bar to its starting layout:
        // symmetric padding, amount and cart button hidden, cart button resized, and the label
        // reset to buttonTextRes.
        if (cartTotals.getRealNumberOfProducts() > 0) {
            textViewCounter.setText(String.valueOf(cartTotals.getRealNumberOfProducts()));
        } else {
            //In case when all products was deleted from cart
            layoutBottom.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
            viewCartAmount.setVisibility(View.GONE);
            fabCart.setVisibility(View.GONE);
            resizeFabCart();
            buttonBuy.showText(getResources().getString(buttonTextRes));
        }
    }

    /**
     * Stores the codes in the payment model, then re-evaluates whether the buy button is enabled.
     */
    public void setEnabledPaymentTypes(final List<String> paymentMethodCodeList) {
        paymentModel.setEnabledPaymentTypes(paymentMethodCodeList);
        updateBuyButtonState();
    }

    public void setIcon(final String iconUrl) {
        ImageLoader.loadRoundedAll(imageView, iconUrl, 4);
    }

    public void setOnProductBottomClickListener(final ProductBottomClickListener listener) {
        // A null listener is ignored, and any handlers set earlier stay in place.
        if (listener != null) {
          buttonBuy.setOnButtonClickListener(v -> {
                // getSystemService may return null, which is why the vibration is guarded by a
                // null check.
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

                //Vibrate only while the cart button is hidden
                if (fabCart.getVisibility() != View.VISIBLE && vibrator != null)
                    vibrator.vibrate(100);

                // Dispatches on the model's main payment type: online, cod and points each call
                // their own callback. Any other value does nothing beyond the possible vibration.
                switch (paymentModel.getMainPaymentType()) {
                    case "online":
                        listener.onOnlinePaymentClicked();
                        break;
                    case "cod":
                        listener.onCodPaymentClicked();
                        break;
                    case "points":
                        listener.onPointsPaymentClicked();
                        break;
                }
            });

            fabCart.setOnClickListener(v -> listener.onCartClicked());
        }
    }

    /**
     * Setting the model also passes its own enabled types back through setEnabledPaymentTypes,
     * which refreshes the button's enabled state.
     */
    public void setPaymentModel(final ProductPaymentModel paymentModel) {
        this.paymentModel = paymentModel;
        setEnabledPaymentTypes(paymentModel.getEnabledPaymentTypes());
    }

    public void updatePrice(final Price price, final Price discountPrice) {
        // The price and button are made visible only while the success view is hidden. Otherwise
        // their visibility is left as it was.
        if (viewSuccessAddToCart.getVisibility() != VISIBLE) {
            textViewSum.setVisibility(VISIBLE);
            buttonBuy.setVisibility(VISIBLE);
        }

        // The title is the plural string resolved for a quantity of 1.
        final String title = getContext().getResources().getQuantityString(R.plurals.plural_product_amount, 1, 1);
        // A missing discount, or a discount price of 0, shows the plain price. Otherwise both
        // prices are shown, and the variant built with the flag set to true becomes the content
        // description.
        if (discountPrice == null || discountPrice.getPrice() == 0) {
            textViewSum.setText(PriceFormatter.formatTitledPrice(title, price, getContext(), false));
        } else {
            textViewSum.setText(PriceFormatter.formatDiscountedPrice(title, price, discountPrice, false, getContext()));
            textViewSum.setContentDescription(PriceFormatter.formatDiscountedPrice(title, price, discountPrice, true, getContext()));
        }
    }

    /**
     * Switches the stored label to sold-out and turns off clicks on this view, the buy button and
     * the cart button, then dims the button to half opacity. Because buttonTextRes changes, later
     * label resets keep showing sold-out.
     */
    public void showSoldOut() {
        buttonTextRes = R.string.product_footer_button_sold_out;
        buttonBuy.showText(getResources().getString(buttonTextRes));
        setOnClickListener(null);
        setClickable(false);
        buttonBuy.setOnButtonClickListener(null);
        fabCart.setClickable(false);
        buttonBuy.setAlpha(0.5f);
    }

    public void setButtonLabel(boolean isCartEmpty) {
        // The short add label is used when the cart is empty or the cart button is already
        // visible. Only a non-empty cart with a hidden cart button gets buttonTextRes.
        int resId = R.string.product_footer_button_add;
        if (!isCartEmpty && fabCart.getVisibility() != View.VISIBLE) {
            resId = buttonTextRes;
        }
        buttonBuy.showText(getResources().getString(resId));
        updateBuyButtonState();
    }

    /**
     * The button stays disabled only until the next updateBuyButtonState call, which may enable it
     * again.
     */
    public void disableBuyButton() {
        buttonBuy.setEnabled(false);
    }

    /**
     * The button is enabled exactly when the main payment type is among the enabled types. For
     * example, a main type of cod with enabled types [online] disables it.
     */
    public void updateBuyButtonState() {
        if (paymentModel.getEnabledPaymentTypes().contains(paymentModel.getMainPaymentType())) {
            buttonBuy.setEnabled(true);
        } else {
            buttonBuy.setEnabled(false);
        }
    }

    /**
     * Callbacks from the bar: one for each payment type the buy button can dispatch to, plus one
     * for a tap on the cart button.
     */
    public interface ProductBottomClickListener {
        void onOnlinePaymentClicked();
        void onCodPaymentClicked();
        void onPointsPaymentClicked();
        void onCartClicked();
    }
}
