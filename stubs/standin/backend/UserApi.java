/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * UserApi: temporary users, registration and sign-in (phone + SMS code, e-mail + password,
 * social token), profile and settings, addresses, saved cards, counters, notifications,
 * bonuses, rewarded actions, promo codes and achievements.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.ShopServer.Call;

final class UserApi {

    private final ShopServer server;
    private final Store s;

    UserApi(ShopServer server, Store store) {
        this.server = server;
        this.s = store;
    }

    private Views v(Call c) {
        return new Views(s, c);
    }

    void register() {
        // session
        server.add("POST", "v2/user/temp", false, c -> {
            Store.User u = s.newUser(true);
            return v(c).auth(u);
        });
        server.add("GET", "v2/user/", true, c -> v(c).auth(c.user));
        server.add("POST", "v2/user/loginByEmail", false, this::loginByEmail);
        server.add("POST", "v2/user/loginByPhone", false, this::loginByPhone);
        server.add("POST", "v3/user/loginBySocialNetwork", false, this::loginBySocial);
        server.add("POST", "v2/user/registrationByPhone", false, this::registerByPhone);
        server.add("POST", "v2/user/registration/verifyLoginExisting", false, c -> {
            String phone = Store.normalizePhone(c.need("phone", "Phone"));
            Store.User owner = s.byPhone(phone);
            if (owner != null && owner != c.user) throw ShopServer.bad(201, "This phone number is already in use");
            return new JsonObject();
        });
        server.add("POST", "v2/user/recovery", false, c -> {
            String email = c.need("email", "E-mail");
            if (s.byEmail(email) == null) throw ShopServer.bad("No account with this e-mail");
            return new JsonObject();
        });
        server.add("DELETE", "v2/user/", true, c -> {
            // Sign out: this session's token dies, a fresh guest session is handed back.
            s.byToken.remove(c.headers.get("auth-token"));
            return v(c).auth(s.newUser(true));
        });
        server.add("POST", "v2/user/destroy", true, c -> {
            Store.User u = c.user;
            s.dropTokens(u);
            s.users.remove(u.id);
            return v(c).auth(s.newUser(true));
        });

        // profile and settings
        server.add("POST", "v2/user/", true, this::updateUser);
        server.add("PATCH", "v2/user/changePhone", true, c -> {
            String phone = Store.normalizePhone(c.need("phone", "Phone"));
            checkSmsCode(phone, c.b("libverifyToken"));
            Store.User owner = s.byPhone(phone);
            if (owner != null && owner != c.user) throw ShopServer.bad(201, "This phone number is already in use");
            c.user.phone = phone;
            return new JsonObject();
        });
        server.add("POST", "v2/user/registerPushToken", true, c -> {
            c.user.pushToken = c.need("pushToken", "Push token");
            return new JsonObject();
        });
        // The push service's test push (PandaApi names its own host for it): both values come in the
        // query; the token must be one that a user registered.
        server.add("POST", "push/send", false, c -> {
            if (c.q("message") == null || c.q("message").isEmpty()) throw ShopServer.bad("Message is empty");
            String token = c.q("pushToken");
            for (Store.User u : s.users.values()) {
                if (u.pushToken != null && u.pushToken.equals(token)) return new JsonObject();
            }
            throw ShopServer.notFound("Push token");
        });
        server.add("GET", "v2/user/settings", true, c -> settings(c));
        server.add("PATCH", "v2/user/settings/notifications", true, c -> {
            Boolean e = Json.bool(c.body, "isMarketingEmailsEnabled");
            Boolean sms = Json.bool(c.body, "isMarketingSMSEnabled");
            Boolean push = Json.bool(c.body, "isMarketingPushEnabled");
            if (e != null) c.user.marketingEmails = e;
            if (sms != null) c.user.marketingSms = sms;
            if (push != null) c.user.marketingPush = push;
            return settings(c);
        });
        server.add("POST", "v2/user/contentRatingAgreement", true, c -> {
            Integer rating = Json.integer(c.body, "contentRating");
            if (rating == null) throw ShopServer.bad("Content rating is empty");
            String status = c.b("status");
            c.user.contentRatingAgreed = "accepted".equals(status == null ? "accepted" : status) ? rating : 0;
            JsonObject o = Views.contentRating(c.user);
            o.addProperty("changedDate", Json.date(Store.now()));
            return o;
        });
        server.add("POST", "v2/user/requestPersonalData", true, c -> {
            Store.User u = c.user;
            s.uploads.put("archive-" + u.id, v(c).user(u).toString().getBytes(StandardCharsets.UTF_8));
            u.personalDataStatus = "notViewed";
            return v(c).auth(u);
        });
        server.add("PATCH", "v2/user/counters", true, c -> {
            if ("true".equals(c.q("markPersonalDataAsViewed")) && "notViewed".equals(c.user.personalDataStatus)) {
                c.user.personalDataStatus = "viewed";
            }
            return v(c).auth(c.user);
        });
        server.add("GET", "v2/user/counters", true, c -> Json.obj("counters", v(c).counters(c.user)));
        server.add("GET", "v2/user/counters/ordersWithAvailableProtectionProlongation", true,
                c -> Json.obj("count", OrderApi.prolongable(s, c.user).size()));

        // addresses
        server.add("GET", "v2/user/deliveryProfiles", true, c -> addresses(c.user));
        server.add("POST", "v2/user/deliveryProfiles", true, this::saveAddress);
        server.add("PATCH", "v2/user/deliveryProfiles", true, this::saveAddress);
        server.add("DELETE", "v2/user/deliveryProfiles", true, c -> {
            for (String id : ids(c)) {
                if (c.user.addresses.remove(id) == null) throw ShopServer.notFound("Address " + id);
                if (id.equals(c.user.cartAddressId)) c.user.cartAddressId = null;
            }
            return addresses(c.user);
        });
        server.add("GET", "v2/deliveryAddress/search", true, c -> {
            // Suggests one address made of the query (a street or "lat,lon" from the map).
            Map<String, String> a = new LinkedHashMap<>();
            a.put("id", "suggestion");
            a.put("country", c.user.country);
            a.put("city", "Moscow");
            a.put("street", c.q("query") == null ? "" : c.q("query"));
            List<JsonObject> list = new ArrayList<>();
            list.add(Views.address(a));
            return Json.obj("addresses", list);
        });

        // cards
        server.add("GET", "v2/user/creditCards", true, c -> cards(c.user));
        server.add("DELETE", "v2/user/creditCards", true, c -> {
            for (String id : ids(c)) {
                if (!c.user.cards.removeIf(card -> card.id.equals(id))) throw ShopServer.notFound("Card " + id);
            }
            return cards(c.user);
        });
        server.add("POST", "v2/user/creditCards", true, c -> {
            String linkId = "l" + s.nextId();
            s.cardLinks.put(linkId, c.user.id);
            return Json.obj("paymentLink", c.url("cards/link/" + linkId));
        });

        // notifications
        server.add("GET", "v4/user/notification/history/{type}", true, c -> {
            String type = c.var("type");
            if (!"promos".equals(type) && !"orders".equals(type)) throw ShopServer.notFound("Notification type " + type);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Note n : notes(c.user, type)) list.add(v(c).note(n, c.user));
            return Json.obj("notifications", page(list, c));
        });
        server.add("PATCH", "v3/user/notification/history/markAsViewed", true, c -> {
            String type = c.need("type", "Type");
            List<String> only = c.body.has("notificationIds") && c.body.get("notificationIds").isJsonArray() ? strings(c.body.get("notificationIds")) : null;
            for (Store.Note n : notes(c.user, type)) if (only == null || only.contains(n.id)) n.viewedBy.add(c.user.id);
            return Json.obj("counters", v(c).counters(c.user));
        });

