/*
 * Formats the user's registration points and minimum order sum as display text through
 * PriceFormatter. Figures come either from the cached profile, read via UserProfileRepository, or
 * from a profile passed in.
 */
package store.panda.client.repository;

import android.content.Context;

import rx.Observable;

import store.panda.client.data.model.Price;
import store.panda.client.data.model.UserProfile;
import store.panda.client.form.Stub;
import store.panda.client.presentation.util.PriceFormatter;

public class PointsRepository {

    private final UserProfileRepository userRepository;
    private final Context context;

    public PointsRepository(Context context, UserProfileRepository userRepository) {
        this.userRepository = userRepository;
        this.context = context;
    }

    // Falls back to zero points when no user is cached.
    public Observable<String> getPointsBalance() {
        // The zero-point fallback text is formatted when this method is called, not when the error
        // occurs. onErrorResumeNext swaps in that text on any error from the cache read, not only
        // a missing user.
        return userRepository.getUserFromCache()
                .map(user -> PriceFormatter.formatPriceText(new Price(user.getPointsForRegistration(), "POINT"), context, false))
                .onErrorResumeNext(Observable.just(PriceFormatter.formatPriceText(new Price(0.0f, "POINT"), context, false)));
    }

    /**
     * Points are wrapped in a Price with currency "POINT". The order sum is formatted from the
     * profile's own Price as it stands. Both go into the Stub in that order.
     */
    public Stub buildPointsInfo(UserProfile profile) {
        String points = PriceFormatter.formatPriceText(new Price(profile.getPointsForRegistration(), "POINT"), context, false);
        String orders = PriceFormatter.formatPriceText(profile.getMinOrdersSumForPoints(), context, false);
        return new Stub(points, orders);
    }
}
