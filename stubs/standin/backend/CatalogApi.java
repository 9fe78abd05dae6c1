/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * CatalogApi: countries and documents, the category tree, main-page tabs and blocks, products
 * with filters and sorting, search hints and dashboard, filters, shops and brands, favourites,
 * help and info pages, deep-link conversion, image upload and analytics.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.ShopServer.Call;

/**
 * Registers the catalogue routes on the ShopServer given to the constructor and answers them from
 * the shared Store, which handlers both read and change (recently viewed products, search history,
 * favourites, help votes). Call register() once after construction so the routes exist.
 */
final class CatalogApi {

    private final ShopServer server;
    private final Store s;
    /**
     * Running total of analytics events across every POST since this object was built. It is never
     * reset and is echoed back as "received".
     */
    private int analyticsEvents;

    CatalogApi(ShopServer server, Store store) {
        this.server = server;
        this.s = store;
    }

    /**
     * Builds a new Views over the store and this call each time, so the handlers call it per item
     * rather than holding one.
     */
    private Views v(Call c) {
        return new Views(s, c);
    }

    /**
     * Handlers added with true as the third argument use c.user without a null check (split
     * number, favourites), while several added with false check c.user for null first.
     */
    void register() {
        server.add("GET", "v3/utils/countries/", false, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Country country : s.countries.values()) {
                list.add(Json.obj("callingCode", country.callingCode, "code", country.code, "title", country.title));
            }
            // With no user, the country falls back to "RU".
            return Json.obj("countries", list, "country", c.user != null ? c.user.country : "RU",
                    "showCountrySelectorOnStartup", true);
        });
        server.add("GET", "v2/utils/docs", false, c -> {
            List<JsonObject> docs = new ArrayList<>();
            for (Map.Entry<String, String[]> d : Pages.DOCS.entrySet()) {
                // The title is element 0 of the DOCS value array, and the url is built from the
                // map key under "docs/".
                docs.add(Json.obj("title", d.getValue()[0], "url", c.url("docs/" + d.getKey())));
            }
            return Json.obj("docs", docs);
        });
        server.add("POST", "v2/utils/uploadImage", true, c -> {
            byte[] image = c.files.get("image");
            // A missing or zero-length image is rejected before anything is uploaded.
            if (image == null || image.length == 0) throw ShopServer.bad("Image is empty");
            return Json.obj("image", c.url(UserApi.upload(s, image)));
        });
        server.add("POST", "v2/analytics/", false, c -> {
            JsonElement events = c.body.get("events");
            // Events are counted only when "events" is a JSON array. Any other body still gets the
            // current total back.
            if (events != null && events.isJsonArray()) analyticsEvents += events.getAsJsonArray().size();
            return Json.obj("received", analyticsEvents);
        });
        // Masking the user id's hash code with 7 leaves 0..7 even for negative hashes, and +1
        // makes it 1..8. For example, a hash of 13 gives 13 & 7 = 5, so the split is 6.
        server.add("GET", "v2/products/search/splitNumber", true, c -> Json.obj("split", (long) (c.user.id.hashCode() & 7) + 1));

        // categories and main page
        server.add("GET", "v3/catalog/", false, c -> {
            String id = c.q("categoryId");
            // An empty categoryId counts as absent, but an unknown non-empty id is a 404 rather
            // than an empty list.
            if (id != null && !id.isEmpty() && !s.categories.containsKey(id)) throw ShopServer.notFound("Category " + id);
            List<JsonObject> cats = new ArrayList<>();
            // Passes null instead of an empty string to children() when no id is given.
            for (Store.Category cat : s.children(id == null || id.isEmpty() ? null : id)) cats.add(v(c).category(cat, true));
            List<String> suggestions = new ArrayList<>();
            suggestions.add("t-shirt");
            suggestions.add("headphones");
            suggestions.add("mug");
            // The brands block lists every shop, built by shops(c).
            return Json.obj("categories", cats, "suggestions", suggestions, "brands", Json.obj("title", "Brands", "list", shops(c),
                    "viewBrandsButton", Json.obj("title", "All brands")));
        });
        server.add("GET", "v3/main/", false, c -> {
            List<JsonObject> tabs = new ArrayList<>();
            // A synthetic "main" tab goes before the real categories. find() treats categoryId
            // "main" as no category filter, so that tab shows every visible product.
            tabs.add(Json.obj("id", "main", "title", "For you", "icon", v(c).img("cat-main"), "subcategories", new ArrayList<>(),
                    "contentRating", 0, "type", "adverts", "filtersAllowed", true, "insertions", true, "hasSubcategories", false));
            for (Store.Category cat : s.children(null)) tabs.add(v(c).category(cat, true));
            return Json.obj("categories", tabs);
        });
        server.add("GET", "v2/categories/brands", false, c -> {
            List<JsonObject> brands = new ArrayList<>();
            for (Store.Shop shop : s.shops.values()) {
                // Shops are returned here as categories with the shop id as their id. That is why
                // find() turns a categoryId that names a shop into a shopId filter.
                brands.add(Json.obj("id", shop.id, "title", shop.title, "icon", v(c).img("shop-" + shop.id), "type", "brand",
                        "contentRating", 0, "filtersAllowed", true, "insertions", false, "hasSubcategories", false));
            }
            return Json.obj("categories", brands);
        });
        server.add("GET", "v2/promos/", false, c -> {
            long now = Store.now();
            List<JsonObject> promos = new ArrayList<>();
            promos.add(Json.obj("id", "promo1", "image", v(c).img("promo1"), "redirectLink", "pandao://category/c31",
                    "startDate", Json.date(now - Store.DAY), "endDate", Json.date(now + 7 * Store.DAY), "interval", 86400, "maxCount", 3));
            return Json.obj("promos", promos);
        });

        // products
        server.add("GET", "v4/products/", false, c -> products(c, find(c, null)));
        server.add("GET", "v4/products/adverts/", false, c -> {
            List<Store.Product> found = find(c, null);
            List<JsonObject> blocks = new ArrayList<>();
            // The landing banner and discount note go only on the first page (offset 0) of the
            // "spring" advert, so later pages hold only product blocks.
            if ("spring".equals(c.q("advertId")) && c.qInt("offset", 0) == 0) {
                // the seeded "spring" advert collection opens with a landing banner and a discount note
                blocks.add(Json.obj("type", "landing", "content", Json.obj("id", "l1", "image", v(c).img("landing1"), "landing", Json.obj(
                        "backgroundColor", "#FFFFFF", "backgroundImage", v(c).img("landing1-bg"), "elementsColor", "#212121",
                        "targetType", "product", "targetParameters", Json.obj("productId", "p5"),
                        "button", Json.obj("title", "Buy now", "titleColor", "#FFFFFF", "backgroundColor", "#E53935")))));
                blocks.add(Json.obj("type", "discount_info", "content", Json.obj("title", "Spring sale", "secondsLeft", 3600L, "button", Json.obj("title", "Details"),
                        "description", Json.obj("title", "Spring sale", "text", "Lower prices on the whole collection this week."), "initSince", 0L)));
            }
            List<Store.Product> page = UserApi.page(found, c);
            // Next offset is the clamped request offset plus this page's size. An offset of 20
            // with 10 products answers 30, and a negative offset counts as 0.
            for (Store.Product p : page) blocks.add(Json.obj("type", "product", "content", v(c).product2(p)));
            // "offset" is where the next page starts (the app's list adapter asks for it from there).
            return Json.obj("list", blocks, "offset", Math.max(0, c.qInt("offset", 0)) + page.size(), "total", found.size(), "qId", "q" + s.nextId());
        });
        server.add("GET", "v2/bonus/products", false, c -> {
            List<Store.Product> found = new ArrayList<>();
            // Bonus products are the normal filtered results with points above zero.
            for (Store.Product p : find(c, null)) if (p.points > 0) found.add(p);
            return products(c, found);
        });
        server.add("GET", "v4/products/{id}", false, c -> {
            Store.Product p = product(s, c.var("id"));
            if (c.user != null) {
                // Removing before inserting at index 0 keeps each product id once and moves a
                // re-viewed product to the front. Anonymous callers record nothing.
                c.user.lastProducts.remove(p.id);
                c.user.lastProducts.add(0, p.id);
            }
            return Json.obj("product", v(c).product(p));
        });
        server.add("GET", "v4/products/{id}/similar", false, c -> {
            Store.Product p = product(s, c.var("id"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Product other : visible(c)) {
                // Similar products are the visible ones, other than the product itself, whose
                // category has a non-null parent equal to the parent of the product's own
                // category.
                if (!other.id.equals(p.id) && s.categories.get(other.categoryId).parentId != null
                        && s.categories.get(other.categoryId).parentId.equals(s.categories.get(p.categoryId).parentId)) {
                    list.add(v(c).product2(other));
                }
            }
            return Json.obj("list", list);
        });
        server.add("GET", "v2/products/{id}/sizes", false, c -> {
            Store.Product p = product(s, c.var("id"));
            // One page per size of the product (its id is the size value the card selects), the
            // page's table Base64-encoded as the app decodes it.
            List<JsonObject> sizes = new ArrayList<>();
            // seen keeps the distinct sizes in first-seen order. seen.size() - 1 is then this
            // size's index: for variants S, S, M, S gets n = 0 and M gets n = 1.
            List<String> seen = new ArrayList<>();
            for (Store.Variant v : p.variants) {
                if (seen.contains(v.size)) continue;
                seen.add(v.size);
                sizes.add(Json.obj("id", v.size, "title", v.size, "svg", java.util.Base64.getEncoder()
                        .encodeToString(sizeTable(v.size, seen.size() - 1).getBytes(java.nio.charset.StandardCharsets.UTF_8))));
            }
            return Json.obj("sizes", sizes);
        });
        server.add("GET", "v2/filtersV2/", false, c -> {
            // Passes the "filters" purpose so that filter requests never add the search query to
            // the user's history.
            List<Store.Product> all = find(c, "filters");
            List<Store.Product> forPoints = new ArrayList<>();
            for (Store.Product p : all) if (p.points > 0) forPoints.add(p);
            // Both filter sets come from the same filtered list, and pointsFilters keeps only
            // products with points.
            return Json.obj("allFilters", filters(c, all), "pointsFilters", filters(c, forPoints));
        });

        // search
        server.add("GET", "v2/search/hints", false, c -> {
            // A missing query becomes empty, which yields no hints at all.
            String query = c.q("query") == null ? "" : c.q("query").toLowerCase(Locale.US);
            List<String> hints = new ArrayList<>();
            if (!query.isEmpty()) {
                // Matching is case-insensitive. Product titles come first, then category titles.
                for (Store.Product p : visible(c)) if (p.title.toLowerCase(Locale.US).contains(query)) hints.add(p.title);
                for (Store.Category cat : s.categories.values()) if (cat.title.toLowerCase(Locale.US).contains(query)) hints.add(cat.title);
            }
            return Json.obj("hints", hints);
        });
        server.add("GET", "v2/search/dashboard", false, c -> {
            List<String> popular = new ArrayList<>();
            popular.add("t-shirt");
            popular.add("dress");
            popular.add("headphones");
            List<JsonObject> last = new ArrayList<>();
            // Recently viewed ids are resolved through the product map in the order kept by the
            // product route, newest first.
            if (c.user != null) for (String id : c.user.lastProducts) last.add(v(c).product2(s.products.get(id)));
            // Anonymous callers get empty recent queries and products, but still get the fixed
            // popular list.
            return Json.obj("popularQueries", popular, "lastQueries", c.user == null ? new ArrayList<>() : c.user.lastQueries,
                    "lastProducts", last);
        });

        // shops and favourites
        server.add("GET", "v2/shop/{shopId}", false, c -> Json.obj("shop", v(c).shop(shop(c.var("shopId")))));
        // One handler serves both add and remove, and the flag chooses which.
        server.add("POST", "v2/favourite/", true, c -> favourite(c, true));
        server.add("DELETE", "v2/favourite/", true, c -> favourite(c, false));
        server.add("GET", "v4/favourite/products", true, c -> {
            List<Store.Product> list = new ArrayList<>();
            for (String id : c.user.favouriteProducts) list.add(s.products.get(id));
            return products(c, list);
        });
        server.add("GET", "v2/favourite/shops", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : c.user.favouriteShops) list.add(v(c).shop(s.shops.get(id)));
            return Json.obj("shops", UserApi.page(list, c), "offset", c.qInt("offset", 0), "total", list.size());
        });

        // deep links
        server.add("POST", "v2/utils/convertUrlByCategory", false, c -> {
            String path = c.need("urlPath", "Url path");
            // Only the last path segment is matched. String.split drops trailing empty strings, so
            // "shop/men-s-shoes/" still ends in "men-s-shoes".
            String[] parts = path.split("/");
            String last = parts[parts.length - 1];
            for (Store.Category cat : s.categories.values()) {
                // The first category whose id or slugged title equals the segment wins, in the
                // map's iteration order.
                if (cat.id.equals(last) || slug(cat.title).equals(last)) return Json.obj("category", v(c).category(cat, true));
            }
            throw ShopServer.notFound("Category for " + path);
        });
        server.add("POST", "v2/utils/convertUrlByShop", false, c -> {
            String path = c.need("urlPath", "Url path");
            String[] parts = path.split("/");
            String last = parts[parts.length - 1];
            for (Store.Shop shop : s.shops.values()) {
                // Same matching as for categories, applied to shop ids and slugged shop titles.
                if (shop.id.equals(last) || slug(shop.title).equals(last)) return Json.obj("shop", v(c).shop(shop));
            }
            throw ShopServer.notFound("Shop for " + path);
        });

        // help and info pages
        server.add("GET", "v2/info/help/", false, c -> {
            List<JsonObject> items = new ArrayList<>();
            for (Store.HelpPage page : s.help) items.add(help(page));
            return Json.obj("items", items);
        });
        server.add("GET", "v2/info/help/search/", false, c -> helpSearch(c));
        // helpPage() finds top-level pages and their direct children only.
        server.add("GET", "v2/info/help/{id}", false, c -> Json.obj("items", one(help(helpPage(c.var("id"))))));
        server.add("POST", "v2/info/feedback/{pageId}", false, c -> {
            Store.HelpPage page = helpPage(c.var("pageId"));
            // The parameter is spelled "usefull" as written. Boolean.parseBoolean is true only for
            // "true" in any case, so "yes" or "1" count as a useless vote.
            String useful = c.q("usefull");
            if (useful == null) throw ShopServer.bad("usefull is empty");
            if (Boolean.parseBoolean(useful)) page.useful++;
            else page.useless++;
            JsonObject o = help(page);
            // After a vote the returned page no longer offers marking, whatever help() set.
            o.addProperty("canMarkAsUsefull", false);
            return Json.obj("items", one(o));
        });
        server.add("GET", "v2/info/statuses/", false, c -> Json.obj("items", one(infoPage("statuses", "Order statuses",
                "New: waiting for payment.", "Paid: the shop is packing the order.", "Shipped: the parcel is on its way.",
                "At the post office: pick the parcel up.", "Delivered: confirm receipt and leave a review.",
                "Declined or refunded: the money goes back to you."))));
        server.add("GET", "v2/info/{infoPageId}/", false, c -> {
            String id = c.var("infoPageId");
            // Only "protection" and "charity" are known here; any other id is a 404.
            if ("protection".equals(id)) {
                return Json.obj("items", one(infoPage(id, "Buyer protection",
                        "If the parcel does not arrive within the protection period, you get your money back.",
                        "If the item is not as described, open a dispute and the shop will refund you.")));
            }
            if ("charity".equals(id)) {
                return Json.obj("items", one(infoPage(id, "Charity programme",
                        "Round up the sum of your order and the difference goes to a charity you choose.")));
            }
            throw ShopServer.notFound("Info page " + id);
        });
    }

    // ---- products ----------------------------------------------------------------------------

    static Store.Product product(Store s, String id) {
        Store.Product p = s.products.get(id);
        // Throws 404 for an unknown id, so callers never get null back.
        if (p == null) throw ShopServer.notFound("Product " + id);
        return p;
    }

    private Store.Shop shop(String id) {
        Store.Shop shop = s.shops.get(id);
        if (shop == null) throw ShopServer.notFound("Shop " + id);
        return shop;
    }

    private List<JsonObject> shops(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Shop shop : s.shops.values()) list.add(v(c).shop(shop));
        return list;
    }

    /** Products the caller may see: adult goods only after the content-rating agreement. */
    private List<Store.Product> visible(Call c) {
        // Anonymous callers count as agreed 0. The limit is max(12, agreed), so ratings up to 12
        // always show, agreed 16 allows up to 16, and agreed 18 allows up to 18.
        int agreed = c.user == null ? 0 : c.user.contentRatingAgreed;
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : s.products.values()) if (s.categories.get(p.categoryId).contentRating <= Math.max(12, agreed)) list.add(p);
        return list;
    }

    /** Applies the catalogue query parameters the app's filter tags send. */
    private List<Store.Product> find(Call c, String purpose) {
        String category = c.q("categoryId"), shopId = c.q("shopId"), query = c.q("searchQuery"), sort = c.q("sort");
        // A categoryId that is also a shop id is moved to shopId, and the category filter is
        // cleared.
        if (category != null && s.shops.containsKey(category)) {
            // a brand tab (v2/categories/brands lists brands as categories) asks for its brand's goods by categoryId
            shopId = category;
            category = null;
        }
        if (category != null && !category.isEmpty() && !"main".equals(category) && !s.categories.containsKey(category)) {
            throw ShopServer.notFound("Category " + category);
        }
        if (shopId != null && !shopId.isEmpty() && !s.shops.containsKey(shopId)) throw ShopServer.notFound("Shop " + shopId);
        // Search history is written only for a signed-in user's first page (offset 0) of a real
        // product search (purpose null). The query moves to the front once.
        if (query != null && !query.isEmpty() && c.user != null && purpose == null && c.qInt("offset", 0) == 0) {
            c.user.lastQueries.remove(query);
            c.user.lastQueries.add(0, query);
        }
        // Both bounds are parsed once, before the loop, and are compared in dollars with
        // finalPrice().
        Double from = priceBound(c, "priceFrom"), to = priceBound(c, "priceTo");
        JsonObject filter = null;
        if (c.q("filter") != null) {
            try {
                // getAsJsonObject throws IllegalStateException for a non-object, a
                // RuntimeException, so that also ends as "Malformed filter".
                filter = new JsonParser().parse(c.q("filter")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ShopServer.bad("Malformed filter");
            }
        }
        // All conditions must hold. Each continue below drops a product that fails one, and the
        // rest keep visible() order.
        List<Store.Product> out = new ArrayList<>();
        for (Store.Product p : visible(c)) {
            if (category != null && !category.isEmpty() && !"main".equals(category) && !s.inCategory(p, category)) continue;
            if (shopId != null && !shopId.isEmpty() && !p.shopId.equals(shopId)) continue;
            if (query != null && !query.isEmpty() && !matches(p, query)) continue;
            // Any promoId value at all narrows the list to discounted products.
            if (c.q("promoId") != null && p.discount == 0) continue;
            if ("true".equals(c.q("hasDiscount")) && p.discount == 0) continue;
            if ("true".equals(c.q("highRating")) && p.rating < 4.5f) continue;
            // Fast delivery keeps only products of shop "s2".
            if ("true".equals(c.q("fastDelivery")) && !"s2".equals(p.shopId)) continue;
            if (from != null && p.finalPrice() < from) continue;
            if (to != null && p.finalPrice() > to) continue;
            if (filter != null && !filterMatches(p, filter)) continue;
            out.add(p);
        }
        // At most one sort key matches. An unknown or missing sort leaves the list in visible
        // order, and List.sort is stable for equal keys.
        if ("price_desc".equals(sort)) out.sort(Comparator.comparingDouble(Store.Product::finalPrice).reversed());
        if ("price_acs".equals(sort)) out.sort(Comparator.comparingDouble(Store.Product::finalPrice));
        if ("pandao_discount_desc".equals(sort)) out.sort(Comparator.comparingInt((Store.Product p) -> p.discount).reversed());
        if ("orders_desc".equals(sort)) out.sort(Comparator.comparingInt((Store.Product p) -> p.ordersCount).reversed());
        return out;
    }

    private boolean matches(Store.Product p, String query) {
        // Case-insensitive substring match over the title, description, category title and shop
        // title.
        String q = query.toLowerCase(Locale.US);
        return p.title.toLowerCase(Locale.US).contains(q) || p.description.toLowerCase(Locale.US).contains(q)
                || s.categories.get(p.categoryId).title.toLowerCase(Locale.US).contains(q)
                || s.shops.get(p.shopId).title.toLowerCase(Locale.US).contains(q);
    }

    /** priceFrom/priceTo come as {"currency":..,"price":..}; returns the bound in US dollars. */
    private Double priceBound(Call c, String key) {
        String raw = c.q(key);
        if (raw == null) return null;
        try {
            JsonObject o = new JsonParser().parse(raw).getAsJsonObject();
            String currency = o.has("currency") ? o.get("currency").getAsString() : "USD";
            // The price is divided by what one unit of the currency converts to; a price of 90
            // with a rate of 0.9 gives 100. A missing currency defaults to USD. A missing price
            // makes get() return null, and the resulting exception becomes a 400.
            return o.get("price").getAsDouble() / s.convert(1, currency);
        } catch (RuntimeException e) {
            throw ShopServer.bad("Malformed " + key);
        }
    }

    private static boolean filterMatches(Store.Product p, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            // A single value is wrapped in brackets and parsed again, so "M" becomes ["M"].
            List<String> wanted = UserApi.strings(f.getValue().isJsonArray() ? f.getValue() : new JsonParser().parse("[" + f.getValue() + "]"));
            boolean any = false;
            for (Store.Variant v : p.variants) {
                // The key "size" tests variant sizes and every other key tests colours. These
                // match the "key" values that filters() publishes.
                String value = "size".equals(f.getKey()) ? v.size : v.colour;
                if (wanted.contains(value)) any = true;
            }
            // Values within one key are alternatives, but every key must match some variant.
            if (!any) return false;
        }
        return true;
    }

    private JsonObject products(Call c, List<Store.Product> found) {
        List<JsonObject> list = new ArrayList<>();
        // Only the page is rendered. searchCategories is built from every match, once per category
        // in first-seen order, and only for a non-empty searchQuery.
        for (Store.Product p : UserApi.page(found, c)) list.add(v(c).product2(p));
        List<JsonObject> cats = new ArrayList<>();
        String query = c.q("searchQuery");
        if (query != null && !query.isEmpty()) {
            List<String> seen = new ArrayList<>();
            for (Store.Product p : found) {
                if (!seen.contains(p.categoryId)) {
                    seen.add(p.categoryId);
                    cats.add(v(c).category(s.categories.get(p.categoryId), false));
                }
            }
        }
        // "offset" is where the next page starts (the app's list adapter asks for it from there).
        return Json.obj("list", list, "searchCategories", cats, "offset", Math.max(0, c.qInt("offset", 0)) + list.size(), "total", found.size(),
                "shuffle", 0, "qId", "q" + s.nextId(), "realQuery", query);
    }

    private JsonObject filters(Call c, List<Store.Product> found) {
        // min starts at Double.MAX_VALUE, so the first product sets it.
        double min = Double.MAX_VALUE, max = 0;
        List<String> colours = new ArrayList<>(), sizes = new ArrayList<>();
        for (Store.Product p : found) {
            min = Math.min(min, p.finalPrice());
            max = Math.max(max, p.finalPrice());
            for (Store.Variant v : p.variants) {
                if (!colours.contains(v.colour)) colours.add(v.colour);
                if (!sizes.contains(v.size)) sizes.add(v.size);
            }
        }
        // With no products, min is reset to 0, so both bounds come out as 0.
        if (found.isEmpty()) min = 0;
        List<JsonObject> bools = new ArrayList<>();
        for (String colour : colours) bools.add(Json.obj("id", colour, "key", "colour", "title", colour));
        for (String size : sizes) bools.add(Json.obj("id", size, "key", "size", "title", "Size " + size));
        Views views = v(c);
        // The bounds are rounded outward: prices 12.3 to 47.6 give 12 and 48.
        return Json.obj("priceFilter", Json.obj("priceFrom", views.money(Math.floor(min)), "priceTo", views.money(Math.ceil(max))),
                "booleanFilters", bools, "currency", views.currency);
    }

    private static String sizeTable(String size, int n) {
        // EU is 36 + 2n and US is 4 + 2n, so n = 1 gives EU 38 and US 6.
        return "<table><tr><th>Size</th><th>EU</th><th>US</th></tr><tr><td>" + size + "</td><td>" + (36 + 2 * n)
                + "</td><td>" + (4 + 2 * n) + "</td></tr></table>";
    }

    private Object favourite(Call c, boolean add) {
        String productId = c.b("productId"), shopId = c.b("shopId");
        // productId takes precedence: when both ids are sent, shopId is ignored.
        if (productId != null) {
            // Called only for its 404 on an unknown product.
            product(s, productId);
            if (add) c.user.favouriteProducts.add(productId);
            else if (!c.user.favouriteProducts.remove(productId)) throw ShopServer.notFound("Favourite product " + productId);
        } else if (shopId != null) {
            shop(shopId);
            if (add) c.user.favouriteShops.add(shopId);
            else if (!c.user.favouriteShops.remove(shopId)) throw ShopServer.notFound("Favourite shop " + shopId);
        } else {
            throw ShopServer.bad("Product or shop is empty");
        }
        // Success answers an empty JSON object.
        return new JsonObject();
    }

    static String slug(String title) {
        // Runs of non-alphanumerics become one dash, and leading or trailing dashes are cut:
        // "Men's Shoes!" becomes "men-s-shoes".
        return title.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    // ---- help --------------------------------------------------------------------------------

    private static List<JsonObject> one(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    private Store.HelpPage helpPage(String id) {
        for (Store.HelpPage page : s.help) {
            // Ids are compared as strings, so the request id must match String.valueOf(page.id)
            // exactly.
            if (String.valueOf(page.id).equals(id)) return page;
            for (Store.HelpPage item : page.items) if (String.valueOf(item.id).equals(id)) return item;
        }
        throw ShopServer.notFound("Help page " + id);
    }

    private static JsonObject help(Store.HelpPage page) {
        // Passes null for items when the page has no children, rather than an empty list.
        List<JsonObject> items = null;
        if (!page.items.isEmpty()) {
            items = new ArrayList<>();
            for (Store.HelpPage item : page.items) items.add(help(item));
        }
        List<JsonObject> blocks = new ArrayList<>();
        // Pages without text get no blocks and cannot be marked useful.
        if (page.text != null) blocks.add(Json.obj("type", "text", "content", page.text));
        return Json.obj("id", String.valueOf(page.id), "title", page.title, "showSupportIcon", true, "items", items,
                "blocks", blocks, "canMarkAsUsefull", page.text != null);
    }

    private static JsonObject infoPage(String id, String title, String... texts) {
        List<JsonObject> blocks = new ArrayList<>();
        for (String t : texts) blocks.add(Json.obj("type", "text", "content", t));
        return Json.obj("id", id, "title", title, "showSupportIcon", false, "blocks", blocks, "canMarkAsUsefull", false);
    }

    private Object helpSearch(Call c) {
        String query = c.q("query");
        // A blank or whitespace-only query is a 400. The trimmed, lower-cased query is what gets
        // matched.
        if (query == null || query.trim().isEmpty()) throw ShopServer.bad("Query is empty");
        String q = query.trim().toLowerCase(Locale.US);
        List<JsonObject> items = new ArrayList<>();
        for (Store.HelpPage page : s.help) {
            // Only second-level items are searched, and only the first hit in each of title and
            // text is marked.
            for (Store.HelpPage item : page.items) {
                int at = item.title.toLowerCase(Locale.US).indexOf(q);
                int inText = item.text.toLowerCase(Locale.US).indexOf(q);
                if (at < 0 && inText < 0) continue;
                List<JsonObject> marks = new ArrayList<>();
                // The end index is inclusive: "refund" in "Returns and refunds" starts at 12 and
                // ends at 12 + 6 - 1 = 17.
                if (at >= 0) marks.add(Json.obj("start", at, "end", at + q.length() - 1));
                List<JsonObject> textMarks = new ArrayList<>();
                if (inText >= 0) textMarks.add(Json.obj("start", inText, "end", inText + q.length() - 1));
                items.add(Json.obj("id", item.id, "title", Json.obj("string", item.title, "suggests", marks),
                        "subTitle", Json.obj("string", item.text, "suggests", textMarks)));
            }
        }
        return Json.obj("search", Json.obj("items", items, "showSupportIcon", true));
    }
}
