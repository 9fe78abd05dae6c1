/*
 * Runs review jobs through real activities under Robolectric, against the server Screens provides.
 * The jobs are writing a review from my reviews, voting on and reporting reviews in a product's
 * list, opening review photos, filtering, a shop's reviews, editing and deleting one's own review,
 * the home-screen prompt, and a guest's vote. Orders and reviews are seeded with
 * DiscussionsJobsTest.order and DiscussionsJobsTest.call before a screen opens, so its first load
 * sees them. The helpers find rows by their text: reveal scrolls a list until the text shows, row
 * climbs from the text to the list's child, and clickInRow clicks a view by id inside that row.
 */
package store.panda.client.presentation.screens.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import org.junit.After;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainBottomSheetFragment;
import org.robolectric.shadows.ShadowDialog;
import store.panda.client.presentation.screens.pictureviewer.photoreview.FullScreenPhotoReviewActivity;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity;
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.discussions.DiscussionsJobsTest;
import store.panda.client.presentation.screens.reviews.confirmreview.ConfirmReviewBottomSheetFragment;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewBottomSheetFragment;

/** Reviews: the home prompt, writing one, my reviews, a product's or shop's reviews with their actions and photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ReviewsJobsTest {

    /**
     * Stops the server Screens started, after every test.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Waits for the fragment manager to hold a fragment under the tag, then returns it cast to
     * cls, so callers can reach a shown sheet's dialog in one call.
     */
    private static <T> T shown(FragmentManager fm, String tag, Class<T> cls) {
        Screens.waitUntil(() -> fm.findFragmentByTag(tag) != null);
        return cls.cast(fm.findFragmentByTag(tag));
    }

    /** The list row (the recycler's child) that shows the text. */
    private static View row(Activity activity, String text) {
        // Starts at the view showing the text and climbs parents until the next parent is the
        // RecyclerView. The result is the item view, whose buttons can then be found by id.
        View view = Screens.findText(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Scrolls the list (as the user does) until a row shows the text. */
    private static boolean reveal(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // A one-element array lets the lambda move the scroll position forward between polls,
        // since a lambda cannot assign to a local variable.
        int[] position = {0};
        return Screens.waitUntil(() -> {
            // Each poll first checks for the text and only then scrolls one position further.
            // Math.min holds the position at the last item once the count is passed: with 3 items
            // the positions go 0, 1, 2, 2, 2.
            if (Screens.shows(list, text)) return true;
            list.scrollToPosition(Math.min(position[0]++, list.getAdapter().getItemCount() - 1));
            return false;
        });
    }

    /**
     * Writes a short fixed byte sequence to review.png in the app's cache and returns its path,
     * which is handed back as the gallery's selected image.
     */
    private static String photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return photo.getPath();
    }

    @Test
    public void aDeliveredProductIsReviewedFromMyReviewsWithRatingTextAndPhotoThenThanked() throws Exception {
        Screens.signIn();
        // Seeds a delivered order of p1, so that my reviews lists Cotton T-shirt as a product to
        // review.
        DiscussionsJobsTest.order("p1", "delivered");
        MyReviewsActivity reviews = Screens.open(MyReviewsActivity.class, MyReviewsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(reviews, "Cotton T-shirt"));
        // Tapping the row opens the confirm sheet, and its slide view starts CreateReviewActivity,
        // which the test reads from the next started intent.
        row(reviews, "Cotton T-shirt").performClick();
        ConfirmReviewBottomSheetFragment confirm = shown(reviews.getSupportFragmentManager(), "ConfirmReviewBottomSheetFragment", ConfirmReviewBottomSheetFragment.class);
        confirm.getDialog().findViewById(R.id.slideView).performClick();
        Intent create = Screens.nextStarted(reviews);
        assertEquals(CreateReviewActivity.class.getName(), create.getComponent().getClassName());

        // Robolectric records a started activity instead of launching it, so the form is opened
        // from the captured intent.
        CreateReviewActivity activity = Screens.open(CreateReviewActivity.class, create);
        ((MaterialRatingBar) activity.findViewById(R.id.ratingBarCreateReview)).setRating(4);
        ((EditText) activity.findViewById(R.id.editTextCreateReviewComment)).setText("Soft and the colour holds");
        // Granted before the photo button is clicked, so the button takes its path for when the
        // permission is already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.photoBlockReview).findViewById(R.id.buttonContent).performClick();
        Intent gallery = Screens.nextStarted(activity);
        // The gallery's answer comes back as RESULT_OK with a selected_images string array holding
        // the one written file. The form then uploads it, and the next line waits for that upload
        // request.
        Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("selected_images", new String[] {photo()}));
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/utils/uploadImage")));
        // Sending only after the upload was seen. The thanks sheet, looked up with its simple
        // class name as its tag, marks success, and the review is posted to p1's endpoint.
        activity.findViewById(R.id.buttonCreateReviewSend).performClick();
        shown(activity.getSupportFragmentManager(), ThanksForReviewBottomSheetFragment.class.getSimpleName(), ThanksForReviewBottomSheetFragment.class);
        assertTrue(Screens.server().requests().contains("POST /v2/reviews/p1"));
    }

    /** Anna's own review of p1 (rating 2, with a photo), written as CreateReviewActivity sends it. */
    private static void annasReview() throws Exception {
        // Seeds a delivered order, then posts a review of p1 with rating 2, one photo and the
        // order id that order returned. The review is sent under the token the server holds for
        // that account, so any list opened afterwards includes "Shrank after washing".
        long id = DiscussionsJobsTest.order("p1", "delivered");
        DiscussionsJobsTest.call("POST", "v2/reviews/p1", "{\"rating\":2,\"comment\":\"Shrank after washing\",\"orderId\":\"" + id
                + "\",\"photos\":[\"img/p1-2.png\"]}", Screens.server().tokenOf("anna@example.com"));
    }

    /**
     * Finds the row by its text first, then the view by id inside that row, so the click hits that
     * review's button rather than the same button in another row.
     */
    private static void clickInRow(Activity activity, String text, int id) {
        row(activity, text).findViewById(id).performClick();
    }

    @Test
    public void productReviewsAreFilteredVotedReportedAndTheirPhotosOpen() throws Exception {
        Screens.signIn();
        annasReview();
        // false opens a product's reviews. The shop test passes true with a shop id.
        ProductOrShopReviewsActivity activity = Screens.open(ProductOrShopReviewsActivity.class,
                ProductOrShopReviewsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p1", "Cotton T-shirt", false));
        assertTrue(reveal(activity, R.id.recyclerViewReviews, "Good fabric, true to size."));
        View decor = activity.getWindow().getDecorView();

        // A like is a POST whose path ends in /like. The review id in the middle is not known to
        // the test, so only the prefix and the suffix are matched.
        clickInRow(activity, "Good fabric, true to size.", R.id.likeButton);
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().stream().anyMatch(r -> r.startsWith("POST /v2/reviews/") && r.endsWith("/like"))));
        clickInRow(activity, "Good fabric, true to size.", R.id.imageButtonActions);
        ReviewActionsBottomSheetFragment actions = shown(activity.getSupportFragmentManager(), "ReviewActionsBottomSheetFragment", ReviewActionsBottomSheetFragment.class);
        // Spam in the actions sheet reports the review, which shows up as a POST ending in
        // /report.
        actions.getDialog().findViewById(R.id.textViewSpam).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().stream().anyMatch(r -> r.startsWith("POST /v2/reviews/") && r.endsWith("/report"))));

        // Scrolls on to the seeded review. Its first photo opens the full-screen viewer, which
        // must show the review's comment.
        assertTrue(reveal(activity, R.id.recyclerViewReviews, "Shrank after washing"));
        ((RecyclerView) row(activity, "Shrank after washing").findViewById(R.id.recyclerViewReviewsPhotos)).getChildAt(0).findViewById(R.id.imageViewReviewPhoto).performClick();
        Intent photos = Screens.nextStarted(activity);
        assertEquals(FullScreenPhotoReviewActivity.class.getName(), photos.getComponent().getClassName());
        assertTrue(Screens.waitForText(Screens.open(FullScreenPhotoReviewActivity.class, photos), "Shrank after washing"));

        ((View) Screens.findText(decor, "Negative").getParent()).performClick();
        // The Negative filter was clicked through its label's parent. Afterwards the list must
        // hold exactly one item, and that item must be the seeded review.
        assertTrue(Screens.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewReviews)).getAdapter().getItemCount() == 1
                && Screens.shows(decor, "Shrank after washing")));
    }

    @Test
    public void shopReviewsListTheReviewsOfItsProducts() {
        // Opened with no sign-in: the shop's reviews load from the s1 shop endpoint and include
        // the product review text.
        ProductOrShopReviewsActivity activity = Screens.open(ProductOrShopReviewsActivity.class,
                ProductOrShopReviewsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "s1", "Blue Fox Store", true));
        assertTrue(Screens.waitForText(activity, "Good fabric, true to size."));
        assertTrue(Screens.server().requests().contains("GET /v2/reviews/shop/s1"));
    }

    @Test
    public void myReviewsListsMineAndItsActionsEditAndDelete() throws Exception {
        Screens.signIn();
        annasReview();
        MyReviewsActivity activity = Screens.open(MyReviewsActivity.class, MyReviewsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Shrank after washing"));
        // The row's viewProduct block shows the reviewed product's name.
        assertTrue(Screens.shows(activity.findViewById(R.id.viewProduct), "Cotton T-shirt"));

        clickInRow(activity, "Shrank after washing", R.id.imageButtonActions);
        ReviewActionsBottomSheetFragment actions = shown(activity.getSupportFragmentManager(), "ReviewActionsBottomSheetFragment", ReviewActionsBottomSheetFragment.class);
        // Edit starts CreateReviewActivity, and once the form is opened it is filled with the
        // existing comment.
        actions.getDialog().findViewById(R.id.textViewEdit).performClick();
        Intent edit = Screens.nextStarted(activity);
        assertEquals(CreateReviewActivity.class.getName(), edit.getComponent().getClassName());
        CreateReviewActivity editor = Screens.open(CreateReviewActivity.class, edit);
        assertTrue(Screens.waitUntil(() -> "Shrank after washing".equals(((EditText) editor.findViewById(R.id.editTextCreateReviewComment)).getText().toString())));

        // The actions sheet from before is still held, so Remove is clicked on the same dialog.
        // The confirmation is Robolectric's latest AlertDialog, and its positive button confirms.
        actions.getDialog().findViewById(R.id.textViewRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting goes to DELETE /v2/reviews/my, and the review's text must then disappear from
        // the screen.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("DELETE /v2/reviews/my")));
        assertTrue(Screens.waitUntil(() -> !Screens.shows(activity.getWindow().getDecorView(), "Shrank after washing")));
    }

    @Test
    public void theHomeScreenAsksToReviewADeliveredProductAndItsStarsOpenTheReviewForm() throws Exception {
        Screens.signIn();
        // The home screen shows one prompt a start: the promo banner, when due, comes first. Anna saw it today.
        new store.panda.client.local.PreferencesStorage(RuntimeEnvironment.getApplication()).setUserProfile("{\"id\":\"u-anna\"}");
        new store.panda.client.data.database.pandao.PromoBannerRepository(new store.panda.client.data.database.pandao.PandaoDataBaseHelper(RuntimeEnvironment.getApplication()))
                .save(new store.panda.client.data.model.PromoBannerEntity("u-annapromo1", System.currentTimeMillis(), 1));
        DiscussionsJobsTest.order("p1", "delivered");
        MainActivity main = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // A one-element array carries the found sheet out of the lambda. The sheet lives in the
        // child fragment manager of one of the main activity's added fragments, so each of them is
        // searched on every poll.
        Fragment[] sheet = new Fragment[1];
        assertTrue(Screens.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isAdded()) sheet[0] = f.getChildFragmentManager().findFragmentByTag("ReviewInMainBottomSheetFragment");
                if (sheet[0] != null) return true;
            }
            return false;
        }));
        Dialog dialog = ((ReviewInMainBottomSheetFragment) sheet[0]).getDialog();
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "Cotton T-shirt"));
        ((MaterialRatingBar) dialog.findViewById(R.id.ratingBarCreateReview)).setRating(5);
        // Setting five stars on the prompt starts the review form with no other click.
        Intent create = Screens.nextStarted(main);
        assertEquals(CreateReviewActivity.class.getName(), create.getComponent().getClassName());
        // Whether the prompt appears follows a GET of needToShowReviewsDialog, which must be in
        // the log.
        assertTrue(Screens.server().requests().contains("GET /v2/bonus/needToShowReviewsDialog"));
    }

    @Test
    public void aGuestsVoteAsksToSignInAndSendsNothing() {
        // No sign-in here, so the like below comes from a guest.
        ProductOrShopReviewsActivity activity = Screens.open(ProductOrShopReviewsActivity.class,
                ProductOrShopReviewsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p1", "Cotton T-shirt", false));
        assertTrue(reveal(activity, R.id.recyclerViewReviews, "Good fabric, true to size."));
        clickInRow(activity, "Good fabric, true to size.", R.id.likeButton);
        // The guest's like must raise the dialog showing the auth_required_for_reviews string, and
        // no request ending in /like may be logged.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.auth_required_for_reviews))));
        assertTrue(Screens.server().requests().stream().noneMatch(r -> r.endsWith("/like")));
    }
}
