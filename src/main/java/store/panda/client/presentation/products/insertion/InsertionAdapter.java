/*
 * Drives a RecyclerView feed of Insertion items of many kinds. Each item's type string becomes an
 * integer view type, which picks the holder in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Pages arrive through setItems, which drops unknown types, numbers product rows
 * and appends them; category and totals rows come through addBanners. Rows read shared state at
 * bind time: pinned ids, product numbering, the expired-promo index, the permissions agreement,
 * the tracking context and the listeners. For that reason setItems and setPermissions must run
 * before product and promo rows are bound. Timer, time-left and like changes use payload rebinds
 * rather than full binds.
 */
package store.panda.client.presentation.products.insertion;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import ru.pandao.client.R;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.analytics.appsflyer.ReviewAnalytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.BannerItem;
import store.panda.client.data.model.BestBrandsModel;
import store.panda.client.data.model.BestOffers;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.DiscountInfo;
import store.panda.client.data.model.DiscountProductsBanner;
import store.panda.client.data.model.FastDeliveryProducts;
import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.LandingData;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.ProductReview;
import store.panda.client.data.model.ProductReviewResponse;
import store.panda.client.data.model.ProductsForPoints;
import store.panda.client.data.model.ProductsOfADay;
import store.panda.client.data.model.ProductsOfAnHour;
import store.panda.client.data.model.PromoBanner;
import store.panda.client.data.model.PromoBannerItem;
import store.panda.client.data.model.RedirectBanner;
import store.panda.client.data.model.RedirectBannerItem;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.Shop;
import store.panda.client.data.model.TopShopsModel;
import store.panda.client.data.model.TotalCount;
import store.panda.client.paging.BaseItemAdapter;
import store.panda.client.mapper.PromoMapper;
import store.panda.client.mapper.BestBrandsMapper;
import store.panda.client.mapper.DiscountBannerMapper;
import store.panda.client.presentation.screens.categories.adapter.CategoryViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.BannerInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.BestOffersInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.BestShopsInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.BrandInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.DiscountInfoInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.FastDeliveryProductsInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.ProductForPointsInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.ProductInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.ProductOfADayInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.ProductOfAnHourInsertionViewHolder;
import store.panda.client.presentation.screens.products.adapter.holder.ProductReviewCallback;
import store.panda.client.presentation.screens.products.adapter.holder.ProductReviewInsertionViewHolder;
import store.panda.client.presentation.screens.search.adapter.SearchTotalsViewHolder;

public class InsertionAdapter extends BaseItemAdapter<Insertion, RecyclerView.ViewHolder> {

    /**
     * Maps a whole Insertion to the extra value passed with promo rows and PromoBannerItem objects
     * in onBindViewHolder.
     */
    private final PromoMapper searchFactory;
    /**
     * Turns best_brands content (BestBrandsModel) into what BestShopsInsertionViewHolder binds.
     */
    private final BestBrandsMapper shopMapper;
    /**
     * Converts DiscountProductsBanner content into a PromoBanner, so discount banners bind through
     * the same path as other promo banners.
     */
    private final DiscountBannerMapper bannerMapper;
    /**
     * Creates the holders for plain product rows, view type 0.
     */
    private final ProductViewHolderFactory productHolderFactory;
    /**
     * Given to most insertion holders when they are created. setItems also uses it when the first
     * products are added to an empty list.
     */
    private final AnalyticsTracker imageLoader;
    /**
     * Passed only to review holders, view type 12.
     */
    private ReviewAnalytics reviewLoader;
    private InsertionListener itemListener;
    /**
     * Maps a product id to its 1-based order of arrival across all pages since the last clear, and
     * is bound as text on product rows. For example, after a first page of 20 products, the first
     * product of the next page gets 21.
     */
    private HashMap<String, Integer> productPositions;
    /**
     * Product rows whose promo has expired, keyed by list position and rebuilt after every append
     * or removal.
     */
    private SparseArray<ProductSummary> expiredPromos;
    /**
     * Ids shown as pinned. pinProduct, hideProduct and removeProduct change this set, and product
     * rows read it at bind.
     */
    private Set<String> pinnedIds;
    private CategoryViewHolder.OnCategoryClickListener categoryListener;
    private ProductReviewCallback productListener;
    private OrderTrackView bannerListener;
    /**
     * Read by product and promo binds; product rows call isProductAllowed on it, so it must be set
     * before those rows bind.
     */
    private ContentRatingAgreement permissions;
    /**
     * Replaced by each setItems call and used for every row, including older rows that are rebound
     * later.
     */
    private EventMarkers trackingContext;
    /**
     * Read only in onCreateViewHolder, so a change affects holders created afterwards, not holders
     * already on screen.
     */
    private boolean compact;
    /**
     * Starts true; disableAnimation turns it off for good, because nothing sets it back.
     */
    private boolean animateEnabled;