        // bonuses, actions, promo codes, achievements
        server.add("GET", "v2/bonus/info", true, c -> bonusInfo(c));
        server.add("GET", "v2/bonus/history", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = c.user.bonuses.size() - 1; i >= 0; i--) {
                Store.Bonus b = c.user.bonuses.get(i);
                list.add(Json.obj("id", b.id, "message", b.message, "earnPoints", b.earn, "spendPoints", b.spend,
                        "image", v(c).img("points"), "dateTime", Json.date(b.at)));
            }
            return Json.obj("bonuses", page(list, c), "offset", c.qInt("offset", 0), "total", list.size());
        });
        server.add("POST", "v2/user/share", true, c -> rewardAction(c, "share", 50));
        server.add("POST", "v2/user/socialGroupInvite", true, c -> rewardAction(c, "group", 30));
        server.add("POST", "v2/user/promocode", true, c -> {
            String code = c.need("promocode", "Promo code").toUpperCase();
            Integer points = s.promocodes.get(code);
            if (points == null) throw ShopServer.bad("Wrong promo code");
            if (!c.user.usedPromocodes.add(code)) throw ShopServer.bad("This promo code has already been used");
            c.user.bonuses.add(new Store.Bonus("b" + s.nextId(), "Promo code " + code, points, 0, Store.now()));
            return Json.obj("message", points + " points added", "user", v(c).user(c.user));
        });
        server.add("POST", "v2/user/discount", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement keys = c.body.get("keys");
            if (keys != null && keys.isJsonArray() && keys.getAsJsonArray().size() > 0) {
                if (c.user.discountId == null) {
                    c.user.discountId = "d" + s.nextId();
                    c.user.discountUntil = Store.now() + Store.DAY;
                }
                long left = (c.user.discountUntil - Store.now()) / 1000;
                if (left > 0) {
                    list.add(Json.obj("title", "10% off your next order", "secondsLeft", left, "displayDuration", 10L,
                            "percent", 10, "id", c.user.discountId, "initSince", 0L));
                }
            }
            return Json.obj("list", list);
        });
        server.add("GET", "v3/user/achievements/", true, c -> achievements(c));
        server.add("POST", "v2/user/achievements/{badgeKey}", true, c -> {
            String key = c.var("badgeKey");
            if (!s.achievements.containsKey(key)) throw ShopServer.notFound("Achievement " + key);
            if (!achieved(c.user, key)) throw ShopServer.bad("Achievement " + key + " is not reached yet");
            c.user.unlockedAchievements.add(key);
            return new JsonObject();
        });
    }

    // ---- sign-in -----------------------------------------------------------------------------

    private Object loginByEmail(Call c) {
        String email = c.need("email", "E-mail");
        String password = c.need("password", "Password");
        Store.User u = s.byEmail(email);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw ShopServer.bad("Wrong e-mail or password");
        }
        return signedIn(c, u);
    }

    private void checkSmsCode(String phone, String code) {
        if (code == null || code.trim().isEmpty()) throw ShopServer.bad("SMS code is empty");
        if (!code.trim().equals(s.smsCode(phone))) throw ShopServer.bad("Wrong SMS code");
    }

    private Object loginByPhone(Call c) {
        String phone = Store.normalizePhone(c.need("phone", "Phone"));
        checkSmsCode(phone, c.b("libverifyToken"));
        Store.User u = s.byPhone(phone);
        if (u == null) throw ShopServer.bad("No account with this phone number; please register");
        return signedIn(c, u);
    }

    private Object loginBySocial(Call c) {
        String network = c.need("socialNetwork", "Social network");
        String token = c.need("token", "Token");
        String email = c.b("email");
        String key = network + ":" + token;
        Store.User u = null;
        for (Store.User each : s.users.values()) if (each.socialIds.contains(key)) u = each;
        if (u == null && email != null) {
            Store.User owner = s.byEmail(email);
            // An e-mail that belongs to a password account: sign in with e-mail first (code 150).
            if (owner != null) throw ShopServer.bad(150, email);
        }
        if (u == null) {
            u = s.newUser(false);
            u.email = email;
            u.firstName = "New";
            u.lastName = "Buyer";
            u.socialIds.add(key);
        }
        return signedIn(c, u);
    }

    private Object registerByPhone(Call c) {
        String first = c.need("firstName", "First name");
        String last = c.need("lastName", "Last name");
        String phone = Store.normalizePhone(c.need("phone", "Phone"));
        checkSmsCode(phone, c.b("libverifyToken"));
        if (s.byPhone(phone) != null) throw ShopServer.bad(201, "This phone number is already in use");
        Store.User u = c.user != null && c.user.guest ? c.user : s.newUser(false);
        u.guest = false;
        u.firstName = first;
        u.lastName = last;
        u.phone = phone;
        if (c.files.containsKey("avatar")) u.avatar = upload(s, c.files.get("avatar"));
        u.bonuses.add(new Store.Bonus("b" + s.nextId(), "Points for registration", 200, 0, Store.now()));
        s.issueToken(u);
        return v(c).auth(u);
    }

    /** A guest's cart and favourites move to the account it signs in to; a new token is issued. */
    private Object signedIn(Call c, Store.User u) {
        Store.User guest = c.user;
        if (guest != null && guest.guest && guest != u) {
            u.cart.addAll(guest.cart);
            u.favouriteProducts.addAll(guest.favouriteProducts);
            u.favouriteShops.addAll(guest.favouriteShops);
            s.dropTokens(guest);
            s.users.remove(guest.id);
        }
        s.issueToken(u);
        c.user = u;
        return v(c).auth(u);
    }

    static String upload(Store s, byte[] bytes) {
        String id = "up" + s.nextId();
        s.uploads.put(id, bytes);
        return "uploads/" + id;
    }

    private Object updateUser(Call c) {
        Store.User u = c.user;
        String country = c.b("country"), currency = c.b("currency"), locale = c.b("locale");
        if (country != null && !s.countries.containsKey(country)) throw ShopServer.bad("Unknown country " + country);
        if (currency != null && !s.currencies.containsKey(currency)) throw ShopServer.bad("Unknown currency " + currency);
        String newPassword = c.b("newPassword");
        if (newPassword != null) {
            if (u.password != null && !u.password.equals(c.b("currentPassword"))) throw ShopServer.bad("Wrong password");
            if (newPassword.length() < 6) throw ShopServer.bad("The password must have at least 6 characters");
            u.password = newPassword;
        }
        String email = c.b("email");
        if (email != null) {
            if (!email.contains("@")) throw ShopServer.bad("Wrong e-mail");
            Store.User owner = s.byEmail(email);
            if (owner != null && owner != u) throw ShopServer.bad(200, "This e-mail is already in use");
            u.email = email;
        }
        if (country != null) {
            u.country = country;
            if (Boolean.TRUE.equals(Json.bool(c.body, "currencyByCountry"))) u.currency = s.countries.get(country).currency;
        }
        if (currency != null) u.currency = currency;
        if (locale != null) u.locale = locale;
        if (c.b("firstName") != null) u.firstName = c.b("firstName");
        if (c.b("lastName") != null) u.lastName = c.b("lastName");
        if (c.files.containsKey("avatar")) u.avatar = upload(s, c.files.get("avatar"));
        return v(c).auth(u);
    }

    private JsonObject settings(Call c) {
        List<JsonObject> countries = new ArrayList<>(), currencies = new ArrayList<>();
        for (Store.Country country : s.countries.values()) {
            countries.add(Json.obj("callingCode", country.callingCode, "code", country.code, "title", country.title));
        }
        for (Store.Currency cur : s.currencies.values()) currencies.add(Json.obj("code", cur.code, "title", cur.title));
        Store.User u = c.user;
        return Json.obj("countries", countries, "currencies", currencies, "currency", u.currency, "country", u.country,
                "locale", u.locale, "notifications", Json.obj("isMarketingEmailsEnabled", u.marketingEmails,
                        "isMarketingSMSEnabled", u.marketingSms, "isMarketingPushEnabled", u.marketingPush));
    }

    // ---- addresses and cards -----------------------------------------------------------------

    private static JsonObject addresses(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Map<String, String> a : u.addresses.values()) list.add(Views.address(a));
        return Json.obj("addresses", list);
    }

    private static final String[][] ADDRESS_FIELDS = {
            {"firstName", "firstName", "name"}, {"lastName", "lastName", "secondName"}, {"fathersName", "fathersName"},
            {"email", "email"}, {"phone", "phone", "phoneNumber"}, {"phoneCode", "phoneCode"}, {"country", "country"},
            {"region", "region"}, {"city", "city"}, {"street", "street"}, {"houseNumber", "houseNumber", "house"},
            {"index", "index"}, {"flat", "flat", "apartment"}, {"housing", "housing", "block"},
            {"structure", "structure", "entrance"}, {"floor", "floor"}};

    private Object saveAddress(Call c) {
        Store.User u = c.user;
        String id = c.b("id", "addressId", "deliveryProfileId");
        Map<String, String> a = id == null ? null : u.addresses.get(id);
        if (id != null && a == null) throw ShopServer.notFound("Address " + id);
        Map<String, String> next = new LinkedHashMap<>();
        next.put("id", id != null ? id : "a" + s.nextId());
        for (String[] f : ADDRESS_FIELDS) {
            String[] keys = new String[f.length - 1];
            System.arraycopy(f, 1, keys, 0, keys.length);
            String value = c.b(keys);
            if (value == null && a != null) value = a.get(f[0]);
            if (value != null) next.put(f[0], value.trim());
        }
        String[][] required = {{"firstName", "First name"}, {"lastName", "Last name"}, {"phone", "Phone"},
                {"country", "Country"}, {"city", "City"}, {"street", "Street"}, {"houseNumber", "House"}};
        for (String[] r : required) {
            if (next.get(r[0]) == null || next.get(r[0]).isEmpty()) throw ShopServer.bad(r[1] + " is empty");
        }
        if (s.country(next.get("country")) == null) throw ShopServer.bad("Unknown country " + next.get("country"));
        next.put("phone", Store.normalizePhone(next.get("phone")));
        if (u.guest) {
            // A guest gives contacts that may belong to an account: sign in first (101 phone, 100 e-mail).
            Store.User phoneOwner = s.byPhone(next.get("phone"));
            if (phoneOwner != null && phoneOwner != u) throw ShopServer.bad(101, "An account with this phone exists; please sign in");
            Store.User mailOwner = next.get("email") == null ? null : s.byEmail(next.get("email"));
            if (mailOwner != null && mailOwner != u) throw ShopServer.bad(100, "An account with this e-mail exists; please sign in");
        }
        u.addresses.put(next.get("id"), next);
        if (u.cartAddressId == null) u.cartAddressId = next.get("id");
        return Json.obj("deliveryProfile", Views.address(next), "user", v(c).user(u));
    }

    private static JsonObject cards(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Card card : u.cards) list.add(Views.card(card));
        return Json.obj("creditCards", list);
    }

    /**
     * Called by the card-link page: adds the card to the user the link was made for and returns null,
     * or returns why the card is refused (the link then stays open for another card).
     */
    static String linkCard(Store s, String linkId, String number, String dueDate) {
        String userId = s.cardLinks.get(linkId);
        Store.User u = userId == null ? null : s.users.get(userId);
        if (u == null) return "This card link is no longer valid.";
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        if (digits.length() < 12) return "The card was refused: the card number is not valid.";
        if (dueDate == null || !dueDate.matches("\\d\\d/\\d\\d")) return "The card was refused: the expiry date is not valid.";
        s.cardLinks.remove(linkId);
        u.cards.add(new Store.Card("card" + s.nextId(), "*" + digits.substring(digits.length() - 4), dueDate));
        return null;
    }

    private static List<String> ids(Call c) {
        JsonElement ids = c.body.get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw ShopServer.bad("No ids given");
        return strings(ids);
    }

    static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    static <T> List<T> page(List<T> all, Call c) {
        int offset = Math.max(0, c.qInt("offset", 0));
        int limit = c.qInt("limit", 50);
        if (limit < 0) limit = 50;
        return all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
    }

    private List<Store.Note> notes(Store.User u, String type) {
        List<Store.Note> out = new ArrayList<>();
        for (int i = s.notes.size() - 1; i >= 0; i--) {
            Store.Note n = s.notes.get(i);
            if (n.type.equals(type) && (n.userId == null || n.userId.equals(u.id))) out.add(n);
        }
        return out;
    }

    // ---- bonuses and achievements ------------------------------------------------------------

    private static final String[][] ACTIONS = {
            {"subscribe_for_social_networks", "Join our group", "Join", "30 points for joining our group"},
            {"share", "Share the shop", "Share", "50 points for sharing the shop"},
            {"rate_app", "Rate the app", "Rate", "Rate the app in the store"},
            {"get_achievements", "Collect achievements", "Open", "Points for every achievement"},
            {"leave_reviews_in_store", "Write reviews", "Open", "Points for reviews of delivered goods"},
            {"invite_friends", "Invite friends", "Invite", "Points when a friend uses your code"}};

    private Object bonusInfo(Call c) {
        List<JsonObject> actions = new ArrayList<>();
        for (String[] a : ACTIONS) {
            actions.add(Json.obj("title", a[1], "buttonText", a[2], "type", a[0],
                    "message", Json.obj("title", a[1], "text", a[3], "promocode", c.user.promocode)));
        }
        return Json.obj("conditionsForObtaining", "Points are given for orders, reviews and actions below. 1 point = 1 cent.",
                "actions", actions);
    }

    private Object rewardAction(Call c, String kind, int points) {
        String network = c.need("network", "Network");
        if (!c.user.doneActions.add(kind + ":" + network)) throw ShopServer.bad("Points for this action were already given");
        c.user.bonuses.add(new Store.Bonus("b" + s.nextId(), "Points for " + kind + " (" + network + ")", points, 0,
                Store.now()));
        return Json.obj("message", points + " points added", "user", v(c).user(c.user));
    }

    private boolean achieved(Store.User u, String key) {
        switch (key) {
            case "first_order": return !s.ordersOf(u).isEmpty();
            case "first_review":
                for (Store.Review r : s.reviews.values()) if (r.userId.equals(u.id)) return true;
                return false;
            default: return u.favouriteProducts.size() >= 5;
        }
    }

    private Object achievements(Call c) {
        List<JsonObject> list = new ArrayList<>(), promoted = new ArrayList<>();
        for (Map.Entry<String, String> a : s.achievements.entrySet()) {
            boolean on = achieved(c.user, a.getKey());
            JsonObject o = Json.obj("key", a.getKey(), "enabled", on, "imageEnabled", v(c).img("ach-" + a.getKey()),
                    "imageDisabled", v(c).img("ach-off"), "imageDisabledAlt", v(c).img("ach-off-alt"), "title", a.getValue(),
                    "descriptionEnabled", "Achieved: " + a.getValue(), "descriptionDisabled", "Not yet: " + a.getValue(),
                    "points", 20, "isViewed", c.user.unlockedAchievements.contains(a.getKey()), "progress", on ? 100 : 0);
            list.add(o);
            if (!on) promoted.add(o);
        }
        return Json.obj("achievements", list, "promotedAchievements", promoted);
    }
}
