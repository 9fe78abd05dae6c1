/*
 * Turns incoming links into Intents for app screens. processUrl and processFacebookDeferredLink
 * get link data from the b_2 callback or from deferred app-link data, resolve it on the io
 * scheduler, and push each outcome into the caller's BehaviorSubject; failures become a result
 * with no intent. All three entry points funnel into routeUrl, which normalizes the scheme, logs
 * the link to analytics, dispatches on the first path segment and hands the segments to one route
 * method. Some route methods call repositories synchronously, so routeUrl runs off the main thread
 * except through resolveRoute.
 */
package store.panda.client.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;

import e.a.b.b_2;
import e.a.b.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.InsertionMetaData;
import store.panda.client.data.model.Shop;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.screens.aboutapp.AboutAppActivity;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.cartandordering.CartActivity;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.help.help.main.HelpPageParams;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.screens.search.view.search.SearchActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.screens.web.WebActivity;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.PrivacyPolicy;
import store.panda.client.repository.SessionRequests;

public class DeepLinkRouter {
	private final Activity activity;
	private final AuthInteractor userManager;
	/**
	 * Supplies the shop lookup (restoreSession) used by routeShop and the category lookup (login)
	 * used by routeCategory; both are called synchronously inside routing.
	 */
	private final SessionRequests shopRepository;
	/**
	 * Its getUrl() is passed as the second argument to each WebActivity intent built by routePage.
	 */
	private final PrivacyPolicy webSettings;
	/**
	 * Maps the second segment of a /page link to a URL in routePage.
	 */
	private final DeepLinkUrlDecoder urlDecoder;

	public DeepLinkRouter(final Activity activity,
	                      final AuthInteractor userManager,
	                      final SessionRequests shopRepository,
	                      final PrivacyPolicy webSettings,
	                      final DeepLinkUrlDecoder decoder) {
		this.activity = activity;
		this.userManager = userManager;
		this.shopRepository = shopRepository;
		this.webSettings = webSettings;
		this.urlDecoder = decoder;
	}

	/**
	 * Заменяет схему protocol://. Не работает с url, который начинается с подстановки ({uri_scheme})
	 *
	 * @param url Исходная ссылка
	 * @return нормализованная ссылка
	 */
	private String normalizeScheme(final String url) {
		return url.startsWith("pandao://") ? url.replaceFirst("pandao://", "pandao:///") : url;
	}

	/**
	 * Results arrive asynchronously on the subject and never as an error: a failed resolution
	 * emits an empty DeepLinkProcessResult. A null urlString uses the b_2 overload that receives
	 * only the callback and the activity.
	 */
	public void processUrl(final BehaviorSubject<DeepLinkProcessResult> subscriber, final String urlString) {
		// Each callback delivery wraps its params and e_2 value in BranchLinkData and subscribes
		// to a resolution that runs on the io scheduler.
		final b_2.f_2 branchCallback = (final JSONObject params, final e_2 error)
				-> resolveBranchLink(new BranchLinkData(params, error), urlString)
				.subscribe(((final DeepLinkProcessResult result)
						-> subscriber.onNext(result)),
						((final Throwable throwable) -> subscriber.onNext(new DeepLinkProcessResult())));

		timber.log.Timber.d("urlString " + urlString, new Object[0]);
		if (urlString != null) {
			b_2.w().a(branchCallback, Uri.parse(urlString), activity);
		} else {
			b_2.w().a(branchCallback, activity);
		}
	}



