// Stand-in for ru.pelraro.notify.core.gcm.GcmRegistrarImpl (notify-core SDK, not in the tree and
// served by no registry): the push registrar the tree's factory builds. The push token itself is
// made by GcmProcessService, so the registrar only holds its collaborators.
package ru.pelraro.notify.core.gcm;

import android.content.Context;

import dagger.Lazy;
import ru.pelraro.notify.core.api.ApiManager;
import ru.pelraro.notify.core.api.ResourceParamsBase;
import ru.pelraro.notify.core.storage.KeyValueStorage;
import ru.pelraro.notify.core.storage.LockManager;
import ru.pelraro.notify.core.utils.components.MessageBus;

public final class GcmRegistrarImpl {

    private final Context context;
    private final LockManager lock;
    private final ApiManager manager;
    private final MessageBus bus;
    private final ResourceParamsBase params;
    private final Lazy<KeyValueStorage> settings;

    public GcmRegistrarImpl(Context context, LockManager lock, ApiManager manager, MessageBus bus,
                            ResourceParamsBase params, Lazy<KeyValueStorage> settings) {
        this.context = context;
        this.lock = lock;
        this.manager = manager;
        this.bus = bus;
        this.params = params;
        this.settings = settings;
    }
}
