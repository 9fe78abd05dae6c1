/*
 * Checks two data-layer rules without a server. Gson, with the runtime type adapter, picks an
 * Insertion subtype from the "type" field. The analytics repository stores events with their
 * parameters, counts them and deletes them.
 */
package store.panda.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.data.analylics.dbo.EventDbo;
import store.panda.client.data.analylics.dbo.ParameterDbo;
import store.panda.client.data.database.analytics.AnalyticsDataBaseHelper;
import store.panda.client.data.database.analytics.AnalyticsEventRepository;
import store.panda.client.data.model.BannerList;
import store.panda.client.data.model.DataList;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.ObjectList;
import store.panda.client.data.remote.RuntimeTypeAdapterFactory;

/** Rules of the data layer: polymorphic JSON dispatch and the analytics event queue. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Labels that are not registered map to the default ObjectList, while "banner" and
     * "best_offers" map to their own subtypes; the key is found wherever it stands in the object,
     * as the second case puts it last.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(Insertion.class, ObjectList.class, "type")
                    .registerSubtype(BannerList.class, "banner")
                    .registerSubtype(DataList.class, "best_offers")).create();

    @Test
    public void typeFieldPicksTheSubtypeAndUnknownLabelsFallBackToTheDefault() {
        Insertion<?> banner = gson.fromJson("{\"type\":\"banner\",\"content\":{\"image\":\"x\"}}", Insertion.class);
        Insertion<?> offers = gson.fromJson("{\"content\":{},\"type\":\"best_offers\"}", Insertion.class);
        // An unregistered label is not an error: it yields the default subtype.
        Insertion<?> other = gson.fromJson("{\"type\":\"something_new\"}", Insertion.class);
        assertTrue(banner instanceof BannerList);
        // The label is kept on the object as well as used to choose its class.
        assertEquals("banner", banner.getType());
        assertTrue(offers instanceof DataList);
        assertTrue(other instanceof ObjectList);
    }

    @Test(expected = JsonParseException.class)
    public void anObjectWithoutTheTypeFieldIsRefused() {
        // With no "type" key at all, the adapter throws instead of falling back to the default.
        gson.fromJson("{\"content\":{}}", Insertion.class);
    }

    @Test
    public void analyticsEventsAreQueuedWithTheirParametersAndRemoved() throws Exception {
        AnalyticsEventRepository repository = new AnalyticsEventRepository(new AnalyticsDataBaseHelper(RuntimeEnvironment.getApplication()));
        // The first event carries two parameters, and the second passes null for its list.
        List<ParameterDbo> parameters = Arrays.asList(new ParameterDbo(null, "screen", "cart"), new ParameterDbo(null, "count", "2"));
        repository.saveEvent(new EventDbo(null, 42L, "open_screen", parameters));
        repository.saveEvent(new EventDbo(null, 43L, "tap", null));

        assertEquals(2, repository.countEvents());
        List<EventDbo> stored = repository.loadEvents();
        // No load order is assumed: the event is picked by its name, and both of its parameters
        // must come back with it.
        EventDbo opened = stored.get(0).getValue().equals("open_screen") ? stored.get(0) : stored.get(1);
        assertEquals(2, opened.getParams().size());

        // Deleting the loaded list removes both events, so the count drops from 2 to 0.
        repository.deleteEvents(stored);
        assertEquals(0, repository.countEvents());
    }
}
