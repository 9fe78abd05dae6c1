/*
 * Checks the mappers that turn raw screen data into typed rows, by comparing the sequence of row
 * types each one produces along with a few row contents. Model objects come either from
 * constructors or from JSON through Gson. Each test runs one mapper on inputs chosen so that each
 * rule changes the output: which sections appear, what they hold, and which rows are selected or
 * shown.
 */
package store.panda.client.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.DestroyUserMessage;
import store.panda.client.data.model.Order;
import store.panda.client.data.model.OptionalButton;
import store.panda.client.data.model.PersonalData;
import store.panda.client.data.model.PersonalDataBundle;
import store.panda.client.data.model.PersonalDataRequestMessage;
import store.panda.client.data.model.Purchase;
import store.panda.client.data.model.Shop;
import store.panda.client.data.model.WarehouseStock;
import store.panda.client.data.model.promo.DataWrapper;
import store.panda.client.data.remote.dataresponses.Brands;
import store.panda.client.data.remote.misc.Document;
import store.panda.client.data.remote.misc.SearchDashboardInfo;
import store.panda.client.local.DeviceInfo;
import store.panda.client.presentation.screens.aboutapp.AppInfoEntity;
import store.panda.client.presentation.screens.aboutapp.AppRawData;
import store.panda.client.presentation.screens.categories.SearchDashboardItem;
import store.panda.client.presentation.screens.delivery.adapter.country.CountryItem;
import store.panda.client.presentation.screens.categories.SearchHeader;
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo;
import store.panda.client.presentation.screens.delivery.list.adapter.model.CountrySection;
import store.panda.client.presentation.screens.delivery.list.adapter.model.DeliveryItem;
import store.panda.client.presentation.screens.delivery.list.adapter.model.VariantSection;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper;

