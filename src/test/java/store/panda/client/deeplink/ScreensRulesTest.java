/*
 * Tests screen rules by driving presenters and helpers directly, without activities. Views are
 * dynamic proxies that record each call's name, plus the first argument when it is a String, so a
 * test compares the calls a presenter made as a list. The start-up stack is read from the task
 * stack builder that the deep-link navigator fills. The filter tags are read from a TagSelection
 * that the presenter updates in place.
 */
package store.panda.client.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.TaskStackBuilder;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pandao.client.R;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.data.model.AppliedFilters;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Price;
import store.panda.client.data.model.PriceFilter;
import store.panda.client.data.model.promo.StartupData;
import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.deeplink.DeepLinkProcessResult;
import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.deeplink.DeepLinkUrlDecoder;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.mapper.CatalogFilterMapper;
import store.panda.client.presentation.screens.catalog.TagSelection;
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivity;
import store.panda.client.presentation.screens.filters.FilterParameters;
import store.panda.client.presentation.screens.filters.FiltersPresenter;
import store.panda.client.presentation.screens.filters.FiltersView;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity;
import store.panda.client.presentation.screens.legalinfo.LegalInfoPresenter;
import store.panda.client.presentation.screens.legalinfo.LegalInfoView;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.search.view.search.SearchPresenter;
import store.panda.client.presentation.screens.search.view.search.SearchScreen;
import store.panda.client.presentation.suggest.state.SearchQueryStore;
import store.panda.client.repository.FilterTagFactory;
import store.panda.client.repository.LegalLinksRepository;
import store.panda.client.repository.OrderInteractor;

