/*
 * Checks four client rules against real Android views under Robolectric: phone number entry and
 * its validity callbacks, the analytics event mapper and its database-backed queue, and the Google
 * Pay request built from cart totals. The phone tests drive a formatter through a code view and a
 * phone field, and read its verdicts from a listener that keeps only the last callback. The
 * analytics tests run events through the mapper, then store and remove them through a repository.
 * The payment tests build a request and read its private fields by reflection.
 */
package store.panda.client.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.WalletConstants;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.panda.client.analytics.dto.EventDto;
import store.panda.client.analytics.dto.ParameterDto;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.analytics.params.StringEvent;
import store.panda.client.data.analylics.dbo.EventDbo;
import store.panda.client.data.analylics.dbo.ParameterDbo;
import store.panda.client.data.database.analytics.AnalyticsDataBaseHelper;
import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Price;
import store.panda.client.mapper.AnalyticsMapper;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.repository.AnalyticsEventRepository;

/** Issue B: phone input checking, analytics event mapping and queue, Google Pay request building. */
@RunWith(RobolectricTestRunner.class)
public class SdkFacingRulesTest {

    /**
     * The Robolectric application context lets the tests create real views and a real database
     * helper.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the last state and error the formatter reports. */
    private static class Listener implements PhoneInputFormatter.PhoneVerificationListener {
        /**
         * Boxed, so null means no state has been reported yet; assertTrue on a null value would
         * throw on unboxing rather than fail cleanly.
         */
        Boolean enabled;
        String error;

        @Override
        public void onPhoneVerificationStateChanged(boolean phoneValid) {
            enabled = phoneValid;
        }

        @Override
        public void onPhoneVerificationError(String errorText) {
            error = errorText;
        }
    }

    @Test
    public void typedNumberIsCheckedForTheCountryAndFixedLinesCannotConfirm() {
        TextView code = new TextView(context);
        EditText phone = new EditText(context);
        Listener listener = new Listener();
        // Only the code view, the phone field and the listener are read back by these assertions.
        PhoneInputFormatter formatter = new PhoneInputFormatter(code, phone, null, null, listener);
        // A code given without "+" is shown with one: "7" becomes "+7".
        formatter.setCountryCodeValue("7");
        assertEquals("+7", code.getText().toString());

        // The listener is read straight after setText, so the check must run inside the text
        // change, with no later step needed.
        phone.setText("9161234567");
        assertTrue(listener.enabled);
        assertTrue(formatter.isPhoneValid());
        assertNull(listener.error);

        // Same country and length, but the formatter rejects this number with the SMS error
        // instead of accepting it.
        phone.setText("4951234567");
        assertFalse(listener.enabled);
        assertEquals("This number cannot receive SMS", listener.error);

        phone.setText("9161234567");
        // Changing the country re-checks the number already typed: 9161234567 is valid under +7
        // but not under +33.
        formatter.setCountryCodeValue("+33");
        assertFalse(listener.enabled);
        assertEquals("The phone number is not correct", listener.error);

        // Too short to judge: not valid, but no error yet.
        formatter.setCountryCodeValue("7");
        // The error was "not correct" just before, so assertNull here shows the formatter reports
        // a null error, not just that it stays silent.
        phone.setText("916");
        assertFalse(listener.enabled);
        assertNull(listener.error);
    }

    @Test
    public void numbersWithCodeAreSplitIntoCodeAndNationalPartAndAPlusPrefixWins() {
        TextView code = new TextView(context);
        EditText phone = new EditText(context);
        Listener listener = new Listener();
        PhoneInputFormatter formatter = new PhoneInputFormatter(code, phone, null, null, listener);
        formatter.attach();

        // Worked example: "+7 (916) 123-45-67" gives the code "+7" and the national digits
        // "9161234567", and getPhoneNumberText joins them with one space.
        formatter.setPhoneNumberWithCode("+7 (916) 123-45-67");
        assertEquals("+7", code.getText().toString());
        assertEquals("9161234567", phone.getText().toString());
        assertEquals("+7 9161234567", formatter.getPhoneNumberText());
        assertTrue(listener.enabled);

        // Without "+" the number cannot be parsed and both fields stay as they were.
        formatter.setPhoneNumberWithCode("89031234567");
        assertEquals("+7 9161234567", formatter.getPhoneNumberText());

        // The explicit "+375" replaces the "+7" inside the number, and the national digits
        // 9031234567 are kept.
        formatter.setPhoneNumber("+79031234567", "+375");
        assertEquals("+375 9031234567", formatter.getPhoneNumberText());
        // With a null number only the code view changes, again with "+" added to "375".
        formatter.setPhoneNumber(null, "375");
        assertEquals("+375", code.getText().toString());
    }

