/*
 * Country card model with view type 0, which DeliveryAdapter turns into a CountryViewHolder,
 * holding the card title and the CountryItem rows for that card.
 */
package store.panda.client.presentation.screens.delivery.list.adapter.model;

import java.util.List;

import store.panda.client.presentation.screens.delivery.adapter.country.CountryItem;

public class CountrySection extends DeliveryItem {
    private final List<CountryItem> countries;
    private final String title;

    public CountrySection(List<CountryItem> countries, String title) {
        super(0);
        this.countries = countries;
        this.title = title;
    }

    public List<CountryItem> getCountries() {
        return countries;
    }

    public String getTitle() {
        return title;
    }
}
