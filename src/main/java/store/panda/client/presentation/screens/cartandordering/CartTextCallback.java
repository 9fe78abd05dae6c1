/*
 * Reports a coupon string being applied to or removed from the cart.
 */
package store.panda.client.presentation.screens.cartandordering;

public interface CartTextCallback {

    void onCouponApplied(String coupon);
    void onCouponRemoved(String coupon);

}