	/**
	 * Decision order: a non-null e_2 value routes the raw urlString, or yields no intent if it is
	 * empty; null params yield no intent; empty params fall back to urlString; otherwise
	 * $canonical_url is routed with the params and the from-branch flag set, or +non_branch_link
	 * without them. A JSONException is logged and yields no intent, which still reaches the
	 * subject wrapped in a result.
	 */
	private Observable<DeepLinkProcessResult> resolveBranchLink(final BranchLinkData linkData, final String urlString) {
		return Observable
				.fromCallable((Callable<Intent>) () -> {
					final e_2 branchObject = linkData.getBranchObject();
					if (branchObject != null) {
						return TextUtils.isEmpty(urlString) ? null : routeUrl(urlString, null, false);
					}
					final JSONObject params = linkData.getParams();
					if (params != null) {
						try {
							final JSONObject paramsParametr = linkData.getParams();
							/* не удалось получить url от бранча, используем ссылку, открывшую приложение */
							if (paramsParametr == null || paramsParametr.length() == 0) {
								// If urlString is empty too, the empty params object fails both
								// key checks below and the callable returns null.
								if (!TextUtils.isEmpty(urlString)) {
									return routeUrl(urlString, null, false);
								}
							}
							if (params.has("$canonical_url")) {
								// Only this route passes params on, so values such as orderId,
								// promocode or currency that route methods read come from this
								// link data.
								return routeUrl(params.getString("$canonical_url"), params, true);
							} else if (params.has("+non_branch_link")) {
								return routeUrl(params.getString("+non_branch_link"), null, false);
							}
						} catch (JSONException exception) {
							timber.log.Timber.e(exception);
						}
					}
					return null;
				})
				.map((intent) -> new DeepLinkProcessResult(intent))
				.subscribeOn(Schedulers.io());
	}



	/**
	 * Needs a second segment, e.g. /merchant/abc passes "abc" to restoreSession; a missing shop or
	 * any exception from the lookup is logged or ignored and yields null.
	 */
	private Intent routeShop(final JSONObject ignore, final List<String> parts) {
		if (parts.size() >= 2) {
			try {
				final Shop shop = shopRepository.restoreSession(parts.get(1)).getShop();
				if (shop != null) {
					return ShopActivity.createStartIntent(activity, shop);
				}
			} catch (Exception e) {
				timber.log.Timber.e(e);
			}
		}
		return null;
	}

	/**
	 * Routes the target URI of deferred app-link data through routeUrl on the io scheduler; null
	 * data or a missing target URI yields a result with no intent.
	 */
	private Observable<DeepLinkProcessResult> resolveFacebookLink(final AppLinkData appLinkData) {
		return Observable
				.fromCallable((Callable<Intent>) () -> {
					// проверяем, все там ли у нас
					if (appLinkData != null && appLinkData.getTargetUri() != null) {
						timber.log.Timber.d("urlString fb"+appLinkData.getTargetUri().toString(), new Object[0]);
						return routeUrl(appLinkData.getTargetUri().toString(), null, false);
					}
					return null;
				})
				.map((intent) -> new DeepLinkProcessResult(intent))
				.subscribeOn(Schedulers.io());
	}


	/**
	 * Example: /search/shoes opens search for "shoes"; /search alone or an empty second segment
	 * yields null.
	 */
	private Intent routeSearch(final List<String> parts) {
		if (parts.size() > 1) {
			final String term = parts.get(1);
			if (!TextUtils.isEmpty(term)) {
				return SearchActivity.createStartIntent(activity, term);
			}
		}
		return null;
	}

	/**
	 * Asks the Facebook SDK for deferred app-link data for this activity and forwards the resolved
	 * result to the subject; resolution errors become an empty result instead of onError.
	 */
	public void processFacebookDeferredLink(final BehaviorSubject<DeepLinkProcessResult> subscriber) {
		AppLinkData.fetchDeferredAppLinkData(activity,
				(appLinkData) -> resolveFacebookLink(appLinkData)
						.subscribe((intent) -> subscriber.onNext(intent),
								(error) -> subscriber.onNext(new DeepLinkProcessResult())));
	}

	/**
	 * Runs routeUrl synchronously on the calling thread, including any repository lookups and the
	 * analytics event, and wraps a found intent; returns null when nothing matches.
	 */
	public IntentWrapper resolveRoute(final String route) {
		final Intent intent = routeUrl(route, null, false);
		return intent != null ? new IntentWrapper(intent) : null;
	}