    /**
     * The collaborators are fixed here; listeners and permissions arrive later through setters.
     */
    public InsertionAdapter(ProductViewHolderFactory productHolderFactory,
                            PromoMapper searchFactory,
                            BestBrandsMapper shopMapper,
                            DiscountBannerMapper bannerMapper,
                            AnalyticsTracker imageLoader,
                            ReviewAnalytics reviewLoader) {
        productPositions = new HashMap<String, Integer>();
        expiredPromos = new SparseArray<ProductSummary>();
        pinnedIds = new HashSet<>();
        animateEnabled = true;
        this.productHolderFactory = productHolderFactory;
        this.searchFactory = searchFactory;
        this.shopMapper = shopMapper;
        this.bannerMapper = bannerMapper;
        this.imageLoader = imageLoader;
        this.reviewLoader = reviewLoader;
    }

    /**
     * Maps an insertion type string to the view type used throughout the adapter. The two local_
     * types take -1 and -2. Any unlisted string maps to -3, which setItems filters out. Several
     * banner strings share one holder class but keep separate values, because each binds different
     * content.
     */
    private int typeToViewType(String type) {
        switch (type) {
            case "local_search_totals":
                return -1;
            case "local_category":
                return -2;
            case "product":
                return 0;
            case "product_of_an_hour":
                return 1;
            case "product_of_a_day":
                return 2;
            case "best_products_for_points":
                return 4;
            case "best_shops":
                return 5;
            case "best_brands":
                return 3;
            case "banner":
                return 6;
            case "landing":
                return 16;
            case "advert_banner_redirect":
                return 17;
            case "fast_delivery":
                return 8;
            case "brand":
                return 9;
            case "discount_products_banner":
                return 10;
            case "discount_info":
                return 11;
            case "review":
                return 12;
            case "best_offers":
                return 13;
            case "advert_banner_auto":
                return 15;
            case "advert_banner_manual":
                return 14;
            default:
                return -3;
        }
    }

