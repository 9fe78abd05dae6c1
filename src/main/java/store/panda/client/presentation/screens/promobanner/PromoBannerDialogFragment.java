/*
 * Shows a promotional banner in a title-less, transparent dialog and hands the banner to a
 * presenter, which drives the screen through the PromoBannerView callbacks. The banner arrives as
 * a parcelable argument through newInstance and is read in onCreate. The presenter is injected in
 * onViewCreated, then attached and told to show the banner in onActivityCreated, and finally told
 * of the dismissal and detached in onDestroyView. Taps on the image reach the presenter through
 * onPromoBannerClick.
 */
package store.panda.client.presentation.screens.promobanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.data.model.Banner;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.UiUtils;

/**
 * Promo banner dialog screen
 */
public class PromoBannerDialogFragment extends DialogFragment implements PromoBannerView {

    /**
     * Filled by the view binding, which also routes this image's clicks to onPromoBannerClick; it
     * is null outside the view's lifetime.
     */
    ImageView imageViewHoroshop;

    private Banner promoBanner;

    private Unbinder unbinder;

    PromoBannerPresenter presenter;

    public PromoBannerDialogFragment() {
    }

    public static PromoBannerDialogFragment newInstance(Banner promoBanner) {
        PromoBannerDialogFragment fragment = new PromoBannerDialogFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putParcelable("promo_banner", promoBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPromoBanner(Banner promoBanner) {
        ImageLoader.loadFromCacheOrNetwork(imageViewHoroshop, promoBanner.getImage());
    }

    @Override
    public void preloadImage(Banner promoBanner) {
        // Removes the banner image from ImageLoader's cache for this context; nothing is loaded
        // here.
        ImageLoader.evictFromCache(getContext(), promoBanner.getImage());
    }

    @Override
    public void openScreen(IntentWrapper pandaIntent) {
        startActivity(pandaIntent.getIntent());
    }

    @Override
    public void openLink(String link) {
        // If no activity handles ACTION_VIEW for the parsed URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void showRedirectError() {
        // The snackbar is anchored to getView(), so this only works while the dialog's view
        // exists.
        UiUtils.showSnackbar(getView(), getString(R.string.redirect_error_text));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this, so the presenter has already been injected here.
        presenter.attachView(this);
        presenter.showBanner(promoBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);

        // getArguments() is null unless arguments were set, as newInstance does, so the fragment
        // must be created through that path.
        this.promoBanner = getArguments().getParcelable("promo_banner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promo_banner, container, false);

        // The unbinder is kept so onDestroyView can release the bound view and its click listener.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        unbinder = null;

        // Called before detachView, so the presenter is still attached while it handles the
        // dismissal.
        presenter.dismissBanner(promoBanner);
        presenter.detachView();

        super.onDestroyView();
    }

    void onPromoBannerClick() {
        presenter.onBannerClick(promoBanner);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection happens here, after the view exists and before onActivityCreated uses the
        // presenter; the host must be a BaseDaggerActivity, or the cast throws.
        super.onViewCreated(view, savedInstanceState);
        ((BaseDaggerActivity)getActivity()).activityComponent().inject(this);

        // A tap outside the dialog cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Only delegates to DialogFragment; the public dismiss() is what satisfies
        // PromoBannerView.
        super.dismiss();
    }
}
