/*
 * Logs each lifecycle event of the owner it observes. On pause and resume it also sends a
 * broadcast so that other components learn of these two transitions.
 */
package store.panda.client.presentation.util.lifecycle

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.Intent
import timber.log.Timber

class PandaoLifecycleObserver(private val context: Context) : LifecycleObserver {

    /**
     * Must be called before any events arrive; the annotations route each event to its method.
     */
    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Timber.d("onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("onDestroy")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.d("onPause")
        sendLifecycleBroadcast("onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("onResume")
        sendLifecycleBroadcast("onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.d("onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.d("onStop")
    }

    private fun sendLifecycleBroadcast(event:String) {
        // Receivers filter on this action and read onPause or onResume from the updateLifecycle
        // extra.
        val intent = Intent("broadcastLifecycleAction")
        intent.putExtra("updateLifecycle", event)
        context.sendBroadcast(intent)
    }
}