	/**
	 * Ignores both arguments: any /favorite link opens the main screen on the favourites tab as a
	 * new task.
	 */
	private Intent routeFavorites(final JSONObject ignore, final List<String> parts) {
		return MainActivity.createStartIntentNewTask(activity, MainTab.TAB_FAVOURITE);
	}

	/**
	 * Local codes for the second segment of /profile links; they only connect the two switches in
	 * routeProfile, so the values just need to be distinct.
	 */
	private static class ProfileRoute {
		private static final int ROUTE_ORDERS = 0;
		private static final int ROUTE_REVIEWS = 1;
		private static final int ROUTE_FAQ = 2;
		private static final int ROUTE_CONTACTS = 3;
		private static final int ROUTE_PROMOCODES = 4;
		private static final int ROUTE_BONUSES = 5;
		private static final int ROUTE_NOTIFICATIONS = 6;
	}

	/**
	 * Bare /profile opens the profile tab only for a logged-in user, otherwise it returns null, as
	 * do unknown sub-routes. Orders, reviews, promocodes and bonuses also require a login, while
	 * faq, contacts and notifications do not. route is the normalized URI path, used for prefix
	 * checks past the second segment.
	 */
	private Intent routeProfile(final JSONObject params, final List<String> parts, final String route) {
		if (parts.size() == 1 && userManager.isLoggedIn()) {
			return MainActivity.createStartIntentNewTask(activity, MainTab.TAB_PROFILE);
		}

		if (parts.size() > 1) {
			// -1 matches no case in the next switch, so an unknown second segment ends in null.
			int type = -1;
			switch (parts.get(1)) {
				case "order": {
					type = ProfileRoute.ROUTE_ORDERS;
					break;
				}
				case "reviews": {
					type = ProfileRoute.ROUTE_REVIEWS;
					break;
				}
				case "faq": {
					type = ProfileRoute.ROUTE_FAQ;
					break;
				}
				case "promocode": {
					type = ProfileRoute.ROUTE_PROMOCODES;
					break;
				}
				case "contact_us": {
					type = ProfileRoute.ROUTE_CONTACTS;
					break;
				}
				case "points_history": {
					type = ProfileRoute.ROUTE_BONUSES;
					break;
				}
				case "notifications": {
					type = ProfileRoute.ROUTE_NOTIFICATIONS;
					break;
				}
			}

			switch (type) {
				case ProfileRoute.ROUTE_ORDERS: {
					if (!userManager.isLoggedIn()) {
						break;
					}
					// Checked from most to least specific, since /profile/order/ prefixes all
					// three. Example: /profile/order/dispute/open/77 gives segments [profile,
					// order, dispute, open, 77], so the discussion opens with "77";
					// /profile/order/tracking/42 opens tracking for "42".
					if (route.startsWith("/profile/order/dispute/open/") && parts.size() > 4) {
						return ShowDiscussionActivity.createStartIntent(activity, parts.get(4));
					} else if (route.startsWith("/profile/order/tracking/") && parts.size() > 3) {
						return OrderTrackActivity.getStartIntent(activity, parts.get(3));
					} else if (route.startsWith("/profile/order/") && parts.size() == 3) {
						// Exactly three segments, such as /profile/order/x, land here; the order
						// id comes from the link params, not the path, and without it the order
						// history opens.
						final String orderId = params.optString("orderId", null);
						if (TextUtils.isEmpty(orderId)) {
							return OrdersHistoryActivity.createStartIntent(activity);
						}
						return OrderDetailsActivity.createStartIntent(activity, orderId);
					}
					break;
				}
				case ProfileRoute.ROUTE_FAQ:
				case ProfileRoute.ROUTE_CONTACTS: {
					final String category = parts.size() >= 3 ? parts.get(2) : null;
					if (TextUtils.isEmpty(category)) {
						return HelpActivity.Companion.createIntent(activity);
					} else {
						// Example: /profile/faq/12 parses "12" with Integer.valueOf as the first
						// HelpPageParams argument; /profile/faq alone opens the help root.
						return HelpActivity.Companion.createIntent(activity, new HelpPageParams(Integer.valueOf(category), null, null));
					}
				}
				case ProfileRoute.ROUTE_REVIEWS: {
					if (userManager.isLoggedIn()) {
						return MyReviewsActivity.createStartIntent(activity);
					}
					break;
				}
				case ProfileRoute.ROUTE_PROMOCODES: {
					if (userManager.isLoggedIn()) {
						// The code comes from link params, so it is null unless the link was
						// routed with them; PromoActivity opens either way.
						final String code = params.optString("promocode", null);
						return PromoActivity.createStartIntent(activity, code);
					}
					break;
				}
				case ProfileRoute.ROUTE_BONUSES: {
					if (userManager.isLoggedIn()) {
						return BonusInfoActivity.createStartIntent(activity);
					}
					break;
				}
				case ProfileRoute.ROUTE_NOTIFICATIONS: {
					// Opens without a login check, unlike the other account routes.
					return NotificationActivity.createStartIntent(activity);
				}
			}
		}
		return null;
	}

