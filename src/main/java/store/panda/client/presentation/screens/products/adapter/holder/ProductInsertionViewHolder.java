/*
 * Renders one product card in an insertion list. bind copies a ProductSummary into the card's
 * image, title, order count, prices, discount label, expired-promo timer, rating and favourite
 * button, and connects clicks to an InsertionListener. The constructor fills the view fields
 * through ButterKnife.bind before anything else uses them. The per-holder fixHeight flag pins the
 * card height after the first layout, decides whether the favourite button appears, and stops
 * trackShown from writing the action.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.ThousandsUtils;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.views.PandaoRatingBar;

public class ProductInsertionViewHolder extends RecyclerView.ViewHolder {

  /**
   * Set once per holder. When true, it pins the card height, shows the favourite button and skips
   * writing the action in trackShown.
   */
  private final boolean fixHeight;

  private final AnalyticsTracker productTracker;

  public ProductInsertionViewHolder(View view, boolean fixHeight, AnalyticsTracker productTracker) {
    super(view);
    // Must run before any field use, because it assigns the view fields below, including
    // textViewProductOldPrice.
    ButterKnife.bind(this, view);
    this.fixHeight = fixHeight;
    this.productTracker = productTracker;
    // ORs the strike-through flag into the existing paint flags rather than replacing them;
    // nothing later clears it, so it lasts across binds.
    textViewProductOldPrice.setPaintFlags(textViewProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    if (fixHeight) {
      // Pin the item height to its first measured height.
      view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          view.getLayoutParams().height = view.getMeasuredHeight();
          // Removing the listener limits the pinning to the first pre-draw; returning true then
          // lets that frame draw.
          view.getViewTreeObserver().removeOnPreDrawListener(this);
          return true;
        }
      });
    }
  }

  /**
   * These fields are assigned by ProductInsertionViewHolder_ViewBinding. All are required except
   * appCompatRatingBarProductRating, which is null when the layout lacks that view.
   */
  ImageView imageViewProductImage;
  TextView textViewProductPrice;
  TextView textViewProductOldPrice;
  LabeledImageView imageViewDiscountImage;
  ImageButton imageButtonProductFavourite;
  View viewExpiredPromoBackground;
  TextView textViewExpiredPromoTimer;
  TextView textViewExpiredPromoTitle;
  TextView textViewProductOrdersCount;
  TextView textViewProductTitle;
  ImageView imageViewDelivery;
  View viewAdultContent;
  PandaoRatingBar appCompatRatingBarProductRating;

  private InsertionListener listener;

  /**
   * trackShown runs before the impression is tracked, so the tracker gets eventMarkers with the
   * action already set.
   */
  public void bind(ProductSummary product, boolean isOrdersProductIds, String action, boolean trackForSource, boolean showImageTitle, EventMarkers eventMarkers
      ,  InsertionListener listener) {
    final Context context = itemView.getContext();
    // This must come before bindImageAndTitle and bindFavourite, which check this field before
    // attaching click handlers.
    this.listener = listener;
    trackShown(eventMarkers, action);
    productTracker.trackProductImpression(product, showImageTitle, eventMarkers, trackForSource);
    bindImageAndTitle(product, showImageTitle, action, eventMarkers);
    bindOrdersCount(context, product);
    bindPrices(context, product);
    bindDiscountLabel(product);
    bindExpiredPromo(product);
    bindRating(product);
    // fixHeight is passed as showFavourite, so only fixed-height cards can show the favourite
    // button.
    bindFavourite(product, isOrdersProductIds, fixHeight);
  }

  private void trackShown(EventMarkers eventMarkers, String action) {
    // Only cards without a fixed height that receive a non-null action write it into the shared
    // markers; otherwise the markers keep their previous action.
    if (!fixHeight && action != null) {
      eventMarkers.setAction(action);
    }
  }

  private void bindImageAndTitle(ProductSummary product, boolean showImageTitle, String action, EventMarkers eventMarkers) {
    // With a feature info, the delivery badge shows its icon over a quarter-circle background.
    // Without one, the badge is INVISIBLE and still reserves its space.
    if (product.getProductFeatureInfo() != null) {
      ImageLoader.loadImage(imageViewDelivery, product.getProductFeatureInfo().getIcon());
      imageViewDelivery.setVisibility(View.VISIBLE);
      ImageLoader.setDrawableBackground(imageViewDelivery, R.drawable.ic_circle_quarter);
    } else {
      imageViewDelivery.setVisibility(View.INVISIBLE);
    }

    // When showImageTitle is false, a blurred placeholder replaces the product image and the
    // adult-content overlay is shown; the title is set in both cases.
    if (showImageTitle) {
      ImageLoader.loadImage(imageViewProductImage, product.getImage());
      viewAdultContent.setVisibility(View.GONE);
    } else {
      imageViewProductImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.blurred_content));
      viewAdultContent.setVisibility(View.VISIBLE);
    }
    textViewProductTitle.setText(product.getTitle());
    // The click re-runs trackShown, so the action is set on eventMarkers at click time before
    // those markers go to onProductTracked.
    if (listener != null) {
      itemView.setOnClickListener(v -> {
        trackShown(eventMarkers, action);
        listener.onProductTracked(product, eventMarkers);
      });
    }
  }

  private void bindExpiredPromo(ProductSummary product) {
    // With no expired promo, only viewExpiredPromoBackground is hidden; the title and timer texts
    // are not touched.
    if (product.getExpiredPromo() != null) {
      viewExpiredPromoBackground.setVisibility(View.VISIBLE);
      textViewExpiredPromoTitle.setText(product.getExpiredPromo().getTitle());

      // Seconds left minus the seconds passed since the promo data was received.
      long leftTime = product.getExpiredPromo().getSecondsLeft() - (System.currentTimeMillis() / 1000 - product.getExpiredPromo().getInitSince());
      // Example: 3600 seconds left, data received at 1,000,000 and now 1,000,600 gives 3600 - 600
      // = 3000, so the countdown is shown. Once the elapsed time reaches 3600, the expired text
      // appears instead.
      if (leftTime > 0) {
        textViewExpiredPromoTimer.setText(PriceFormatter.formatCountdown(itemView.getContext(), leftTime));
      } else {
        textViewExpiredPromoTimer.setText(R.string.product_promo_time_expired);
      }
    } else {
      viewExpiredPromoBackground.setVisibility(View.GONE);
    }
  }

  private void bindOrdersCount(Context context, ProductSummary product) {
    int ordersCount = product.getOrdersCount();

    String ordersTitle;
    // The count is shown in thousands only strictly above 10000. So 10001 takes this branch, while
    // exactly 10000 uses the plural resource.
    if (ordersCount > 10000) {
      ordersTitle = context.getString(R.string.orders_amount_big, (ThousandsUtils.getThousands(ordersCount)));
    } else {
      Resources res = context.getResources();
      ordersTitle = res.getQuantityString(R.plurals.plural_orders_amount, ordersCount, ordersCount);
    }

    // A zero or negative count makes the text INVISIBLE, keeping its space, though the text is
    // still set.
    textViewProductOrdersCount.setVisibility(ordersCount <= 0 ? View.INVISIBLE : View.VISIBLE);
    textViewProductOrdersCount.setText(ordersTitle);
  }

  private void bindDiscountLabel(ProductSummary product) {
    // Points products take priority, so their label wins even when a discount is also set.
    if (product.isProductForPoints()) {
      imageViewDiscountImage.setVisibility(View.VISIBLE);

      String priceForPoints = itemView.getContext().getResources().getString(R.string.product_for_points);

      imageViewDiscountImage.setLabel(priceForPoints.toUpperCase());
      imageViewDiscountImage.setLabelColor(R.color.dark_sky_blue);
      // Each labelled branch sets or resets the text style, because a recycled holder otherwise
      // keeps the previous product's style.
      imageViewDiscountImage.useCompactTextStyle();
    } else if (product.getDiscount() != 0) {
      imageViewDiscountImage.setVisibility(View.VISIBLE);
      // A discount of 15 gives the label "-15%".
      imageViewDiscountImage.setLabel("-" + product.getDiscount() + "%");
      imageViewDiscountImage.setLabelColor(R.color.tangerine);
      imageViewDiscountImage.resetTextStyle();
    } else {
      imageViewDiscountImage.setVisibility(View.GONE);
      imageViewDiscountImage.clearLabel();
    }
  }

  private void bindPrices(Context context, ProductSummary product) {
    // Float.MIN_NORMAL is the smallest positive normal float, so a discount price is used only
    // when it exists and is positive. A zero discount price falls back to the plain min price.
    final boolean showDiscountPrice = product.getMinDiscountPrice() != null && product.getMinDiscountPrice().getPrice() > Float.MIN_NORMAL;
    if (showDiscountPrice) {
      // With a discount, the discounted price becomes the main price and the min price becomes the
      // struck-through old price.
      textViewProductPrice.setText(PriceFormatter.formatPrice(product.getMinDiscountPrice(), itemView.getContext()));
      UiUtils.setPriceAccessibility(textViewProductPrice, true, true);
      textViewProductOldPrice.setVisibility(View.VISIBLE);
      textViewProductOldPrice.setText(PriceFormatter.formatPrice(product.getMinPrice(), itemView.getContext()));
      UiUtils.setPriceAccessibility(textViewProductOldPrice, true, false);
    } else {
      textViewProductPrice.setText(PriceFormatter.formatPrice(product.getMinPrice(), itemView.getContext()));
      UiUtils.setPriceAccessibility(textViewProductPrice, false, false);
      textViewProductOldPrice.setVisibility(View.GONE);
    }

    // The colour is chosen apart from the branch above, so a points product gets blue text in
    // either price layout.
    textViewProductPrice.setTextColor(product.isProductForPoints()
        ? ContextCompat.getColor(context, R.color.dark_sky_blue)
        : ContextCompat.getColor(context, R.color.greyish_brown));
  }

  private void bindRating(ProductSummary product) {
    // The rating bar is optional in the binding, so layouts without it skip this step.
    if (appCompatRatingBarProductRating == null) {
      return;
    }
    float rating = product.getRating();
    boolean ratingNotEmpty = rating > 0;
    // For a zero rating, setRating is skipped and the bar turns INVISIBLE, so an older value may
    // remain but is not shown.
    if (ratingNotEmpty) {
      appCompatRatingBarProductRating.setRating(rating);
    }
    appCompatRatingBarProductRating.setVisibility(ratingNotEmpty ? View.VISIBLE : View.INVISIBLE);
  }

  private void bindFavourite(ProductSummary product, boolean productOrdersIds, boolean showFavourite) {
    // Visibility is set before the early return, so a recycled holder that had shown the button
    // hides it (GONE).
    imageButtonProductFavourite.setVisibility(showFavourite ? View.VISIBLE : View.GONE);
    if (!showFavourite) return;

    // Points products never show the button, even on fixed-height cards. Otherwise the icon and
    // accessibility text follow the current favourite state.
    if (product.isProductForPoints()) {
      imageButtonProductFavourite.setVisibility(View.GONE);
    } else if (product.isFavourite()) {
      imageButtonProductFavourite.setVisibility(View.VISIBLE);
      imageButtonProductFavourite.setImageResource(R.drawable.ic_favourite_on);
      imageButtonProductFavourite.setContentDescription(itemView.getContext().getString(R.string.description_dislike_product));
    } else {
      imageButtonProductFavourite.setVisibility(View.VISIBLE);
      imageButtonProductFavourite.setImageResource(R.drawable.ic_favourite_off_white);
      imageButtonProductFavourite.setContentDescription(itemView.getContext().getString(R.string.description_like_product));
    }

    if (listener != null) {
      // When productOrdersIds is true, the handler is cleared, so the button shows the state but
      // does nothing on click.
      if (productOrdersIds) {
        imageButtonProductFavourite.setOnClickListener(null);
      } else {
        imageButtonProductFavourite.setOnClickListener(v -> {
          // The model's flag is flipped before the callback, so the listener gets the new state: a
          // product that was not a favourite is reported with true.
          product.setFavourite(!product.isFavourite());
          listener.onProductClick(product, product.getId(), product.isFavourite());
        });
      }
    }
  }
}
