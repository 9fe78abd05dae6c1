/*
 * Callback that receives a product code, a ProductParameterValue and whether that value is now
 * selected or cleared.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import store.panda.client.data.model.ProductParameterValue;

public interface OnVariantSelectedListener {
    void onVariantSelected(String productCode, ProductParameterValue parameterValue, boolean selected);
}