	/**
	 * True when the raw string starts with the custom scheme or the parsed host contains "pandao"
	 * anywhere; both checks are case-sensitive and the scheme check uses the un-normalized string.
	 */
	public boolean isPandaoLink(final String url) {
		final Uri uri = Uri.parse(url);
		final String host = uri.getHost();

		return (url.startsWith("pandao://")) ||
				(host != null && host.contains("pandao"));
	}

	/**
	 * Central dispatcher: params defaults to an empty JSONObject so route methods can read it
	 * without null checks. Every call logs a FROM_URL analytics event before routing, even when no
	 * route matches; a missing or unknown first segment returns null.
	 */
	private Intent routeUrl(final String route, final JSONObject params, final boolean isComingFromBranch) {
		final JSONObject requestParams = (params != null) ? params : new JSONObject();
		final Uri uri = Uri.parse(normalizeScheme(route));

		// Fixed keys go in first and query keys that collide with them are skipped, so a query
		// named path cannot overwrite the real path; a repeated query key contributes its first
		// value.
		final Map<String, Parameter> tmpMap = new HashMap<>();
// Трекаем все попавшие сюда ссылки
		tmpMap.put("scheme", new Parameter("scheme", uri.getScheme()));
		tmpMap.put("path", new Parameter("path", uri.getPath()));
		tmpMap.put("from_branch", new Parameter("from_branch", String.valueOf(isComingFromBranch)));
		// getQueryParameterNames throws for opaque URIs, so only hierarchical ones contribute
		// query parameters.
		if (uri.isHierarchical()) {
			for (final String key : uri.getQueryParameterNames()) {
				if (!tmpMap.containsKey(key)) {
					tmpMap.put(key, new Parameter(key, uri.getQueryParameter(key)));
				}
			}
		}
		Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.FROM_URL, new ArrayList<>(tmpMap.values()));

		final List<String> parts = uri.getPathSegments();

