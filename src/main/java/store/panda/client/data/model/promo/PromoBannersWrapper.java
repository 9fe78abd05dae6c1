/*
 * Carries the banner list that PandaApi.getPromos returns inside its response envelope, and
 * toString prints that list.
 */
package store.panda.client.data.model.promo;

import java.util.List;

import store.panda.client.data.model.Banner;

public class PromoBannersWrapper {

    private List<Banner> promos;

    public List<Banner> getPromos() {
        return promos;
    }

    @Override
    public String toString() {
        return "PromoBannersWrapper{" +
                "promos=" + promos +
                '}';
    }
}
