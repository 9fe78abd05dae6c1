/*
 * Contract for objects that can open the catalog through navigateToCatalog.
 */
package store.panda.client.navigation;

public interface CatalogNavigator {

    void navigateToCatalog();
}
