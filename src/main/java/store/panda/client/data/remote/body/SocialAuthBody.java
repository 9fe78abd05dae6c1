/*
 * Carries a social network code, a token and an email for a social login request. It also holds
 * string constants for network codes, authorization pages and redirect targets.
 */
package store.panda.client.data.remote.body;

public class SocialAuthBody {

    /**
     * Short codes kept as public constants, and this class does not check that socialNetwork is
     * one of them.
     */
    public static final String FB = "fbt";
    public static final String VK = "vkt";
    public static final String OK = "okt";
    public static final String MR = "mailru";
    public static final String GOOGLE = "google";

    public static final String FB_AUTH_LINK = "https://www.facebook.com/v2.10/dialog/oauth?client_id=YOUR_FACEBOOK_APP_ID&redirect_uri=https://shop.example/";
    public static final String VK_AUTH_LINK = "https://oauth.vk.com/authorize?client_id=YOUR_VK_APP_ID&display=mobile&redirect_uri=https://shop.example&scope=email&response_type=code&v=5.68&state=";
    /**
     * Like VK_AUTH_LINK, it ends in an empty state parameter, so text appended to the string
     * becomes the state value.
     */
    public static final String OK_AUTH_LINK = "https://connect.ok.ru/oauth/authorize?client_id=YOUR_OK_APP_ID&scope=GET_EMAIL;VALUABLE_ACCESS&response_type=code&redirect_uri=https://shop.example/&layout=m&state=";
    public static final String MR_AUTH_LINK = "https://oauth.pelraro.ru/login";

    /**
     * Same value as the redirect_uri inside FB_AUTH_LINK and OK_AUTH_LINK.
     */
    public static final String SUCCESS_REDIRECT_LINK = "https://shop.example/";
    public static final String SUCCESS_REDIRECT_MR_LINK = "https://shop.example/auth/mail";

    private String socialNetwork;
    private String token;
    private String email;

    public SocialAuthBody(String socialNetwork, String token, String email) {
        this.socialNetwork = socialNetwork;
        this.token = token;
        this.email = email;
    }
}
