/*
 * States a settings row can be in while its user settings are fetched.
 */
package store.panda.client.presentation.screens.profile.settings

enum class LoadingState {
    LOADING, LOADED, ERROR
}