    /**
     * Rescans every row and records each product row with a non-null expired promo under its
     * current index. It must rerun after any change that shifts positions, or refreshInsertions
     * would refresh the wrong rows.
     */
    private void collectExpiredPromos() {
        expiredPromos.clear();
        for (int i = 0; i < getItems().size(); i++) {
            if (getItemViewType(i) == 0) {
                // View type 0 comes only from the "product" type, whose content setItems also
                // treats as ProductSummary.
                ProductSummary product = (ProductSummary) ((Insertion) getItems().get(i)).getContent();
                if (product.getExpiredPromo() != null) {
                    expiredPromos.put(i, product);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Insertion) {
                Insertion insertion = (Insertion) payload;
                // refreshInsertions sends the row's own item as its payload, so this type matches
                // the holder's view type.
                switch (typeToViewType(insertion.getType())) {
                    case 1:
                        ((ProductOfAnHourInsertionViewHolder) holder).updateTimerText((ProductsOfAnHour) insertion.getContent());
                        break;
                    case 11:
                        ((DiscountInfoInsertionViewHolder) holder).updateTimeLeft((DiscountInfo) insertion.getContent());
                        break;
                    case 12:
                        ((ProductReviewInsertionViewHolder) holder).updateLikeState(((ProductReview) insertion.getContent()).getReview());
                        break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputes the view type from the type string on every call, and the loops in this class
        // call it once per row.
        return typeToViewType(((Insertion) getItems().get(position)).getType());
    }

    /**
     * Unpins the id even when no row matches. A found row is removed from the backing list before
     * the removal notice, and the expired-promo index is then rebuilt because later rows moved up
     * by one. productPositions keeps the id, so the numbers on the other rows do not change.
     */
    public void removeProduct(String itemId) {
        pinnedIds.remove(itemId);
        int pos = findProductIndex(itemId);
        if (pos >= 0) {
            getItems().remove(pos);
            notifyItemRemoved(pos);
            collectExpiredPromos();
        }
    }

    /**
     * Only unpins and rebinds the row; the row stays in the list.
     */
    public void hideProduct(String itemId) {
        pinnedIds.remove(itemId);
        int pos = findProductIndex(itemId);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Span size for a grid: plain products take one cell and every other view type fills the row.
     * With spanCount 2, two products sit side by side and a banner takes both spans.
     */
    public int spanSizeFor(int pos, int spanCount) {
        switch (getItemViewType(pos)) {
            case 0:
                return 1;
            default:
                return spanCount;
        }
    }

    /**
     * Resets the derived state together with the items, so numbering restarts at 1 and no stale
     * pin or expired-promo position remains. trackingContext, permissions, listeners and the
     * compact flag are kept.
     */
    public void clear() {
        super.clear();
        expiredPromos.clear();
        pinnedIds.clear();
        productPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so product rows only see the change on their next bind.
     */
    public void disableAnimation() {
        animateEnabled = false;
    }

    /**
     * Rebinds product rows with an expired promo in full, with no payload. Each product-of-an-hour
     * and discount-info row is then sent as its own payload, which the payload bind turns into a
     * timer or time-left update.
     */
    public void refreshInsertions() {
        for (int i = 0; i < expiredPromos.size(); i++) {
            notifyItemChanged(expiredPromos.keyAt(i));
        }
        for (int i2 = 0; i2 < getItems().size(); i2++) {
            if (getItemViewType(i2) == 1 || getItemViewType(i2) == 11) {
                notifyItemChanged(i2, getItems().get(i2));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case -2:
                // The category listener is given at bind time rather than here.
                return new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false), null);
            case -1:
                return new SearchTotalsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_totals, parent, false));
            case 0:
                // Reads compact now, so a later setCompact does not change existing product
                // holders.
                return productHolderFactory.createProduct(parent, compact);
            case 1:
                return new ProductOfAnHourInsertionViewHolder(inflater.inflate(R.layout.item_insertion_products, parent, false), imageLoader);
            case 2:
                return new ProductOfADayInsertionViewHolder(inflater.inflate(R.layout.item_insertion_products, parent, false), imageLoader);
            case 3:
                return new BestShopsInsertionViewHolder(inflater.inflate(R.layout.item_top_shop_insertion, parent, false), false, imageLoader);
            case 4:
                return new ProductForPointsInsertionViewHolder(inflater.inflate(R.layout.item_insertion_products, parent, false), imageLoader);
            case 5:
                return new BestShopsInsertionViewHolder(inflater.inflate(R.layout.item_top_shop_insertion, parent, false), true, imageLoader);
            case 6:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            case 8:
                return new FastDeliveryProductsInsertionViewHolder(inflater.inflate(R.layout.item_insertion_products, parent, false), imageLoader);
            case 9:
                return new BrandInsertionViewHolder(inflater.inflate(R.layout.item_insertion_brand, parent, false), imageLoader);
            case 10:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            case 11:
                return new DiscountInfoInsertionViewHolder(inflater.inflate(R.layout.item_insertion_discount_info, parent, false), imageLoader);
            case 12:
                return new ProductReviewInsertionViewHolder(inflater.inflate(R.layout.item_insertion_product_review, parent, false), reviewLoader);
            case 13:
                return new BestOffersInsertionViewHolder(inflater.inflate(R.layout.item_insertion_products, parent, false), imageLoader);
            case 14:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            case 15:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            case 16:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            case 17:
                return new BannerInsertionViewHolder(inflater.inflate(R.layout.item_insertion_banner, parent, false), imageLoader);
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    public boolean hasStableItemIds() {
        return true;
    }

    /**
     * Adds the id even when no row matches yet, so a product that arrives later through setItems
     * binds as pinned. A matching row is rebound.
     */
    public void pinProduct(String itemId) {
        pinnedIds.add(itemId);
        int pos = findProductIndex(itemId);
        if (pos >= 0) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Linear search for the first product row with this id that is not a for-points product,
     * returning -1 if there is none. itemId must be non-null because equals is called on it.
     */
    private int findProductIndex(String itemId) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItemViewType(i) == 0) {
                ProductSummary item = (ProductSummary) ((Insertion) getItems().get(i)).getContent();
                if (itemId.equals(item.getId()) && !item.isProductForPoints()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Appends one page. Each "product" insertion gets the next number in productPositions, and
     * only types known to typeToViewType are kept. The kept items are appended and announced as
     * one inserted range that starts at the old size, and then the expired-promo index is rebuilt.
     * Example: with 20 rows shown, a page of 6 that holds one unknown type inserts 5 rows at
     * positions 20 to 24.
     */
    public void setItems(List<Insertion<? extends FeedItem>> insertions, EventMarkers markers) {
        trackingContext = markers;
        // Read before the append, so it is the start index of the inserted range.
        int oldSize = getItemCount();
        List<Insertion> visible = new LinkedList<Insertion>();
        List<ProductSummary> prodList = new ArrayList<>();
        for (Insertion<?> insertion : insertions) {
            if ("product".equals(insertion.getType())) {
                // size() is read before the put, so a new id gets the next number; a repeated id
                // keeps a single entry, overwritten with that value.
                productPositions.put(((ProductSummary) insertion.getContent()).getId(), productPositions.size() + 1);
                prodList.add((ProductSummary) insertion.getContent());
            }
            if (typeToViewType(insertion.getType()) != -3) {
                visible.add(insertion);
            }
        }
        // Fires the list-view event only when products are added to an empty adapter, passing the
        // product id from the markers.
        if (getItems().isEmpty() && !prodList.isEmpty()) {
            imageLoader.trackAfListView(prodList, markers.getProductId());
        }
        getItems().addAll(visible);
        // The count is taken after filtering, so dropped insertions take no positions.
        notifyItemRangeInserted(oldSize, visible.size());
        collectExpiredPromos();
    }

    /**
     * Removes only the first review row with the same review id, then rebuilds the expired-promo
     * index because the later rows moved up.
     */
    public void removeReview(Review review) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItemViewType(i) == 12 && ((ProductReviewResponse) getItem(i)).getContent().getReview().getId().equals(review.getId())) {
                getItems().remove(i);
                notifyItemRemoved(i);
                collectExpiredPromos();
                return;
            }
        }
    }

    public void setCompact(boolean compact2) {
        compact = compact2;
    }

    /**
     * Appends the category rows, then one totals row after them when totalCount is non-null, all
     * at the end of the current list, followed by a full data-set change.
     */
    public void addBanners(List<Insertion<Category>> categories, Insertion<TotalCount> totalCount) {
        getItems().addAll(categories);
        if (totalCount != null) {
            getItems().add(totalCount);
        }
        notifyDataSetChanged();
        collectExpiredPromos();
    }

    /**
     * Rebinds every row, because product and promo rows read the agreement at bind time.
     */
    public void setPermissions(ContentRatingAgreement agreement) {
        permissions = agreement;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Insertion insertion = (Insertion) getItems().get(position);
        switch (getItemViewType(position)) {
            case -2:
                ((CategoryViewHolder) holder).bind((Category) insertion.getContent(), categoryListener);
                return;
            case -1:
                ((SearchTotalsViewHolder) holder).bind((TotalCount) insertion.getContent(), false);
                return;
            case 0:
                // productPositions must hold this id, which it does for products added through
                // setItems.
                ProductSummary product2 = (ProductSummary) insertion.getContent();
                ((ProductInsertionViewHolder) holder).bind(product2, pinnedIds.contains(product2.getId()),
                        productPositions.get(product2.getId()).toString(), animateEnabled, permissions.isProductAllowed(product2), trackingContext, itemListener);
                return;
            case 1:
                ProductsOfAnHour productsOfAnHour = (ProductsOfAnHour) insertion.getContent();
                // Each promo row gets its own EventMarkers built from the shared context, coded
                // with the insertion type and named with the promo id. The later promo cases
                // follow the same pattern.
                EventMarkers promoTrackingContext = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext.setName(productsOfAnHour.getPromoId());
                ((ProductOfAnHourInsertionViewHolder) holder).bind(promoTrackingContext, productsOfAnHour, permissions, itemListener);
                return;
            case 2:
                ProductsOfADay productsOfADay = (ProductsOfADay) insertion.getContent();
                EventMarkers promoTrackingContext2 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext2.setName(productsOfADay.getPromoId());
                ((ProductOfADayInsertionViewHolder) holder).bind(promoTrackingContext2, productsOfADay, searchFactory.map(insertion), permissions, itemListener, bannerListener);
                return;
            case 3:
                // best_brands content goes through shopMapper first, while best_shops (case 5)
                // binds its TopShopsModel directly to the same holder class.
                BestBrandsModel bestBrands = (BestBrandsModel) insertion.getContent();
                EventMarkers promoTrackingContext3 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext3.setName(bestBrands.getPromoId());
                ((BestShopsInsertionViewHolder) holder).bind(shopMapper.map(bestBrands), permissions, promoTrackingContext3, itemListener, productListener);
                return;
            case 4:
                ProductsForPoints productsForPoints = (ProductsForPoints) insertion.getContent();
                EventMarkers promoTrackingContext4 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext4.setName(productsForPoints.getPromoId());
                ((ProductForPointsInsertionViewHolder) holder).bind(promoTrackingContext4, productsForPoints, searchFactory.map(insertion), permissions, itemListener, bannerListener);
                return;
            case 5:
                TopShopsModel topShops = (TopShopsModel) insertion.getContent();
                EventMarkers promoTrackingContext5 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext5.setName(topShops.getPromoId());
                ((BestShopsInsertionViewHolder) holder).bind(topShops, permissions, promoTrackingContext5, itemListener, productListener);
                return;
            case 6:
                PromoBanner promoBanner = (PromoBanner) insertion.getContent();
                EventMarkers promoTrackingContext6 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext6.setName(promoBanner.getPromoId());
                ((BannerInsertionViewHolder) holder).bind(
                        new PromoBannerItem(promoBanner, searchFactory.map(insertion), promoTrackingContext6), bannerListener);
                return;
            case 8:
                FastDeliveryProducts fastDeliveryProducts = (FastDeliveryProducts) insertion.getContent();
                // Fast-delivery markers carry the type code but no promo name.
                EventMarkers promoTrackingContext7 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                ((FastDeliveryProductsInsertionViewHolder) holder).bind(
                        promoTrackingContext7, fastDeliveryProducts, searchFactory.map(insertion), permissions, itemListener, bannerListener);
                return;
            case 9:
                // Brand rows default to the filter_category code and take the context's code only
                // when it is search_brand or brand. trackingContext must be set before this runs.
                EventMarkers promoTrackingContext8 = EventMarkers.withCode(new EventMarkers(trackingContext), "filter_category");
                if (trackingContext.getCode().equals("search_brand")) {
                    promoTrackingContext8.setCode(trackingContext.getCode());
                }
                if (trackingContext.getCode().equals("brand")) {
                    promoTrackingContext8.setCode(trackingContext.getCode());
                }
                ((BrandInsertionViewHolder) holder).bind((Shop) insertion.getContent(), promoTrackingContext8, productListener);
                return;
            case 10:
                // The discount banner is mapped to a PromoBanner first, so it binds through the
                // same PromoBannerItem path as types 6, 14 and 15.
                PromoBanner promoBannerInsertion = bannerMapper.map((DiscountProductsBanner) insertion.getContent());
                EventMarkers promoTrackingContext9 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext9.setName(promoBannerInsertion.getPromoId());
                ((BannerInsertionViewHolder) holder).bind(
                        new PromoBannerItem(promoBannerInsertion, searchFactory.map(insertion), promoTrackingContext9), bannerListener);
                return;
            case 11:
                ((DiscountInfoInsertionViewHolder) holder).bind((DiscountInfo) insertion.getContent(), trackingContext, bannerListener);
                return;
            case 12:
                ((ProductReviewInsertionViewHolder) holder).bind((ProductReview) insertion.getContent(), bannerListener);
                return;
            case 13:
                BestOffers bestOffers = (BestOffers) insertion.getContent();
                EventMarkers promoTrackingContext10 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext10.setName(bestOffers.getPromoId());
                ((BestOffersInsertionViewHolder) holder).bind(promoTrackingContext10, bestOffers, searchFactory.map(insertion), permissions, itemListener, bannerListener);
                return;
            case 14:
                PromoBanner promoBannerInsertion2 = (PromoBanner) insertion.getContent();
                EventMarkers promoTrackingContext11 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext11.setName(promoBannerInsertion2.getPromoId());
                ((BannerInsertionViewHolder) holder).bind(
                        new PromoBannerItem(promoBannerInsertion2, searchFactory.map(insertion), promoTrackingContext11), bannerListener);
                return;
            case 15:
                PromoBanner promoBannerInsertion3 = (PromoBanner) insertion.getContent();
                EventMarkers promoTrackingContext12 = EventMarkers.withCode(new EventMarkers(trackingContext), insertion.getType());
                promoTrackingContext12.setName(promoBannerInsertion3.getPromoId());
                ((BannerInsertionViewHolder) holder).bind(
                        new PromoBannerItem(promoBannerInsertion3, searchFactory.map(insertion), promoTrackingContext12), bannerListener);
                return;
            // Landing and redirect banners wrap their content with the shared context and set no
            // promo name.
            case 16:
                ((BannerInsertionViewHolder) holder).bind(
                        new BannerItem((LandingData) insertion.getContent(), trackingContext), bannerListener);
                return;
            case 17:
                ((BannerInsertionViewHolder) holder).bind(
                        new RedirectBannerItem((RedirectBanner) insertion.getContent(), trackingContext), bannerListener);
                return;
            default:
                return;
        }
    }

    /**
     * Listeners are read at bind time, and setting one does not rebind the rows already shown.
     */
    public void setListener(InsertionListener listener) {
        itemListener = listener;
    }

    public void setCategoryListener(CategoryViewHolder.OnCategoryClickListener categoryListener2) {
        categoryListener = categoryListener2;
    }

    public void setProductListener(ProductReviewCallback productListener2) {
        productListener = productListener2;
    }

    /**
     * This listener goes to most promo, banner, discount-info and review holders.
     */
    public void setBannerListener(OrderTrackView bannerListener2) {
        bannerListener = bannerListener2;
    }

    /**
     * Replaces the review inside the matching ProductReview in place, then sends the row's item as
     * payload so the holder refreshes only its like state. It stops at the first match and does
     * nothing if no row has that id.
     */
    public void updateReview(Review review) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItemViewType(i) == 12) {
                ProductReview productReview = ((ProductReviewResponse) getItem(i)).getContent();
                if (productReview.getReview().getId().equals(review.getId())) {
                    productReview.setReview(review);
                    notifyItemChanged(i, getItem(i));
                    return;
                }
            }
        }
    }
}
