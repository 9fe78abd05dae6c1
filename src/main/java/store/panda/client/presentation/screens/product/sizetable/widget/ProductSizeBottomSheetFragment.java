/*
 * Bottom sheet that loads a product's sizes and shows each as a tab holding a SizeItemFragment
 * page. newInstance stores the product id, parameter group and target id; onViewCreated injects
 * and binds, attaches the presenter, starts listening for a chosen size, then requests the sizes
 * with those arguments, which the retry button repeats. The presenter answers through setData,
 * selectTab, the three state methods and closeSheet.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.ProductParameter;
import store.panda.client.orders.tracking.model.TrackingResult;
import store.panda.client.presentation.base.BaseBottomSheetDialog;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.product.sizetable.item.SizeItemFragment;

public class ProductSizeBottomSheetFragment extends BaseBottomSheetDialog implements ProductSizeView {
    /**
     * Keeps its own copy of the TrackingResult list; page count, tab titles and page fragments all
     * read from it, so setItems is the only way to change the pages.
     */
    private class ProductSizePagerAdapter extends FragmentPagerAdapter {
        private List<TrackingResult> items;

        public ProductSizePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.items = new ArrayList<>();
        }

        @Override  // android.support.v4.view.PagerAdapter
        public int getCount() {
            return this.items.size();
        }

        @Override  // android.support.v4.view.PagerAdapter
        public CharSequence getPageTitle(int position) {
            // Tab titles come from each result's info title, so getInfo must not return null for
            // any item.
            return this.items.get(position).getInfo().getTitle();
        }

        @Override  // android.support.v4.app.FragmentPagerAdapter
        public Fragment getItem(int position) {
            return SizeItemFragment.newInstance(this.items.get(position));
        }

        public void setItems(List<TrackingResult> list) {
            this.items.clear();
            // A null list clears all pages instead of failing; notifyDataSetChanged then refreshes
            // the pager and the tabs linked to it.
            if(list != null) {
                this.items.addAll(list);
            }

            this.notifyDataSetChanged();
        }
    }

    View buttonRetry;
    View contentView;
    ProductSizePresenter presenter;
    View progressBar;
    private ProductSizePagerAdapter pagerAdapter;
    View retryView;
    View rootView;
    TabLayout tabLayout;
    ViewPager viewPager;

    public ProductSizeBottomSheetFragment() {
        super(1.0);
    }

    public static ProductSizeBottomSheetFragment newInstance(String productId, ProductParameter group, String targetId) {
        ProductSizeBottomSheetFragment productSizeBottomSheetFragment = new ProductSizeBottomSheetFragment();
        Bundle bundle = new Bundle();
        // These three keys are read back in onViewCreated; a null targetId means no tab is
        // selected after loading.
        bundle.putString("extra_target_id", targetId);
        bundle.putParcelable("extra_group", group);
        bundle.putString("extra_id", productId);
        productSizeBottomSheetFragment.setArguments(bundle);
        return productSizeBottomSheetFragment;
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void selectTab(int position) {
        // Positions outside 1 to count minus 1 are ignored, so a target at index 0 leaves the
        // pager on its current page; the switch is not animated.
        if(position > 0 && position < this.pagerAdapter.getCount()) {
            this.viewPager.setCurrentItem(position, false);
        }
    }

    void onCloseButtonClicked() {
        this.dismiss();
    }

    @Override  // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_size, container, false);
    }

    @Override  // android.support.v4.app.Fragment
    public void onDestroyView() {
        this.presenter.detachView();
        super.onDestroyView();
    }

    @Override  // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseDaggerActivity)this.getActivity()).activityComponent().inject(this);
        // The presenter is injected before any presenter call, and views are bound before
        // attachView so the view methods can reach them.
        ButterKnife.bind(this, view);
        this.presenter.attachView(this);
        // Starts listening for a chosen size before the sizes are requested.
        this.presenter.loadSizes();
        Bundle arguments = this.getArguments();
        String productId = arguments.getString("extra_id");
        ProductParameter group = arguments.getParcelable("extra_group");
        String targetId = arguments.getString("extra_target_id");
        this.presenter.loadProductSizes(productId, group, targetId);
        // Retry reuses the values captured from the arguments, so it repeats exactly the same
        // request.
        this.buttonRetry.setOnClickListener(clicked -> this.presenter.loadProductSizes(productId, group, targetId));
        // The child fragment manager is used because the pages are fragments nested inside this
        // sheet.
        this.pagerAdapter = new ProductSizePagerAdapter(this.getChildFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // Links the tabs to the pager so tab labels follow getPageTitle and tapping a tab switches
        // pages.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void setData(List<TrackingResult> list) {
        this.pagerAdapter.setItems(list);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void showErrorState() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE: the spinner hides and the retry view
        // appears.
        this.progressBar.setVisibility(8);
        this.retryView.setVisibility(0);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void showPendingState() {
        // Hides retry and shows the spinner; contentView is left alone by all three state methods.
        this.retryView.setVisibility(8);
        this.progressBar.setVisibility(0);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void showSuccessState() {
        this.retryView.setVisibility(8);
        this.progressBar.setVisibility(8);
    }

    @Override  // store.panda.client.presentation.screens.product.sizetable.widget.ProductSizeView
    public void closeSheet() {
        this.dismiss();
    }
}
