/*
 * Job service that runs a scheduled push preload. It injects its dependencies, rebuilds
 * PreloadParams from the job extras and runs PreloadDataManager.preload on the io scheduler. The
 * job is ended without rescheduling, either when preload calls back or when it throws. The
 * subscription is released when the service is destroyed.
 */
package store.panda.client.presentation.delegates.notification

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import javax.inject.Inject
import rx.Completable
import rx.Subscription
import rx.schedulers.Schedulers
import store.panda.client.PandaoApplication

class PreloadDataService : JobService() {

    private var subscription: Subscription? = null
    @Inject lateinit var preloadDataManager: PreloadDataManager
    @Inject lateinit var preloadServiceDispatcher: PreloadJobScheduler

    public override fun onStartJob(job: JobParameters): Boolean {
        (applicationContext as PandaoApplication).appComponent.inject(this)
        // If the params cannot be parsed, nothing is subscribed.
        preloadServiceDispatcher.parseParams(job)?.let {
            // The Runnable is what preload calls to end the job. Passing false to jobFinished asks
            // for no reschedule.
            subscription = Completable.fromAction { preloadDataManager.preload(it, Runnable { jobFinished(job, false) }) }
                    .subscribeOn(Schedulers.io())
                    .subscribe(EmptyAction, rx.functions.Action1<Throwable> { jobFinished(job, false) })
        }
        // Returning true tells the dispatcher the work goes on asynchronously until jobFinished is
        // called.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // Returning false means a stopped job is not retried.
        return false
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    private object EmptyAction : rx.functions.Action0 {
        override fun call() {
        }
    }

}
