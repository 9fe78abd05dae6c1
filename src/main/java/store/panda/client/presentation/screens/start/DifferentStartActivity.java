/*
 * Start screen that shows a splash animation while IntroPresenter loads startup data. It then
 * starts the activities the presenter's navigator prepared, or shows an error with a retry button.
 * onCreate binds the views, injects and attaches the presenter, records a session start on a fresh
 * creation, and starts loading. onStart passes the intent's data URI to the presenter, and onStop
 * clears the presenter's subscriptions, so onRestart starts loading again. The splash GIF's
 * completion, or its absence, calls skipSplash() to release the presenter's splash delay.
 */
package store.panda.client.presentation.screens.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import pl.droidsonroids.gif.GifImageView;

import ru.pandao.client.R;

import store.panda.client.deeplink.DeepLinkNavigator;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.debug.DebugActivity;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.presentation.util.ImageLoader;

public class DifferentStartActivity extends BaseDaggerActivity implements IntroView, pl.droidsonroids.gif.AnimationListener {

    private static final String EXTRA_FROM_401_ERROR = "ru.handh.jinn.EXTRA.from401Error";

    public static Intent createStartIntent(Context context) {
        return new Intent(context, DifferentStartActivity.class);
    }

    /**
     * The flag is read back in onCreate and passed on to every startLoading call.
     */
    public static Intent createStartIntent(Context context, boolean start401Error) {
        Intent intent = new Intent(context, DifferentStartActivity.class);
        intent.putExtra(EXTRA_FROM_401_ERROR, start401Error);
        return intent;
    }

    TextView textViewErrorMessage;

    Button buttonRetry;

    ViewGroup viewRoot;

    Button buttonDebug;

    GifImageView imageViewProgress;
    View containerProgress;
    View progressBar;

    IntroPresenter introPresenter;

    /**
     * Stays false when the intent has no extras.
     */
    private boolean from401Error;
    /**
     * Replaced on each showProgress(); onStop removes the listener only from the current one.
     */
    private pl.droidsonroids.gif.GifDrawable gifDrawable;

    void onDebugButtonClicked() {
        introPresenter.openDebugScreen();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Loading starts again here because onStop cleared the presenter's subscriptions.
        introPresenter.startLoading(from401Error, getIntent().getAction());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // Views must be bound before the startLoading call below, which goes straight to
        // showProgress(). Injection must come before attachView because it is what sets
        // introPresenter.
        ButterKnife.bind(this);

        activityComponent().inject(this);

        introPresenter.attachView(this);
        // A null state means a fresh creation rather than a recreation, so the session start is
        // tracked only once for each new creation.
        if (savedInstanceState == null) {
            introPresenter.trackSessionStart();
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            from401Error = getIntent().getExtras().getBoolean(EXTRA_FROM_401_ERROR, false);
        }

        // Retry repeats the same load with the same flag and intent action.
        buttonRetry.setOnClickListener(v -> introPresenter.startLoading(from401Error, getIntent().getAction()));

        introPresenter.startLoading(from401Error, getIntent().getAction());
    }

    @Override
    protected void onDestroy() {
        introPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showErrorView() {
        TransitionManager.beginDelayedTransition(viewRoot);
        containerProgress.setVisibility(View.GONE);
        imageViewProgress.setVisibility(View.GONE);
        textViewErrorMessage.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The debug button appears only when ApiUrls.isLive() is false.
        if (!ApiUrls.isLive()) {
            buttonDebug.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        TransitionManager.beginDelayedTransition(viewRoot);
        containerProgress.setVisibility(View.VISIBLE);
        textViewErrorMessage.setVisibility(View.GONE);
        buttonRetry.setVisibility(View.GONE);
        imageViewProgress.setVisibility(View.VISIBLE);

        gifDrawable = ImageLoader.createGifDrawable(this, R.raw.splash);
        if (gifDrawable != null) {
            imageViewProgress.setImageDrawable(gifDrawable);
            // The listener leads to onAnimationCompleted, which stops the GIF and releases the
            // splash delay.
            gifDrawable.addAnimationListener(this);
        } else {
            // No splash animation available: show the static logo and skip the splash delay
            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.ic_splash_logo);
            imageViewProgress.setImageDrawable(drawable);
            introPresenter.skipSplash();
        }
    }

    @Override
    public void showProgressDefault() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        // Detaching keeps a later animation completion from calling skipSplash() on the presenter
        // after the screen has stopped.
        if (gifDrawable != null) {
            gifDrawable.removeAnimationListener(this);
        }
        introPresenter.onViewStopped();
        super.onStop();
    }

    @Override
    public void showStackFromResolver(DeepLinkNavigator stackResolver) {
        // The navigator was filled by the presenter's navigate() call; this only starts the
        // activities it prepared.
        stackResolver.getFragmentManager().startActivities();
    }

    @Override
    public void onAnimationCompleted(int i) {
        gifDrawable.stop();
        introPresenter.skipSplash();
    }

    @Override
    public void showDebugScreen() {
        Intent intent = DebugActivity.createStartIntent(this);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreate's first startLoading. The presenter feeds the URI into a
        // BehaviorSubject, which replays it, so the load already under way still receives the
        // result.
        introPresenter.startWithUri(extractUriData());
    }

    private String extractUriData() {
        // Returns null when the intent or its data is absent.
        String uriData = null;
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                uriData = getIntent().getData().toString();
            }
        }
        return uriData;
    }
}
