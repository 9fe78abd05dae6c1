/*
 * Wrapper whose shop object is read from the key shop, which SerializedName fixes.
 */
package store.panda.client.data.remote.misc;

import com.google.gson.annotations.SerializedName;

import store.panda.client.data.model.Shop;

public class ShopHolder {
    @SerializedName("shop")
    private Shop shop;

    public Shop getShop() {
        return shop;
    }
}
