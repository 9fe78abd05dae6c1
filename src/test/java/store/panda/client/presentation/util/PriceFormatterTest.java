/*
 * Robolectric tests for PriceFormatter against the app's resources, using fixed prices and second
 * counts. The assertions pin down the grouped amount and symbol format, the Free label for zero,
 * and the day, hour and countdown forms of a duration.
 */
package store.panda.client.presentation.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.data.model.Price;

/** Price, currency and countdown formatting rules. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pricesAreGroupedWithTheCurrencySymbolAndZeroIsFreeOnlyWhenAsked() {
        // Thousands are split by spaces with a comma as the decimal mark, and the symbol follows
        // the number.
        assertEquals("1 234 567,5 ₽", PriceFormatter.formatPriceText(new Price(1234567.5f, "RUB"), context, true));
        assertEquals("Free", PriceFormatter.formatPrice(new Price(0f, "USD"), context));
        // With false, zero is printed as a number instead of "Free".
        assertEquals("0 $", PriceFormatter.formatPriceText(new Price(0f, "USD"), context, false));
        // An unknown currency code is printed as given.
        assertEquals("from 10 XYZ", PriceFormatter.formatPriceWithLabel(new Price(10f, "XYZ"), context));
        assertEquals("5 points", PriceFormatter.formatPriceText(new Price(5f, "POINT"), context, false));
    }

    @Test
    public void durationsShowDaysThroughPluralsOrFoldThemIntoHours() {
        assertEquals("1 day", PriceFormatter.formatDurationFull(context, 90061, false, false));
        // With the last flag true, 90061 s becomes 25:01:01 instead of "1 day".
        assertEquals("25:01:01", PriceFormatter.formatDurationFull(context, 90061, false, true));
        // Under an hour the hours field is dropped.
        assertEquals("59:59", PriceFormatter.formatDurationFull(context, 3599, false, false));
        assertEquals("01:00:00", PriceFormatter.formatCountdown(context, 3600));
    }
}
