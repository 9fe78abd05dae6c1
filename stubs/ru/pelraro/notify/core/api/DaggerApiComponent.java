// Stand-in for ru.pelraro.notify.core.api.DaggerApiComponent (notify-core SDK's generated
// component, not in the tree and served by no registry). Its ApiManager runs a dispatcher thread;
// the SDK's feature components are not part of the stand-in, so posted messages are logged there
// and dropped.
package ru.pelraro.notify.core.api;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.CountDownLatch;

import ru.pelraro.notify.core.utils.FileLog;

public final class DaggerApiComponent implements ApiComponent {

    private static final String LOG_TAG = "ApiManager";

    private final ApiManager manager;

    private DaggerApiComponent(ApplicationModule module) {
        this.manager = new Manager();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ApiManager get() {
        return manager;
    }

    public static final class Builder {
        private ApplicationModule module;

        public Builder applicationModule(ApplicationModule module) {
            this.module = module;
            return this;
        }

        public ApiComponent build() {
            if (module == null) {
                throw new IllegalStateException("ApplicationModule must be set");
            }
            return new DaggerApiComponent(module);
        }
    }

    private static final class Manager implements ApiManager {
        private final Handler dispatcher;

        Manager() {
            HandlerThread thread = new HandlerThread("libnotify-dispatcher");
            thread.start();
            dispatcher = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    FileLog.d(LOG_TAG, "message %d (%s)", message.what, message.obj);
                }
            };
        }

        @Override
        public Handler getDispatcher() {
            return dispatcher;
        }

        @Override
        public void post(Message message) {
            dispatcher.sendMessage(Message.obtain(dispatcher, message.what, message.arg1, message.arg2, message.obj));
        }

        @Override
        public void postAndWait(final Message message) {
            if (dispatcher.getLooper().isCurrentThread()) {
                dispatcher.handleMessage(message);
                return;
            }
            final CountDownLatch done = new CountDownLatch(1);
            dispatcher.post(new Runnable() {
                @Override
                public void run() {
                    dispatcher.handleMessage(message);
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onApplicationStartConfigChanged() {
            FileLog.d(LOG_TAG, "start config changed");
        }
    }
}
