/*
 * Shows a shop page with a collapsing header (image, icon, name, rating, review count), a pager of
 * category tabs and toolbar actions for search, share, legal info and favourite. onCreate reads
 * the shop id and optional markers, then asks ShopPresenter to load the shop. The presenter drives
 * a ViewFlipper through its progress, data and error children and calls setShopToInterface with
 * the result. Menu clicks, toolbar rendering on collapse and the favourite callbacks all read the
 * stored shop. realFavStatus holds the favourite state set on load or in onFavSuccess, and
 * onFavError restores it.
 */
package store.panda.client.presentation.screens.shop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Legal;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.mainpage.CategoriesPagerAdapter;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.ImageUrlHelper;
import store.panda.client.presentation.util.PluralFormatter;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.VectorsSupportTextView;

public class ShopActivity extends BaseDaggerActivity implements ShopView {
    
    public static final String EXTRA_SHOP_ID = "ru.handh.jin.EXTRA.shopId";
    public static final String EXTRA_MARKERS = "ru.handh.jin.EXTRA.markers";
    /**
     * Child indexes of viewFlipper, so the layout must order its progress, data and error children
     * this way.
     */
    public static final int SCREEN_PROGRESS = 0;
    public static final int SCREEN_DATA = 1;
    public static final int SCREEN_ERROR = 2;
    private static final int DEFAULT_TAB_POSITION = 0;
    
    /**
     * Injected by activityComponent().inject, which runs before attachView in onCreate.
     */
    ShopPresenter shopPresenter;
    
    /**
     * This view and the ones below it are assigned by ButterKnife.bind in onCreate.
     */
    Button buttonRetry;
    
    TextView textViewReviewsCount;

    View viewRatingPanel;
    
    RatingBar ratingBar;
    
    Toolbar toolbar;
    
    TextView textViewToolbarTitle;
    
    ImageView imageViewShopVerified;
    
    ViewFlipper viewFlipper;
    
    VectorsSupportTextView textViewName;
    
    ViewPager viewPagerCategories;
    
    TabLayout tabLayoutCategories;
    
    AppBarLayout appBarLayout;
    
    View viewBackground;

    ImageView imageViewImage;
    
    ImageView imageViewIcon;
    
    CollapsingToolbarLayout collapsingToolbarLayout;
    
    ViewGroup layoutHeader;
    
    ViewGroup viewRoot;
    
    /**
     * A new adapter is created each time setShopToInterface runs.
     */
    CategoriesPagerAdapter categoriesPageAdapter;
    
    /**
     * Null until setShopToInterface runs; until then toolbar actions return false and favourite
     * callbacks leave the model alone.
     */
    private Shop shop;
    /**
     * Favourite state taken from the loaded shop or at onFavSuccess; onFavError writes it back
     * into the shop.
     */
    private boolean realFavStatus;
    /**
     * Stays null if EXTRA_MARKERS is missing or is not an EventMarkers; passed on to every
     * loadShop call.
     */
    private EventMarkers markers;
    
    /**
     * The running fade of the toolbar background. It is cancelled and its listeners removed before
     * a new one starts and in onDestroy.
     */
    ValueAnimator toolbarAlphaAnimation;
    
    /**
     * Starts true, so the first offset callback at offset 0 (fully expanded) gives false, differs
     * from this value and applies the expanded look once.
     */
    boolean isCollapsed = true;

