// Stand-in for com.google.android.play.core.install.model.AppUpdateType (Play Core, not served by
// any registry): the kind of in-app update, also used as an annotation on int parameters.
package com.google.android.play.core.install.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppUpdateType {
    int FLEXIBLE = 0;
}
