// Stand-in for com.firebase.jobdispatcher.JobParameters (Firebase JobDispatcher, not served by any
// registry): what a running JobService is told about its job.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {

    Bundle getExtras();
}
