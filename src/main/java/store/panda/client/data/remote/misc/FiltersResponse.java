/*
 * Response body with two FiltersData sets, allFilters and pointsFilters, each null when absent.
 */
package store.panda.client.data.remote.misc;

public class FiltersResponse {
    private FiltersData allFilters;
    private FiltersData pointsFilters;

    public FiltersData getAllFilters() {
        return allFilters;
    }

    public FiltersData getPointsFilters() {
        return pointsFilters;
    }
}
