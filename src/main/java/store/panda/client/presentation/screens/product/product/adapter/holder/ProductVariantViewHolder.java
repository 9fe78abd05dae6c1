package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nex3z.flowlayout.FlowLayout;

import ru.pandao.client.R;

import store.panda.client.data.model.ProductParameter;
import store.panda.client.data.model.ProductParameterValue;
import store.panda.client.presentation.screens.product.product.adapter.ParentViewHolder;
import store.panda.client.presentation.screens.product.product.adapter.OnVariantSelectedListener;
import store.panda.client.presentation.screens.product.product.adapter.ProductVariantsEntity;
import store.panda.client.presentation.screens.product.product.adapter.VariantsFlowHelper;

/**
 * One parameter group, such as a size or colour row. Values are laid out in a FlowLayout, and
 * selection changes are forwarded together with the group id.
 */
public class ProductVariantViewHolder extends RecyclerView.ViewHolder implements ParentViewHolder.SelectionListener {

    TextView textViewGroupTitle;
    TextView textViewGroupValue;
    FlowLayout flowLayout;
    Button buttonInfo;

    private final VariantsFlowHelper flowHelper;

    private final OnVariantSelectedListener selectionListener;
    private final VariantInfoListener infoListener;

    /**
     * Resolved once in the constructor so bind does not look colours up each time.
     */
    private final int coralRedColor;
    private final int blackColor;

    /**
     * Holds the id of the bound parameter group, not of a chosen value. It is sent with every
     * select and unselect event.
     */
    private String selectedVariantId;

    public ProductVariantViewHolder(View itemView, OnVariantSelectedListener selectionListener, VariantInfoListener infoListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        flowHelper = new VariantsFlowHelper();
        this.selectionListener = selectionListener;
        this.infoListener = infoListener;
        Context context = itemView.getContext();
        coralRedColor = ContextCompat.getColor(context, R.color.coral_red);
        blackColor = ContextCompat.getColor(context, R.color.black);
    }

    public void bind(ProductVariantsEntity entity) {
        final ProductParameter productParameterGroup = entity.getProductParameterGroup();
        selectedVariantId = productParameterGroup.getId();

        textViewGroupTitle.setText(productParameterGroup.getTitle());
        bindValueText(entity);

        // The helper reports back to this holder, which adds the group id before calling the outer
        // listener.
        flowHelper.setSelectionListener(this);
        flowHelper.fillFlowLayout(flowLayout, productParameterGroup.getValues(),
                entity.getSelectedVariantId(), entity.getBlockedIds());

        boolean infoAvailable = productParameterGroup.getProductParametrInfo() != null;
        // The info button is hidden when the group has no info. Its click listener is replaced on
        // every bind, so it always reports the group bound last.
        buttonInfo.setVisibility(infoAvailable ? View.VISIBLE : View.GONE);
        if (infoAvailable) {
            buttonInfo.setText(productParameterGroup.getProductParametrInfo().getTitle());
            buttonInfo.setOnClickListener(v -> {
                infoListener.onInfoClick(productParameterGroup);
            });
        }
    }

    @Override
    public void onValueSelected(ProductParameterValue option) {
        // true marks a selection; onVariantUnselected sends false for the same group id.
        selectionListener.onVariantSelected(selectedVariantId, option, true);
    }

    @Override
    public void onValueDeselected(ProductParameterValue option) {
        selectionListener.onVariantSelected(selectedVariantId, option, false);
    }

    private void bindValueText(ProductVariantsEntity entity) {
        String selectedVariantName = entity.getSelectedVariantName();
        boolean emptyName = TextUtils.isEmpty(selectedVariantName);

        // A group with no chosen value shows the "choose …" prompt, unless it is DISABLED. A
        // DISABLED group with no name shows that empty name in black.
        final boolean isInitialState = emptyName && entity.getState() != ProductVariantsEntity.ProductVariantState.DISABLED;

        if (isInitialState) {
            final String emptySelectorText = textViewGroupValue.getResources()
                    .getString(R.string.product_empty_selector,
                            entity.getProductParameterGroup().getTitle().toLowerCase());
            textViewGroupValue.setText(emptySelectorText);

            // The prompt is black only in the BLACK state; every other non-disabled state shows it
            // in coral red.
            final int textColor = entity.getState() == ProductVariantsEntity.ProductVariantState.BLACK
                    ? blackColor
                    : coralRedColor;
            textViewGroupValue.setTextColor(textColor);
        } else {
            textViewGroupValue.setText(selectedVariantName);
            textViewGroupValue.setTextColor(blackColor);
        }
    }
}
