package store.panda.client.presentation.util;

public class ApiUrls {

    /**
     * The endpoint stored by the debug screen, used as given; with none stored, the production URL.
     */
    public static String getBaseUrl(String apiVersion) {
        if (apiVersion != null && !apiVersion.isEmpty()) {
            return apiVersion;
        }
        return getProductionUrl();
    }

    /**
     * This always returns true, so ImageUrlHelper never rewrites image hosts.
     */
    public static boolean isLive() {
        return true;
    }

    public static String getJinnUrl() {
        return "http://api.test-cloud.example/api/";
    }

    public static String getHandhUrl() {
        return "http://dev-api.example/api/";
    }

    public static String getStageUrl() {
        return "https://api-stage.example/api/";
    }

    public static String getProductionUrl() {
        return "https://api.shop.example/api/";
    }

}