    /**
     * Intent without markers.
     */
    public static Intent createStartIntent(final Context context, String shopId) {
        return createStartIntent(context, shopId, null);
    }
    
    
    /**
     * Switches the toolbar between its collapsed and expanded looks. The title and verified badge
     * show only when collapsed. Icons are blue when collapsed and white when expanded. The
     * background alpha fades over 200 ms, from 0 to 255 when collapsing and from 255 to 0 when
     * expanding. It returns early when the look is unchanged, because offset callbacks arrive on
     * every scroll step.
     */
    private void renderToolbar(boolean collapsed) {
        if (collapsed == isCollapsed)
            return;
        // The shop may still be null while loading; the title is then empty and the badge hidden.
        String title = shop == null ? "" : shop.getTitle();
        textViewToolbarTitle.setText(collapsed ? title : "");
        boolean isShopVerified = shop != null && shop.isShopVerified();
        imageViewShopVerified.setVisibility(collapsed && isShopVerified ? View.VISIBLE : View.GONE);
        if (collapsed) {
            UiUtils.setBackNavigation(toolbar);
        } else {
            UiUtils.setWhiteBackNavigation(toolbar);
        }

        toolbar.getMenu().findItem(R.id.action_share).setIcon(collapsed ? R.drawable.ic_share_blue : R.drawable.ic_share_white);
        toolbar.getMenu().findItem(R.id.action_legal_info).setIcon(collapsed ? R.drawable.ic_info_blue : R.drawable.ic_info_white);
        // Cancelling first stops an unfinished fade from writing alpha while the new one runs.
        if (toolbarAlphaAnimation != null) {
            toolbarAlphaAnimation.cancel();
            toolbarAlphaAnimation.removeAllUpdateListeners();
        }

        if (!collapsed) {
            toolbarAlphaAnimation = ValueAnimator.ofInt(255, 0);
        } else {
            toolbarAlphaAnimation = ValueAnimator.ofInt(0, 255);
        }

        // The animated int stays within 0..255, the range Drawable.setAlpha takes.
        toolbarAlphaAnimation.addUpdateListener(valueAnimator -> toolbar.getBackground().setAlpha((int) valueAnimator.getAnimatedValue()));
        toolbarAlphaAnimation.setDuration(200);
        toolbarAlphaAnimation.start();

        toolbar.getMenu().findItem(R.id.action_search).setIcon(collapsed ? R.drawable.ic_search : R.drawable.ic_search_white);
        // Hands the favourite state and the new look to the presenter so it can pick the matching
        // favourite icon.
        if (shop != null)
            shopPresenter.updateFavoriteView(shop.isFavourite(), collapsed);
        // Set last so the early-return check compares against the look just rendered.
        isCollapsed = collapsed;
    }


    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before setContentView here and must happen before attachView.
        activityComponent().inject(this);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        shopPresenter.attachView(this);
        
