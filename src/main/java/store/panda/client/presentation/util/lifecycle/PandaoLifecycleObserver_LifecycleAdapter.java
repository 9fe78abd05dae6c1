/*
 * Receives one lifecycle event per call and tests it against six event types in turn. At most one
 * callback on the wrapped observer runs, then the method returns. Events not among the six, such
 * as ON_ANY, run nothing.
 */
package store.panda.client.presentation.util.lifecycle;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to the matching callbacks of {@link PandaoLifecycleObserver}.
 */
public class PandaoLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final PandaoLifecycleObserver mReceiver;

  PandaoLifecycleObserver_LifecycleAdapter(PandaoLifecycleObserver receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Nothing is dispatched on the onAny pass; only the pass for a specific event reaches the
    // checks below.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // When a logger is given, approveCall receives the method name and call kind 1, and the
      // callback runs only if it returns true. Without a logger, every matching event calls
      // straight through.
      if (!hasLogger || logger.approveCall("onCreate$app_release", 1)) {
        mReceiver.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop$app_release", 1)) {
        mReceiver.onStop();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart$app_release", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume$app_release", 1)) {
        mReceiver.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause$app_release", 1)) {
        mReceiver.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy$app_release", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
