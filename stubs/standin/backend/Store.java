/*
 * Stand-in for the shop's REST back end, used for runs and tests on this machine.
 * Store: the in-memory data of the stand-in (countries, currencies, categories, shops, products,
 * users, carts, orders, reviews, video reviews, disputes, notifications, help pages, charity
 * organisations), seeded with plain data.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    static final long DAY = 24L * 3600 * 1000;

    /** Wall-clock time of the stand-in (java.time, so a test framework's fake clock does not shift it). */
    static long now() {
        return java.time.Instant.now().toEpochMilli();
    }

    static final class Country {
        final String code, title, currency;
        final int callingCode;

        Country(String code, String title, int callingCode, String currency) {
            this.code = code; this.title = title; this.callingCode = callingCode; this.currency = currency;
        }
    }

    static final class Currency {
        final String code, title;
        final double perUsd;

        Currency(String code, String title, double perUsd) {
            this.code = code; this.title = title; this.perUsd = perUsd;
        }
    }

    static final class Category {
        final String id, title, parentId;
        final int contentRating;

        Category(String id, String title, String parentId, int contentRating) {
            this.id = id; this.title = title; this.parentId = parentId; this.contentRating = contentRating;
        }
    }

    static final class Shop {
        final String id, title, legalName, address;
        final float rating;
        final boolean verified;

        Shop(String id, String title, float rating, boolean verified, String legalName, String address) {
            this.id = id; this.title = title; this.rating = rating; this.verified = verified;
            this.legalName = legalName; this.address = address;
        }
    }

    static final class Charity {
        final String id, info;
        /** Donation id to its sum in US dollars, in the order the cart offers them (none first). */
        final Map<String, Double> donations = new LinkedHashMap<>();

        Charity(String id, String info) {
            this.id = id; this.info = info;
        }
    }

    static final class Video {
        final String url, duration, userId;
        final long created;

        Video(String url, String duration, String userId, long created) {
            this.url = url; this.duration = duration; this.userId = userId; this.created = created;
        }
    }

    static final class Variant {
        final String id, size, colour;
        int stock;

        Variant(String id, String size, String colour, int stock) {
            this.id = id; this.size = size; this.colour = colour; this.stock = stock;
        }
    }

    static final class Product {
        final String id, title, shopId, categoryId, description;
        final double price;
        final int discount;
        final float rating;
        final int points;
        int ordersCount;
        /** Also takes payment on delivery ("cod"), besides online. */
        boolean cod;
        final List<Variant> variants = new ArrayList<>();
        final List<String> images = new ArrayList<>();
        final List<Video> videos = new ArrayList<>();

        Product(String id, String title, String shopId, String categoryId, double price, int discount,
                float rating, int points, String description) {
            this.id = id;
            this.title = title;
            this.shopId = shopId;
            this.categoryId = categoryId;
            this.price = price;
            this.discount = discount;
            this.rating = rating;
            this.points = points;
            this.description = description;
        }

        double finalPrice() {
            return discount > 0 ? price * (100 - discount) / 100.0 : price;
        }

        Variant variant(String variantId) {
            for (Variant v : variants) if (v.id.equals(variantId)) return v;
            return null;
        }

        int stock() {
            int n = 0;
            for (Variant v : variants) n += v.stock;
            return n;
        }
    }

    static final class CartLine {
        final String productId, variantId;
        String deliveryId = "post";
        /** "online", or "cod" for a product bought to be paid on delivery. */
        String paymentType = "online";
        int amount;
        boolean selected = true;

        CartLine(String productId, String variantId) {
            this.productId = productId; this.variantId = variantId;
        }
    }

    static final class Card {
        final String id, number, dueDate;

        Card(String id, String number, String dueDate) {
            this.id = id; this.number = number; this.dueDate = dueDate;
        }
    }

    static final class Bonus {
        final String id, message;
        final int earn, spend;
        final long at;

        Bonus(String id, String message, int earn, int spend, long at) {
            this.id = id; this.message = message; this.earn = earn; this.spend = spend; this.at = at;
        }
    }

    public static final class User {
        final String id;
        String token;
        boolean guest = true;
        String firstName = "", lastName = "", email, password, phone, avatar;
        String country = "RU", locale = "en", currency = "USD";
        final String promocode;
        final Set<String> socialIds = new LinkedHashSet<>();
        final Set<String> favouriteProducts = new LinkedHashSet<>();
        final Set<String> favouriteShops = new LinkedHashSet<>();
        final List<CartLine> cart = new ArrayList<>();
        final Map<String, Map<String, String>> addresses = new LinkedHashMap<>();
        String cartAddressId;
        long cartStamp;
        final List<Card> cards = new ArrayList<>();
        final List<Bonus> bonuses = new ArrayList<>();
        final Set<String> usedPromocodes = new LinkedHashSet<>();
        final Set<String> unlockedAchievements = new LinkedHashSet<>();
        final Set<String> doneActions = new LinkedHashSet<>();
        final List<String> lastQueries = new ArrayList<>();
        final List<String> lastProducts = new ArrayList<>();
        boolean marketingEmails = true, marketingSms = true, marketingPush = true;
        int contentRatingAgreed;
        String pushToken;
        String personalDataStatus = "notRequested";
        boolean personalDataViewed = true;
        String discountId;
        long discountUntil;
        /** Donation chosen in the cart per charity organisation; an order placed with one makes the user a member. */
        final Map<String, String> donations = new LinkedHashMap<>();
        boolean charityMember;

        User(String id, String promocode) {
            this.id = id; this.promocode = promocode;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        int points() {
            int n = 0;
            for (Bonus b : bonuses) n += b.earn - b.spend;
            return n;
        }
    }

    static final class OrderLine {
        final String productId, variantId;
        final int amount;
        final double unitPrice;

        OrderLine(String productId, String variantId, int amount, double unitPrice) {
            this.productId = productId; this.variantId = variantId; this.amount = amount;
            this.unitPrice = unitPrice;
        }
    }

    static final class Message {
        final long at;
        final boolean fromUser;
        final String text;
        final List<String> attachments;
        final boolean offersSolutions;

        Message(long at, boolean fromUser, String text, List<String> attachments, boolean offersSolutions) {
            this.at = at; this.fromUser = fromUser; this.text = text; this.attachments = attachments;
            this.offersSolutions = offersSolutions;
        }
    }

    static final class Discussion {
        final String reason, comment, email;
        final List<String> images;
        final long created;
        String status = "open";
        long closed;
        String solutionId;
        boolean viewed = true;
        final List<Message> messages = new ArrayList<>();

        Discussion(String reason, String comment, String email, List<String> images, long created) {
            this.reason = reason; this.comment = comment; this.email = email; this.images = images;
            this.created = created;
        }
    }

    static final class Order {
        final long id, purchaseId;
        final String userId, shopId, paymentType;
        final long created;
        final List<OrderLine> lines = new ArrayList<>();
        Map<String, String> address;
        String status = "new";
        String trackingNumber;
        long deliveredAt;
        double delivery;
        int protectionDays = 60;
        boolean prolonged;
        Discussion discussion;

        Order(long id, long purchaseId, String userId, String shopId, String paymentType, long created) {
            this.id = id; this.purchaseId = purchaseId; this.userId = userId; this.shopId = shopId;
            this.paymentType = paymentType; this.created = created;
        }

        double sum() {
            double s = delivery;
            for (OrderLine l : lines) s += l.unitPrice * l.amount;
            return s;
        }
    }

    static final class Purchase {
        final long id;
        final String userId;
        final long created;
        final List<Order> orders = new ArrayList<>();
        boolean paid;

        Purchase(long id, String userId, long created) {
            this.id = id; this.userId = userId; this.created = created;
        }
    }

    static final class Review {
        final String id, productId, userId;
        final long orderId;
        int rating, ratingOfDelivery, ratingOfDescription;
        String comment;
        List<String> photos = new ArrayList<>();
        final long created;
        final Set<String> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
        final Map<String, String> reports = new LinkedHashMap<>();

        Review(String id, String productId, String userId, long orderId, long created) {
            this.id = id; this.productId = productId; this.userId = userId; this.orderId = orderId;
            this.created = created;
        }
    }

    static final class Note {
        final String id, userId, type, message, targetScreen, contentId;
        final long created;
        final Set<String> viewedBy = new LinkedHashSet<>();

        Note(String id, String userId, String type, String message, String targetScreen, String contentId, long created) {
            this.id = id; this.userId = userId; this.type = type; this.message = message;
            this.targetScreen = targetScreen; this.contentId = contentId; this.created = created;
        }
    }

    static final class HelpPage {
        final int id;
        final String title, text;
        final List<HelpPage> items = new ArrayList<>();
        int useful, useless;

        HelpPage(int id, String title, String text) {
            this.id = id; this.title = title; this.text = text;
        }
    }

    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, Currency> currencies = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Long, Purchase> purchases = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, Review> reviews = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final List<HelpPage> help = new ArrayList<>();
    final Map<String, Integer> promocodes = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> cardLinks = new HashMap<>();
    final Map<String, String> achievements = new LinkedHashMap<>();
    final Map<String, Charity> charities = new LinkedHashMap<>();
    private long nextId = 1000;

    synchronized long nextId() {
        return ++nextId;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User newUser(boolean guest) {
        String id = "u" + nextId();
        User u = new User(id, "FRIEND" + id.substring(1));
        u.guest = guest;
        users.put(id, u);
        issueToken(u);
        return u;
    }

    /** A new session token; earlier sessions of the user (other devices) stay valid. */
    void issueToken(User u) {
        u.token = newToken();
        byToken.put(u.token, u);
    }

    /** Ends every session of the user. */
    void dropTokens(User u) {
        byToken.values().removeIf(owner -> owner == u);
        u.token = null;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    static String normalizePhone(String phone) {
        return phone == null ? null : "+" + phone.replaceAll("\\D", "");
    }

    /** The SMS code the stand-in accepts for a phone: set by a test, else "1234". */
    String smsCode(String phone) {
        String code = smsCodes.get(normalizePhone(phone));
        return code != null ? code : "1234";
    }

    /** The country named by its code or by its title (the address form sends the title). */
    Country country(String codeOrTitle) {
        for (Country c : countries.values()) {
            if (c.code.equalsIgnoreCase(codeOrTitle) || c.title.equalsIgnoreCase(codeOrTitle)) return c;
        }
        return null;
    }

    double convert(double usd, String currency) {
        Currency c = currencies.get(currency);
        return usd * (c == null ? 1 : c.perUsd);
    }

    List<Category> children(String parentId) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories.values()) {
            if (parentId == null ? c.parentId == null : parentId.equals(c.parentId)) out.add(c);
        }
        return out;
    }

    /** True when the product's category is the given one or lies below it. */
    boolean inCategory(Product p, String categoryId) {
        for (String c = p.categoryId; c != null; c = categories.get(c).parentId) {
            if (c.equals(categoryId)) return true;
        }
        return false;
    }

    List<Order> ordersOf(User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(u.id)) out.add(o);
        return out;
    }

    Store() {
        seed();
    }

    private void category(String id, String title, String parent, int rating) {
        categories.put(id, new Category(id, title, parent, rating));
    }

    private Product product(String id, String title, String shop, String category, double price, int discount,
                            float rating, int points, String description, String[] sizes, String[] colours) {
        Product p = new Product(id, title, shop, category, price, discount, rating, points, description);
        int n = 0;
        for (String size : sizes) {
            for (String colour : colours) {
                p.variants.add(new Variant(id + "-v" + (++n), size, colour, 10));
            }
        }
        p.images.add("img/" + id + "-1.png");
        p.images.add("img/" + id + "-2.png");
        products.put(id, p);
        return p;
    }

    private void seed() {
        currencies.put("USD", new Currency("USD", "US dollar", 1));
        currencies.put("EUR", new Currency("EUR", "Euro", 0.9));
        currencies.put("RUB", new Currency("RUB", "Russian rouble", 90));
        countries.put("RU", new Country("RU", "Russia", 7, "RUB"));
        countries.put("US", new Country("US", "United States", 1, "USD"));
        countries.put("DE", new Country("DE", "Germany", 49, "EUR"));
        countries.put("FR", new Country("FR", "France", 33, "EUR"));

        category("c1", "Clothes", null, 0);
        category("c11", "T-shirts", "c1", 0);
        category("c12", "Dresses", "c1", 0);
        category("c2", "Electronics", null, 0);
        category("c21", "Phone cases", "c2", 0);
        category("c22", "Headphones", "c2", 0);
        category("c3", "Home", null, 0);
        category("c31", "Kitchen", "c3", 0);
        category("c4", "Adults only", null, 18);

        shops.put("s1", new Shop("s1", "Blue Fox Store", 4.7f, true, "Blue Fox Ltd", "1 Market Street, Springfield"));
        shops.put("s2", new Shop("s2", "Gadget Corner", 4.4f, true, "Gadget Corner LLC", "22 Circuit Road, Rivertown"));
        shops.put("s3", new Shop("s3", "Home Things", 4.1f, false, "Home Things Co", "5 Garden Lane, Lakeside"));

        String[] one = {"One size"};
        String[] plain = {"Standard"};
        product("p1", "Cotton T-shirt", "s1", "c11", 12.0, 0, 4.6f, 0, "A plain cotton T-shirt.",
                new String[]{"S", "M", "L"}, new String[]{"Red", "Blue"});
        product("p2", "Striped T-shirt", "s1", "c11", 15.0, 20, 4.2f, 0, "A striped cotton T-shirt.",
                new String[]{"M", "L"}, new String[]{"White"});
        product("p3", "Summer dress", "s1", "c12", 30.0, 10, 4.8f, 0, "A light summer dress.",
                new String[]{"S", "M"}, new String[]{"Yellow", "Green"});
        product("p4", "Silicone phone case", "s2", "c21", 5.0, 0, 4.3f, 300, "A soft silicone case.",
                one, new String[]{"Black", "Blue"});
        product("p5", "Wireless headphones", "s2", "c22", 45.0, 15, 4.5f, 0, "Bluetooth headphones with a case.",
                one, new String[]{"Black"});
        product("p6", "Wired earphones", "s2", "c22", 8.0, 0, 3.9f, 500, "In-ear earphones with a 3.5 mm plug.",
                one, plain);
        product("p7", "Steel kitchen knife", "s3", "c31", 20.0, 0, 4.4f, 0, "A 20 cm chef's knife.",
                one, plain);
        product("p8", "Ceramic mug", "s3", "c31", 6.0, 25, 4.0f, 0, "A 350 ml ceramic mug.",
                one, new String[]{"White", "Grey"});
        product("p9", "Adult product", "s3", "c4", 25.0, 0, 4.0f, 0, "Shown only after the age agreement.",
                one, plain);
        products.get("p7").variants.get(0).stock = 2;
        products.get("p6").variants.get(0).stock = 0;
        products.get("p1").ordersCount = 120;
        products.get("p5").ordersCount = 80;
        products.get("p8").cod = true;

        promocodes.put("WELCOME100", 100);
        promocodes.put("SPRING50", 50);

        achievements.put("first_order", "First order");
        achievements.put("first_review", "First review");
        achievements.put("five_favourites", "Five favourites");

        HelpPage orders = new HelpPage(1, "Orders", null);
        orders.items.add(new HelpPage(11, "How do I track my order?",
                "Open Profile, then My orders, choose the order and tap Track."));
        orders.items.add(new HelpPage(12, "How do I cancel an order?",
                "An order can be cancelled until the shop ships it: open the order and tap Cancel."));
        HelpPage payment = new HelpPage(2, "Payment", null);
        payment.items.add(new HelpPage(21, "Which payment methods are accepted?",
                "Bank cards, Google Pay and bonus points."));
        payment.items.add(new HelpPage(87, "Donations to charity",
                "In the cart you can add a donation for the Children's Fund to your order: choose a sum and it is "
                        + "added to the order total. The whole donation goes to the fund. Choose no donation and the total stays as it was."));
        HelpPage protection = new HelpPage(3, "Buyer protection", null);
        protection.items.add(new HelpPage(31, "What is buyer protection?",
                "If the parcel does not arrive in time or is not as described, open a dispute and get a refund."));
        // A section whose questions are still to be written: the back end sends it without items.
        HelpPage returns = new HelpPage(4, "Returns", null);
        help.addAll(Arrays.asList(orders, payment, protection, returns));

        // Seeded accounts: e-mail + password, phone + SMS code (1234), and a social token.
        User anna = newUser(false);
        anna.firstName = "Anna";
        anna.lastName = "Smith";
        anna.email = "anna@example.com";
        anna.password = "secret1";
        anna.phone = "+79990000001";
        anna.socialIds.add("fbt:anna-fb-token");
        anna.bonuses.add(new Bonus("b" + nextId(), "Points for registration", 200, 0, Store.now() - 30 * DAY));
        Map<String, String> home = new LinkedHashMap<>();
        home.put("id", "a" + nextId());
        home.put("firstName", "Anna");
        home.put("lastName", "Smith");
        home.put("email", "anna@example.com");
        home.put("phone", "+79990000001");
        home.put("country", "RU");
        home.put("region", "Moscow");
        home.put("city", "Moscow");
        home.put("street", "Tverskaya street");
        home.put("houseNumber", "1");
        home.put("flat", "10");
        home.put("index", "125009");
        anna.addresses.put(home.get("id"), home);
        anna.favouriteProducts.add("p3");
        anna.favouriteShops.add("s1");

        User ben = newUser(false);
        ben.firstName = "Ben";
        ben.lastName = "Jones";
        ben.email = "ben@example.com";
        ben.password = "secret2";
        ben.phone = "+15550100002";
        ben.country = "US";

        Review r = new Review("r" + nextId(), "p1", ben.id, 0, Store.now() - 5 * DAY);
        r.rating = 5;
        r.ratingOfDelivery = 5;
        r.ratingOfDescription = 4;
        r.comment = "Good fabric, true to size.";
        reviews.put(r.id, r);

        // Wireless headphones: six reviews by other buyers, more than the product card lists.
        String[][] headphoneReviews = {
                {"Olga", "Petrova", "5", "Clear sound and the case charges them twice."},
                {"Ivan", "Sokolov", "4", "Good bass, the ear pads get warm after an hour."},
                {"Maria", "Lopez", "5", "Paired with my phone at once."},
                {"Tom", "Baker", "2", "The left earbud stopped charging after a month."},
                {"Lena", "Fischer", "4", "Light and comfortable for running."},
                {"Paul", "Martin", "3", "Fine for calls, music could be louder."}};
        for (int i = 0; i < headphoneReviews.length; i++) {
            User buyer = newUser(false);
            buyer.firstName = headphoneReviews[i][0];
            buyer.lastName = headphoneReviews[i][1];
            Review h = new Review("r" + nextId(), "p5", buyer.id, 0, Store.now() - (20 - i) * DAY);
            h.rating = Integer.parseInt(headphoneReviews[i][2]);
            h.ratingOfDelivery = h.rating;
            h.ratingOfDescription = h.rating;
            h.comment = headphoneReviews[i][3];
            reviews.put(h.id, h);
        }
        // Summer dress: a buyer's video review.
        products.get("p3").videos.add(new Video("video/p3.mp4", "0:42", ben.id, Store.now() - 4 * DAY));

        Charity fund = new Charity("ch1", "Add a donation for the <b>Children's Fund</b> to your order: the sum you choose goes to the fund.");
        fund.donations.put("ch1-0", 0.0);
        fund.donations.put("ch1-1", 1.0);
        fund.donations.put("ch1-3", 3.0);
        fund.donations.put("ch1-5", 5.0);
        charities.put(fund.id, fund);

        long now = now();
        notes.add(new Note("n" + nextId(), null, "promos", "Spring sale: up to 25% off kitchen goods", "category", "c31", now - DAY));
        notes.add(new Note("n" + nextId(), null, "promos", "New headphones in Gadget Corner", "product", "p5", now - 2 * DAY));
        notes.add(new Note("n" + nextId(), null, "promos", "Welcome to the shop", "main", null, now - 3 * DAY));
    }
}
