/*
 * Tracks file uploads, keeping one BehaviorSubject of UploadProgress per key plus the
 * subscriptions that feed it. uploadFile subscribes to a progress stream and an upload call and
 * feeds both into the file's subject on the main thread. startUploads seeds urls that are already
 * hosted as complete. Each change to the set of subjects or to their final values re-runs
 * notifyCompletion, which publishes on completionSubject whether all tracked uploads are done.
 * remove and cancelAll tear the subscriptions down.
 */
package store.panda.client.presentation.screens.discussions.create.upload;

import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import rx.Subscription;

import store.panda.client.data.remote.misc.FileUploadResponse;

public class UploadTrackerImpl implements UploadTracker {
    /**
     * Holds one subject per upload key. uploadFile keys by the file's Uri string, while
     * startUploads keys by the raw url as given.
     */
    private Map<String, BehaviorSubject<UploadProgress>> subjects;
    /**
     * Holds the progress and upload subscriptions for each key; remove and cancelAll always
     * unsubscribe both slots together.
     */
    private Map<String, Pair<Subscription, Subscription>> subscriptions;
    /**
     * Because this is a BehaviorSubject, a late subscriber immediately receives the last computed
     * flag. Nothing is emitted before the first notifyCompletion.
     */
    private BehaviorSubject<Boolean> completionSubject;

    public UploadTrackerImpl() {
        super();
        this.subjects = new HashMap<>();
        this.subscriptions = new HashMap<>();
        this.completionSubject = BehaviorSubject.create();
    }

    private BehaviorSubject<UploadProgress> subjectFor(String key) {
        // A subject is created on the first request for a key. The new subject has no value yet,
        // so the notifyCompletion that follows emits false. For example, after one finished upload
        // the flag is true, and tracking a second key flips it to false.
        BehaviorSubject<UploadProgress> subject = !this.subjects.containsKey(key) ? null : this.subjects.get(key);
        if(subject == null) {
            subject = BehaviorSubject.create();
            this.subjects.put(key, subject);
            this.notifyCompletion();
        }

        return subject;
    }

    // Emits true when every tracked upload is finished or holds a completed progress value.
    private void notifyCompletion() {
        boolean allComplete = true;
        Iterator<BehaviorSubject<UploadProgress>> iterator = this.subjects.values().iterator();
        while(true) {
            if(!iterator.hasNext()) {
                break;
            }

            BehaviorSubject<UploadProgress> subject = iterator.next();
            // Failed uploads count as finished, so an error does not keep the flag false.
            if(subject.hasThrowable()) {
                continue;
            }

            // A subject with no value yet, or whose last value is a progress tick without a url,
            // makes the result false and stops the scan.
            if((subject.hasValue()) && ((subject.hasValue()) && (subject.getValue().isComplete()))) {
                continue;
            }

            allComplete = false;
            break;
        }

        this.completionSubject.onNext(Boolean.valueOf(allComplete));
    }

    /**
     * Stops every upload and forgets all keys. With the map now empty, notifyCompletion emits
     * true. Unlike remove, this does not complete the subjects, so their observers receive no
     * terminal event.
     */
    public void cancelAll() {
        for(Pair<Subscription, Subscription> pair : this.subscriptions.values()) {
            pair.first.unsubscribe();
            pair.second.unsubscribe();
        }
        this.subscriptions.clear();
        this.subjects.clear();
        this.notifyCompletion();
    }

    public BehaviorSubject<Boolean> getCompletionSubject() {
        return this.completionSubject;
    }

    @Override
    public void remove(String key) {
        if(this.subscriptions.containsKey(key)) {
            this.subscriptions.get(key).first.unsubscribe();
            this.subscriptions.get(key).second.unsubscribe();
            this.subscriptions.remove(key);
        }

        if(this.subjects.containsKey(key)) {
            // Completing the subject ends its observers' streams before the key is forgotten.
            this.subjects.get(key).onCompleted();
            this.subjects.remove(key);
        }

        this.notifyCompletion();
    }

    /**
     * Registers urls that need no upload as already complete. A url whose subject already holds
     * any value is skipped.
     */
    public void startUploads(List<String> urls) {
        for(String url : urls) {
            BehaviorSubject<UploadProgress> subject = this.subjectFor(url);
            if(subject.getValue() == null) {
                // Observable.just emits synchronously, so the subject holds the complete value and
                // the flag has been recomputed before the loop moves on.
                Subscription subscription = Observable.just(new UploadProgress(1f, url)).subscribe(progress -> {
                    subject.onNext(progress);
                    this.notifyCompletion();
                });
                // The same subscription fills both slots of the pair, so remove and cancelAll can
                // unsubscribe both without null checks.
                this.subscriptions.put(url, new Pair<>(subscription, subscription));
            }
        }
    }

    @Override
    public BehaviorSubject<UploadProgress> track(String url) {
        // The key is Uri.parse(url).toString(). To reach a subject created by uploadFile, the
        // caller passes the string form of that file's Uri. An unknown key creates an empty
        // subject, which remove can later clear.
        return this.subjectFor(Uri.parse(url).toString());
    }

    public BehaviorSubject<UploadProgress> uploadFile(File file, Observable<FileUploadResponse> upload, PublishSubject<Float> progress) {
        Uri uri = Uri.fromFile(file);
        // A key whose last upload failed is dropped first. subjectFor then creates a fresh
        // subject, and the subscriptions check below lets a retry start.
        if(this.subjects.containsKey(uri.toString()) && this.subjects.get(uri.toString()).hasThrowable()) {
            this.remove(uri.toString());
        }
        BehaviorSubject<UploadProgress> subject = this.subjectFor(uri.toString());
        // Only the first call for a file starts work, unless the previous upload failed. Later calls
        // return the same subject without subscribing again.
        if(!this.subscriptions.containsKey(uri.toString())) {
            Subscription progressSubscription = progress.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Float>() {
                @Override
                public void onNext(Float value) {
                    // Ticks are dropped once remove has completed the subject or the upload has
                    // failed.
                    if(!subject.hasCompleted() && !subject.hasThrowable()) {
                        subject.onNext(new UploadProgress(value));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e(e);
                }

                @Override
                public void onCompleted() {
                }
            });
            Subscription uploadSubscription = upload.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<FileUploadResponse>() {
                @Override
                public void onNext(FileUploadResponse response) {
                    // The response's image url makes this value complete, so notifyCompletion may
                    // now emit true.
                    subject.onNext(new UploadProgress(1.0F, response.getImage()));
                    UploadTrackerImpl.this.notifyCompletion();
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e(e);
                    // The error terminates the subject. notifyCompletion counts it as finished,
                    // and the next uploadFile call for this file starts over.
                    subject.onError(e);
                    UploadTrackerImpl.this.notifyCompletion();
                }

                @Override
                public void onCompleted() {
                }
            });
            // Recording the pair is what makes later calls for this file skip the subscriptions
            // above.
            this.subscriptions.put(uri.toString(), new Pair<>(progressSubscription, uploadSubscription));
        }

        return subject;
    }
}