		if (parts != null && !parts.isEmpty()) {
			// -1 matches no case in the dispatch switch, so an unrecognized first segment returns
			// null.
			int routeType = -1;
			switch (parts.get(0)) {
				case "app": {
					routeType = DeepLinkRoute.ROUTE_ABOUT;
					break;
				}
				case "category": {
					routeType = DeepLinkRoute.ROUTE_CATEGORY;
					break;
				}
				case "promo": {
					routeType = DeepLinkRoute.ROUTE_PROMO;
					break;
				}
				case "product": {
					routeType = DeepLinkRoute.ROUTE_PRODUCT;
					break;
				}
				case "merchant": {
					routeType = DeepLinkRoute.ROUTE_MERCHANT;
					break;
				}
				case "profile": {
					routeType = DeepLinkRoute.ROUTE_PROFILE;
					break;
				}
				case "cart": {
					routeType = DeepLinkRoute.ROUTE_CART;
					break;
				}
				case "adverts": {
					routeType = DeepLinkRoute.ROUTE_ADVERTS;
					break;
				}
				case "page": {
					routeType = DeepLinkRoute.ROUTE_PAGE;
					break;
				}
				case "favorite": {
					routeType = DeepLinkRoute.ROUTE_FAVORITES;
					break;
				}
				case "search": {
					routeType = DeepLinkRoute.ROUTE_SEARCH;
					break;
				}
			}

			switch (routeType) {
				case DeepLinkRoute.ROUTE_PRODUCT: {
					return routeProduct(requestParams, parts, uri);
				}
				case DeepLinkRoute.ROUTE_CATEGORY: {
					return routeCategory(requestParams, parts, uri.getPath());
				}
				case DeepLinkRoute.ROUTE_MERCHANT: {
					return routeShop(requestParams, parts);
				}
				case DeepLinkRoute.ROUTE_CART: {
					return routeCart(requestParams, parts);
				}
				case DeepLinkRoute.ROUTE_PROFILE: {
					return routeProfile(requestParams, parts, uri.getPath());
				}
				case DeepLinkRoute.ROUTE_ABOUT: {
					return routeAbout(parts);
				}
				case DeepLinkRoute.ROUTE_PROMO: {
					return routePromoProducts(parts, uri);
				}
				case DeepLinkRoute.ROUTE_ADVERTS: {
					return routeAdverts(parts, uri);
				}
				case DeepLinkRoute.ROUTE_FAVORITES: {
					return routeFavorites(requestParams, parts);
				}
				case DeepLinkRoute.ROUTE_PAGE: {
					return routePage(parts);
				}
				case DeepLinkRoute.ROUTE_SEARCH: {
					return routeSearch(parts);
				}
			}
		}
		return null;
	}

	/**
	 * Codes joining the two switches in routeUrl; only their distinctness matters, and -1 stands
	 * for no match.
	 */
	private static class DeepLinkRoute {
		private static final int ROUTE_ABOUT = 2;
		private static final int ROUTE_CATEGORY = 6;
		private static final int ROUTE_PROMO = 9;
		private static final int ROUTE_PRODUCT = 3;
		private static final int ROUTE_MERCHANT = 7;
		private static final int ROUTE_PROFILE = 4;
		private static final int ROUTE_CART = 5;
		private static final int ROUTE_ADVERTS = 10;
		private static final int ROUTE_PAGE = 1;
		private static final int ROUTE_FAVORITES = 8;
		private static final int ROUTE_SEARCH = 0;
	}

	/**
	 * The second segment is resolved by urlDecoder; a missing segment or an empty or null URL
	 * yields null instead of an empty web page.
	 */
	private Intent routePage(final List<String> parts) {
		if (parts.size() > 1) {
			final String part = parts.get(1);
			final String url = urlDecoder.resolveLegalLink(part, null);
			if (!TextUtils.isEmpty(url)) {
				return WebActivity.createIntent(activity, url, webSettings.getUrl());
			}
		}
		return null;
	}

	/**
	 * Example: /promo/42?title=Sale opens insertion products for id 42 titled Sale with no type;
	 * title stays null on opaque URIs.
	 */
	private Intent routePromoProducts(final List<String> parts, final Uri uri) {
		final String title = uri.isHierarchical() ? uri.getQueryParameter("title") : null;
		if (parts.size() > 1) {
			final String id = parts.get(1);
			if (!TextUtils.isEmpty(id)) {
				return InsertionProductsActivity.createStartIntent(activity, new InsertionMetaData(id, title, null));
			}
		}
		return null;
	}

	/**
	 * Joins every segment after the first with slashes, so /category/men/shoes looks up
	 * "men/shoes". An empty path, a null category or any lookup exception yields null.
	 */
	private Intent routeCategory(final JSONObject params, final List<String> parts, final String route) {
		final StringBuilder pathBuilder = new StringBuilder();
		// The counter only serves to skip the first segment, the route name itself.
		int i = 0;
		for (final String part : parts) {
			if (i == 0) {
				i++;
				continue;
			} else {
				i++;
			}
			if (pathBuilder.length() != 0) {
				pathBuilder.append('/');
			}
			pathBuilder.append(part);
		}

		if (pathBuilder.length() != 0) {
			try {
				final Category category = shopRepository.login(pathBuilder.toString()).getCategory();
				if (category != null) {
					// The stack holds a single category tag whose parent title is the default
					// product grid title, and it is passed to the main screen's start intent.
					final ArrayList<FilterTag<? extends Parcelable>> stack = new ArrayList<>();
					final FilterTag rootTag = FilterTag.createCategoryTag(category);
					rootTag.setParentTitle(activity.getString(R.string.product_grid_default_title));
					stack.add(rootTag);
					return MainActivity.createStartIntent(activity, stack);
				}
			} catch (final Exception e) {
				timber.log.Timber.e(e);
			}
		}
		return null;
	}

	private Intent routeCart(final JSONObject params, final List<String> parts) {
		// Every /cart link opens the cart with the fixed arguments 0 and false, whatever follows
		// in the path.
		return CartActivity.createStartIntent(activity, 0, false);
	}

	/**
	 * Fills a ReviewDraft with title from the currency param, body from the promoId query, summary
	 * from the d query and product id from the second segment, and marks events with code url. At
	 * least two segments are required or null is returned.
	 */
	private Intent routeProduct(final JSONObject params, final List<String> parts, final Uri uri) {
		String titleStub = null;
		if (params.has("currency")) {
			try {
				titleStub = params.getString("currency");
			} catch (final JSONException ignore) {
				timber.log.Timber.e(ignore);
			}
		}

		final EventMarkers eventMarkers = new EventMarkers();
		eventMarkers.setCode("url");

		final String promoId = uri.isHierarchical() ? uri.getQueryParameter("promoId") : null;
		final String queryParameter = uri.isHierarchical() ? uri.getQueryParameter("d") : null;
		if (parts.size() < 2) {
			return null;
		}

		return ProductActivity.createStartIntent(activity,
				new ReviewDraft.ReviewDraftBuilder()
						.withTitle(titleStub)
						.withBody(promoId)
						.withSummary(queryParameter)
						.withProductId(parts.get(1)).build(),
				eventMarkers);
	}

	/**
	 * Unlike the promo route, the second segment becomes the type and the id comes from the
	 * advertId query, which may be null; the segment is not checked for emptiness.
	 */
	private Intent routeAdverts(final List<String> parts, final Uri uri) {
		final String title = uri.isHierarchical() ? uri.getQueryParameter("title") : null;
		final String advertId = uri.isHierarchical() ? uri.getQueryParameter("advertId") : null;
		if (parts.size() > 1) {
			final String type = parts.get(1);
			return InsertionProductsActivity.createStartIntent(activity, new InsertionMetaData(advertId, title, type));
		}
		return null;
	}

	/**
	 * Only /app/info routes anywhere; every other /app link yields null.
	 */
	private Intent routeAbout(final List<String> parts) {
		if (parts.size() > 1) {
			final String subPath = parts.get(1);
			if ("info".equals(subPath)) {
				return AboutAppActivity.createStartIntent(activity);
			}
		}
		return null;
	}

	/**
	 * Pairs the JSON params and the e_2 value delivered to the b_2 callback; either may be null,
	 * and resolveBranchLink checks the e_2 value first.
	 */
	public static class BranchLinkData {
		private e_2 branchObject;
		private JSONObject params;

		public BranchLinkData(final JSONObject params, final e_2 branchObject) {
			this.branchObject = branchObject;
			this.params = params;
		}

		public e_2 getBranchObject() {
			return branchObject;
		}

		public JSONObject getParams() {
			return params;
		}
	}
}
