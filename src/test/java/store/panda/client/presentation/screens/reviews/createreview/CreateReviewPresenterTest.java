package store.panda.client.presentation.screens.reviews.createreview;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import store.panda.client.data.remote.body.ProductReviewBody;

/** Writing a review: what sendReview refuses before any request, and how many photos may still be picked. */
public class CreateReviewPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private CreateReviewPresenter presenter;

    @Before
    public void setUp() {
        // No repositories: every case here must be settled by the presenter before any request.
        presenter = new CreateReviewPresenter(null, null, null, null);
        presenter.attachView((CreateReviewView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CreateReviewView.class}, (proxy, method, args) -> {
                    StringBuilder call = new StringBuilder(method.getName());
                    if (args != null) call.append(Arrays.toString(args));
                    calls.add(call.toString());
                    return null;
                }));
    }

    @Test
    public void reviewWithoutProductIsRefusedWithParametersErrorForCreateAndUpdate() {
        ProductReviewBody body = new ProductReviewBody.ProductReviewBodyBuilder()
                .setRating(5).setComment("Good").build();

        presenter.sendReview(true, null, body);
        presenter.sendReview(false, null, body);

        // Only the error is shown each time: no progress dialog, no request.
        assertEquals(Arrays.asList("showParametersError", "showParametersError"), calls);
    }

    @Test
    public void photoSourceOffersOnlyTheFreeSlotsOutOfFiveOrReportsMissingPermission() {
        presenter.onPhotoSourceSelected(true, 2);
        presenter.onPhotoSourceSelected(true, 0);
        presenter.onPhotoSourceSelected(false, 2);

        assertEquals(Arrays.asList("showImageSourceDialog[3]", "showImageSourceDialog[5]",
                "showPickPhotoUnavailableError"), calls);
    }
}
