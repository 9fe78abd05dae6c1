/*
 * Guards user-id reporting behind a flag. setUserId does nothing until initialize has run once
 * with a Context.
 */
package store.panda.client.repository

import android.content.Context
import com.crashlytics.android.a_2
import e.b.a.a.c_2

class CrashReporter {

    private var initialized: Boolean = false

    /**
     * The flag is set only after the call on the line below returns, so a throwing setup leaves
     * setUserId disabled.
     */
    fun initialize(context: Context) {
        c_2.a(context, a_2())
        initialized = true
    }

    fun setUserId(id: String) {
        if (initialized) {
            a_2.a(id)
        }
    }
}
