/*
 * Opens a web page in which the user links a new payment card, and closes once that page navigates
 * to the binding path. The presenter loads a link and drives a three-child ViewFlipper between the
 * loading, web content and error views. The WebView client watches navigations for the success
 * path and shows the error view when a page finishes at about:blank. loadingFinished records
 * whether a link or an error arrived, and onDestroy sends a non-response analytics event when
 * neither did.
 */
package store.panda.client.presentation.screens.creditcards;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.UiUtils;

public class LinkCardActivity extends BaseDaggerActivity implements LinkCardView {

    private static final int VIEW_LOADING = 0;
    private static final int VIEW_DATA = 1;
    private static final int VIEW_ERROR = 2;

    /**
     * Matched as a substring, so any navigation whose path contains it counts as success.
     */
    private static final String SUCCESS_URL = "/profile/binding";

    Toolbar toolbar;
    WebView webView;
    ViewFlipper viewFlipper;
    Button buttonRetry;
    ProgressBar progressBar;

    LinkCardPresenter presenter;

    /**
     * Set false by showLoadingView and true by showErrorView or showPaymentLink. It starts false,
     * so leaving before the first result also counts as no response.
     */
    private boolean loadingFinished;

    public static Intent createIntent(Context context) {
        return new Intent(context, LinkCardActivity.class);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must precede ButterKnife.bind so that the view ids resolve.
        setContentView(R.layout.activity_link_card);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        presenter.attachView(this);

        toolbar.setTitle(R.string.credit_cards_registration_screen_title);
        UiUtils.setCloseNavigation(this, toolbar);

        // JavaScript is enabled for the loaded payment page, and the matching lint warning is
        // suppressed on this method.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LinkCardWebViewClient());

        buttonRetry.setOnClickListener(view -> presenter.loadPaymentLink());

        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ADD_CARD_FROM_PROFILE);
        presenter.loadPaymentLink();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // E.g. closing the screen while the link request is still pending sends
        // QUERY_PAYMENT_NONRESPONSE.
        if (!loadingFinished) Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.QUERY_PAYMENT_NONRESPONSE);
    }

    @Override
    public void showLoadingView() {

        if (viewFlipper.getDisplayedChild() != VIEW_LOADING) {
            viewFlipper.setDisplayedChild(VIEW_LOADING);
        }

        loadingFinished = false;
    }

    @Override
    public void showErrorView() {
        if (viewFlipper.getDisplayedChild() != VIEW_ERROR) {
            viewFlipper.setDisplayedChild(VIEW_ERROR);
        }

        loadingFinished = true;
    }

    @Override
    public void showPaymentLink(String url) {
        if (viewFlipper.getDisplayedChild() != VIEW_DATA) {
            viewFlipper.setDisplayedChild(VIEW_DATA);
        }

        // The flag is set as soon as loading starts, so it marks that a link arrived, not that the
        // page finished.
        webView.loadUrl(url);

        loadingFinished = true;
    }

    @Override
    public void finishScreen() {
        finish();
    }

    private class LinkCardWebViewClient extends WebViewClient {

        // Reaching the binding page means the card was linked
        private boolean handleUrl(String url) {
            timber.log.Timber.d("url " + url);
            if (url.contains(SUCCESS_URL)) {
                // Returning true keeps the WebView from loading the matching page and hands
                // control to the presenter's close handling.
                presenter.onCloseClick();
                return true;
            }
            return false;
        }


        @TargetApi(21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This API 21 overload checks only the path, while the older one checks the full URL
            // string, so a match inside a query string counts only on the older overload.
            String path = request.getUrl().getPath();
            return path != null && handleUrl(path);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // A page ending at about:blank is treated as a failed load and switches to the error
            // view.
            if (url.contains("about:blank")) {
                showErrorView();
            } else {
                // Otherwise the flipper's next layout change is animated.
                com.transitionseverywhere.TransitionManager.beginDelayedTransition(viewFlipper);
            }
        }
    }

}
