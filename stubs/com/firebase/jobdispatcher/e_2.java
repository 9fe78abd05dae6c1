// Stand-in for the Firebase JobDispatcher library (com.firebase:firebase-jobdispatcher), which no
// registry serves: e_2 is the dispatcher type under the obfuscated name some injection code uses.
// FirebaseJobDispatcher is the class that does the work.
package com.firebase.jobdispatcher;

public abstract class e_2 {

    public abstract Job.Builder newJobBuilder();

    /** Schedules the job (replacing a pending job with the same tag). */
    public abstract void a(Job job);

    public abstract int cancel(String tag);
}
