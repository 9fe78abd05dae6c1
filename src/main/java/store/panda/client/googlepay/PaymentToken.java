package store.panda.client.googlepay;

import android.text.TextUtils;

/**
 * Заказ, связанный с полученным токеном Google Pay
 */
public class PaymentToken {

    private String token;
    private long orderId;

    public PaymentToken(PaymentToken token, String encodedPayment) {
        this.token = encodedPayment;
        this.orderId = token.getOrderId();
    }

    public long getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    /**
     * Проверка, соответствует ли созданный токен заказу
     * @param orderId - id проверяемого заказа
     * @return true если заказ соответствет данным токена
     */
    public boolean matchesOrder(long orderId) {
        return !TextUtils.isEmpty(token) && this.orderId == orderId;
    }

    public PaymentToken(long id) {
        orderId = id;
    }
}
