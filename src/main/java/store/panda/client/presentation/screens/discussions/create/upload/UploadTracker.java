package store.panda.client.presentation.screens.discussions.create.upload;

import n.s.a_2;

/**
 * Uploads are addressed by URL string, the same key for tracking and removal.
 */
public interface UploadTracker {
    void remove(String url);

    a_2<UploadProgress> track(String url);
}
