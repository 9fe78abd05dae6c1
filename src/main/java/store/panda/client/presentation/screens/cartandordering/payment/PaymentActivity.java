/*
 * Hosts a web payment page and watches its navigation for the success and failure paths. The start
 * intent carries the payment URL and the checkout. onCreate wires up the presenter and a
 * WebViewClient, then passes the URL and the restored finished flag to the presenter, which calls
 * back through PaymentView methods such as loadUrl. Each page start, page finish and override
 * query runs checkUrl: success goes to completePayment with the checkout from the intent, failure
 * goes to showPaymentError. A ViewFlipper switches between the payment page and a cart-clearing
 * progress view.
 */
package store.panda.client.presentation.screens.cartandordering.payment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Checkout;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.util.UiUtils;

public class PaymentActivity extends BaseDaggerActivity
        implements PaymentView {

    public static final String EXTRA_PAYMENT_LINK = "ru.handh.jin.EXTRA.paymentLink";
    public static final String EXTRA_CART = "cart";

    /**
     * Key under which paymentFinished survives activity recreation.
     */
    private static final String BUNDLE_PAYMENT_FINISHED = "payment_finished";

    /**
     * Matched with contains, so the marker may appear anywhere in the string checked, not only as
     * the whole path.
     */
    private static final String PAYMENT_LINK_SUCCESS = "/payment/success";
    private static final String PAYMENT_LINK_FAIL = "/payment/fail";

    /**
     * Child indexes in viewFlipper, compared in onKeyDown and showClearCartProgressView.
     */
    private static final int VIEW_PAYMENT = 0;
    private static final int VIEW_CLEAR_CART_PROGRESS = 1;

    WebView webView;
    Toolbar toolbarPayment;
    ViewFlipper viewFlipper;
    ProgressBar progressBar;

    PaymentPresenter paymentPresenter;

    /**
     * Set by the presenter through setPaymentFinishedState and saved in onSaveInstanceState, so a
     * recreated activity passes it back to handlePaymentUrl.
     */
    private boolean paymentFinished;

    /**
     * Guards the failure branch of checkUrl, so showPaymentError runs once even though several
     * callbacks see the same fail URL.
     */
    private boolean paymentErrorShown;

    /**
     * The checkout is put in the intent so checkUrl can read it back and pass it to
     * completePayment.
     */
    public static Intent createStartIntent(Context context, String paymentUrl, Checkout cart) {
        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.TRANSITION_TO_PAYMENT);
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_PAYMENT, new Parameter[0]);

        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_PAYMENT_LINK, paymentUrl);
        intent.putExtra(EXTRA_CART, cart);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection, layout and view binding all happen before attachView, so paymentPresenter and
        // the view fields are set when the presenter starts calling back.
        activityComponent().inject(this);

        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        paymentPresenter.attachView(this);

        toolbarPayment.setTitle(R.string.cart_order_payment_screen_title);
        UiUtils.setCloseNavigation(this, toolbarPayment);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient());

        // Read before handlePaymentUrl, so the presenter gets the saved state rather than the
        // default false.
        if (savedInstanceState != null) {
            paymentFinished = savedInstanceState.getBoolean(BUNDLE_PAYMENT_FINISHED, false);
        }

        String paymentLink = getIntent().getExtras().getString(EXTRA_PAYMENT_LINK);
        paymentPresenter.handlePaymentUrl(paymentLink, paymentFinished);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView and drops the presenter's view reference before the base teardown.
        webView.destroy();
        paymentPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history only while the payment page is the displayed child; on
        // the progress view, or with no history, it falls through to normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && viewFlipper.getDisplayedChild() == VIEW_PAYMENT) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_PAYMENT_FINISHED, paymentFinished);
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setPaymentFinishedState() {
        paymentFinished = true;
    }

    @Override
    public void showClearCartProgressView() {
        // Skips setDisplayedChild when progress is already shown, so the switch is not repeated.
        if (viewFlipper.getDisplayedChild() != VIEW_CLEAR_CART_PROGRESS) {
            viewFlipper.setDisplayedChild(VIEW_CLEAR_CART_PROGRESS);
        }
    }

    @Override
    public void hideWebView() {
        // INVISIBLE keeps the WebView's layout space, unlike GONE.
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccessView() {
        // Builds a stack of the main screen with its parent chain and puts orders history on top,
        // then starts them together, so back from history leads to the main screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create((Context) this);
        stackBuilder.addNextIntentWithParentStack(MainActivity.createStartIntent(this));
        stackBuilder.addNextIntent(OrdersHistoryActivity.createStartIntent(this, true));
        stackBuilder.startActivities();
    }

    @Override
    public void showErrorPaymentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cart_order_payment_fail_alert_title);
        builder.setMessage(R.string.cart_order_payment_fail_alert_details);
        // The dialog can't be cancelled, so OK is the only way out, and it closes the payment
        // screen.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> finish());
        builder.show();
    }

    /**
     * Returns true when the URL reaches a terminal path. Success is tested first, so a URL
     * containing both paths counts as success. It runs from onPageStarted, onPageFinished and
     * shouldOverrideUrlLoading, so the presenter can be notified of success more than once for the
     * same URL; failure is reported only once.
     */
    private boolean checkUrl(String url) {
        if (url.contains(PAYMENT_LINK_SUCCESS)) {
            // The checkout comes from the start intent, so it is still there after recreation.
            Checkout cart = getIntent().getParcelableExtra(PaymentActivity.EXTRA_CART);
            paymentPresenter.completePayment(cart);
            return true;
        }
        if (url.contains(PAYMENT_LINK_FAIL)) {
            if (!paymentErrorShown) {
                paymentErrorShown = true;
                paymentPresenter.showPaymentError();
            }
            return true;
        }
        return false;
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (checkUrl(url)) {
                // Stops a terminal page from loading; any other page shows the progress bar until
                // onPageFinished hides it.
                webView.stopLoading();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Animates the layout changes that follow under viewFlipper, such as the progress bar
            // being hidden.
            TransitionManager.beginDelayedTransition(viewFlipper);
            checkUrl(url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for a terminal URL keeps the WebView from navigating to it; other
            // URLs load normally.
            return handleUrl(url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only the path reaches checkUrl here. For a URL with path /payment/success and a
            // query, checkUrl sees just /payment/success, so a marker inside the query is not
            // matched. A null path counts as not terminal.
            String path = request.getUrl().getPath();
            return path != null && handleUrl(path);
        }

        private boolean handleUrl(String url) {
            return checkUrl(url);
        }
    }
}
