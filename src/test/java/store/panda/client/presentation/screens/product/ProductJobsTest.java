/*
 * Drives the product card screen under Robolectric against the local server reached through
 * Screens, and checks what the card shows and which requests it sends. Each test opens
 * ProductActivity for a product id and waits for the shop name to appear before touching anything.
 * It then taps views or toolbar items and checks the views, the started intents, or the server's
 * request log, which holds entries such as "GET /v4/products/p1". The helpers find a visible
 * TextView by id and exact text, climb to the ancestor that handles clicks, and look up bottom
 * sheets in the child fragment manager of the product fragment at R.id.rootView.
 */
package store.panda.client.presentation.screens.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.form.ReviewDraft;
import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.screens.cartandordering.CartActivity;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivity;
import store.panda.client.presentation.screens.delivery.DeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.guarantee.InfoPageBottomSheetFragment;
import store.panda.client.presentation.screens.help.videoplayer.SimpleVideoPlayerActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.product.productdescription.ProductDescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeBottomSheetFragment;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;

/** The product card and the sheets and screens it opens, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ProductJobsTest {

    /**
     * JUnit runs this after every test, including one that fails, so the server a test used is
     * stopped before the next test starts.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** As the product lists open a card: createStartIntent with the product id. */
    private static ProductActivity openProduct(String id) {
        // The card for p1 shows this shop name. Products from other shops, such as p5, p6 and p8,
        // go through the two-argument form, or the wait would look for a name that never appears.
        return openProduct(id, "Blue Fox Store");
    }

    private static ProductActivity openProduct(String id, String shop) {
        // createStartIntent takes a ReviewDraft rather than a bare id, so the id travels inside a
        // draft that has only the product id set.
        ReviewDraft draft = new ReviewDraft.ReviewDraftBuilder().withProductId(id).build();
        ProductActivity activity = Screens.open(ProductActivity.class, ProductActivity.createStartIntent(RuntimeEnvironment.getApplication(), draft));
        // The shop name is a sign that the product request was answered and drawn. The boolean
        // result is ignored, so a card that never loads fails later, at the test's first assertion
        // on it.
        Screens.waitForText(activity, shop);
        return activity;
    }

    /** The first visible view with the id whose text is exactly the text, or null. */
    private static TextView find(View view, int id, String text) {
        // A view that is not VISIBLE is pruned with its whole subtree, so a match inside a hidden
        // container is skipped even if its own flag is VISIBLE. The null check covers children
        // that come back null.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // The match is exact: a chip reading "M/L" does not match "M". The walk is depth-first in
        // child order, so the first match in layout order wins.
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view holding the text (the nearest parent with a click listener). */
    private static void tap(FragmentActivity activity, int id, String text) {
        // If no visible view matches, find returns null and the loop below throws. Otherwise the
        // climb stops at the first ancestor, or the view itself, that has a click listener,
        // because the label is often only a child of the clickable row.
        View view = find(activity.getWindow().getDecorView(), id, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Screens.waitUntil(() -> true);
    }

    private static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> cls) {
        // Sheets opened from the card are tagged with their class's simple name in the product
        // fragment's child manager. If the sheet never appears, the wait result is ignored and the
        // lookup below returns null, which the cast lets through.
        Screens.waitUntil(() -> product(activity).getChildFragmentManager().findFragmentByTag(cls.getSimpleName()) != null);
        return cls.cast(product(activity).getChildFragmentManager().findFragmentByTag(cls.getSimpleName()));
    }

    private static Fragment product(FragmentActivity activity) {
        // The product screen's fragment sits in the R.id.rootView container; sheet() and the
        // size-table test look up sheets in its child manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootView);
    }

    @Test
    public void cardShowsTheProductItsVariantsShopReviewsAndSimilarProducts() {
        ProductActivity activity = openProduct("p1");
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "Cotton T-shirt"));
        assertTrue(Screens.shows(root, "120 orders"));
        // The price is checked only inside the sum view, so the same text elsewhere on the card
        // would not satisfy this check.
        assertTrue(Screens.shows(activity.findViewById(R.id.textViewSum), "12 $"));
        assertFalse(activity.findViewById(R.id.buttonBuyForPoints).isShown());
        assertTrue(find(root, R.id.textViewVariant, "M") != null && Screens.shows(root, "Colour"));
        assertTrue(Screens.shows(root, "Good fabric, true to size."));
        // Similar products arrive after the card itself, so this waits for the text instead of
        // checking it once.
        assertTrue(Screens.waitForText(activity, "Striped T-shirt"));
        // Each request is logged as its method and path joined by one space. The similar list
        // comes from a request of its own.
        assertTrue(Screens.server().requests().containsAll(java.util.Arrays.asList("GET /v4/products/p1", "GET /v4/products/p1/similar")));
    }

    @Test
    public void cardOpenedFromAListPreselectsTheDefaultVariant() {
        // This test reaches the card the way a user does, through a search for "t-shirt", instead
        // of calling createStartIntent directly.
        SearchActivity list = Screens.open(SearchActivity.class, SearchActivity.createStartIntent(RuntimeEnvironment.getApplication(), "t-shirt"));
        Screens.waitForText(list, "Cotton T-shirt");
        View row = Screens.findText(list.findViewById(R.id.recyclerViewProducts), "Cotton T-shirt");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The card is opened with the exact intent the list started, so whatever extras the row
        // puts in it reach the card.
        ProductActivity activity = Screens.open(ProductActivity.class, Screens.nextStarted(list));
        Screens.waitForText(activity, "Blue Fox Store");
        View root = activity.getWindow().getDecorView();
        // Without any tap, the card is expected to show S and Red already chosen in its group
        // headers.
        assertTrue(find(root, R.id.textViewGroupValue, "S") != null && find(root, R.id.textViewGroupValue, "Red") != null);
    }

    @Test
    public void soldOutProductOffersNoBuyButton() {
        ProductActivity activity = openProduct("p6", "Gadget Corner");
        // For sold-out p6, the main buy button carries the sold-out label instead of a buy action.
        assertTrue(Screens.shows(activity.findViewById(R.id.buttonBuy), activity.getString(R.string.product_footer_button_sold_out)));
        assertFalse(activity.findViewById(R.id.buttonBuyForPoints).isShown());
    }

    @Test
    public void choosingASizeShowsIt() {
        ProductActivity activity = openProduct("p1");
        tap(activity, R.id.textViewVariant, "M");
        // Choosing a chip is checked through the group header, which shows the chosen value.
        assertTrue(Screens.waitUntil(() -> find(activity.getWindow().getDecorView(), R.id.textViewGroupValue, "M") != null));
    }

    @Test
    public void addToCartAndToFavouritesReachTheBackEnd() {
        // This test signs in first, unlike the unsigned favourite test further down, which expects
        // an error.
        Screens.signIn();
        ProductActivity activity = openProduct("p1");
        activity.findViewById(R.id.buttonApply).performClick();
        // The trailing slash is part of the logged path, so the string must match it exactly.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/cart/")));
        activity.findViewById(R.id.action_favorite).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/favourite/")));
        // After the favourite call, the toolbar item's title switches to the "dislike"
        // description, which shows that the item now stands for the liked state.
        assertEquals(activity.getString(R.string.description_dislike_product),
                ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbarProduct)).getMenu().findItem(R.id.action_favorite).getTitle().toString());
    }

    @Test
    public void anAddToCartTheBackEndRefusesGivesTheBuyButtonBack() {
        // When the cart refuses the product, the buy button shows its label again, without a spinner, and can be tapped.
        Screens.signIn();
        ProductActivity activity = openProduct("p1");
        // This is set after openProduct returns, so the product load is not touched by it.
        Screens.server().failNext("PATCH /v2/cart/", 1);
        View buy = activity.findViewById(R.id.buttonBuy);
        TextView label = buy.findViewById(R.id.buttonApply);
        // The label is read before the tap, because while the request runs the button may show a
        // spinner instead of its text.
        String before = label.getText().toString();
        label.performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/cart/")));
        assertTrue(Screens.waitUntil(() -> before.equals(label.getText().toString())));
        assertTrue(buy.isEnabled() && label.isClickable());
        assertFalse(buy.findViewById(R.id.progressBar).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void buyingToPayOnDeliveryPlacesACashOnDeliveryOrder() {
        Screens.signIn();
        ProductActivity activity = openProduct("p8", "Home Things");
        View buy = Screens.findText(activity.getWindow().getDecorView(), activity.getString(R.string.product_buy_cod));
        while (!buy.hasOnClickListeners()) buy = (View) buy.getParent();
        buy.performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/cart/")));
        // The cart is opened directly with its own start intent, with the arguments 0 and false,
        // rather than from the card.
        CartActivity cart = Screens.open(CartActivity.class, CartActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, false));
        assertTrue(Screens.waitForText(cart, "Order, pay on delivery"));
        assertTrue(Screens.shows(cart.findViewById(R.id.viewCod), "Pay on delivery"));
        cart.findViewById(R.id.buttonOrder).performClick();
        PaymentActivity payment = Screens.open(PaymentActivity.class, Screens.nextStarted(cart));
        // The link is the payment page's success address, which the web view reports as it starts loading it.
        android.webkit.WebView web = payment.findViewById(R.id.webView);
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl(), null);
        // Payment may start more than one activity. This loop drains the started intents until the
        // orders screen comes up, and it throws if none does.
        Intent next = Screens.nextStarted(payment);
        while (!OrdersHistoryActivity.class.getName().equals(next.getComponent().getClassName())) next = org.robolectric.Shadows.shadowOf(payment).getNextStartedActivity();
        OrdersHistoryActivity orders = Screens.open(OrdersHistoryActivity.class, next);
        assertTrue(Screens.waitForText(orders, "Approved"));
        assertTrue(Screens.shows(orders.findViewById(R.id.viewCod), "Pay on delivery"));
    }

    @Test
    public void favouriteRefusedWithoutASessionShowsTheBackEndsError() {
        // No signIn here, yet the request is still sent; the text the server sends back in its
        // refusal is what the card must show.
        ProductActivity activity = openProduct("p1");
        activity.findViewById(R.id.action_favorite).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/favourite/")));
        assertTrue(Screens.waitForText(activity, "Unauthorized"));
    }

    @Test
    public void descriptionSheetShowsTheDescription() {
        ProductActivity activity = openProduct("p1");
        tap(activity, R.id.textViewTitle, "Description");
        // The sheet is found by its tag in the product fragment's child manager, not in the
        // activity's own manager.
        ProductDescriptionBottomSheetFragment sheet = sheet(activity, ProductDescriptionBottomSheetFragment.class);
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet.getView(), "A plain cotton T-shirt.")));
    }

    @Test
    public void deliverySheetChoiceShowsOnTheCard() {
        ProductActivity activity = openProduct("p1");
        tap(activity, R.id.textViewTitle, "Shipping");
        DeliveryBottomSheetFragment sheet = sheet(activity, DeliveryBottomSheetFragment.class);
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet.getView(), "Courier")));
        View courier = Screens.findText(sheet.getView(), "Courier");
        while (!courier.hasOnClickListeners()) courier = (View) courier.getParent();
        courier.performClick();
        // Choosing courier in the sheet must change the delivery time shown in the card's list.
        assertTrue(Screens.waitUntil(() -> Screens.shows(activity.findViewById(R.id.recyclerViewProduct), "5-10 days")));
    }

    @Test
    public void buyerProtectionInfoPageComesFromTheBackEnd() {
        ProductActivity activity = openProduct("p1");
        tap(activity, R.id.textViewTitle, "Buyer protection");
        sheet(activity, InfoPageBottomSheetFragment.class);
        // Only the request is checked; the sheet's content is not.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("GET /v2/info/protection/")));
    }

    @Test
    public void sizeTableShowsPagesAndItsChoiceSelectsTheSize() {
        ProductActivity activity = openProduct("p1");
        // The size table opens from an info button, matched by the buttonInfo id and its text, not
        // from a title row.
        tap(activity, R.id.buttonInfo, "Size table");
        ProductSizeBottomSheetFragment sheet = sheet(activity, ProductSizeBottomSheetFragment.class);
        // The sheet's tab layout must first show an "M" tab before its pages are searched below.
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet.getView().findViewById(R.id.tabLayout), "M")));
        Fragment page = null;
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            // Each size page carries its size as the Parcelable "extra_size" of type
            // TrackingResult. If no page has id "M", page stays null and the next line throws.
            TrackingResult size = f.getArguments().getParcelable("extra_size");
            if ("M".equals(size.getInfo().getId())) page = f;
        }
        // Robolectric's WebView shadow keeps the last HTML passed to loadDataWithBaseURL, so the
        // table markup can be checked without rendering it.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.getView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<td>M</td>"));
        page.getView().findViewById(R.id.buttonApply).performClick();
        assertTrue(Screens.waitUntil(() -> find(activity.getWindow().getDecorView(), R.id.textViewGroupValue, "M") != null));
        // This tag string equals ProductSizeBottomSheetFragment's simple name, the same tag
        // sheet() looks up. Applying a size must both select it on the card and close the sheet.
        assertTrue(Screens.waitUntil(() -> product(activity).getChildFragmentManager().findFragmentByTag("ProductSizeBottomSheetFragment") == null));
    }

    @Test
    public void featureBadgeExplainsItselfOnFirstOpenAndOnTap() {
        ProductActivity activity = openProduct("p5", "Gadget Corner");
        String tag = "FeatureDescriptionBottomSheetFragment";
        // This sheet lives in the activity's own fragment manager, unlike those sheet() finds, and
        // shows up on first open without any tap.
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null));
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet.getView(), "Delivered within 10 days.")));
        sheet.getView().findViewById(R.id.buttonOK).performClick();
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null));
        // The headphones' sale countdown refreshes the card each second; the badge row and the title stay.
        long ticked = System.currentTimeMillis() + 2500;
        Screens.waitUntil(() -> System.currentTimeMillis() > ticked);
        // The row type at position 1 must still be 10 after the refreshes, so the refreshes did
        // not rebuild that row as a different kind.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recyclerViewProduct)).getAdapter().getItemViewType(1));
        tap(activity, R.id.textViewTitle, "Fast delivery");
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null));
    }

    @Test
    public void aReviewTabReplacesTheListedReviewsWithItsOwn() {
        ProductActivity activity = openProduct("p5", "Gadget Corner");
        assertTrue(Screens.waitForText(activity, "Light and comfortable for running."));
        RecyclerView.Adapter<?> rows = ((RecyclerView) activity.findViewById(R.id.recyclerViewProduct)).getAdapter();
        // The counter starts at the current row count and follows only range insertions and
        // removals. An onChanged without ranges would leave it stale. For example, 12 rows, minus
        // 3 reviews removed, plus 2 inserted, gives 11 both in the counter and in getItemCount.
        int[] reported = {rows.getItemCount()};
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                reported[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                reported[0] -= count;
            }
        });
        // The "Negative" header in the review radio group switches the listed reviews to that
        // tab's own.
        Screens.findText(activity.findViewById(R.id.radioGroupHeaders), "Negative").performClick();
        assertTrue(Screens.waitUntil(() -> Screens.findText(activity.getWindow().getDecorView(), "Light and comfortable for running.") == null));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "The left earbud stopped charging after a month."));
        // The counts agree only if the swap is announced through range calls whose sizes add up to
        // the real change.
        assertEquals(rows.getItemCount(), reported[0]);
    }

    @Test
    public void photoOpensTheFullScreenViewer() {
        ProductActivity activity = openProduct("p1");
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPagerProductImage);
        // The first page of the image pager is tapped directly, so the pager must have laid out
        // its first child.
        View page = pager.getChildAt(0);
        page.performClick();
        Intent next = Screens.nextStarted(activity);
        assertEquals(FullscreenImageViewActivity.class.getName(), next.getComponent().getClassName());
        FullscreenImageViewActivity viewer = Screens.open(FullscreenImageViewActivity.class, next);
        android.support.v4.view.ViewPager photos = viewer.findViewById(R.id.viewPagerFullScreen);
        // The viewer's pager must hold two pages, one for each photo the test expects p1 to have.
        assertEquals(2, photos.getAdapter().getCount());
    }

    @Test
    public void shopBlockAndSimilarProductOpenTheirScreens() {
        ProductActivity activity = openProduct("p1");
        tap(activity, R.id.appCompatTextViewShopTitle, "Blue Fox Store");
        // The shop tap is checked only by the started intent; ShopActivity itself is not opened.
        Intent shop = Screens.nextStarted(activity);
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        Screens.waitForText(activity, "Striped T-shirt");
        tap(activity, R.id.textViewProductTitle, "Striped T-shirt");
        // Opening the similar product is checked by its GET request rather than by a started
        // intent.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("GET /v4/products/p2")));
    }

    @Test
    public void unknownProductShowsTheErrorViewAndRetryAsksAgain() {
        // openProduct is not used here, because p404 never shows a shop name to wait for.
        ReviewDraft draft = new ReviewDraft.ReviewDraftBuilder().withProductId("p404").build();
        ProductActivity activity = Screens.open(ProductActivity.class, ProductActivity.createStartIntent(RuntimeEnvironment.getApplication(), draft));
        // The retry button may not be in the hierarchy until the error view is inflated, hence the
        // null check before isShown.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        activity.findViewById(R.id.buttonRetry).performClick();
        // Exactly two loads, the first one and the retry, must be logged for p404.
        assertTrue(Screens.waitUntil(() -> java.util.Collections.frequency(Screens.server().requests(), "GET /v4/products/p404") == 2));
    }

    @Test
    public void videoPlayerPlaysOnceReadyAndClosesWithAMessageOnError() {
        // The video URL is built on the server's base URL.
        String url = Screens.server().url() + "video/p1.mp4";
        SimpleVideoPlayerActivity player = Screens.open(SimpleVideoPlayerActivity.class, SimpleVideoPlayerActivity.createStartIntent(RuntimeEnvironment.getApplication(), url));
        // Robolectric's VideoView shadow records the URI and the listeners, so preparing and
        // failing can be fired by hand.
        org.robolectric.shadows.ShadowVideoView video = org.robolectric.Shadows.shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView));
        assertEquals(url, video.getVideoURIString());
        assertTrue(player.findViewById(R.id.progressBar).isShown());
        // Firing onPrepared must start playback and hide the spinner. The player argument is null
        // because the code under test does not receive a real MediaPlayer here.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(player.findViewById(R.id.progressBar).isShown());
        // An error with what 1 and extra 0 must show the error toast and close the player.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals(player.getString(R.string.video_player_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