        // Only an EventMarkers value is used; anything else leaves markers null.
        Serializable extraMarkers = getIntent().getSerializableExtra(EXTRA_MARKERS);
        if (extraMarkers instanceof EventMarkers)
            this.markers = (EventMarkers) extraMarkers;
        
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
        UiUtils.setBackNavigation(toolbar);
        toolbar.inflateMenu(R.menu.menu_shop);
        String shopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
        // Loading starts at once; buttonRetry repeats the same call with the same id and markers.
        shopPresenter.loadShop(shopId, markers);
        toolbar.setNavigationOnClickListener(view -> shopPresenter.onBackClicked());
        buttonRetry.setOnClickListener(view -> shopPresenter.loadShop(shopId, markers));
        // Every action returns false and does nothing until a shop has loaded.
        toolbar.setOnMenuItemClickListener(item -> {
            if (shop == null)
                return false;
            switch (item.getItemId()) {
                case R.id.action_search:
                    shopPresenter.onSearchClicked();
                    return true;
                case R.id.action_share:
                    shopPresenter.share2(shop.getTitle(), shop.getShareLink());
                    return true;
                case R.id.action_legal_info:
                    shopPresenter.showLegalInfo2(shop.getLegal());
                    return true;
                // The marker screen and code come from the launch extra, or are null without it;
                // afterwards the item title is set from the shop's favourite flag.
                case R.id.action_favorite:
                    String markersScreenName = null;
                    String markersCode = null;
                    if (extraMarkers instanceof EventMarkers) {
                        markersScreenName = ((EventMarkers) extraMarkers).getScreen();
                        markersCode = ((EventMarkers) extraMarkers).getCode();
                    }
                    shopPresenter.toggleFavorite(shop.isFavourite(), isCollapsed, shop.getId(), markersScreenName, markersCode);
                    item.setTitle(getString(shop.isFavourite() ? R.string.description_shop_unfavorite : R.string.action_favorite));
                    return true;
                default:
                    return false;
            }
        });
        // Maps the scroll offset to the dim overlay: alpha is |offset| / total range times 0.7, so
        // an offset of -150 with a range of 300 gives 0.5 * 0.7 = 0.35. The toolbar counts as
        // collapsed only when |offset| equals the full range, so diff is 0.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            float alpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
            viewBackground.setAlpha(alpha * 0.7f);
            int diff = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
            renderToolbar(diff == 0);
        });
    }
    
    @Override
    protected void onDestroy() {
        // Stopping the fade here keeps its listener from touching the toolbar after destroy.
        if (toolbarAlphaAnimation != null) {
            toolbarAlphaAnimation.cancel();
            toolbarAlphaAnimation.removeAllUpdateListeners();
        }

        shopPresenter.detachView();
        super.onDestroy();
    }
    
    /**
     * Puts realFavStatus back into the model. If that is off, the icon follows the toolbar look,
     * white when expanded and blue when collapsed; if on, the single on icon is used.
     */
    @Override
    public void onFavError() {
        if (shop != null)
            shop.setFavourite(realFavStatus);
        if (!realFavStatus) {
            if (!isCollapsed)
                toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favourite_off_white);
            else
                toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favourite_off_blue);
        } else {
            toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favourite_on);
        }
    }
    
    @Override
    public void onFavSuccess() {
        if (shop != null)
            realFavStatus = shop.isFavourite();
    }
    
    // Instance state is saved only below API 24
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            super.onSaveInstanceState(savedInstanceState);
    }
    
    @Override
    public void setFavorite() {
        if (shop != null)
            shop.setFavourite(true);
        toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favourite_on);
    }
    
    /**
     * Fills the header and category tabs from the loaded shop. A verified name gets a badge
     * drawable, a longer content description, touch feedback and a click that opens the
     * verification sheet; an unverified name gets no click listener. The rating panel opens
     * reviews only if the count is above 0. get(0) below requires at least one category.
     */
    @Override
    public void setShopToInterface(Shop shop) {
        ShopActivity.this.shop = shop;
        // Records the loaded state as the confirmed favourite state that onFavError restores.
        realFavStatus = shop.isFavourite();

        textViewName.setText(shop.getTitle());
        textViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, shop.isShopVerified() ? R.drawable.ic_shop_verified_bottom_12 : 0, 0);
        if (shop.isShopVerified()) {
            textViewName.setContentDescription(shop.getTitle() + " " + getString(R.string.description_shop_verified));

            TypedArray outValue = ShopActivity.this.obtainStyledAttributes(new int[]{
                    R.attr.selectableItemBackground});
            // Reads the theme's selectableItemBackground resource id; the TypedArray is recycled
            // right after the read.
            textViewName.setBackgroundResource(outValue.getResourceId(0, 0));
            outValue.recycle();
        }
        textViewName.setOnClickListener(shop.isShopVerified() ? (view) -> shopPresenter.onVerifiedClicked() : null);
        // A count of 0 uses the review_count_zero string; other counts use the plural form with
        // the count as its argument.
        textViewReviewsCount.setText(PluralFormatter.formatPlural(ShopActivity.this, R.plurals.plural_review, R.string.review_count_zero, shop.getNumberOfReviews(), new Object[]{shop.getNumberOfReviews()}));
        if (shop.getNumberOfReviews() > 0) {
            viewRatingPanel.setOnClickListener(view -> {
                shopPresenter.showReviews(shop.getTitle(), shop.getId());
            });
        }
        ratingBar.setRating(shop.getRating());
        
        ImageLoader.loadResized(imageViewImage, shop.getImage(), ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH);
        ImageLoader.loadRounded(imageViewIcon, shop.getIcon());
        
        categoriesPageAdapter = new CategoriesPagerAdapter(getSupportFragmentManager(), shop.getCategories(), shop);
        
        // Animates the layout changes from setting the adapter and showing the tabs.
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(viewRoot);
        viewPagerCategories.setAdapter(categoriesPageAdapter);
        tabLayoutCategories.setVisibility(View.VISIBLE);
        tabLayoutCategories.setupWithViewPager(viewPagerCategories);
        tabLayoutCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                shopPresenter.saveRecentShop(shop.getCategories().get(tab.getPosition()));
            }
            
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        
        // The listener is added after setupWithViewPager, so the first tab's initial selection
        // never reaches it; category 0 is saved here instead.
        shopPresenter.saveRecentShop(shop.getCategories().get(0));
        
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(layoutHeader);
        layoutHeader.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void setUnfavorite() {
        if (shop != null)
            shop.setFavourite(false);
        toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_white);
    }
    
    /**
     * Collapsed-look counterpart of setUnfavorite, using the blue icon instead of the white one.
     */
    @Override
    public void setUnfavoriteCollapsed() {
        if (shop != null)
            shop.setFavourite(false);
        toolbar.getMenu().findItem(R.id.action_favorite).setIcon(R.drawable.ic_favorite_blue);
    }

    /**
     * The body is the link, a newline, then a parenthesised line made of the from string, the app
     * name and the android string; the chooser title is the app name.
     */
    @Override
    public void share(String shareLink) {

        String appName = PriceFormatter.getAppName(this);
        String shareBody = String.format("%s\n(%s %s %s)", shareLink, getString(R.string.from), appName, getString(R.string.android));
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, appName));
    }
    
    /**
     * Shows every menu item except legal info, which stays hidden when the shop has no legal data.
     */
    @Override
    public void showDataView(Shop shop) {
        if (viewFlipper.getDisplayedChild() != SCREEN_DATA) {
            viewFlipper.setDisplayedChild(SCREEN_DATA);
        }
        layoutHeader.setVisibility(View.VISIBLE);
        com.transitionseverywhere.TransitionManager.beginDelayedTransition(viewRoot);
        
        for (int i = 0; i < toolbar.getMenu()
                                   .size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            item.setVisible(item.getItemId() != R.id.action_legal_info || shop.getLegal() != null);
        }
    }
    
    @Override
    public void showErrorView() {
        if (viewFlipper.getDisplayedChild() != SCREEN_ERROR) {
            viewFlipper.setDisplayedChild(SCREEN_ERROR);
        }
    }
    
    @Override
    public void showLegalInfo(Legal legalInfo) {
        ShopLegalInfoBottomSheetFragment fragment = ShopLegalInfoBottomSheetFragment.newInstance(legalInfo);
        fragment.show(getSupportFragmentManager(), "ShopLegalInfoBottomSheetFragment");
    }
    
    /**
     * Hides all actions while loading, so none can be tapped before a shop is present.
     */
    @Override
    public void showProgressView() {
        if (viewFlipper.getDisplayedChild() != SCREEN_PROGRESS) {
            viewFlipper.setDisplayedChild(SCREEN_PROGRESS);
        }
        for (int i = 0; i < toolbar.getMenu()
                                   .size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            item.setVisible(false);
        }
    }
    
    /**
     * Tracks the merchant id for analytics before opening the reviews screen for this shop.
     */
    @Override
    public void showReviewsScreen(String shopTitle, String shopId) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_MERCHANT_REVIEWS, new Parameter("merchant_id", shopId));
        startActivity(ProductOrShopReviewsActivity.Companion.createIntent(this, shopId, shopTitle, true));
    }
    
    @Override
    public void showSearchScreen() {
        // A list holding one shop tag, so results in SearchActivity are limited to this shop; the
        // two-argument createStartIntent uses mode 0.
        ArrayList tags = new ArrayList<>();
        
        tags.add(FilterTag.createShopTag(shop));
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SEARCH_SHOP);
        startActivity(SearchActivity.createStartIntent(this, tags));
    }
    
    @Override
    public void showShopVerifiedWidget() {
        ShopVerificationBottomSheetFragment shopVerifiedFragment = ShopVerificationBottomSheetFragment.newInstance();
        shopVerifiedFragment.show(getSupportFragmentManager(), "ShopVerificationBottomSheetFragment");
    }
    
    @Override
    public void showTextError(String errorDesc) {
        UiUtils.showSnackbar(toolbar, errorDesc);
    }
    
    /**
     * Both Shop overloads take the id from the shop, so the shop must not be null.
     */
    public static Intent createStartIntent(final Context context, final Shop shop) {
        return createStartIntent(context, shop.getId(), null);
    }

    public static Intent createStartIntent(final Context context, final Shop shop, EventMarkers markers) {
        return createStartIntent(context, shop.getId(), markers);
    }
    
    /**
     * Markers are added only when given; without them onCreate finds no EXTRA_MARKERS and leaves
     * markers null.
     */
    public static Intent createStartIntent(final Context context, final String shopId, EventMarkers markers) {
        final Intent intent = new Intent(context, ShopActivity.class);
        if (markers != null)
            intent.putExtra(EXTRA_MARKERS, markers);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        return intent;
    }
}
