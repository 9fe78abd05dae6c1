/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * Views: turns store data into the JSON shapes the app's Gson models read (field names as the
 * models name them, dates as the app's Gson date pattern, prices in the user's currency).
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Views {

    private final Store s;
    private final ShopServer.Call c;
    final String currency;

    Views(Store store, ShopServer.Call call) {
        this.s = store;
        this.c = call;
        String asked = call.q("currency");
        this.currency = asked != null && store.currencies.containsKey(asked) ? asked
                : call.user != null ? call.user.currency : "USD";
    }

    JsonObject money(double usd) {
        return Json.price(s.convert(usd, currency), currency);
    }

    static JsonObject points(int points) {
        return Json.price(points, "POINT");
    }

    String img(String name) {
        return c.url("img/" + name + ".png");
    }

    // ---- catalogue ---------------------------------------------------------------------------

    JsonObject category(Store.Category cat, boolean withChildren) {
        List<Store.Category> children = s.children(cat.id);
        List<JsonObject> sub = new ArrayList<>();
        if (withChildren) for (Store.Category child : children) sub.add(category(child, true));
        Store.Category root = cat;
        while (root.parentId != null) root = s.categories.get(root.parentId);
        return Json.obj("id", cat.id, "title", cat.title, "icon", img("cat-" + cat.id), "subcategories", sub,
                "contentRating", cat.contentRating, "type", "category", "filtersAllowed", true, "insertions", false,
                "rootCategoryName", root.title, "hasSubcategories", !children.isEmpty());
    }

    JsonObject shop(Store.Shop shop) {
        int reviews = 0;
        for (Store.Review r : s.reviews.values()) if (shop.id.equals(s.products.get(r.productId).shopId)) reviews++;
        List<JsonObject> legal = new ArrayList<>();
        legal.add(Json.obj("name", "Company", "value", shop.legalName));
        legal.add(Json.obj("name", "Address", "value", shop.address));
        // The shop page has one tab per top-level category holding the shop's products.
        List<JsonObject> categories = new ArrayList<>();
        for (Store.Category cat : s.children(null)) {
            for (Store.Product p : s.products.values()) {
                if (shop.id.equals(p.shopId) && s.inCategory(p, cat.id)) {
                    categories.add(category(cat, false));
                    break;
                }
            }
        }
        return Json.obj("id", shop.id, "title", shop.title, "rating", shop.rating, "icon", img("shop-" + shop.id),
                "image", img("shop-cover-" + shop.id),
                "favourite", c.user != null && c.user.favouriteShops.contains(shop.id),
                "shareLink", c.url("merchant/" + shop.id), "numberOfReviews", reviews, "isVerified", shop.verified,
                "legal", Json.obj("fields", legal, "additionalInfo", "Registered seller"), "categories", categories);
    }

    int contentRating(Store.Product p) {
        return s.categories.get(p.categoryId).contentRating;
    }

    /** The short product form (ProductSummary) used by lists. */
    JsonObject product2(Store.Product p) {
        JsonObject o = Json.obj("id", p.id, "title", p.title, "image", c.url(p.images.get(0)),
                "minPrice", money(p.price), "defaultProductVariantId", defaultVariant(p).id, "rating", p.rating,
                "contentRating", contentRating(p), "ordersCount", p.ordersCount, "discount", p.discount,
                "productForPoints", p.points > 0, "soldOut", p.stock() == 0, "payWithCOD", false,
                "paymentTypes", paymentTypes(p),
                "favourite", c.user != null && c.user.favouriteProducts.contains(p.id));
        if (p.discount > 0) o.add("minDiscountPrice", money(p.finalPrice()));
        if (p.points > 0) o.add("minPoints", points(p.points));
        // Gadget Corner ships fast (the fastDelivery filter); its products carry that feature badge.
        if ("s2".equals(p.shopId)) o.add("deliveryTimeInfo", Json.obj("id", "fast_delivery", "text", "Fast delivery",
                "icon", img("feature-fast"), "description", Json.obj("title", "Fast delivery",
                        "text", "Delivered within 10 days.", "image", img("feature-fast-large"))));
        return o;
    }

    static List<String> paymentTypes(Store.Product p) {
        List<String> types = new ArrayList<>();
        types.add("online");
        if (p.cod) types.add("cod");
        if (p.points > 0) types.add("points");
        return types;
    }

    static Store.Variant defaultVariant(Store.Product p) {
        for (Store.Variant v : p.variants) if (v.stock > 0) return v;
        return p.variants.get(0);
    }

    /** The full product card. */
    JsonObject product(Store.Product p) {
        JsonObject o = product2(p);
        int reviews = 0;
        for (Store.Review r : s.reviews.values()) if (r.productId.equals(p.id)) reviews++;
        Set<String> sizes = new LinkedHashSet<>(), colours = new LinkedHashSet<>();
        for (Store.Variant v : p.variants) {
            sizes.add(v.size);
            colours.add(v.colour);
        }
        List<JsonObject> params = new ArrayList<>();
        params.add(parameter("size", "Size", sizes));
        params.add(parameter("colour", "Colour", colours));
        List<JsonObject> variants = new ArrayList<>();
        for (Store.Variant v : p.variants) variants.add(variant(p, v));
        o.add("shop", shop(s.shops.get(p.shopId)));
        o.addProperty("reviewsCount", reviews);
        o.add("parameters", Json.of(params));
        o.add("variants", Json.of(variants));
        List<JsonObject> videos = new ArrayList<>();
        for (Store.Video video : p.videos) {
            Store.User author = s.users.get(video.userId);
            videos.add(Json.obj("previewImage", img("video-" + p.id), "url", c.url(video.url), "duration", video.duration,
                    "authorFullName", author == null ? "Buyer" : (author.firstName + " " + author.lastName).trim(),
                    "authorImage", img("avatar-" + video.userId), "createdDate", Json.date(video.created)));
        }
        o.add("videoReview", Json.of(videos));
        o.addProperty("sku", "SKU-" + p.id);
        o.addProperty("description", p.description);
        o.addProperty("descriptionHtml", "<p>" + p.description + "</p>");
        o.addProperty("shareLink", c.url("product/" + p.id));
        o.addProperty("raitingOfDelivery", p.rating);
        o.addProperty("raitingOfDescription", p.rating);
        // A discounted product's sale counts down a day from the moment the card is read.
        if (p.discount > 0) o.add("expiredPromo", Json.obj("title", "Sale ends in", "secondsLeft", 86400));
        List<String> images = new ArrayList<>();
        for (String i : p.images) images.add(c.url(i));
        o.add("extraImages", Json.of(images));
        return o;
    }

    private JsonObject parameter(String id, String title, Set<String> values) {
        List<JsonObject> list = new ArrayList<>();
        for (String v : values) list.add(value(id, v));
        JsonObject o = Json.obj("id", id, "title", title, "values", list);
        // Sizes carry the size-table link; its pages come from v2/products/{id}/sizes.
        if ("size".equals(id)) o.add("productParametrInfo", Json.obj("title", "Size table", "hasExternalContent", true, "content", new ArrayList<String>()));
        return o;
    }

    private JsonObject value(String parameterId, String v) {
        JsonObject o = Json.obj("id", v, "title", v);
        if ("colour".equals(parameterId)) o.addProperty("color", colourHex(v));
        return o;
    }

    static String colourHex(String name) {
        switch (name) {
            case "Red": return "#E53935";
            case "Blue": return "#1E88E5";
            case "Green": return "#43A047";
            case "Yellow": return "#FDD835";
            case "Black": return "#212121";
            case "Grey": return "#9E9E9E";
            default: return "#FFFFFF";
        }
    }

    List<JsonObject> variantParameters(Store.Variant v) {
        List<JsonObject> params = new ArrayList<>();
        List<JsonObject> size = new ArrayList<>(), colour = new ArrayList<>();
        size.add(value("size", v.size));
        colour.add(value("colour", v.colour));
        params.add(Json.obj("id", "size", "title", "Size", "values", size));
        params.add(Json.obj("id", "colour", "title", "Colour", "values", colour));
        return params;
    }

    JsonObject variant(Store.Product p, Store.Variant v) {
        List<String> images = new ArrayList<>();
        for (String i : p.images) images.add(c.url(i));
        List<JsonObject> stock = new ArrayList<>();
        stock.add(warehouse(p, v));
        return Json.obj("id", v.id, "sku", "SKU-" + v.id, "icon", c.url(p.images.get(0)), "images", images,
                "parameters", variantParameters(v), "inventories", stock);
    }

    JsonObject warehouse(Store.Product p, Store.Variant v) {
        JsonObject o = Json.obj("price", money(p.price), "warehouseName", "Shop warehouse", "inventory", v.stock,
                "discount", p.discount, "warehouseId", "w-" + p.shopId, "shipments", deliveries(p));
        if (p.discount > 0) o.add("discountPrice", money(p.finalPrice()));
        if (p.points > 0) o.add("points", points(p.points));
        return o;
    }

    /** The product's shipments; each takes the product's payment types (points too for a points product). */
    List<JsonObject> deliveries(Store.Product p) {
        List<JsonObject> list = new ArrayList<>();
        list.add(delivery("post"));
        list.add(delivery("courier"));
        for (JsonObject d : list) d.add("paymentTypes", Json.of(paymentTypes(p)));
        return list;
    }

    static double deliveryPrice(String id) {
        return "courier".equals(id) ? 5.0 : 0.0;
    }

    JsonObject delivery(String id) {
        boolean courier = "courier".equals(id);
        int min = courier ? 5 : 15, max = courier ? 10 : 30;
        long now = Store.now();
        List<String> types = new ArrayList<>();
        types.add("online");
        return Json.obj("id", courier ? "courier" : "post", "title", courier ? "Courier" : "Post",
                "dueDateMin", Json.date(now + min * Store.DAY), "dueDateMax", Json.date(now + max * Store.DAY),
                "dueDateMaxFormatted", max + " days", "price", money(deliveryPrice(id)),
                "shippingName", courier ? "City Courier" : "National Post", "daysCountMin", min, "daysCountMax", max,
                "paymentTypes", types);
    }

    // ---- user --------------------------------------------------------------------------------

    JsonObject user(Store.User u) {
        JsonObject o = Json.obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "avatar", u.avatar == null ? null : c.url(u.avatar), "promocode", u.promocode, "country", u.country,
                "locale", u.locale, "currency", u.currency, "phone", u.phone, "webimCrc", "",
                "pointsForRegistration", 200, "protectionProlongationDays", 30,
                "minOrdersSumForPoints", money(10),
                "promocodeMessage", Json.obj("title", "Invite friends", "text", "Share your code " + u.promocode + " and get points."),
                "destroyUserMessage", Json.obj("text", "Your account and all its data will be deleted."),
                "personalDataRequestMessage", Json.obj("text", "We will prepare an archive of your data."),
                "contentRatingAgreement", contentRating(u), "charityInfo", Json.obj("isCharityMember", u.charityMember),
                "counters", counters(u));
        JsonObject personal = Json.obj("status", u.personalDataStatus);
        if ("notViewed".equals(u.personalDataStatus) || "viewed".equals(u.personalDataStatus)) {
            personal.addProperty("url", c.url("uploads/archive-" + u.id));
            personal.addProperty("secondsLeft", 7 * 24 * 3600L);
        }
        o.add("personalData", personal);
        return o;
    }

    JsonObject auth(Store.User u) {
        return Json.obj("token", u.token, "user", user(u));
    }

    static JsonObject contentRating(Store.User u) {
        return Json.obj("contentRating", u.contentRatingAgreed > 0 ? u.contentRatingAgreed : 12,
                "status", u.contentRatingAgreed > 0 ? "accepted" : "unspecified",
                "title", "I confirm that I am 18 or older");
    }

    JsonObject counters(Store.User u) {
        int active = 0, promos = 0, orderNotes = 0, discussions = 0;
        Map<String, Integer> merchant = new LinkedHashMap<>();
        for (Store.Order o : s.ordersOf(u)) {
            if (OrderApi.ACTIVE.contains(o.status)) active++;
            if (o.discussion != null && !o.discussion.viewed) {
                discussions++;
                merchant.put(String.valueOf(o.id), 1);
            }
        }
        for (Store.Note n : s.notes) {
            if ((n.userId == null || n.userId.equals(u.id)) && !n.viewedBy.contains(u.id)) {
                if ("orders".equals(n.type)) orderNotes++;
                else promos++;
            }
        }
        return Json.obj("orders", active, "promosNotifications", promos, "ordersNotifications", orderNotes,
                "points", u.points(), "discussions", discussions, "merchantDiscussions", merchant, "supportMessages", 0,
                "personalData", "notViewed".equals(u.personalDataStatus) ? 1 : 0);
    }

    static JsonObject address(Map<String, String> a) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : a.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.addProperty("fullAddress", fullAddress(a));
        return o;
    }

    static String fullAddress(Map<String, String> a) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"index", "country", "region", "city", "street", "houseNumber", "flat"}) {
            String v = a.get(k);
            if (v != null && !v.isEmpty()) b.append(b.length() > 0 ? ", " : "").append(v);
        }
        return b.toString();
    }

    static JsonObject card(Store.Card card) {
        return Json.obj("id", card.id, "number", card.number, "dueDate", card.dueDate, "backgroundColor", "#3F51B5",
                "icon", card.number.startsWith("*5") ? "mastercard" : "visa", "type", 0);
    }

    // ---- reviews, notifications --------------------------------------------------------------

    JsonObject review(Store.Review r) {
        Store.User author = s.users.get(r.userId);
        Store.Product p = s.products.get(r.productId);
        String me = c.user == null ? "" : c.user.id;
        return Json.obj("id", r.id, "moderated", true, "authorImage", img("avatar-" + r.userId),
                "authorFullName", author == null ? "Buyer" : (author.firstName + " " + author.lastName).trim(),
                "review", r.comment, "createdDate", Json.date(r.created), "photos", r.photos, "productId", r.productId,
                "productImage", c.url(p.images.get(0)), "productName", p.title, "isMyReview", r.userId.equals(me),
                "likesCount", r.likes.size(), "dislikesCount", r.dislikes.size(), "isLiked", r.likes.contains(me),
                "isDisliked", r.dislikes.contains(me), "isReported", r.reports.containsKey(me),
                "authorIsCharityMember", author != null && author.charityMember, "rating", r.rating, "ratingOfDescription", r.ratingOfDescription,
                "ratingOfDelivery", r.ratingOfDelivery, "productParameters", new JsonArray());
    }

    JsonObject note(Store.Note n, Store.User u) {
        JsonObject content = null;
        if ("product".equals(n.targetScreen)) content = Json.obj("id", n.contentId);
        if ("category".equals(n.targetScreen)) {
            Store.Category cat = s.categories.get(n.contentId);
            content = Json.obj("id", cat.id, "title", cat.title, "icon", img("cat-" + cat.id));
        }
        if ("order".equals(n.targetScreen)) content = Json.obj("id", n.contentId, "statusIcon", img("status"));
        return Json.obj("id", n.id, "message", n.message, "image", img("note-" + n.id), "createdAt", Json.date(n.created),
                "isViewed", n.viewedBy.contains(u.id), "targetScreen", n.targetScreen, "content", content);
    }
}
