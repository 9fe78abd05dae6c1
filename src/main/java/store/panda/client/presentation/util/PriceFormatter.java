/*
 * Formats prices, countdowns and durations for display, and provides a few span helpers. Non-free
 * price text comes from one lazily built DecimalFormat plus the symbol from getCurrencySymbol,
 * wrapped in a humanizer string resource. The Spannable builders call the string formatters first.
 * They then place colour, size, strikethrough or bold spans at offsets computed from the lengths
 * of the strings they joined. The countdown and duration helpers split seconds into days, hours,
 * minutes and seconds in the same way.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.pandao.client.R;

import store.panda.client.data.model.Price;
import store.panda.client.repository.CurrencySymbols;

public class PriceFormatter {

    /**
     * Created on first use by getPriceFormat and then shared by every later call.
     */
    private static DecimalFormat priceFormat;
    private static CurrencySymbols currencyNames = new CurrencySymbols();

    private static DecimalFormat getPriceFormat() {
        if (priceFormat == null) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setGroupingSeparator(' ');
            symbols.setDecimalSeparator(',');
            // Groups by threes with a space and shows up to two decimals after a comma, with no
            // trailing zeros. So 1234.5 prints as "1 234,5" and 1000 as "1 000".
            priceFormat = new DecimalFormat("###,###,###.##", symbols);
        }
        return priceFormat;
    }

    public static String formatPrice( Price price, Context context) {
        // showFree is on, so a zero price reads as the free string.
        return formatPriceText(price, context, true);
    }

    public static String formatPriceWithLabel(Price price, Context context){
        // The same as formatPrice, but with the humanizer_price_from template.
        return formatPriceText(price, context, true, true);
    }

    public static String formatCountdown(Context context, long totalSeconds) {
        // Each unit is the total in that unit minus the next larger unit. For example, 90061 s
        // gives 1 day, 1 h, 1 min and 1 s, so the clock part is "01:01:01".
        int days = (int) TimeUnit.SECONDS.toDays(totalSeconds);
        long hours = TimeUnit.SECONDS.toHours(totalSeconds) - days * 24;
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.SECONDS.toHours(totalSeconds) * 60;
        long seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.SECONDS.toMinutes(totalSeconds) * 60;
        // The day count picks the plural form and is its format argument. The clock string is
        // passed to PluralFormatter as the third argument.
        return PluralFormatter.formatPlural(context, R.plurals.plural_promo_days_plurals,
                String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds), days, new Object[]{days});
    }

    /**
     * Lays out main, a newline, then the two prices. They share one line as discount, space, full,
     * unless the full price text is longer than 8 chars; then each goes on its own line, full first.
     */
    public static Spannable formatDiscountedPrice(String main, Price fullPrice, Price discountPrice, boolean forAccessibility, Context context) {
        String discountPriceStr = formatPrice(discountPrice, context);
        String fullPriceStr = formatPrice(fullPrice, context);
        boolean isMultiline = fullPriceStr.length() > 8;
        int mainLen = main.length();
        // In both layouts fullPricePos lands on the first char of the text formatted from fullPrice.
        // Single-line example: main of 5 chars, discount of 6, full of 5 gives pos 5+6+2=13 and end 18.
        int fullPriceShift = isMultiline ? 1 : discountPriceStr.length() + 2;
        int fullPricePos = mainLen + fullPriceShift;
        int fullPriceLen = fullPriceStr.length();
        int priceEnd = fullPricePos + fullPriceLen;

        StringBuilder builder = new StringBuilder();
        builder.append(main);
        builder.append("\n");
        if (isMultiline) {
            builder.append(fullPriceStr).append("\n").append(discountPriceStr);
        } else {
            builder.append(discountPriceStr).append(" ").append(fullPriceStr);
        }

        Spannable span = new SpannableString(builder.toString());
        if (!forAccessibility) {
            // Outside accessibility mode, the main line is grey, and both it and the full price
            // are drawn at 70% size. The discount price keeps the default look.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.warm_grey_two)), 0, mainLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The grey, struck-through and shrunk range is that same slice, of fullPriceStr length.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.warm_grey_two)), fullPricePos, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new StrikethroughSpan(), fullPricePos, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            span.setSpan(new RelativeSizeSpan(0.7f), 0, mainLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.7f), fullPricePos, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The accessibility text carries no spans. It puts description_discount_price after
            // main and description_old_price just before the slice at fullPricePos.
            return new SpannableString(span.toString().substring(0, mainLen) + " " + context.getString(R.string.description_discount_price) + span.toString().substring(mainLen, fullPricePos) + context.getString(R.string.description_old_price) + " " +
                    span.toString().substring(fullPricePos));
        }
        return span;
    }

    public static String formatPriceText(Price price, Context context, boolean showFree, boolean isFrom) {
        // Float.MIN_NORMAL is the smallest positive normal float, so with showFree on, a price of
        // 0 or any negative price returns price_free.
        if (showFree && price.getPrice() <= Float.MIN_NORMAL) {
            return context.getString(R.string.price_free);
        }

        // The template receives the formatted number first and the currency symbol second.
        return context.getString(isFrom ? R.string.humanizer_price_from : R.string.humanizer_price,
                getPriceFormat().format(price.getPrice()),
                getCurrencySymbol(price, context));
    }

    public static String formatPriceText(Price price, Context context, boolean showFree) {
        return formatPriceText(price, context, showFree, false);
    }

    public static Spannable highlightPrice(Price price, Context context, String template) {
        String priceText = getPriceFormat().format(price.getPrice());
        // Uses the plain humanizer template. When a template is given, the whole price string is
        // substituted into it through String.format.
        String text = context.getString(R.string.humanizer_price, priceText, getCurrencySymbol(price, context));

        if (template != null) {
            text = String.format(template, text);
        }

        // Bolds only the number, not the symbol, at the first place the number appears in the
        // final text.
        int priceStart = text.indexOf(priceText);
        int priceEnd = priceStart + priceText.length();
        Spannable formatted = new SpannableString(text);
        formatted.setSpan(new StyleSpan(Typeface.BOLD), priceStart, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return formatted;
    }

    public static Spannable formatTitledPrice(String title, Price price, Context context, boolean withPrefix) {
        Spannable span = new SpannableString(new StringBuilder().append(title).append("\n").append(withPrefix
        ? formatPriceWithLabel(price, context) : formatPrice(price, context)).toString());
        // The title and the newline after it are greyed and shrunk to 70%, while the price line
        // keeps the default look.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.warm_grey_two)), 0, title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(0.7f), 0, title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static String getCurrencySymbol(Price price, Context context) {
        // Known codes map to a symbol, and any other code is shown as it is. POINT is the
        // exception: it becomes the plural points word for the price truncated to an int, so 3.9
        // points selects the form for 3.
        String symbol = currencyNames.getCurrencySymbol(price.getCurrency());
        if (symbol == null) {
            symbol = price.getCurrency();
            if (symbol.equals("POINT")) {
                CharSequence text = context.getResources().getQuantityText(R.plurals.plural_product_points, (int) price.getPrice());
                return text.toString();
            }
        }
        return symbol;
    }

    public static String formatDuration(Context context, long totalSeconds) {
        return formatDuration(context, totalSeconds, false);
    }

    public static String formatDurationFull(Context context, long totalSeconds, boolean shortDays, boolean forceFullDate) {
        // Uses the same split as formatCountdown, so 93784 s is 1 day, 2 h, 3 min and 4 s.
        int days = (int) TimeUnit.SECONDS.toDays(totalSeconds);
        long hours = TimeUnit.SECONDS.toHours(totalSeconds) - days * 24;
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.SECONDS.toHours(totalSeconds) * 60;
        long seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) - TimeUnit.SECONDS.toMinutes(totalSeconds) * 60;
        // Unless forced, any whole day hides the clock and returns only the plural day string, in
        // its short or long form.
        if (!forceFullDate && days != 0) {
            return context.getResources().getQuantityString(shortDays ? R.plurals.plural_product_days_short
                    : R.plurals.plural_promo_days_plurals, days, days);
        }
        // Forced mode folds the days into hours, so 93784 s prints "26:03:04".
        if (forceFullDate) {
            hours += TimeUnit.DAYS.toHours(days);
        }
        // Under one hour only minutes and seconds show; for example, 125 s prints "02:05".
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    public static String formatDuration(Context context, long totalSeconds, boolean shortDays) {
        return formatDurationFull(context, totalSeconds, shortDays, false);
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is a literal rather than a resource, so
        // nonLocalizedLabel is used.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static void boldSubstring(SpannableString message, String whatToBold) {
        // Only the first occurrence of the substring is considered.
        int pos = message.toString().indexOf(whatToBold);
        if (pos > 0) {
            message.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + whatToBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
