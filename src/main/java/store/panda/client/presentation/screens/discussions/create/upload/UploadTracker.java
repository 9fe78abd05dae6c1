/*
 * Contract for looking up or dropping the progress stream kept for each upload key.
 */
package store.panda.client.presentation.screens.discussions.create.upload;

import rx.subjects.BehaviorSubject;

public interface UploadTracker {
    void remove(String url);

    BehaviorSubject<UploadProgress> track(String url);
}
