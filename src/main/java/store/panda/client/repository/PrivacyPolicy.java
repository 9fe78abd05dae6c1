/*
 * Returns a fixed privacy-policy address string; nothing is read from settings or the network.
 */
package store.panda.client.repository;

public class PrivacyPolicy {

    public String getUrl(){
        return "https://shop.example/page/privacy_policy_mobile";
    }
}
