/*
 * Passes an image-load callback on to a ProfileEditActivity. A result makes the activity show its
 * avatar placeholder with the same id and cache flag, while an error is only logged, with this
 * listener as its source.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import store.panda.client.presentation.error.ErrorLogger;
import store.panda.client.presentation.error.ResultCallback;

public final class ProfileEditUploadListener implements ResultCallback {

    private final ProfileEditActivity activity;

    public ProfileEditUploadListener(final ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(long id, Exception exception) {
        ErrorLogger.logError(this, id, exception);
    }

    @Override
    public final void onResult(long id, boolean fromCache) {
        activity.showAvatarPlaceholder(id, fromCache);
    }
}
