package store.panda.client.samsungpay;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo.Amount;

import java.util.ArrayList;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;
import store.panda.client.local.DeviceInfo;
import store.panda.client.presentation.util.ApiUrls;

public class SamsungPayRequestBuilder {

    private final DeviceInfo resources;

    public SamsungPayRequestBuilder(DeviceInfo resources) {
        this.resources = resources;
    }

    /**
     * Item, shipping and total are the sums after discounts, and the currency comes from the
     * total sum. Tax is always 0.
     */
    protected Amount buildAmount(CartTotals cartTotals) {
        return new Amount.Builder()
                .setCurrencyCode(cartTotals.getTotalSum().getCurrency())
                .setItemTotalPrice(String.valueOf(cartTotals.getProductsSum().getPrice()))
                .setShippingPrice(String.valueOf(cartTotals.getDeliverySum().getPrice()))
                .setTotalPrice(String.valueOf(cartTotals.getTotalSum().getPrice()))
                .setTax(String.valueOf(0))
                .build();
    }

    PaymentInfo buildPaymentInfo(String orderId, Amount amount) {
        final ArrayList<SpaySdk.Brand> supportedBrands = new ArrayList<>();
        supportedBrands.add(SpaySdk.Brand.VISA);
        supportedBrands.add(SpaySdk.Brand.MASTERCARD);

        return new PaymentInfo.Builder()
                .setMerchantName("Sample Shop")
                .setAmount(amount)
                .setOrderNumber(orderId)
                .setAllowedCardBrands(supportedBrands)
                .build();
    }

    public PartnerInfo buildPartnerInfo() {
        final Bundle bundle = new Bundle();
        // The service type must be INAPP_PAYMENT to match the PaymentManager in-app flow.
        bundle.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        // Live API builds use the release service id; all other builds use the debug id.
        final String serviceId = resources.getResourceString(ApiUrls.isLive() ? R.string.samsung_release_key : R.string.samsung_debug_key);
        return new PartnerInfo(serviceId, bundle);
    }
}