    @Test
    public void eventsKeepOnlyParametersWithValuesAndAreSentWithAnOffsetTimestamp() {
        // The default zone is global to the JVM, so it is saved here and restored in finally for
        // the tests that run later.
        TimeZone original = TimeZone.getDefault();
        // A fixed +03:00 zone makes the formatted timestamp below carry "+0300" on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        try {
            AnalyticsMapper mapper = new AnalyticsMapper();
            // The mapper stamps the current time, so the test can only bound it between a reading
            // taken before and one taken after.
            long before = System.currentTimeMillis();
            EventDbo dbo = mapper.toEventDbo(new StringEvent("open_product",
                    new Parameter[]{new Parameter("id", "42"), new Parameter("source", null)}));
            assertEquals("open_product", dbo.getValue());
            assertTrue(dbo.getTimestamp() >= before && dbo.getTimestamp() <= System.currentTimeMillis());
            assertEquals(1, dbo.getParams().size());
            ParameterDbo stored = dbo.getParams().iterator().next();
            assertEquals("id", stored.getName());
            assertEquals("42", stored.getValue());
            // A null parameter array gives an empty parameter collection, not null.
            assertTrue(mapper.toEventDbo(new StringEvent("start", null)).getParams().isEmpty());

            // 1500000000123 ms is 2017-07-14T02:40:00.123 UTC, which in +03:00 is
            // 05:40:00.123+0300; the id 5 does not appear in the result, and the empty
            // ParameterDbo is dropped.
            EventDbo loaded = new EventDbo(5L, 1500000000123L, "open_product",
                    Arrays.asList(new ParameterDbo(null, "id", "42"), new ParameterDbo()));
            assertEquals(Collections.singletonList(new EventDto("2017-07-14T05:40:00.123+0300", "open_product",
                            Collections.singletonList(new ParameterDto("id", "42")))),
                    mapper.toAnalyticsEvents(Collections.singletonList(loaded)));
        } finally {
            TimeZone.setDefault(original);
        }
    }

    @Test
    public void queuedEventIsStoredWithItsParametersAndRemovedOnceSent() throws Exception {
        // The outer repository has the same simple name as the database one it wraps, so the inner
        // class is fully qualified.
        AnalyticsEventRepository queue = new AnalyticsEventRepository(new AnalyticsMapper(),
                new store.panda.client.data.database.analytics.AnalyticsEventRepository(
                        new AnalyticsDataBaseHelper(context)));
        // The null-valued "coupon" is dropped before storage, so only "id" comes back.
        queue.saveEvent(new StringEvent("add_to_cart",
                new Parameter[]{new Parameter("id", "7"), new Parameter("coupon", null)}));
        assertEquals(1L, queue.getEventCount());

        List<EventDbo> events = queue.getEvents();
        assertEquals(1, events.size());
        assertEquals("add_to_cart", events.get(0).getValue());
        // Copying into a map compares name-value pairs whatever collection type getParams returns.
        Map<String, String> params = new LinkedHashMap<>();
        for (ParameterDbo p : events.get(0).getParams()) {
            params.put(p.getName(), p.getValue());
        }
        assertEquals(Collections.singletonMap("id", "7"), params);

        // Passing the loaded events to saveEvents takes them out of the queue, so the count drops
        // from 1 to 0.
        queue.saveEvents(events);
        assertEquals(0L, queue.getEventCount());
    }

    @Test
    public void paymentRequestAsksTheGatewayForVisaOrMastercardWithTheCartTotal() throws Exception {
        // 1499.5 is exact as a float, so the price string comes out as "1499.5" with no rounding
        // digits.
        Price total = new Price(1499.5f, "RUB");
        // The same Price object fills several slots, so this test cannot tell which slot the
        // factory reads; the next test gives them different values.
        CartTotals totals = new CartTotals(2, 2, total, null, total, new Price(0f, "RUB"), null, null,
                total, new Price(1499.5f, "RUB"), null, null, new Price(0f, "POINT"), null);

        PaymentDataRequest request = new PaymentRequestFactory(context).createPaymentRequest(totals);

        Object info = read(request, "transactionInfo");
        assertEquals(WalletConstants.TOTAL_PRICE_STATUS_FINAL, read(info, "totalPriceStatus"));
        assertEquals("1499.5", read(info, "totalPrice"));
        assertEquals("RUB", read(info, "currencyCode"));
        // List equality also checks the order: Mastercard first, then Visa.
        assertEquals(Arrays.asList(WalletConstants.CARD_NETWORK_MASTERCARD, WalletConstants.CARD_NETWORK_VISA),
                read(read(request, "cardRequirements"), "allowedCardNetworks"));
        Object tokenization = read(request, "tokenizationParameters");
        assertEquals(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY,
                read(tokenization, "tokenizationType"));
        // Map equality ignores entry order, so LinkedHashMap only keeps the expected entries
        // readable.
        Map<String, String> gateway = new LinkedHashMap<>();
        gateway.put("gatewayMerchantId", "exampleGatewayMerchantId");
        gateway.put("gateway", "example");
        assertEquals(gateway, read(tokenization, "parameters"));
        assertEquals(Arrays.asList(WalletConstants.PAYMENT_METHOD_CARD, WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD),
                read(request, "allowedPaymentMethods"));
    }

    @Test
    public void paymentRequestOfADiscountedCartAsksForTheFinalTotal() throws Exception {
        Price total = new Price(1499.5f, "RUB");
        Price beforeDiscount = new Price(1999.5f, "RUB");
        // The two prices differ by 500 RUB, the amount in the last slot, so the two amounts the
        // request could show differ.
        CartTotals totals = new CartTotals(2, 2, total, null, beforeDiscount, new Price(0f, "RUB"), null, null,
                total, beforeDiscount, null, null, new Price(0f, "POINT"), new Price(500f, "RUB"));

        // Google Pay shows and charges the user the discounted 1499.5, not the 1999.5 before the discount.
        Object info = read(new PaymentRequestFactory(context).createPaymentRequest(totals), "transactionInfo");
        assertEquals("1499.5", read(info, "totalPrice"));
        assertEquals("RUB", read(info, "currencyCode"));
    }

    /** The wallet request classes expose no getters, so their fields are read directly. */
    private static Object read(Object target, String name) throws Exception {
        // getDeclaredField searches only the runtime class, so a field declared in a superclass
        // would raise NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        // The fields are private, so they can only be read once access is opened.
        field.setAccessible(true);
        return field.get(target);
    }
}
