/*
 * Shows one size table page. newInstance stores a TrackingResult in the arguments; onViewCreated
 * binds the views, injects and attaches the presenter, then asks it to render that result as HTML
 * in the WebView and to decide whether Apply is enabled. Clicking Apply hands the same stored
 * result back to the presenter. The WebView is resumed, paused and destroyed along with the
 * fragment's start, stop and view teardown.
 */
package store.panda.client.presentation.screens.product.sizetable.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.base.BaseDaggerActivity;

public class SizeItemFragment extends Fragment implements SizeItemView {
    Button buttonApply;
    SizeItemPresenter presenter;
    private Unbinder unbinder;
    WebView webView;

    public SizeItemFragment() {
        super();
    }

    public static SizeItemFragment newInstance(TrackingResult trackingResult) {
        SizeItemFragment sizeItemFragment = new SizeItemFragment();
        Bundle bundle = new Bundle();
        // The key "extra_size" is read back in onViewCreated and onApplyButtonClicked, so all
        // three must use the same string.
        bundle.putParcelable("extra_size", trackingResult);
        sizeItemFragment.setArguments(bundle);
        return sizeItemFragment;
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.item.SizeItemView
    public void setApplyEnabled(boolean enabled) {
        this.buttonApply.setEnabled(enabled);
    }

    void onApplyButtonClicked() {
        this.presenter.selectSize(this.getArguments().getParcelable("extra_size"));
    }

    @Override  // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_size_fragment, container, false);
    }

    @Override  // android.support.v4.app.Fragment
    public void onDestroyView() {
        // Runs before unbind, which sets webView to null; the presenter is detached before the
        // views are released.
        this.webView.destroy();
        this.presenter.detachView();
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override  // android.support.v4.app.Fragment
    public void onStart() {
        super.onStart();
        // Paired with onPause in onStop, so the WebView is paused whenever the fragment is
        // stopped.
        this.webView.onResume();
    }

    @Override  // android.support.v4.app.Fragment
    public void onStop() {
        super.onStop();
        this.webView.onPause();
    }

    @Override  // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first and the presenter injected next, because attachView and showSize
        // right after need a non-null presenter, webView and buttonApply.
        this.unbinder = ButterKnife.bind(this, view);
        ((BaseDaggerActivity)this.getActivity()).activityComponent().inject(this);
        this.presenter.attachView(this);
        this.presenter.showSize(this.getArguments().getParcelable("extra_size"));
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setScrollContainer(false);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.item.SizeItemView
    public void showSizeTable(String html) {
        // The base URL and history URL are empty, so relative links in the HTML have no base to
        // resolve against.
        this.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }
}
