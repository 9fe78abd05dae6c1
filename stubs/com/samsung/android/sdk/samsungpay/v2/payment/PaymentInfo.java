// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo and its Amount (Samsung
// Pay SDK, a vendor jar no registry serves): what an in-app payment asks for.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.List;

/**
 * build keeps the merchant name, amount and order number but drops the allowed card brands. It
 * throws IllegalStateException when no amount is set. Unlike the Samsung Pay SDK classes, which
 * have getters, neither PaymentInfo nor Amount can be read back.
 */
public final class PaymentInfo {

    private final String merchantName;
    private final Amount amount;
    private final String orderNumber;

    private PaymentInfo(String merchantName, Amount amount, String orderNumber) {
        this.merchantName = merchantName;
        this.amount = amount;
        this.orderNumber = orderNumber;
    }

    public static final class Builder {
        private String merchantName;
        private Amount amount;
        private String orderNumber;
        private List<SpaySdk.Brand> allowedCardBrands;

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> allowedCardBrands) {
            this.allowedCardBrands = allowedCardBrands;
            return this;
        }

        public PaymentInfo build() {
            if (amount == null) {
                throw new IllegalStateException("A payment needs an amount");
            }
            return new PaymentInfo(merchantName, amount, orderNumber);
        }
    }

    public static final class Amount {
        private final String currencyCode;
        private final String itemTotalPrice;
        private final String shippingPrice;
        private final String tax;
        private final String totalPrice;

        private Amount(Builder builder) {
            this.currencyCode = builder.currencyCode;
            this.itemTotalPrice = builder.itemTotalPrice;
            this.shippingPrice = builder.shippingPrice;
            this.tax = builder.tax;
            this.totalPrice = builder.totalPrice;
        }

        public static final class Builder {
            private String currencyCode;
            private String itemTotalPrice;
            private String shippingPrice;
            private String tax;
            private String totalPrice;

            public Builder setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
                return this;
            }

            public Builder setItemTotalPrice(String itemTotalPrice) {
                this.itemTotalPrice = itemTotalPrice;
                return this;
            }

            public Builder setShippingPrice(String shippingPrice) {
                this.shippingPrice = shippingPrice;
                return this;
            }

            public Builder setTax(String tax) {
                this.tax = tax;
                return this;
            }

            public Builder setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
                return this;
            }

            public Amount build() {
                return new Amount(this);
            }
        }
    }
}
