package store.panda.client.presentation.util.lifecycle

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.Intent
import p.a.a_2

/**
 * Logs every lifecycle event, but only pause and resume are also sent out as broadcasts.
 */
class PandaoLifecycleObserver(private val context: Context) : LifecycleObserver {

    fun register(lifecycle: Lifecycle) {
        lifecycle.a(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun onCreate() {
        a_2.a("onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun onDestroy() {
        a_2.a("onDestroy")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        a_2.a("onPause")
        sendLifecycleBroadcast("onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        a_2.a("onResume")
        sendLifecycleBroadcast("onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        a_2.a("onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onStop() {
        a_2.a("onStop")
    }

    /**
     * Receivers must match the action "broadcastLifecycleAction" and read the event name from the
     * "updateLifecycle" extra.
     */
    private fun sendLifecycleBroadcast(event:String) {
        val intent = Intent("broadcastLifecycleAction")
        intent.putExtra("updateLifecycle", event)
        context.sendBroadcast(intent)
    }
}