/** The mappers that decide which rows a screen shows and in what order. */
@RunWith(RobolectricTestRunner.class)
public class MappersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Passed to the mappers that take it, built on the same Robolectric context.
     */
    private final DeviceInfo deviceInfo = new DeviceInfo(context);
    /**
     * Used to build models from JSON where only a few fields matter.
     */
    private final Gson gson = new Gson();

    @Test
    public void catalogSectionsPutSuggestionsAndBrandsFirstAndHeadCategoriesOnlyAfterThem() {
        CatalogSectionsMapper mapper = new CatalogSectionsMapper(deviceInfo);
        List<Category> categories = Arrays.asList(new Category("c1", null, "Shoes"), new Category("c2", null, "Bags"));

        // Categories alone: no header at all; empty suggestions and an empty brand list add nothing.
        List<SearchDashboardItem<?>> alone = mapper.map(new SearchDashboardInfo(categories,
                Collections.emptyList(), new Brands(Collections.emptyList(), new OptionalButton("All"))));
        // Two categories give two rows of type 1 and nothing else.
        assertEquals(types(1, 1), typesOf(alone));

        Shop shop = gson.fromJson("{\"id\":\"s1\",\"title\":\"Shop\"}", Shop.class);
        OptionalButton more = new OptionalButton("All brands");
        List<SearchDashboardItem<?>> full = mapper.map(new SearchDashboardInfo(categories,
                Collections.singletonList("boots"), new Brands(Collections.singletonList(shop), more)));
        // Worked trace: suggestion "boots" (2), "Brands" header (0), the shop (3), "Categories"
        // header (0), then the two categories (1, 1).
        assertEquals(types(2, 0, 3, 0, 1, 1), typesOf(full));
        // The brand header carries the brand list's button; the category header below has none.
        assertEquals(new SearchHeader("Brands", more), full.get(1).getData());
        assertEquals(new SearchHeader("Categories", null), full.get(3).getData());
        // A category row holds the Category object itself.
        assertEquals(categories.get(0), full.get(4).getData());
    }

    @Test
    public void aboutAppPersonalDataSubtitleFollowsRequestStateAndRemainingTime() {
        AboutAppMapper mapper = new AboutAppMapper(deviceInfo);
        Document doc = new Document("Terms", "http://127.0.0.1/terms");

        // Without personal data or a destroy message: documents, then the notifications title.
        List<AppInfoEntity> bare = mapper.map(new AppRawData(Collections.singletonList(doc), null, null, null)).getEntities();
        // One document plus the notifications title; the personal-data row is absent because its
        // bundle is null.
        assertEquals(2, bare.size());
        assertEquals(AppInfoEntity.DOCUMENT_ITEM_TYPE, bare.get(0).getType());
        assertEquals("Terms", bare.get(0).getTitle());
        assertEquals(AppInfoEntity.TITLE_ITEM_TYPE, bare.get(1).getType());
        assertEquals("Notifications", bare.get(1).getTitle());

        // Before any request the row has no subtitle.
        assertNull(personalRow(mapper, "notRequested", null, null).getSubtitle());
        assertEquals("Your data archive is being prepared", personalRow(mapper, "preparing", null, null).getSubtitle());
        // Under a day the hours are shown; under an hour the fallback "1 hour"; from a day on only the days.
        String ready = "Your data archive is ready. It can be downloaded for ";
        // 7200 s is exactly 2 hours, which is under a day.
        assertEquals(ready + "2 hours", personalRow(mapper, "notViewed", 7200L, null).getSubtitle());
        // 1800 s is half an hour, so the fallback "1 hour" is shown.
        assertEquals(ready + "1 hour", personalRow(mapper, "viewed", 1800L, null).getSubtitle());
        // 3 × 86400 + 5000 = 264200 s, over a day, so only "3 days" is shown and the extra 5000 s
        // is dropped.
        assertEquals(ready + "3 days", personalRow(mapper, "viewed", 3 * 86400L + 5000L, null).getSubtitle());

        // The dot shows only for a positive personal-data counter.
        Counters counters = new Counters();
        // A Counters with the personal-data count never set shows no dot.
        assertFalse(personalRow(mapper, "viewed", 7200L, counters).isNotificationVisible());
        counters.setPersonalData(1);
        assertTrue(personalRow(mapper, "viewed", 7200L, counters).isNotificationVisible());

        // The delete-account row comes last, only when the server sent its message.
        List<AppInfoEntity> all = mapper.map(new AppRawData(Collections.emptyList(), new DestroyUserMessage("bye"),
                bundle("preparing", null), null)).getEntities();
        assertEquals(Arrays.asList(AppInfoEntity.TITLE_ITEM_TYPE, AppInfoEntity.PERSONAL_DATA_ITEM_TYPE,
                AppInfoEntity.DESTROY_USER_MESSAGE_ITEM_TYPE), entityTypes(all));
    }

    @Test
    public void deliveryOptionIsSelectedOnlyWhenBothWarehouseAndShipmentMatch() {
        DeliveryMapper mapper = new DeliveryMapper(context);
        // TypeToken keeps the generic element type, so Gson builds WarehouseStock objects.
        List<WarehouseStock> options = gson.fromJson("["
                + "{\"warehouseId\":\"w1\",\"shipments\":[{\"id\":\"post\"},{\"id\":\"courier\"}]},"
                + "{\"warehouseId\":\"w2\",\"shipments\":[{\"id\":\"post\"}]},"
                + "{\"warehouseId\":\"w3\",\"shipments\":[]}]",
                new TypeToken<List<WarehouseStock>>() { }.getType());

        List<DeliveryItem> items = mapper.buildDeliveryItems(new DeliveryInfo.Builder()
                .setOptions(options).setCarrier("post").setNote("w2").build());
        // One country section and one variant section.
        assertEquals(2, items.size());
        CountrySection countries = (CountrySection) items.get(0);
        assertEquals("Delivery country", countries.getTitle());
        // The option without shipments is left out; only w2 is marked although w1 has "post" too.
        assertEquals(2, countries.getCountries().size());
        assertFalse(countries.getCountries().get(0).isSelected());
        assertTrue(countries.getCountries().get(1).isSelected());
        VariantSection variants = (VariantSection) items.get(1);
        assertEquals("Delivery method", variants.getTitle());
        // Only w2's single shipment is listed as a variant.
        assertEquals(1, variants.getVariants().size());
        assertTrue(variants.getVariants().get(0).isSelected());

        // A carrier from another warehouse selects nothing: the country section alone, no variants.
        List<DeliveryItem> none = mapper.buildDeliveryItems(new DeliveryInfo.Builder()
                .setOptions(options).setCarrier("courier").setNote("w2").build());
        assertEquals(1, none.size());
        for (CountryItem item : ((CountrySection) none.get(0)).getCountries()) {
            assertFalse(item.isSelected());
        }
        // Null options give no sections at all.
        assertTrue(mapper.buildDeliveryItems(new DeliveryInfo.Builder().setOptions(null).build()).isEmpty());
    }

    @Test
    public void purchaseRowsDifferBetweenNormalAndProtectionProlongationMode() {
        PurchaseRowsMapper mapper = new PurchaseRowsMapper();
        Order deliverable = order("{\"id\":1,\"canMarkAsDelivered\":true,\"address\":{\"id\":\"a1\"}}");
        Order plain = order("{\"id\":2,\"canMarkAsDelivered\":false,\"address\":{\"id\":\"a1\"}}");
        // One hour either side of now, so decline dates fall clearly before or after the moment of
        // mapping.
        Date future = new Date(System.currentTimeMillis() + 3_600_000L);
        Date past = new Date(System.currentTimeMillis() - 3_600_000L);

        // Normal: date header, status row only for the deliverable order, spacers between orders
        // but not after the last, and the decline block while declining is still possible.
        List<PurchaseWrapper<PurchaseItem>> normal = mapper.map(new DataWrapper<>(
                new Purchase(10L, past, future, Arrays.asList(deliverable, plain)), false, "orders"));
        // The deliverable order is the only one followed by type 7; type 3 leads and type 5 ends
        // the list.
        assertEquals(types(3, 4, 7, 6, 4, 6, 5), wrapperTypes(normal));
        // The purchase id is carried on the rows.
        assertEquals(Long.valueOf(10L), normal.get(0).getPurchaseId());

        // Prolongation: no date header, delivery time and protection note per order, and an
        // expired decline date adds nothing.
        Order withDelivery = order("{\"id\":3,\"canMarkAsDelivered\":true,\"deliveryInfo\":{\"id\":\"post\"},\"address\":{\"id\":\"a1\"}}");
        List<PurchaseWrapper<PurchaseItem>> prolong = mapper.map(new DataWrapper<>(
                new Purchase(11L, past, past, Collections.singletonList(withDelivery)), true, "orders"));
        // Compared with the normal run, types 3 and 5 are gone, and 9 and 8 appear.
        assertEquals(types(9, 4, 6, 8), wrapperTypes(prolong));
    }

    /**
     * The destroy message is null, so the personal-data row is the last one; the asserts check
     * that before the row is returned.
     */
    private AppInfoEntity personalRow(AboutAppMapper mapper, String status, Long secondsLeft, Counters counters) {
        List<AppInfoEntity> entities = mapper.map(new AppRawData(Collections.emptyList(), null,
                bundle(status, secondsLeft), counters)).getEntities();
        AppInfoEntity row = entities.get(entities.size() - 1);
        assertEquals(AppInfoEntity.PERSONAL_DATA_ITEM_TYPE, row.getType());
        assertEquals("Download my personal data", row.getTitle());
        return row;
    }

    private static PersonalDataBundle bundle(String status, Long secondsLeft) {
        // Only the status and the seconds left vary; the middle value is always null here.
        return new PersonalDataBundle(new PersonalData(status, null, secondsLeft), new PersonalDataRequestMessage("m"));
    }

    private Order order(String json) {
        return gson.fromJson(json, Order.class);
    }

    /**
     * Boxed integers, so the expected sequence compares with the lists the helpers below build.
     */
    private static List<Integer> types(Integer... types) {
        return Arrays.asList(types);
    }

    /**
     * Reducing rows to their types lets one assertEquals show the whole sequence when it fails.
     */
    private static List<Integer> typesOf(List<SearchDashboardItem<?>> items) {
        List<Integer> result = new ArrayList<>();
        for (SearchDashboardItem<?> item : items) {
            result.add(item.getType());
        }
        return result;
    }

    private static List<Integer> entityTypes(List<AppInfoEntity> items) {
        List<Integer> result = new ArrayList<>();
        for (AppInfoEntity item : items) {
            result.add(item.getType());
        }
        return result;
    }

    private static List<Integer> wrapperTypes(List<PurchaseWrapper<PurchaseItem>> items) {
        List<Integer> result = new ArrayList<>();
        for (PurchaseWrapper<PurchaseItem> item : items) {
            result.add(item.getType());
        }
        return result;
    }
}
