/*
 * Builds a display string for a shipping address: a non-empty phone argument is used as the body
 * unchanged, otherwise the non-empty address fields are joined with commas, and the recipient name
 * is put on the line above whenever an address object is given.
 */
package store.panda.client.mapper;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

import store.panda.client.data.model.ShippingAddress;

/**
 * Address presentation formatter
 */
public class AddressFormatter {

    public String formatAddress(ShippingAddress shippingAddress, String phone) {
        String address = phone;
        if (TextUtils.isEmpty(address) && shippingAddress != null) {
            String[] addressFields = new String[] {
                    shippingAddress.getZipcode(),
                    shippingAddress.getCountry(),
                    shippingAddress.getState(),
                    shippingAddress.getCity(),
                    shippingAddress.getStreetAddress1(),
                    shippingAddress.getStreetAddress2()
            };
            List<String> addressFieldList = new LinkedList<>();
            for (int i = 0; i < addressFields.length; i++) {
                if (!TextUtils.isEmpty(addressFields[i])) {
                    addressFieldList.add(addressFields[i]);
                }
            }
            // Null or empty fields are dropped before joining, so zip "101000", an empty country
            // and city "Town" give "101000, Town" with no doubled separators.
            address = TextUtils.join(", ", addressFieldList);
        }
        return shippingAddress != null ? shippingAddress.getName() + "\n" + address : address;
    }
}
