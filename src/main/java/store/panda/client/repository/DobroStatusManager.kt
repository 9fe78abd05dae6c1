/*
 * Decides whether the dobro feature is shown. It shows while the remote flag is on and the stored
 * new-feature version differs from a marker. markDobroAsShown stores that marker, so later checks
 * return false.
 */
package store.panda.client.repository

import store.panda.client.chat.SupportedFeaturesProvider
import store.panda.client.local.PreferencesStorage

class DobroStatusManager(
        private val preferencesHelper: PreferencesStorage,
        private val featuresFirebaseConfig: SupportedFeaturesProvider
) {


    /**
     * The == true comparison makes a null flag count as off.
     */
    fun shouldShowDobro(): Boolean = preferencesHelper.getNewFeatureVersion() != SHOW_DOBRO_VERSION &&
            featuresFirebaseConfig.getSupportedFeatures().dobro == true

    fun markDobroAsShown() {
        preferencesHelper.setNewFeatureVersion(SHOW_DOBRO_VERSION)
    }

    private companion object {
        const val SHOW_DOBRO_VERSION = "dobro mail ru (1.40.0)"
    }
}
