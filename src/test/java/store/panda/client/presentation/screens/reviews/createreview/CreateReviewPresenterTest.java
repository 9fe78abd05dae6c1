/*
 * Unit tests of CreateReviewPresenter without a real screen. The view is a dynamic proxy that logs
 * each call as its method name plus its argument array, and each test compares that log with the
 * calls it expects, in order. The presenter gets the real upload tracker and an avatar uploader
 * over an API proxy whose every call returns Observable.never(), and null for its other two
 * dependencies.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.ProductReviewBody;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.repository.AvatarUploader;

/** Writing a review: what sendReview refuses before any request, and the five-photo cap. */
@RunWith(RobolectricTestRunner.class)
public class CreateReviewPresenterTest {

    /**
     * Filled by the view proxy, one entry per view call in call order, such as
     * "showImageSourceDialog[3]".
     */
    private final List<String> calls = new ArrayList<>();
    private CreateReviewPresenter presenter;

    @Before
    public void setUp() {
        // No review repositories: those cases must be settled before any request. Photo uploads go
        // through the real tracker and uploader to an API whose calls never answer.
        PandaApi api = (PandaApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PandaApi.class}, (proxy, method, args) -> Observable.never());
        presenter = new CreateReviewPresenter(new UploadTrackerImpl(), null, new AvatarUploader(api), null);
        presenter.attachView((CreateReviewView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CreateReviewView.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    // A call with no arguments logs its bare name. With arguments, Arrays.toString
                    // adds them in brackets, giving for example "addPhoto[/tmp/a.jpg]".
                    if (args != null) call.append(Arrays.toString(args));
                    calls.add(call.toString());
                    return null;
                }));
    }

    @Test
    public void reviewWithoutProductIsRefusedWithParametersErrorForCreateAndUpdate() {
        ProductReviewBody body = new ProductReviewBody.ProductReviewBodyBuilder()
                .setRating(5).setComment("Good").build();

        // Called once for create and once for update, each time with a null product.
        presenter.sendReview(true, null, body);
        presenter.sendReview(false, null, body);

        // Only the error is shown each time: no progress dialog, no request.
        assertEquals(Arrays.asList("showParametersError", "showParametersError"), calls);
    }

    @Test
    public void photoSourceOffersOnlyTheFreeSlotsOutOfFiveOrReportsMissingPermission() {
        // Two photos already held leave 5 − 2 = 3 free slots, and none held leaves 5. false as the
        // first argument yields the missing-permission error instead.
        presenter.onPhotoSourceSelected(true, 2);
        presenter.onPhotoSourceSelected(true, 0);
        presenter.onPhotoSourceSelected(false, 2);

        assertEquals(Arrays.asList("showImageSourceDialog[3]", "showImageSourceDialog[5]",
                "showPickPhotoUnavailableError"), calls);
    }

    @Test
    public void addedPhotosStopAtFiveInTotalAndTheRestAreDropped() {
        // Three photos already held leave 5 − 3 = 2 free slots, so only the first two of the four
        // paths reach the view.
        presenter.addPhotos(Arrays.asList("/tmp/a.jpg", "/tmp/b.jpg", "/tmp/c.jpg", "/tmp/d.jpg"), 3);

        assertEquals(Arrays.asList("addPhoto[/tmp/a.jpg]", "addPhoto[/tmp/b.jpg]"), calls);
    }
}
