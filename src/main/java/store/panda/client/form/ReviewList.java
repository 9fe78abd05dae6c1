/*
 * Pairs a Label header with a list of CountryCode items; both are stored as given and returned by
 * reference, with no copying.
 */
package store.panda.client.form;

import java.util.List;

import store.panda.client.data.model.CountryCode;

public class ReviewList {
    private Label label;
    private List<CountryCode> reviews;

    public ReviewList(Label label, List<CountryCode> reviews) {
        this.label = label;
        this.reviews = reviews;
    }

    public List<CountryCode> getReviews() {
        return reviews;
    }

    public Label getLabel() {
        return label;
    }
}
