// Stand-in for com.firebase.jobdispatcher.JobService (Firebase JobDispatcher, not served by any
// registry): a Service that the dispatcher's driver creates and starts for a job (see
// GooglePlayDriver); the job runs until onStartJob returns false or jobFinished is called.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    private GooglePlayDriver driver;
    private boolean finished;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        GooglePlayDriver owner;
        synchronized (this) {
            if (finished || driver == null) {
                return;
            }
            finished = true;
            owner = driver;
        }
        owner.onJobFinished(this, (Job) job, needsReschedule);
    }

    /** Called by the driver on the main looper. */
    final void start(Context context, Job job, GooglePlayDriver driver) {
        this.driver = driver;
        attachBaseContext(context);
        onCreate();
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
