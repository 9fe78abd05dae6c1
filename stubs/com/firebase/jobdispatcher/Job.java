// Stand-in for com.firebase.jobdispatcher.Job and Job.Builder (Firebase JobDispatcher, not served
// by any registry): a job names the JobService to run, its tag, trigger and extras.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Carries what the driver needs to run a job; as JobParameters it gives only the extras, whereas
 * the library's parameters also expose the tag, service and trigger.
 */
public final class Job implements JobParameters {

    private final Class<? extends JobService> service;
    private final String tag;
    private final Trigger trigger;
    private final Bundle extras;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.trigger = builder.trigger;
        this.extras = builder.extras;
    }

    Class<? extends JobService> getService() {
        return service;
    }

    String getTag() {
        return tag;
    }

    Trigger getTrigger() {
        return trigger;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Trigger trigger = Trigger.NOW;
        private Bundle extras;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Job build() {
            if (service == null) {
                throw new IllegalStateException("A job needs a service");
            }
            if (tag == null) {
                throw new IllegalStateException("A job needs a tag");
            }
            return new Job(this);
        }
    }
}
