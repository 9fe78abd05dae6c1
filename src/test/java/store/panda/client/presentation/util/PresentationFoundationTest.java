/*
 * Robolectric tests that pin down small presentation helpers by feeding fixed inputs and asserting
 * the exact outputs: email checks, phone digits, resized image URLs, a logarithmic scale, duration
 * and thousands arithmetic, the base presenter's attach and detach cycle, and chat and review date
 * labels. Each test builds its helper directly, passing the application context where the helper
 * needs resources or display metrics. The qualifier fixes a 400dp-wide mdpi screen, and the image
 * widths expected below (400 and 200) follow from it. ImageUrlHelper keeps its screen width in a
 * static field, so the image test resets that field before asserting.
 */
package store.panda.client.presentation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import rx.Observable;
import rx.Subscription;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.util.ImageUrlHelper.ImageSize;

/** Validators, phone and image URL helpers, scales and the base presenter's view and subscription rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class PresentationFoundationTest {

    /**
     * The Robolectric application, which carries the configured screen and the app's resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emailsAreTrimmedAndNeedAFullAddress() {
        EmailValidator validator = new EmailValidator();
        // Leading and trailing blanks don't make an address invalid, so the validator trims before
        // matching.
        assertTrue(validator.isValid("  user.name@shop.example "));
        // A domain without a dot is rejected.
        assertFalse(validator.isValid("user@localhost"));
        assertFalse(validator.isValid("user.shop.example"));
        assertFalse(validator.isValid("   "));
        // Null gives false instead of an exception.
        assertFalse(validator.isValid(null));
    }

    @Test
    public void phonesAreNormalisedToDigitsAndFormattedOnlyInInternationalForm() {
        // Every non-digit is stripped and a plus is put in front: " 1 (555) 010-9999 " becomes
        // "15550109999", then "+15550109999".
        assertEquals("+15550109999", PhoneUtils.normalizePhone(" 1 (555) 010-9999 "));
        // Input with no digits still yields the bare "+".
        assertEquals("+", PhoneUtils.normalizePhone("none"));
        // The digits are grouped only when the number starts with "+"; the same digits starting
        // with 8 come back unchanged.
        assertEquals("+7 912 345-67-89", PhoneUtils.formatPhoneNumber("+79123456789"));
        assertEquals("89123456789", PhoneUtils.formatPhoneNumber("89123456789"));
    }

    @Test
    public void imageUrlsTakeTheScreenWidthAndDropTheHeight() throws ReflectiveOperationException {
        // The width is cached per process, and the JVM keeps it from earlier tests' screens: measure anew.
        java.lang.reflect.Field screenWidth = ImageUrlHelper.class.getDeclaredField("screenWidth");
        screenWidth.setAccessible(true);
        // Zero is written here so that the next call measures the screen again.
        screenWidth.setInt(null, 0);
        // Half of the 400dp width gives w=200. The old h and w are dropped, q stays, and w and
        // sizeStrategy are appended.
        assertEquals("https://img.example/p.jpg?w=200&q=80&sizeStrategy=maxSafeSize",
                ImageUrlHelper.getResizedGlideUrl(context, "https://img.example/p.jpg?h=300&w=100&q=80",
                        ImageSize.HALF_SCREEN_WIDTH).toStringUrl());
        assertEquals("https://img.example/p.jpg?w=400&sizeStrategy=maxSafeSize",
                ImageUrlHelper.getResizedGlideUrl(context, "https://img.example/p.jpg", ImageSize.FULL_SCREEN_WIDTH).toStringUrl());
        // ORIGINAL removes the width without setting a new one but still appends sizeStrategy.
        assertEquals("https://img.example/p.jpg?sizeStrategy=maxSafeSize",
                ImageUrlHelper.getResizedGlideUrl(context, "https://img.example/p.jpg?w=100", ImageSize.ORIGINAL).toStringUrl());
        // IGNORE returns the URL untouched, h included.
        assertEquals("https://img.example/p.jpg?h=1",
                ImageUrlHelper.getResizedGlideUrl(context, "https://img.example/p.jpg?h=1", ImageSize.IGNORE).toStringUrl());
        // An empty URL becomes "about:blank".
        assertEquals("about:blank", ImageUrlHelper.getResizedGlideUrl(context, "", ImageSize.FULL_SCREEN_WIDTH).toStringUrl());
    }

    @Test
    public void scalesAndCountersFollowTheirArithmetic() {
        // The scale spans 0..10000. The pairs below are fixed points of the mapping: 50 maps to
        // 2500, 100 to 5000, and 10000 to itself.
        LogarithmicScale scale = new LogarithmicScale(0, 10000);
        assertEquals(2500L, scale.toScaled(50f).longValue());
        assertEquals(5000L, scale.toScaled(100f).longValue());
        assertEquals(10000L, scale.toScaled(10000f).longValue());
        // fromScaled inverts toScaled, and after rounding 1000 survives the round trip.
        assertEquals(50L, scale.fromScaled(2500f).longValue());
        assertEquals(1000L, scale.fromScaled(scale.toScaled(1000f).floatValue()).longValue());
        // With a maximum of 500 the value passes through unchanged.
        assertEquals(123.5f, new LogarithmicScale(0, 500).toScaled(123.5f));

        // 90061000 ms is 90061 s, which is 25 h 1 min 1 s. Hours are not folded into days.
        assertEquals("25:01:01", new DurationFormatter().formatDuration(new Date(0), new Date(90061000L)));
        assertEquals(12, ThousandsUtils.getThousands(12345));
        // -1500 gives -1, not -2, so the division truncates toward zero.
        assertEquals(-1, ThousandsUtils.getThousands(-1500));
    }

    @Test
    public void detachClearsTheViewFirstAndCancelsSubscriptionsButThePresenterStaysUsable() {
        final boolean[] attachedInOnDetach = {true};
        BasePresenter<MvpView> presenter = new BasePresenter<MvpView>() {
            @Override
            protected void onDetach() {
                // Records whether the view still counted as attached when onDetach ran.
                attachedInOnDetach[0] = isViewAttached();
            }
        };
        try {
            // checkAttached throws ViewNotAttachedException when no view has been attached.
            presenter.checkAttached();
            fail("no view attached yet");
        } catch (BasePresenter.ViewNotAttachedException expected) {
            // the rule
        }

        presenter.attachView(new MvpView() { });
        presenter.checkAttached();
        // Observable.never() never terminates, so these subscriptions stay open until the
        // presenter cancels them.
        Subscription first = presenter.subscribe(Observable.never(), value -> { });
        Subscription second = presenter.subscribe(Observable.never(), value -> { }, error -> { }, () -> { });
        assertFalse(first.isUnsubscribed());

        // detachView nulls the view before calling onDetach (the check on the next lines) and
        // unsubscribes both subscriptions, whichever overload created them.
        presenter.detachView();
        assertNull(presenter.getView());
        assertFalse(attachedInOnDetach[0]);
        assertTrue(first.isUnsubscribed());
        assertTrue(second.isUnsubscribed());

        // After a detach the presenter accepts a new view, and its new subscriptions stay live.
        presenter.attachView(new MvpView() { });
        Subscription later = presenter.subscribe(Observable.never(), value -> { }, error -> { });
        assertFalse(later.isUnsubscribed());
    }

    @Test
    public void chatMessagesGetADateLabelOnlyWhenTheDayChangesAndTheYearOnlyForAnotherYear() {
        DateLabelFormatter formatter = new DateLabelFormatter(new store.panda.client.local.DeviceInfo(context));
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 9);
        // 09:00 today. The evening is 10 h later (19:00, same day) and nextDay is 24 h later.
        long morning = day.getTimeInMillis();
        long evening = morning + 10 * 3600 * 1000L;
        long nextDay = morning + 24 * 3600 * 1000L;
        // The calendar now holds last year, and the year check below reads it.
        day.add(java.util.Calendar.YEAR, -1);
        long lastYear = day.getTimeInMillis();

        // Two messages on the same day get no label, so the result is null.
        assertNull(formatter.formatDateLabel(morning, evening));
        // On a day change the label is DeviceInfo's date for the newer message.
        assertEquals(new store.panda.client.local.DeviceInfo(context).formatDate(nextDay), formatter.formatDateLabel(evening, nextDay));
        // A message from another year gets a label ending in that year.
        assertTrue(formatter.formatDateLabel(morning, lastYear).endsWith(" " + day.get(java.util.Calendar.YEAR)));
    }

    @Test
    public void aReviewWrittenThisAfternoonShowsItsTimeOnTheTwentyFourHourClock() {
        // The formatter reads the device settings and the language stored in preferences.
        DateFormatter formatter = new DateFormatter(new store.panda.client.local.DeviceInfo(context),
                new store.panda.client.repository.LanguageManager(new store.panda.client.local.PreferencesStorage(context)));
        java.util.Calendar today = java.util.Calendar.getInstance();
        // 15:15 today, an afternoon time whose 12-hour form would read 03:15.
        today.set(java.util.Calendar.HOUR_OF_DAY, 15);
        today.set(java.util.Calendar.MINUTE, 15);

        // The review's date reads "15:15", as the review binder sets it, not the morning-looking "03:15".
        assertEquals("15:15", formatter.formatReviewTime(today.getTime()));
    }
}
