/*
 * Checks that an endpoint written through SessionCache.setSessionId is read back by
 * PreferencesStorage.getKeyEndpoint and turned into the same base URL by ApiUrls.getBaseUrl. Each
 * call builds fresh PreferencesStorage and SessionCache objects on the application context, so
 * only the stored preference links the write to the read.
 */
package store.panda.client.presentation.screens.debug;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.repository.SessionCache;

/**
 * The endpoint the debug screen stores (through SessionCache, as DebugPresenter does) is the one
 * the network module gets from ApiUrls.getBaseUrl(PreferencesStorage.getKeyEndpoint()).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugEndpointTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String baseUrlAsNetworkModuleBuildsIt() {
        return ApiUrls.getBaseUrl(new PreferencesStorage(context).getKeyEndpoint());
    }

    @Test
    public void typedEndpointIsUsedAsGiven() {
        // The second constructor argument is not needed to store the endpoint, so null is passed.
        new SessionCache(new PreferencesStorage(context), null).setSessionId("http://127.0.0.1:8089/api/");
        assertEquals("http://127.0.0.1:8089/api/", baseUrlAsNetworkModuleBuildsIt());
    }

    @Test
    public void presetEndpointIsUsed() {
        new SessionCache(new PreferencesStorage(context), null).setSessionId(ApiUrls.getStageUrl());
        assertEquals(ApiUrls.getStageUrl(), baseUrlAsNetworkModuleBuildsIt());
    }

    @Test
    public void withoutStoredEndpointTheProductionUrlIsUsed() {
        assertEquals(ApiUrls.getProductionUrl(), baseUrlAsNetworkModuleBuildsIt());
        // An empty stored value falls back to the production URL just as having no value does.
        new SessionCache(new PreferencesStorage(context), null).setSessionId("");
        assertEquals(ApiUrls.getProductionUrl(), baseUrlAsNetworkModuleBuildsIt());
    }
}
