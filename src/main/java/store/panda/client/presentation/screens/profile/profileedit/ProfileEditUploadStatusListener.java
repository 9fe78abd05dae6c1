/*
 * Works the same way as the upload listener but for the fallback case. A result calls the
 * activity's showAvatarPlaceholderFallback with the id and cache flag unchanged, and an error is
 * only logged, never passed on to the activity.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import store.panda.client.presentation.error.ErrorLogger;
import store.panda.client.presentation.error.ResultCallback;

public final class ProfileEditUploadStatusListener implements ResultCallback {

    private final ProfileEditActivity activity;

    public ProfileEditUploadStatusListener(final ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(long id, Exception exception) {
        ErrorLogger.logError(this, id, exception);
    }

    @Override
    public final void onResult(long id, boolean fromCache) {
        activity.showAvatarPlaceholderFallback(id, fromCache);
    }
}
