// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (Firebase JobDispatcher, not served by
// any registry). Instead of the Play services scheduler it runs jobs in this process: when a job's
// trigger fires (at once, or after the window start) it creates the job's JobService, attaches the
// application context, calls onCreate and onStartJob on the main looper; jobFinished ends it
// (onDestroy) and, when asked, runs it again after 30 seconds.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver {

    private static final long RESCHEDULE_DELAY_MS = 30_000L;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Jobs waiting for their trigger, by tag. */
    private final Map<String, Runnable> pending = new HashMap<>();

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    synchronized void schedule(final Job job) {
        cancel(job.getTag());
        final Runnable start = new Runnable() {
            @Override
            public void run() {
                synchronized (GooglePlayDriver.this) {
                    if (pending.get(job.getTag()) != this) {
                        return;
                    }
                    pending.remove(job.getTag());
                }
                start(job);
            }
        };
        pending.put(job.getTag(), start);
        handler.postDelayed(start, job.getTrigger().getWindowStartSeconds() * 1000L);
    }

    synchronized boolean cancel(String tag) {
        Runnable start = pending.remove(tag);
        if (start != null) {
            handler.removeCallbacks(start);
        }
        return start != null;
    }

    private void start(Job job) {
        final JobService service;
        try {
            service = job.getService().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create job service " + job.getService().getName(), e);
        }
        service.start(context, job, this);
    }

    /** Called by JobService.jobFinished, on any thread: the service is ended on the main looper. */
    void onJobFinished(final JobService service, final Job job, final boolean needsReschedule) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                end(service, job, needsReschedule);
            }
        });
    }

    private void end(JobService service, final Job job, boolean needsReschedule) {
        service.onDestroy();
        if (needsReschedule) {
            synchronized (this) {
                if (pending.containsKey(job.getTag())) {
                    return;
                }
                Runnable again = new Runnable() {
                    @Override
                    public void run() {
                        synchronized (GooglePlayDriver.this) {
                            if (pending.get(job.getTag()) != this) {
                                return;
                            }
                            pending.remove(job.getTag());
                        }
                        start(job);
                    }
                };
                pending.put(job.getTag(), again);
                handler.postDelayed(again, RESCHEDULE_DELAY_MS);
            }
        }
    }
}