/**
 * Screens, part 3: the splash's choice of start-up screens, the legal-documents flag, applied
 * filters and their reset, empty search queries, and deep-link decoding.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensRulesTest {

    /**
     * The Robolectric application; the preferences stored through it persist across the calls
     * within one test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A view that records the names (and first argument) of the calls it receives. */
    @SuppressWarnings("unchecked")
    private static <T> T recordingView(Class<T> type, List<String> calls) {
        // The proxy implements only the one interface given, and Object's own methods are answered
        // here without being recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // equals is identity, hashCode is always 0, and any other Object method, such as
                // toString, returns "view".
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            // Records, for example, "showProductsView:shoes" for a String first argument, or just
            // "showDashboard" when there are no arguments; every recorded call returns null.
            calls.add(method.getName() + (args != null && args[0] instanceof String ? ":" + args[0] : ""));
            return null;
        });
    }

    /**
     * Runs the navigator's start-up choice with no deep link, an empty country list and the given
     * ask-for-country flag. It then returns the class names of the intents it stacked, in stack
     * order.
     */
    private List<String> stack(PreferencesStorage settings, boolean serverAsksForCountry) {
        DeepLinkNavigator navigator = new DeepLinkNavigator(context, settings);
        CountriesData countries = new CountriesData(Collections.emptyList(), null, serverAsksForCountry);
        navigator.navigate(new StartupData(new DeepLinkProcessResult(), countries), null, false);
        // Here getFragmentManager returns the task stack builder that the navigator filled.
        TaskStackBuilder builder = navigator.getFragmentManager();
        List<String> names = new ArrayList<>();
        for (Intent intent : builder.getIntents()) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void splashAddsCountryChooserOrLegalInfoAfterTheMainScreen() {
        PreferencesStorage settings = new PreferencesStorage(context);
        String main = MainActivity.class.getName();

        // First start, server asks: the country chooser wins over legal info.
        assertEquals(List.of(main, CountryChooserActivity.class.getName()), stack(settings, true));
        // Server does not ask: legal info, since the documents are not confirmed yet.
        assertEquals(List.of(main, LegalInfoActivity.class.getName()), stack(settings, false));

        // A chosen country is never asked for again.
        settings.setCountryChosen();
        // With setCountryChosen stored, a server that asks for the country no longer adds the
        // chooser, so legal info takes the slot.
        assertEquals(List.of(main, LegalInfoActivity.class.getName()), stack(settings, true));

        // Agreeing on the legal screen stores the flag and dismisses it; then no start-up screen follows.
        List<String> calls = new ArrayList<>();
        // The presenter is built on the same settings object that stack reads, so its agreement
        // shows up in the next stack.
        LegalInfoPresenter legal = new LegalInfoPresenter(new LegalLinksRepository(new DeviceInfo(context), settings));
        legal.attachView(recordingView(LegalInfoView.class, calls));
        legal.onAgreeClicked();
        assertEquals(List.of("requestDismiss"), calls);
        // A new PreferencesStorage sees the flag too, so it is stored and not only held in one
        // instance.
        assertTrue(new PreferencesStorage(context).isLegalDocumentsConfirmed());
        // With both flags set, only the main screen remains even though the server asks for a
        // country.
        assertEquals(List.of(main), stack(settings, true));
    }

    /**
     * The selection's tag types, sorted again by value so the checks below don't depend on the
     * order of the tags.
     */
    private static List<Integer> types(TagSelection tags) {
        List<Integer> types = new ArrayList<>();
        for (FilterTag<? extends Parcelable> tag : tags.getSortedTags()) {
            types.add(tag.getType());
        }
        Collections.sort(types);
        return types;
    }

    @Test
    public void appliedFiltersBecomeTagsAndAResetRemovesThem() {
        List<String> calls = new ArrayList<>();
        FiltersPresenter presenter = new FiltersPresenter(new OrderInteractor(null), new FilterTagFactory(context),
                new CatalogFilterMapper(), context);
        presenter.attachView(recordingView(FiltersView.class, calls));

        AppliedFilters applied = new AppliedFilters();
        applied.putFilter("color", "red", "Red");
        applied.putFilter("color", "blue", "Blue");
        // The filter's bounds are 100 and 900 RUB, and the chosen range runs from 500 to 300. Fast
        // delivery is on, which later yields its own tag.
        FilterParameters params = new FilterParameters(true, false, applied, "", new PriceFilter(
                new Price(100f, "RUB"), new Price(900f, "RUB")), 500f, 300f, null, false);
        TagSelection tags = new TagSelection();

        // A "from" above "to" is refused: an error and no tags.
        presenter.onApplyClicked(params, tags);
        // The price error is shown, and no results are.
        assertTrue(calls.contains("showPriceError"));
        assertFalse(calls.contains("showResults"));
        assertEquals(List.of(), types(tags));

        // A valid range: only the changed bound gets a tag (900 is the filter's own max),
        // plus fast delivery and one tag per selected value.
        calls.clear();
        params.onPriceRangeChanged(200f, 900f);
        presenter.onApplyClicked(params, tags);
        assertTrue(calls.contains("showResults"));
        // The expected types are in ascending order to match the sort in types(); the two
        // TAG_FILTER entries stand for red and blue.
        assertEquals(List.of(FilterTag.TAG_PRICE_FROM, FilterTag.TAG_FILTER, FilterTag.TAG_FILTER,
                FilterTag.TAG_FAST_DELIVERY), types(tags));

        // Back to the filter's bounds, no toggles and no values: every such tag goes.
        params.onPriceRangeChanged(100f, 900f);
        params.setFastDelivery(false);
        // The applied values are cleared in place, on the same object that params hands to the
        // presenter.
        params.getAppliedFilters().clear();
        presenter.onApplyClicked(params, tags);
        // The presenter removes tags from the selection it filled before, so the same TagSelection
        // ends empty.
        assertEquals(List.of(), types(tags));
    }

    @Test
    public void emptySearchQueriesAreDroppedButTheDashboardShows() throws InterruptedException {
        List<String> calls = new ArrayList<>();
        // The store feeds the presenter's query stream; subscribeToQueries runs before any
        // submitQuery, and the sleep lets the subscription settle on its thread.
        SearchPresenter presenter = new SearchPresenter(new SearchQueryStore());
        presenter.attachView(recordingView(SearchScreen.class, calls));
        presenter.subscribeToQueries();
        Thread.sleep(200); // the relay is subscribed on the io thread

        // Empty and null queries never reach the product view; only "shoes" does.
        presenter.submitQuery("");
        presenter.submitQuery(null);
        presenter.submitQuery("shoes");
        // Polls for at most 50 × 20 ms = 1 s, running the main looper each time so results posted
        // to it reach the recording view.
        for (int i = 0; i < 50 && !calls.contains("showProductsView:shoes"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three showDashboard calls for the three submitted queries, then the product view for the
        // one non-empty query, in this exact order.
        assertEquals(List.of("showDashboard", "showDashboard", "showDashboard", "showProductsView:shoes"), calls);
    }

    @Test
    public void legalLinksAndPandaoLinksAreRecognised() {
        DeviceInfo device = new DeviceInfo(context);
        DeepLinkUrlDecoder decoder = new DeepLinkUrlDecoder(device);
        List<AnalyticsEventType> events = new ArrayList<>();

        // Known legal keys resolve to app strings and report one analytics event each through the
        // callback.
        assertEquals(context.getString(R.string.onboarding_privacy_policy),
                decoder.resolveLegalLink("privacy_policy_EU_mobile", events::add));
        assertEquals(context.getString(R.string.onboarding_license),
                decoder.resolveLegalLink("licence_mobile", events::add));
        // An unknown key returns null and reports nothing, so the events list holds just two
        // entries.
        assertNull(decoder.resolveLegalLink("terms", events::add));
        assertEquals(List.of(AnalyticsEventType.TRANSITION_TO_PRIVACY_POLICY_MOBILE,
                AnalyticsEventType.TRANSITION_TO_LICENSE_MOBILE), events);

        // Link checks need only the decoder; isPandaoLink runs with the other four collaborators
        // null.
        DeepLinkRouter router = new DeepLinkRouter(null, null, null, null, decoder);
        // Both the custom scheme and the site's web address count as app links.
        assertTrue(router.isPandaoLink("pandao://product/1"));
        assertTrue(router.isPandaoLink("https://www.pandao.ru/product/1"));
        // A foreign host is refused even when "pandao" appears in its path.
        assertFalse(router.isPandaoLink("https://example.com/pandao"));
    }
}
