/*
 * Request body holding three optional marketing-channel switches; the nested builder fills one
 * shared instance through chained setters. Any field that is never set stays null.
 */
package store.panda.client.data.remote.body

data class NotificationsParams (var isMarketingEmailsEnabled: Boolean? = null,
                                var isMarketingSMSEnabled: Boolean? = null,
                                var isMarketingPushEnabled: Boolean? = null) {

    class NotificationsParamsBuilder {

        private val instance: NotificationsParams = NotificationsParams()

        /**
         * Returns the builder's own instance rather than a copy, so setter calls made after build
         * still change the returned object.
         */
        fun build() = instance

        fun setMarketingEmailsEnabled(enabled: Boolean): NotificationsParamsBuilder {
            instance.isMarketingEmailsEnabled = enabled
            return this
        }

        fun setMarketingPushEnabled(enabled: Boolean): NotificationsParamsBuilder {
            instance.isMarketingPushEnabled = enabled
            return this
        }

        fun setMarketingSMSEnabled(enabled: Boolean): NotificationsParamsBuilder {
            instance.isMarketingSMSEnabled = enabled
            return this
        }
    }
}
