/*
 * Full-screen web page screen: it reads a URL and an optional title from its launch intent, hands
 * them to an injected WebPresenter and shows either a WebView or an error view inside a
 * ViewFlipper. Page events from the WebViewClient go to the presenter, which calls back through
 * WebMvpView to switch between the two children or to set the toolbar title. The presenter must be
 * attached before initialize, because that call reaches the view at once.
 */
package store.panda.client.presentation.screens.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.ErrorView;

public class WebActivity extends BaseDaggerActivity implements WebMvpView {

    /**
     * Child indices inside viewFlipper; load and loadingError compare against them before
     * switching.
     */
    private static final int VIEW_WEB_VIEW = 0;
    private static final int VIEW_ERROR = 1;

    private static final String ARG_URL = "arg_url";
    private static final String ARG_TITLE = "arg_title";

    Toolbar toolbar;
    WebView webView;
    ViewFlipper viewFlipper;
    ErrorView errorView;

    WebPresenter webPresenter;

    /**
     * title may be null, in which case the presenter tries to derive one from the URL path.
     */
    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Views must be bound before anything below touches toolbar, webView or errorView, and
        // injection must come before attachView because webPresenter is null until then.
        ButterKnife.bind(this);
        activityComponent().inject(this);

        webPresenter.attachView(this);

        String url = getIntent().getStringExtra(ARG_URL);
        String title = getIntent().getStringExtra(ARG_TITLE);
        webPresenter.initialize(url, title);

        UiUtils.setBackNavigation(this, toolbar);

        WebSettings settings = webView.getSettings();
        // JavaScript is turned on for pages shown here, and the zoom buttons are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webPresenter.onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error switches the flipper to the error view.
                webPresenter.showError();
            }
        });
        // Retry reloads the URL from the intent, and load switches the flipper back to the web
        // view first.
        errorView.setOnButtonClickListener(view -> webPresenter.loadUrl(url));

        webPresenter.loadUrl(url);
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void load(String url) {
        if (viewFlipper.getDisplayedChild() != VIEW_WEB_VIEW) {
            viewFlipper.setDisplayedChild(VIEW_WEB_VIEW);
        }

        webView.loadUrl(url);
    }

    @Override
    public void loadingError() {
        if (viewFlipper.getDisplayedChild() != VIEW_ERROR) {
            viewFlipper.setDisplayedChild(VIEW_ERROR);
        }
    }
}
