/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * OrderApi: the cart with totals and charity donations, orders made from the cart (one paid online
 * is left unpaid until a test marks it paid, one paid on delivery goes to the shop at once; one
 * placed with a donation makes the user a charity member),
 * statuses, tracking, cancelling, address change, protection prolongation, disputes and their
 * messages, and product reviews.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.ShopServer.Call;

final class OrderApi {

    static final List<String> ACTIVE = Arrays.asList("new", "paid", "review", "approved", "shipped", "atThePostOffice");
    static final List<String> COMPLETED = Arrays.asList("delivered", "closed");
    static final List<String> CANCELLED = Arrays.asList("declined", "refunded");
    private static final List<String> SHIPPED = Arrays.asList("shipped", "atThePostOffice");

    private final ShopServer server;
    private final Store s;

    OrderApi(ShopServer server, Store store) {
        this.server = server;
        this.s = store;
    }

    private Views v(Call c) {
        return new Views(s, c);
    }

    void register() {
        // cart
        server.add("GET", "v2/cart/", true, c -> Json.obj("cart", cart(c)));
        server.add("PATCH", "v2/cart/", true, this::changeCart);
        server.add("DELETE", "v2/cart/productsV2", true, c -> {
            JsonElement ids = c.body.get("productsIds");
            // the app's cart "Delete" sends no ids: the lines the user has selected are removed
            if (ids == null || ids.isJsonNull()) c.user.cart.removeIf(l -> l.selected);
            else if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw ShopServer.bad("No products given");
            else for (String id : UserApi.strings(ids)) {
                if (!c.user.cart.removeIf(l -> l.variantId.equals(id) || l.productId.equals(id))) {
                    throw ShopServer.notFound("Cart product " + id);
                }
            }
            touch(c.user);
            return Json.obj("cart", cart(c));
        });
        server.add("POST", "v2/orders/changeAddress", true, c -> {
            String id = c.need("deliveryProfileId", "Address");
            if (!c.user.addresses.containsKey(id)) throw ShopServer.notFound("Address " + id);
            c.user.cartAddressId = id;
            touch(c.user);
            return new JsonObject();
        });

        // orders
        server.add("POST", "v2/order/", true, this::createOrder);
        server.add("GET", "v2/orders/", true, this::purchases);
        server.add("GET", "v2/orders/{orderId}", true, c -> Json.obj("order", details(c, order(c, c.var("orderId")))));
        server.add("GET", "v2/orders/{orderId}/track", true, c -> tracking(c, order(c, c.var("orderId"))));
        server.add("PATCH", "v2/orders/{orderId}/delivered", true, c -> {
            Store.Order o = order(c, c.var("orderId"));
            if (!SHIPPED.contains(o.status)) throw ShopServer.bad("The order has not been shipped yet");
            setStatus(s, o, "delivered");
            return Json.obj("order", details(c, o));
        });
        server.add("PATCH", "v2/orders/{orderId}/prolongateProtection", true, c -> {
            Store.Order o = order(c, c.var("orderId"));
            if (!SHIPPED.contains(o.status) || o.prolonged) throw ShopServer.bad("Protection of this order cannot be prolonged");
            o.prolonged = true;
            o.protectionDays += 30;
            return Json.obj("order", details(c, o));
        });
        server.add("PATCH", "v2/order/decline/{purchaseId}", true, c -> {
            cancel(purchase(c, c.var("purchaseId")).orders);
            return new JsonObject();
        });
        server.add("POST", "v2/orders/{purchaseId}/changeAddress", true, c -> {
            Store.Purchase p = purchase(c, c.var("purchaseId"));
            String id = c.need("deliveryProfileId", "Address");
            Map<String, String> a = c.user.addresses.get(id);
            if (a == null) throw ShopServer.notFound("Address " + id);
            for (Store.Order o : p.orders) if (SHIPPED.contains(o.status) || !ACTIVE.contains(o.status)) throw ShopServer.bad("The order has been shipped already");
            for (Store.Order o : p.orders) o.address = new LinkedHashMap<>(a);
            return new JsonObject();
        });
        server.add("POST", "v2/order/refund", true, c -> {
            // Cancels the listed orders of a purchase (before they are shipped).
            JsonElement ids = c.body.get("orderIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw ShopServer.bad("No orders given");
            List<Store.Order> orders = new ArrayList<>();
            for (String id : UserApi.strings(ids)) orders.add(order(c, id));
            cancel(orders);
            return new JsonObject();
        });
        server.add("GET", "v2/bonus/needToShowReviewsDialog", true, c -> {
            for (Store.Order o : s.ordersOf(c.user)) {
                for (Store.OrderLine l : o.lines) {
                    if (COMPLETED.contains(o.status) && review(c.user, l.productId) == null) {
                        return Json.obj("needToShowDialog", true, "orderId", String.valueOf(o.id),
                                "product", v(c).product(s.products.get(l.productId)));
                    }
                }
            }
            return Json.obj("needToShowDialog", false);
        });

        // disputes
        server.add("POST", "v3/order/discussion/{orderId}", true, this::openDispute);
        server.add("GET", "v2/order/discussion", true, this::disputes);
        server.add("GET", "v2/order/discussion/{orderId}", true, c -> Json.obj("discussion", discussion(c, dispute(c, c.var("orderId")))));
        server.add("POST", "v2/order/discussion/{orderId}/solutions/{solutionId}", true, c -> {
            Store.Order o = dispute(c, c.var("orderId"));
            Store.Discussion d = o.discussion;
            String solution = c.var("solutionId");
            if (!"open".equals(d.status)) throw ShopServer.bad("The dispute is closed");
            if ("refund".equals(solution)) {
                d.status = "customer_win";
                setStatus(s, o, "refunded");
            } else if ("close".equals(solution)) {
                d.status = "vendor_win";
            } else {
                throw ShopServer.notFound("Solution " + solution);
            }
            d.solutionId = solution;
            d.closed = Store.now();
            d.messages.add(new Store.Message(d.closed, false, "The dispute is closed: " + ("refund".equals(solution) ? "the money will be refunded." : "no refund."), null, false));
            return Json.obj("input", Json.obj("type", "message"));
        });
        server.add("GET", "v2/order/discussion/{orderId}/messages", true, c -> {
            Store.Discussion d = dispute(c, c.var("orderId")).discussion;
            List<JsonObject> list = new ArrayList<>();
            for (int i = d.messages.size() - 1; i >= 0; i--) list.add(message(c, d, d.messages.get(i)));
            // Pages count back from the newest message; each page runs from older to newer.
            List<JsonObject> page = new ArrayList<>(UserApi.page(list, c));
            java.util.Collections.reverse(page);
            // "offset" is where the next (older) page starts.
            return Json.obj("list", page, "offset", Math.max(0, c.qInt("offset", 0)) + page.size(), "total", list.size(),
                    "input", Json.obj("type", "message"));
        });
        server.add("POST", "v2/order/discussion/{orderId}/messages/markAsViewed", true, c -> {
            dispute(c, c.var("orderId")).discussion.viewed = true;
            return v(c).counters(c.user);
        });
        server.add("POST", "v2/order/discussion/{orderId}/messages/send", true, c -> {
            Store.Discussion d = dispute(c, c.var("orderId")).discussion;
            String text = c.b("message");
            List<String> files = new ArrayList<>();
            JsonElement att = c.body.get("attachments");
            if (att != null && att.isJsonArray()) for (JsonElement a : att.getAsJsonArray()) files.add(a.getAsJsonObject().get("url").getAsString());
            if ((text == null || text.trim().isEmpty()) && files.isEmpty()) throw ShopServer.bad("Message is empty");
            if (!"open".equals(d.status)) throw ShopServer.bad("The dispute is closed");
            Store.Message m = new Store.Message(Store.now(), true, text, files, false);
            d.messages.add(m);
            d.messages.add(new Store.Message(Store.now() + 1, false, "The shop has received your message.", null, false));
            d.viewed = false;
            return message(c, d, m);
        });

        // reviews
        server.add("GET", "v2/reviews/filters/", false, c -> Json.obj("filters", reviewFilters()));
        server.add("GET", "v2/reviews/myV2", true, this::myReviews);
        server.add("DELETE", "v2/reviews/my", true, c -> {
            Store.Review r = myReview(c, c.q("reviewId"));
            s.reviews.remove(r.id);
            return new JsonObject();
        });
        server.add("GET", "v2/reviews/shop/{shopId}", false, c -> {
            if (!s.shops.containsKey(c.var("shopId"))) throw ShopServer.notFound("Shop " + c.var("shopId"));
            return reviews(c, null, c.var("shopId"));
        });
        server.add("GET", "v2/reviews/{productId}/featured", false, c -> {
            CatalogApi.product(s, c.var("productId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject filter : reviewFilters()) {
                List<JsonObject> found = new ArrayList<>();
                for (Store.Review r : matching(c.var("productId"), null, filter.get("id").getAsString())) {
                    if (found.size() < 3) found.add(v(c).review(r));
                }
                if (!found.isEmpty()) list.add(Json.obj("reviews", found, "filter", filter));
            }
            return Json.obj("list", list);
        });
        server.add("GET", "v2/reviews/{productId}", false, c -> {
            CatalogApi.product(s, c.var("productId"));
            return reviews(c, c.var("productId"), null);
        });
        server.add("POST", "v2/reviews/{productId}", true, c -> {
            Store.Product p = CatalogApi.product(s, c.var("productId"));
            if (review(c.user, p.id) != null) throw ShopServer.bad("You have already reviewed this product");
            Integer orderId = Json.integer(c.body, "orderId");
            boolean bought = false;
            for (Store.Order o : s.ordersOf(c.user)) {
                if (orderId != null && o.id != orderId) continue;
                for (Store.OrderLine l : o.lines) if (l.productId.equals(p.id) && !CANCELLED.contains(o.status) && !"new".equals(o.status)) bought = true;
            }
            if (!bought) throw ShopServer.bad("Only buyers of this product can review it");
            Store.Review r = new Store.Review("r" + s.nextId(), p.id, c.user.id, orderId == null ? 0 : orderId, Store.now());
            fill(c, r);
            s.reviews.put(r.id, r);
            if (Boolean.TRUE.equals(Json.bool(c.body, "forceDelivered"))) {
                for (Store.Order o : s.ordersOf(c.user)) if ((orderId == null || o.id == orderId) && SHIPPED.contains(o.status)) setStatus(s, o, "delivered");
            }
            c.user.bonuses.add(new Store.Bonus("b" + s.nextId(), "Points for a review of " + p.title, 10, 0, Store.now()));
            return Json.obj("review", v(c).review(r));
        });
        server.add("POST", "v2/reviews/{reviewId}/edit", true, c -> {
            Store.Review r = myReview(c, c.var("reviewId"));
            fill(c, r);
            return Json.obj("review", v(c).review(r));
        });
        server.add("POST", "v2/reviews/{reviewId}/like", true, c -> vote(c, true));
        server.add("POST", "v2/reviews/{reviewId}/dislike", true, c -> vote(c, false));
        server.add("POST", "v2/reviews/{reviewId}/report", true, c -> {
            Store.Review r = anyReview(c.var("reviewId"));
            String reason = c.q("reason");
            if (reason == null || reason.trim().isEmpty()) throw ShopServer.bad("Reason is empty");
            if (r.userId.equals(c.user.id)) throw ShopServer.bad("You cannot report your own review");
            r.reports.put(c.user.id, reason);
            return Json.obj("review", v(c).review(r));
        });
    }

    // ---- cart --------------------------------------------------------------------------------

    private static void touch(Store.User u) {
        u.cartStamp = Store.now();
    }

    private Object changeCart(Call c) {
        Store.User u = c.user;
        String op = c.need("operation", "Operation");
        String variantId = c.b("productVariantId"), productId = c.b("productId");
        Integer amount = Json.integer(c.body, "amount");
        Store.CartLine line = null;
        for (Store.CartLine l : u.cart) if (l.variantId.equals(variantId)) line = l;
        switch (op) {
            case "inc":
            case "set": {
                Store.Product p = CatalogApi.product(s, productId != null ? productId : productOf(variantId));
                Store.Variant variant = variantId == null ? Views.defaultVariant(p) : p.variant(variantId);
                if (variant == null) throw ShopServer.notFound("Product variant " + variantId);
                if (line == null) {
                    for (Store.CartLine l : u.cart) if (l.variantId.equals(variant.id)) line = l;
                }
                int want = "inc".equals(op) ? (line == null ? 0 : line.amount) + (amount == null ? 1 : amount) : amount == null ? 0 : amount;
                if (want <= 0) throw ShopServer.bad("Amount must be positive");
                if (want > variant.stock) throw ShopServer.bad(400, "Only " + variant.stock + " left in stock");
                String pay = c.b("paymentType");
                if ("cod".equals(pay) && !p.cod) throw ShopServer.bad(p.title + " cannot be paid on delivery");
                if ("points".equals(c.b("paymentType")) && p.points * want > u.points()) {
                    // Code 106 carries the user's badge, which the product card shows in its points-limit sheet.
                    throw ShopServer.bad(106, "Not enough points", Json.obj("title", "Not enough points",
                            "subtitle", p.title + " costs " + p.points * want + " points; you have " + u.points() + ".",
                            "avatar", u.avatar == null ? null : c.url(u.avatar), "userPoints", u.points(),
                            "userLastName", u.lastName, "userName", u.firstName));
                }
                if (line == null) {
                    line = new Store.CartLine(p.id, variant.id);
                    u.cart.add(line);
                }
                line.amount = want;
                // The line keeps how it is paid: on delivery ("cod") or online (points lines are paid online here).
                if (pay != null) line.paymentType = "cod".equals(pay) ? "cod" : "online";
                String delivery = c.b("deliveryVariantId");
                if (delivery != null) line.deliveryId = delivery;
                break;
            }
            case "dec":
                if (line == null) throw ShopServer.notFound("Cart product " + variantId);
                line.amount -= amount == null ? 1 : amount;
                if (line.amount <= 0) u.cart.remove(line);
                break;
            case "select":
            case "unselect": {
                boolean on = "select".equals(op);
                String shopId = c.b("shopId");
                if (line != null) line.selected = on;
                else if (shopId != null) {
                    for (Store.CartLine l : u.cart) if (s.products.get(l.productId).shopId.equals(shopId)) l.selected = on;
                } else if (variantId == null) {
                    for (Store.CartLine l : u.cart) l.selected = on;
                } else throw ShopServer.notFound("Cart product " + variantId);
                break;
            }
            case "changeDelivery": {
                if (line == null) throw ShopServer.notFound("Cart product " + variantId);
                String delivery = c.need("deliveryVariantId", "Delivery");
                if (!"post".equals(delivery) && !"courier".equals(delivery)) throw ShopServer.notFound("Delivery " + delivery);
                line.deliveryId = delivery;
                break;
            }
            case "changeDonation": {
                String charityId = c.need("charityOrganizationId", "Charity organisation");
                Store.Charity charity = s.charities.get(charityId);
                if (charity == null) throw ShopServer.notFound("Charity organisation " + charityId);
                String donation = c.need("charityDonationId", "Donation");
                if (!charity.donations.containsKey(donation)) throw ShopServer.notFound("Donation " + donation);
                u.donations.put(charityId, donation);
                break;
            }
            default:
                throw ShopServer.bad("Unknown operation " + op);
        }
        touch(u);
        return Json.obj("cart", cart(c));
    }

    private String productOf(String variantId) {
        if (variantId == null) throw ShopServer.bad("Product is empty");
        for (Store.Product p : s.products.values()) if (p.variant(variantId) != null) return p.id;
        throw ShopServer.notFound("Product variant " + variantId);
    }

    private JsonObject cart(Call c) {
        Store.User u = c.user;
        Views v = v(c);
        Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
        double sum = 0, original = 0, delivery = 0, cod = 0, codOriginal = 0;
        int count = 0;
        for (Store.CartLine l : u.cart) {
            Store.Product p = s.products.get(l.productId);
            Store.Variant variant = p.variant(l.variantId);
            List<JsonObject> stock = new ArrayList<>();
            stock.add(v.warehouse(p, variant));
            JsonObject o = Json.obj("productVariantId", l.variantId, "productId", p.id, "title", p.title, "paymentType", l.paymentType,
                    "singleItemprice", v.money(p.finalPrice()), "amount", l.amount, "availableAmount", variant.stock,
                    "totalPrice", v.money(p.finalPrice() * l.amount), "parameters", v.variantParameters(variant),
                    "image", c.url(p.images.get(0)), "productForPoints", false, "selected", l.selected, "inventories", stock,
                    "currentDeliveryInfoId", l.deliveryId, "warehouseId", "w-" + p.shopId, "discount", p.discount, "initSince", 0L);
            if (p.discount > 0) o.add("startingTotalPrice", v.money(p.price * l.amount));
            byShop.computeIfAbsent(p.shopId, k -> new ArrayList<>()).add(o);
            if (l.selected) {
                count += l.amount;
                sum += p.finalPrice() * l.amount;
                original += p.price * l.amount;
                delivery += Views.deliveryPrice(l.deliveryId);
                if ("cod".equals(l.paymentType)) {
                    cod += p.finalPrice() * l.amount + Views.deliveryPrice(l.deliveryId);
                    codOriginal += p.price * l.amount + Views.deliveryPrice(l.deliveryId);
                }
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byShop.entrySet()) {
            shops.add(Json.obj("shop", v.shop(s.shops.get(e.getKey())), "products", e.getValue()));
        }
        List<JsonObject> organizations = new ArrayList<>();
        for (Store.Charity charity : s.charities.values()) {
            List<JsonObject> donations = new ArrayList<>();
            for (Map.Entry<String, Double> d : charity.donations.entrySet()) donations.add(Json.obj("id", d.getKey(), "sum", v.money(d.getValue())));
            organizations.add(Json.obj("id", charity.id, "icon", v.img("charity-" + charity.id), "info", charity.info,
                    "selectedDonationId", donationId(u, charity), "availableDonations", donations));
        }
        double donation = count > 0 ? donation(u) : 0;
        // Lines paid on delivery (with their delivery) make up CODSum; the totals are what is paid online.
        JsonObject totals = Json.obj("numberOfProducts", count, "realNumberOfProducts", count, "productsSum", v.money(sum),
                "originalProductsSum", v.money(original), "deliverySum", v.money(delivery), "charityDonationSum", v.money(donation),
                "CODSum", v.money(cod), "totalSum", v.money(sum + delivery + donation - cod),
                "originalTotalSum", v.money(original + delivery + donation - codOriginal), "pointsRewardSum", Views.points((int) Math.floor(sum)),
                "pointsProductsSum", Views.points(0), "discountsSum", v.money(original - sum));
        List<JsonObject> cards = new ArrayList<>();
        for (Store.Card card : u.cards) cards.add(Views.card(card));
        Map<String, String> address = cartAddress(u);
        if (u.cartStamp == 0) touch(u);
        return Json.obj("shops", shops, "charity", Json.obj("organizations", organizations), "cartTotals", totals, "timestamp", u.cartStamp,
                "address", address == null ? null : Views.address(address), "isEnoughtPoints", true, "userPoints", u.points(),
                "creditCards", cards, "minimumAmount", v.money(0), "isNativePayAvaliable", false);
    }

    /** The donation chosen for the organisation in the cart; the first one (no donation) until the user picks one. */
    private static String donationId(Store.User u, Store.Charity charity) {
        String chosen = u.donations.get(charity.id);
        return chosen != null ? chosen : charity.donations.keySet().iterator().next();
    }

    /** Sum of the donations chosen in the cart, in US dollars. */
    private double donation(Store.User u) {
        double sum = 0;
        for (Store.Charity charity : s.charities.values()) sum += charity.donations.get(donationId(u, charity));
        return sum;
    }

    private static Map<String, String> cartAddress(Store.User u) {
        if (u.cartAddressId != null && u.addresses.containsKey(u.cartAddressId)) return u.addresses.get(u.cartAddressId);
        return u.addresses.isEmpty() ? null : u.addresses.values().iterator().next();
    }

    // ---- orders ------------------------------------------------------------------------------

    private Object createOrder(Call c) {
        Store.User u = c.user;
        List<Store.CartLine> lines = new ArrayList<>();
        for (Store.CartLine l : u.cart) if (l.selected) lines.add(l);
        if (lines.isEmpty()) throw ShopServer.bad(105, "The cart is empty");
        JsonElement stamp = c.body.get("timestamp");
        if (stamp != null && stamp.getAsLong() != 0 && stamp.getAsLong() != u.cartStamp) {
            throw ShopServer.bad(101, "The cart has changed; please check it again");
        }
        Map<String, String> address = cartAddress(u);
        if (address == null) throw ShopServer.bad(102, "Add a delivery address");
        String cardId = c.b("creditCardId");
        if (cardId != null && u.cards.stream().noneMatch(card -> card.id.equals(cardId))) throw ShopServer.bad(104, "Unknown card");
        for (Store.CartLine l : lines) {
            Store.Product p = s.products.get(l.productId);
            if (p.variant(l.variantId).stock < l.amount) throw ShopServer.bad(400, p.title + " is out of stock");
        }
        long now = Store.now();
        Store.Purchase purchase = new Store.Purchase(s.nextId(), u.id, now);
        Map<String, Store.Order> byShop = new LinkedHashMap<>();
        for (Store.CartLine l : lines) {
            Store.Product p = s.products.get(l.productId);
            // One order per shop and way of paying; one paid on delivery goes to the shop at once.
            Store.Order o = byShop.get(p.shopId + "/" + l.paymentType);
            if (o == null) {
                o = new Store.Order(s.nextId(), purchase.id, u.id, p.shopId, l.paymentType, now);
                if ("cod".equals(l.paymentType)) o.status = "approved";
                o.address = new LinkedHashMap<>(address);
                byShop.put(p.shopId + "/" + l.paymentType, o);
                purchase.orders.add(o);
                s.orders.put(o.id, o);
            }
            o.lines.add(new Store.OrderLine(p.id, l.variantId, l.amount, p.finalPrice()));
            o.delivery += Views.deliveryPrice(l.deliveryId);
            p.variant(l.variantId).stock -= l.amount;
            p.ordersCount += l.amount;
        }
        s.purchases.put(purchase.id, purchase);
        boolean online = donation(u) > 0;
        if (online) u.charityMember = true;
        u.donations.clear();
        u.cart.removeAll(lines);
        touch(u);
        for (Store.Order o : purchase.orders) {
            online |= !"cod".equals(o.paymentType);
            s.notes.add(new Store.Note("n" + s.nextId(), u.id, "orders", "Order " + o.id + ("cod".equals(o.paymentType)
                    ? " is placed: pay on delivery" : " is waiting for payment"), "order", String.valueOf(o.id), now));
        }
        // With nothing to pay online the link is the payment page's success address: the app goes on to the orders.
        return Json.obj("paymentLink", c.url(online ? "pay/" + purchase.id : "payment/success?purchaseId=" + purchase.id));
    }

    /** Marks a purchase paid (test hook); its orders move from new to paid. */
    static void pay(Store s, Store.Purchase p) {
        p.paid = true;
        for (Store.Order o : p.orders) {
            if ("new".equals(o.status)) {
                o.status = "paid";
                s.notes.add(new Store.Note("n" + s.nextId(), o.userId, "orders", "Order " + o.id + " is paid", "order",
                        String.valueOf(o.id), Store.now()));
            }
        }
    }

    static void setStatus(Store s, Store.Order o, String status) {
        o.status = status;
        if ("shipped".equals(status) && o.trackingNumber == null) o.trackingNumber = "TRK" + o.id;
        if ("delivered".equals(status)) o.deliveredAt = Store.now();
        s.notes.add(new Store.Note("n" + s.nextId(), o.userId, "orders", "Order " + o.id + ": " + statusTitle(status), "order",
                String.valueOf(o.id), Store.now()));
    }

    static List<Store.Order> prolongable(Store s, Store.User u) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : s.ordersOf(u)) if (SHIPPED.contains(o.status) && !o.prolonged) out.add(o);
        return out;
    }

    private Store.Order order(Call c, String id) {
        Store.Order o;
        try {
            o = s.orders.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            o = null;
        }
        if (o == null || !o.userId.equals(c.user.id)) throw ShopServer.notFound("Order " + id);
        return o;
    }

    /** Cancels orders not yet shipped; the stock goes back, a paid order becomes refunded. */
    private void cancel(List<Store.Order> orders) {
        for (Store.Order o : orders) {
            if (!Arrays.asList("new", "paid", "review", "approved").contains(o.status)) {
                throw ShopServer.bad(700, "Order " + o.id + " has been shipped or closed and can no longer be cancelled");
            }
        }
        for (Store.Order o : orders) {
            setStatus(s, o, s.purchases.get(o.purchaseId).paid && !"cod".equals(o.paymentType) ? "refunded" : "declined");
            for (Store.OrderLine l : o.lines) s.products.get(l.productId).variant(l.variantId).stock += l.amount;
        }
    }

    private Store.Purchase purchase(Call c, String id) {
        Store.Purchase p;
        try {
            p = s.purchases.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || !p.userId.equals(c.user.id)) throw ShopServer.notFound("Order " + id);
        return p;
    }

    private Object purchases(Call c) {
        String status = c.q("status") == null ? "all" : c.q("status");
        List<JsonObject> list = new ArrayList<>();
        List<Store.Purchase> all = new ArrayList<>(s.purchases.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Store.Purchase p = all.get(i);
            if (!p.userId.equals(c.user.id)) continue;
            List<JsonObject> orders = new ArrayList<>();
            boolean declinable = true;
            for (Store.Order o : p.orders) {
                if (!statusMatches(status, o)) continue;
                orders.add(order(c, o));
                if (!Arrays.asList("new", "paid").contains(o.status)) declinable = false;
            }
            if (orders.isEmpty()) continue;
            list.add(Json.obj("id", p.id, "createAt", Json.date(p.created),
                    "declinableTill", declinable ? Json.date(p.created + Store.DAY) : null, "orders", orders));
        }
        return Json.obj("offset", c.qInt("offset", 0), "purchases", UserApi.page(list, c), "total", list.size());
    }

    private boolean statusMatches(String status, Store.Order o) {
        switch (status) {
            case "active": return ACTIVE.contains(o.status);
            case "completed": return COMPLETED.contains(o.status);
            case "cancelled": return CANCELLED.contains(o.status);
            case "ordersWithAvailableProtectionProlongation": return SHIPPED.contains(o.status) && !o.prolonged;
            default: return true;
        }
    }

    static String statusTitle(String status) {
        switch (status) {
            case "new": return "Waiting for payment";
            case "paid": return "Paid";
            case "approved": return "Approved";
            case "shipped": return "Shipped";
            case "atThePostOffice": return "At the post office";
            case "delivered": return "Delivered";
            case "closed": return "Closed";
            case "declined": return "Cancelled";
            case "refunded": return "Refunded";
            default: return status;
        }
    }

    private JsonObject status(Store.Order o) {
        String status = o.status;
        String colour = CANCELLED.contains(status) ? "#E53935" : COMPLETED.contains(status) ? "#43A047" : "#1E88E5";
        // A delivered order's status text is the day of delivery: the app shows it as "Delivered <day>".
        String text = "delivered".equals(status) ? deliveryDay(o.deliveredAt) : statusTitle(status);
        return Json.obj("statusCode", status, "status", text, "backgroundColor", colour);
    }

    private static String deliveryDay(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("d MMMM", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    private JsonObject protection(Store.Order o) {
        long left = (o.created + o.protectionDays * Store.DAY - Store.now()) / Store.DAY;
        // States as the app's ProtectionView reads them: prolonged, may be prolonged (shipped), or neither.
        String state = o.prolonged ? "activated" : SHIPPED.contains(o.status) && left > 0 ? "available" : "notAvailable";
        String title = o.prolonged ? "Protection prolonged: " + left + " days left" : left > 0 && !CANCELLED.contains(o.status) ? "Buyer protection: " + left + " days left" : "Protection has ended";
        return Json.obj("title", title, "subtitle", "available".equals(state) ? "Prolong by 30 days" : null, "state", state);
    }

    /** The order as listed in a purchase (Order model). */
    private JsonObject order(Call c, Store.Order o) {
        Views v = v(c);
        int items = 0;
        for (Store.OrderLine l : o.lines) items += l.amount;
        Store.Purchase p = s.purchases.get(o.purchaseId);
        return Json.obj("id", o.id, "created_at", Json.date(o.created),
                "totals", Json.obj("numberOfItems", items, "sum", v.money(o.sum())), "status", status(o),
                "paymentType", o.paymentType, "address", Views.address(o.address),
                "image", c.url(s.products.get(o.lines.get(0).productId).images.get(0)), "protection", protection(o),
                "mayLeaveReview", COMPLETED.contains(o.status) || SHIPPED.contains(o.status),
                "canMarkAsDelivered", SHIPPED.contains(o.status), "deliveryInfo", v.delivery(o.delivery > 0 ? "courier" : "post"),
                "pendingState", "new".equals(o.status) && !p.paid);
    }

    /** The order details screen model (OrderDetails); a superset of the list form. */
    private JsonObject details(Call c, Store.Order o) {
        Views v = v(c);
        JsonObject d = order(c, o);
        d.addProperty("id", String.valueOf(o.id));
        List<JsonObject> items = new ArrayList<>();
        for (Store.OrderLine l : o.lines) {
            Store.Product p = s.products.get(l.productId);
            Store.Review r = review(c.user, p.id);
            boolean may = (COMPLETED.contains(o.status) || SHIPPED.contains(o.status)) && r == null;
            items.add(Json.obj("singleItemprice", v.money(l.unitPrice), "totalPrice", v.money(l.unitPrice * l.amount),
                    "review", r == null ? null : v.review(r), "deliveryInfo", v.delivery(o.delivery > 0 ? "courier" : "post"),
                    "parameters", v.variantParameters(p.variant(l.variantId)), "productVariantId", l.variantId, "productId", p.id,
                    "description", p.description, "title", p.title, "amount", l.amount,
                    "isPositiveStatusForReview", !CANCELLED.contains(o.status), "image", c.url(p.images.get(0)),
                    "mayLeaveReview", may, "productForPoints", false));
        }
        Store.Shop shop = s.shops.get(o.shopId);
        d.add("items", Json.of(items));
        d.add("shopInfo", Json.obj("title", shop.title, "icon", v.img("shop-" + shop.id), "id", shop.id));
        // The details screen reads a discussion on every order: an order without a dispute carries an empty one with the refund.
        d.add("discussion", o.discussion != null ? discussion(c, o) : Json.obj("refundPrice", v.money(o.sum())));
        if (o.trackingNumber != null) d.addProperty("trackingNumber", o.trackingNumber);
        d.addProperty("mayOpenDiscussion", o.discussion == null && (SHIPPED.contains(o.status) || COMPLETED.contains(o.status)));
        d.addProperty("dueReviewDate", Json.date(o.created + o.protectionDays * Store.DAY));
        d.add("rawAddress", rawAddress(o.address));
        List<JsonObject> reasons = new ArrayList<>();
        for (String[] r : REASONS) reasons.add(Json.obj("state", "closed".equals(o.status) ? "locked" : "enabled", "type", r[0], "title", r[1], "subtitle", r[2]));
        d.add("discussionReasonList", Json.of(reasons));
        if ("refunded".equals(o.status)) d.add("refundPrice", v.money(o.sum()));
        return d;
    }

    private static final String[][] REASONS = {
            {"notDelivered", "Parcel not received", "The protection period is running out"},
            {"not_as_described", "Item not as described", "Wrong size, colour or a defect"}};

    /** The reason's text as the order offered it; a reason the order did not offer stays as sent. */
    private static String reasonTitle(String type) {
        for (String[] r : REASONS) if (r[0].equals(type)) return r[1];
        return type;
    }

    private static JsonObject rawAddress(Map<String, String> a) {
        String name = ((a.get("firstName") == null ? "" : a.get("firstName")) + " " + (a.get("lastName") == null ? "" : a.get("lastName"))).trim();
        return Json.obj("phone", a.get("phone"), "zipcode", a.get("index"), "name", name, "streetAddress1",
                (a.get("street") == null ? "" : a.get("street")) + " " + (a.get("houseNumber") == null ? "" : a.get("houseNumber")),
                "streetAddress2", a.get("flat"), "state", a.get("region"), "country", a.get("country"), "city", a.get("city"));
    }

    private Object tracking(Call c, Store.Order o) {
        Views v = v(c);
        List<JsonObject> events = new ArrayList<>();
        List<String> steps = Arrays.asList("paid", "shipped", "atThePostOffice", "delivered");
        int reached = steps.indexOf(o.status);
        if (COMPLETED.contains(o.status)) reached = steps.size() - 1;
        for (int i = reached; i >= 0; i--) {
            events.add(Json.obj("eventTime", Json.date(o.created + (i + 1) * Store.DAY), "description", statusTitle(steps.get(i)),
                    "location", i == 0 ? s.shops.get(o.shopId).address : o.address.get("city"), "serviceName", "National Post"));
        }
        JsonObject t = Json.obj("address", Views.fullAddress(o.address), "deliveryInfo", v.delivery(o.delivery > 0 ? "courier" : "post"),
                "deliveryStat", Json.obj("minDeliveryDays", 15, "maxDeliveryDays", 30), "events", events,
                "rawAddress", rawAddress(o.address), "shippingName", "National Post", "status", status(o),
                "trackingNumber", o.trackingNumber);
        if ("atThePostOffice".equals(o.status)) {
            List<String> phones = new ArrayList<>();
            phones.add("+74950000000");
            List<JsonObject> hours = new ArrayList<>();
            String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
            for (int i = 0; i < days.length; i++) hours.add(Json.obj("weekdayName", days[i], "weekdayNumber", i + 1, "workTime", "09:00-20:00"));
            t.add("postOffice", Json.obj("title", "Post office " + o.address.get("index"), "address", Views.fullAddress(o.address),
                    "index", o.address.getOrDefault("index", ""), "phones", phones, "coordinates", Json.obj("lat", 55.75f, "lon", 37.62f),
                    "openingHours", hours));
        }
        return t;
    }

    // ---- disputes ----------------------------------------------------------------------------

    private Object openDispute(Call c) {
        Store.Order o = order(c, c.var("orderId"));
        if (o.discussion != null) throw ShopServer.bad("A dispute for this order is already open");
        if (!SHIPPED.contains(o.status) && !COMPLETED.contains(o.status)) throw ShopServer.bad("A dispute can be opened only for a shipped order");
        String reason = c.need("reason", "Reason");
        String comment = c.need("comment", "Comment");
        List<String> images = new ArrayList<>();
        for (String key : new String[]{"photoProduct", "photoProductDefect", "photoProductLabel", "photoPostPackageLabel", "photoPackageBarcode"}) {
            JsonElement e = c.body.get(key);
            if (e != null && e.isJsonArray()) images.addAll(UserApi.strings(e));
        }
        long now = Store.now();
        Store.Discussion d = new Store.Discussion(reason, comment, c.b("email"), images, now);
        d.messages.add(new Store.Message(now, true, comment, images, false));
        d.messages.add(new Store.Message(now + 1, false, "The shop offers a solution.", null, true));
        d.viewed = false;
        o.discussion = d;
        return new JsonObject();
    }

    private Store.Order dispute(Call c, String orderId) {
        Store.Order o = order(c, orderId);
        if (o.discussion == null) throw ShopServer.notFound("Dispute for order " + orderId);
        return o;
    }

    private Object disputes(Call c) {
        String status = c.q("status") == null ? "all" : c.q("status");
        List<JsonObject> list = new ArrayList<>();
        for (Store.Order o : s.ordersOf(c.user)) {
            if (o.discussion == null) continue;
            boolean open = "open".equals(o.discussion.status) || "standoff".equals(o.discussion.status);
            if ("active".equals(status) && !open || "completed".equals(status) && open) continue;
            JsonObject details = details(c, o);
            list.add(Json.obj("discussion", discussion(c, o), "productItem", details.getAsJsonArray("items").get(0)));
        }
        return Json.obj("discussions", UserApi.page(list, c), "offset", c.qInt("offset", 0), "total", list.size());
    }

    private JsonObject discussion(Call c, Store.Order o) {
        Store.Discussion d = o.discussion;
        Store.Shop shop = s.shops.get(o.shopId);
        return Json.obj("createAt", Json.date(d.created), "refundAt", "customer_win".equals(d.status) ? Json.date(d.closed) : null,
                "comment", d.comment, "reason", reasonTitle(d.reason), "images", d.images, "requestMoneyOnly", false,
                "refundPrice", v(c).money(o.sum()), "id", String.valueOf(o.id),
                "closedAt", d.closed == 0 ? null : Json.date(d.closed),
                "operatorComment", d.solutionId == null ? null : "Closed with solution " + d.solutionId, "status", d.status,
                "email", d.email, "viewed", d.viewed,
                "shopInfo", Json.obj("title", shop.title, "icon", v(c).img("shop-" + shop.id), "id", shop.id));
    }

    private JsonObject message(Call c, Store.Discussion d, Store.Message m) {
        JsonObject o = Json.obj("dateCreated", Json.date(m.at), "fromUser", m.fromUser, "message", m.text, "messageOriginal", m.text,
                "icon", m.fromUser ? null : v(c).img("shop"));
        if (m.attachments != null && !m.attachments.isEmpty()) {
            List<JsonObject> files = new ArrayList<>();
            for (String url : m.attachments) files.add(Json.obj("type", "image", "url", url, "fileName", url.substring(url.lastIndexOf('/') + 1)));
            o.add("attachments", Json.of(files));
        }
        if (m.offersSolutions) {
            List<JsonObject> options = new ArrayList<>();
            options.add(Json.obj("title", "Refund the money", "id", "refund", "alertTitle", "Refund", "alertText", "The dispute closes and the money is refunded."));
            options.add(Json.obj("title", "Close the dispute", "id", "close", "alertTitle", "Close", "alertText", "The dispute closes without a refund."));
            o.add("solution", Json.obj("isActive", "open".equals(d.status), "title", "Choose a solution", "options", options));
        }
        return o;
    }

    // ---- reviews -----------------------------------------------------------------------------

    private Store.Review review(Store.User u, String productId) {
        for (Store.Review r : s.reviews.values()) if (r.userId.equals(u.id) && r.productId.equals(productId)) return r;
        return null;
    }

    private Store.Review anyReview(String id) {
        Store.Review r = id == null ? null : s.reviews.get(id);
        if (r == null) throw ShopServer.notFound("Review " + id);
        return r;
    }

    private Store.Review myReview(Call c, String id) {
        Store.Review r = anyReview(id);
        if (!r.userId.equals(c.user.id)) throw ShopServer.notFound("Review " + id);
        return r;
    }

    private void fill(Call c, Store.Review r) {
        Integer rating = Json.integer(c.body, "rating");
        if (rating == null || rating < 1 || rating > 5) throw ShopServer.bad("Rating is empty");
        String comment = c.b("comment");
        if (comment == null || comment.trim().isEmpty()) throw ShopServer.bad("Comment is empty");
        r.rating = rating;
        Integer delivery = Json.integer(c.body, "ratingOfDelivery"), description = Json.integer(c.body, "ratingOfDescription");
        r.ratingOfDelivery = delivery == null || delivery == 0 ? rating : delivery;
        r.ratingOfDescription = description == null || description == 0 ? rating : description;
        r.comment = comment.trim();
        JsonElement photos = c.body.get("photos");
        r.photos = photos != null && photos.isJsonArray() ? UserApi.strings(photos) : new ArrayList<>();
    }

    private Object vote(Call c, boolean like) {
        Store.Review r = anyReview(c.var("reviewId"));
        String me = c.user.id;
        if (r.userId.equals(me)) throw ShopServer.bad("You cannot rate your own review");
        if (like) {
            r.dislikes.remove(me);
            if (!r.likes.remove(me)) r.likes.add(me);
        } else {
            r.likes.remove(me);
            if (!r.dislikes.remove(me)) r.dislikes.add(me);
        }
        return Json.obj("review", v(c).review(r));
    }

    private static List<JsonObject> reviewFilters() {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.obj("id", "all", "title", "All"));
        list.add(Json.obj("id", "with_photo", "title", "With photos"));
        list.add(Json.obj("id", "positive", "title", "Positive"));
        list.add(Json.obj("id", "negative", "title", "Negative"));
        return list;
    }

    private List<Store.Review> matching(String productId, String shopId, String filter) {
        List<Store.Review> out = new ArrayList<>();
        for (Store.Review r : s.reviews.values()) {
            if (productId != null && !r.productId.equals(productId)) continue;
            if (shopId != null && !s.products.get(r.productId).shopId.equals(shopId)) continue;
            if ("with_photo".equals(filter) && r.photos.isEmpty()) continue;
            if ("positive".equals(filter) && r.rating < 4) continue;
            if ("negative".equals(filter) && r.rating > 3) continue;
            out.add(0, r);
        }
        return out;
    }

    private Object reviews(Call c, String productId, String shopId) {
        String filter = c.q("filter") == null ? c.q("filterId") : c.q("filter");
        List<JsonObject> list = new ArrayList<>();
        for (Store.Review r : matching(productId, shopId, filter)) list.add(v(c).review(r));
        return Json.obj("offset", c.qInt("offset", 0), "reviews", UserApi.page(list, c), "total", list.size());
    }

    private Object myReviews(Call c) {
        List<JsonObject> list = new ArrayList<>();
        Views v = v(c);
        for (Store.Order o : s.ordersOf(c.user)) {
            if (!COMPLETED.contains(o.status)) continue;
            for (Store.OrderLine l : o.lines) {
                if (review(c.user, l.productId) != null) continue;
                Store.Product p = s.products.get(l.productId);
                list.add(Json.obj("type", 0, "futureReview", Json.obj("orderId", String.valueOf(o.id), "productId", p.id,
                        "productTitle", p.title, "productImage", c.url(p.images.get(0)), "productTotalPrice", v.money(l.unitPrice * l.amount))));
            }
        }
        Iterator<Store.Review> it = matching(null, null, null).iterator();
        while (it.hasNext()) {
            Store.Review r = it.next();
            if (r.userId.equals(c.user.id)) list.add(Json.obj("type", 1, "publishedReview", v.review(r)));
        }
        return Json.obj("offset", c.qInt("offset", 0), "total", list.size(), "reviews", UserApi.page(list, c));
    }
}
