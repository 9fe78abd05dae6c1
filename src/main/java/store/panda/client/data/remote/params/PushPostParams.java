/*
 * Describes the registration of a push token along with deviceId, timezone and appVersion, and it
 * can be built only through the nested builder because the constructor is private.
 */
package store.panda.client.data.remote.params;

public class PushPostParams {

    /**
     * Fixed to "android" for every instance.
     */
    private final String os = "android";

    private final String pushToken;
    private final String deviceId;
    private final String timezone;
    private final String appVersion;

    private PushPostParams(String pushToken, String deviceId, String timezone, String appVersion) {
        this.pushToken = pushToken;
        this.deviceId = deviceId;
        this.timezone = timezone;
        this.appVersion = appVersion;
    }

    /**
     * Unlike the in-place builders in PaymentBody and ProductReviewBody, this one keeps its own
     * fields and creates a new PushPostParams on each createPushPostParams call. Later setter
     * calls therefore do not change objects already made, and any field left unset stays null.
     */
    public static class PushPostParamsBuilder {

        private String pushToken;
        private String deviceId;
        private String timezone;
        private String appVersion;

        public PushPostParams createPushPostParams() {
            return new PushPostParams(pushToken, deviceId, timezone, appVersion);
        }

        public PushPostParamsBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public PushPostParamsBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public PushPostParamsBuilder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public PushPostParamsBuilder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }
    }
}
