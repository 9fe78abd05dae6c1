/*
 * Decides whether a promo Banner may be shown and records each showing. Each PromoBannerEntity is
 * keyed by the user id combined with the banner id, and it holds a show count and the last show
 * time. shouldShowPromo checks these records against the banner's date window, maxCount and
 * interval, and recordImpression updates them. dismiss() suppresses every banner for the rest of
 * this helper's life.
 */
package store.panda.client.presentation.util;

import java.util.Calendar;
import java.util.Date;

import rx.Observable;

import store.panda.client.data.model.PromoBannerEntity;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.model.Banner;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.repository.PromoBannerInteractor;

public class PromoBannerHelper {

    private final UserProfileRepository userRepository;
    private final PromoBannerInteractor promoRepository;

    private boolean dismissed;

    public PromoBannerHelper(UserProfileRepository repository, PromoBannerInteractor promoRepository) {
        this.userRepository = repository;
        this.promoRepository = promoRepository;
    }

    public void dismiss() {
        this.dismissed = true;
    }

    public Observable<PromoBannerEntity> recordImpression(Banner banner) {
        // Nothing is read or written until the returned Observable is subscribed. The record is
        // then created at count 0 if missing, incremented, and stamped with the current time in
        // milliseconds.
        return userRepository.getUserFromCache().map(userProfile -> {
            PromoBannerEntity entity = promoRepository.getPromoBanner(userProfile.getId() + banner.getId());
            if (entity == null) entity = new PromoBannerEntity(userProfile.getId() + banner.getId(), 0L, 0);
            entity.setCount(entity.getCount() + 1);
            entity.setTimestamp(Calendar.getInstance().getTime().getTime());
            promoRepository.savePromoBanner(entity);
            return entity;
        });
    }

    public boolean shouldShowPromo(Banner banner) {
        if (dismissed) return false;

        Calendar linger = Calendar.getInstance();
        linger.add(Calendar.DAY_OF_MONTH, -10);
        Date clearDate = linger.getTime();
        // Every check first asks the repository to clear records older than ten days.
        promoRepository.clearBefore(clearDate);

        Calendar now = Calendar.getInstance();
        Date nowDate = now.getTime();
        // The banner must have started strictly before now and must end strictly after now.
        if (!banner.getStartDate().before(nowDate) || !banner.getEndDate().after(nowDate)) return false;

        PromoBannerEntity local = null;
        UserProfile userProfile = userRepository.getCachedUser();
        // Without a cached user there is no record, so the banner counts as never shown.
        if (userProfile != null) local = promoRepository.getPromoBanner(userProfile.getId() + banner.getId());
        // Reuses nowDate as the cutoff. With an interval of 3600 and a last showing 30 minutes
        // ago, the timestamp is not before the cutoff, so the banner is held back.
        now.add(Calendar.SECOND, -banner.getInterval());
        nowDate.setTime(now.getTime().getTime());
        return local == null || (local.getCount() < banner.getMaxCount()
                && (new Date(local.getTimestamp()).before(nowDate)));
    }
}
