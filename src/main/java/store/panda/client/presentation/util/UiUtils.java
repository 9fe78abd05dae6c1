/*
 * Static helpers shared by screens: unit conversion from the system display metrics, toolbar
 * navigation setup, RecyclerView decorations and grid layout, keyboard hiding, price accessibility
 * labels, snackbars, and date, address and name formatting. Each navigation setter goes through
 * applyNavigation to set the icon and its spoken description. The overloads that take an activity
 * or a runnable then install a click listener on top. The address and name formatters append only
 * non-empty parts and put a separator before a part only when text already precedes it, so absent
 * fields leave no stray commas or spaces.
 */
package store.panda.client.presentation.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.screens.categories.CategoriesActivity;
import store.panda.client.presentation.views.GridSpacingItemDecoration;
import store.panda.client.presentation.views.BottomShadowItemDecoration;

public final class UiUtils {

    /**
     * Uses the system display density, not a given context's, and rounds to the nearest pixel; for
     * example 8 dp at density 2.75 gives 22 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * scaledDensity includes the user's font scale, so 14 sp at a scaledDensity of 3.3 gives 46.2,
     * rounded to 46 px.
     */
    public static int spToPx(int sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    /**
     * The float result is still rounded to a whole number before widening; 50 px at scaledDensity
     * 3.0 is 16.67, returned as 17.0.
     */
    public static float pxToSp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static void setBackNavigation(Toolbar toolbar) {
        applyNavigation(toolbar, R.drawable.ic_arrow_back, R.string.description_back_screen);
    }

    /**
     * Sets the back arrow, then finishes the activity on click; a later
     * setNavigationOnClickListener on the same toolbar replaces this listener.
     */
    public static void setBackNavigation(Activity activity, Toolbar toolbar) {
        setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    /**
     * When the fragment manager's back stack is not empty, it is popped instead of finishing.
     * Otherwise only a CategoriesActivity finishes, and any other activity ignores the click.
     */
    public static void setBackOrCloseNavigation(FragmentActivity activity, Toolbar toolbar) {
        setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // The back stack is checked at click time, not at setup, so fragments added later are
            // popped first.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                activity.getSupportFragmentManager().popBackStack();
            } else if (activity instanceof CategoriesActivity) {
                activity.finish();
            }
        });
    }

    /**
     * Lets the caller decide what back does, for example closing an overlay instead of the
     * activity.
     */
    public static void setBackNavigation(Runnable runnable, Toolbar toolbar) {
        setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> runnable.run());
    }

    /**
     * The close icon is set before the listener, matching the order used by setBackNavigation.
     */
    public static void setCloseNavigation(Activity activity, Toolbar toolbar) {
        setCloseNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    public static void setSearchNavigation(Toolbar toolbar) {
        applyNavigation(toolbar, R.drawable.ic_search_grey, R.string.description_search);
    }

    public static void setCloseNavigation(Toolbar toolbar) {
        applyNavigation(toolbar, R.drawable.ic_close, R.string.description_close_screen);
    }

    public static void setWhiteBackNavigation(Toolbar toolbar) {
        applyNavigation(toolbar, R.drawable.ic_arrow_white, R.string.description_back_screen);
    }

    /**
     * The description text is resolved from the toolbar's own context, so it comes from that
     * context's resources and locale.
     */
    private static void applyNavigation(Toolbar toolbar, int iconRes, int descriptionRes) {
        toolbar.setNavigationIcon(iconRes);
        toolbar.setNavigationContentDescription(toolbar.getContext().getString(descriptionRes));
    }

    /**
     * Replaces the default divider drawable with line_divider; only vertical lists are divided.
     */
    public static void addDividerDecoration(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Adds the same divider as addDividerDecoration, followed by a bottom shadow. Decorations draw
     * in the order they were added. Calling this twice on one list adds every decoration a second
     * time.
     */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();

        // Divider decoration
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
        recyclerView.addItemDecoration(dividerDecoration);

        // Bottom shadow decoration
        recyclerView.addItemDecoration(new BottomShadowItemDecoration(context));
    }

    /**
     * The same column count goes to both the spacing decoration and the GridLayoutManager, so the
     * two stay in step. The spacing is given in dp and converted with dpToPx.
     */
    public static void setupGrid(RecyclerView recyclerView, int columns, int horizontalSpacingDp) {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(columns, UiUtils.dpToPx(horizontalSpacingDp), false, true));

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columns));
    }

    /**
     * The decor view's token identifies the whole window, so the keyboard is hidden whichever view
     * holds focus. The flags argument 0 requests no extra behaviour.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Replaces any accessibility delegate already set on the view. When hasDescription is false,
     * both callbacks keep the default behaviour and the price is read as plain text. Otherwise
     * isDiscount picks the discount label or the old-price label.
     */
    public static void setPriceAccessibility(TextView textView, boolean hasDescription, boolean isDiscount) {
        ViewCompat.setAccessibilityDelegate(textView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                if (hasDescription) {
                    // info.getText() is read after super has filled the node, so the description
                    // is the label, a space, then the visible price text.
                    info.setContentDescription(host.getContext().getString(isDiscount
                            ? R.string.description_discount_price
                            : R.string.description_old_price) + " " + info.getText());
                }
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                if (hasDescription) {
                    // The label is added to the event text before super.onPopulateAccessibilityEvent runs.
                    event.getText().add(host.getContext().getString(isDiscount
                            ? R.string.description_discount_price
                            : R.string.description_old_price));
                }
                super.onPopulateAccessibilityEvent(host, event);
            }
        });
    }

    /**
     * Raises the text line limit to 5 so longer messages are not cut short. The snackbar is
     * returned unshown so callers can add an action first.
     */
    public static Snackbar createSnackbar(View view, String text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        return snackbar;
    }

    public static void showSnackbar(View view, String text) {
        createSnackbar(view, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Same as showSnackbar but stays on screen for LENGTH_LONG.
     */
    public static void showSnackbar2(View view, String text) {
        createSnackbar(view, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Built without createSnackbar, so the default line limit applies. The action opens this app's
     * details settings. If no activity handles that screen, it opens the general list of
     * application settings instead. Both paths use request code 101, so onActivityResult sees the
     * same code either way.
     */
    public static void showPermissionSnackbar(View view, final Activity activity, int messageResId) {
        Snackbar snackbar = Snackbar.make(view, activity.getString(messageResId), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.common_settings, v -> {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The URI has the form package:<this app's package name>, which the details screen
                // uses to pick the app.
                intent.setData(Uri.parse("package:" + activity.getApplication().getPackageName()));
                activity.startActivityForResult(intent, 101);
            } catch (ActivityNotFoundException e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), 101);
            }
        });
        snackbar.show();
    }

    /**
     * The visibility argument is passed on as the snackbar duration.
     */
    public static void showSnackbarWithRetry(View view, String text, View.OnClickListener onRetryClickListener, int visibility) {
        Snackbar snackbar = createSnackbar(view, text, visibility);
        snackbar.setAction(R.string.error_retry, onRetryClickListener);
        snackbar.show();
    }

    /**
     * 24-hour hours and minutes, so quarter past nine in the evening gives "21:15". A new
     * formatter is made on each call, so no formatter state is shared between callers.
     */
    public static String formatTime(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return "" + format.format(time);
    }

    public static String formatDate(Date date) {
        // Two-digit day, month and year separated by dots, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
        return format.format(date);
    }

    /**
     * Times are ignored: a date counts as today, tomorrow or yesterday when its day, month and
     * year match that calendar in the default time zone. Any other date falls back to day without
     * a leading zero plus the abbreviated month name.
     */
    public static String formatRelativeDate(Context context, Date date) {
        StringBuilder dateString = new StringBuilder();
        Calendar now = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        Calendar compared = Calendar.getInstance();
        compared.setTime(date);

        // Calendar.add carries over month and year boundaries. On the 1st of a month, yesterday
        // therefore becomes the last day of the previous month, with month and year adjusted.
        tomorrow.add(Calendar.DATE, +1);
        yesterday.add(Calendar.DATE, -1);

        // All three fields must match because the same day number recurs in other months and
        // years.
        if (now.get(Calendar.DATE) == compared.get(Calendar.DATE) &&
                now.get(Calendar.MONTH) == compared.get(Calendar.MONTH) &&
                now.get(Calendar.YEAR) == compared.get(Calendar.YEAR)) {
            dateString.append(context.getString(R.string.today));
        } else if (tomorrow.get(Calendar.DATE) == compared.get(Calendar.DATE) &&
                tomorrow.get(Calendar.MONTH) == compared.get(Calendar.MONTH) &&
                tomorrow.get(Calendar.YEAR) == compared.get(Calendar.YEAR)) {
            dateString.append(context.getString(R.string.common_tomorrow));
        } else if (yesterday.get(Calendar.DATE) == compared.get(Calendar.DATE) &&
                yesterday.get(Calendar.MONTH) == compared.get(Calendar.MONTH) &&
                yesterday.get(Calendar.YEAR) == compared.get(Calendar.YEAR)) {
            dateString.append(context.getString(R.string.common_yesterday));
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("d MMM", Locale.getDefault());
            dateString.append(formatter.format(date));
        }
        return dateString.toString();
    }

    public static String formatAddress(Context context, Address address) {
        return formatAddress(context, address, true);
    }

    /**
     * The order is country, region, city, street, house number, housing, structure, flat, then
     * index, all joined by ", ". House, housing, structure and flat get a short prefix string.
     * With only a city and flat 12 set, the result is the city, a comma, then the flat prefix
     * followed by 12. An address with every field empty gives "".
     */
    public static String formatAddress(Context context, Address address, boolean showPhone) {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(address.getCountry())) {
            builder.append(address.getCountry());
        }
        if (!TextUtils.isEmpty(address.getRegion())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(address.getRegion());
        }

        if (!TextUtils.isEmpty(address.getCity())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(address.getCity());
        }

        if (!TextUtils.isEmpty(address.getStreet())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(address.getStreet());
        }

        if (!TextUtils.isEmpty(address.getHouseNumber())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(context.getString(R.string.address_prefix_short_house_number));
            builder.append(address.getHouseNumber());
        }

        if (!TextUtils.isEmpty(address.getHousing())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(context.getString(R.string.address_prefix_short_housing));
            builder.append(address.getHousing());
        }

        if (!TextUtils.isEmpty(address.getStructure())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(context.getString(R.string.address_prefix_short_structure));
            builder.append(address.getStructure());
        }

        if (!TextUtils.isEmpty(address.getFlat())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(context.getString(R.string.address_prefix_short_flat));
            builder.append(address.getFlat());
        }

        if (!TextUtils.isEmpty(address.getIndex())) {
            if (builder.length() > 0) builder.append(", ");
            builder.append(address.getIndex());
        }

        if (showPhone && !TextUtils.isEmpty(address.getPhone())) {
            // The phone goes on its own line, but with no leading newline when no address part was
            // written.
            if (builder.length() > 0) builder.append('\n');
            builder.append(PhoneUtils.formatPhoneNumber(address.getPhone()));
        }

        return builder.toString();
    }

    /**
     * Joins last name, first name and father's name with single spaces, skipping empty ones; an
     * all-empty address gives "".
     */
    public static String formatName(Address address) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(address.getLastName())) {
            builder.append(address.getLastName());
        }

        if (!TextUtils.isEmpty(address.getFirstName())) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(address.getFirstName());
        }

        if (!TextUtils.isEmpty(address.getFathersName())) {
            if (builder.length() > 0) builder.append(' ');
            builder.append(address.getFathersName());
        }

        return builder.toString();
    }

    public static String formatRecipient(Context context, Address address, boolean showPhone) {
        // The newline is always inserted, so an empty name yields a result that starts with a line
        // break.
        return formatName(address) + '\n' + formatAddress(context, address, showPhone);
    }

    /**
     * The tint is applied to the result of DrawableCompat.wrap, which is the object returned. Callers
     * should keep the returned drawable.
     */
    public static Drawable tintDrawable(Drawable drawable, int tintColor) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, tintColor);
        return drawable;
    }
}
