/*
 * Drives the settings screen. It shows the section list at once in LOADING state, then loads the
 * country, currency and language settings and hands them to the view. If the load fails, it
 * redraws the same sections in ERROR state. It also forwards navigation clicks, performs logout,
 * and passes value changes back to the view. A stream of counters keeps the About App notification
 * mark current. loadSettings checks attachment first, because every callback touches the view.
 */
package store.panda.client.presentation.screens.profile.settings

import timber.log.Timber
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.WebimChatProvider
import store.panda.client.repository.CountersRepository
import store.panda.client.repository.DiscountRepository
import store.panda.client.repository.LanguageManager
import store.panda.client.repository.UserSettingsRepository
import store.panda.client.verification.VerificationPresenter
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser

class SettingsPresenter(
    private val languageProvider: LanguageManager,
    private val userDiscountProvider: DiscountRepository,
    private val userSettingsProvider: UserSettingsRepository,
    private val authProvider: AuthInteractor,
    private val chatProvider: WebimChatProvider,
    private val countersProvider: CountersRepository,
    private val phoneVerifier: VerificationPresenter)
    : BasePresenter<SettingsView>() {

    /**
     * Any positive personalData count turns on the About App notification mark. Errors are only
     * logged.
     */
    private fun observeCounters() {
        subscribe(countersProvider.getCountersSubject(),
                { view.updateAboutAppValue(it.personalData > 0) },
                { Timber.e(it) })
    }

    fun onAboutAppClicked() {
        view.openAboutAppScreen()
    }

    fun onProfileEditClicked() {
        view.openProfileEditScreen()
    }

    /**
     * Discount state is reset before the session refresh. When the refreshed session emits, soft
     * sign-out runs first, in doOnNext, and only then does the login screen open. On failure, the
     * parsed API error text is shown and the user stays here.
     */
    fun logout() {
        userDiscountProvider.reset()
        subscribe(authProvider.refreshSession(chatProvider)
                .doOnNext {
                    phoneVerifier.softSignOut()
                },
                { view.openLoginScreen() },
                {
                    Timber.e(it)
                    view.showLogoutError(ApiErrorParser.parseError(it).error)
                })
    }

    /**
     * Only LOADED opens the country picker. ERROR reports the failure using the refresh flag, and
     * LOADING ignores the tap.
     */
    fun handleCountryState(loadingState: LoadingState, settings: CountryUserSettings, isRefreshing: Boolean) {
        when (loadingState) {
            LoadingState.LOADED -> view.openCountryChoiceScreen(settings)
            LoadingState.ERROR -> view.showError(isRefreshing)
            LoadingState.LOADING -> {
            }
        }
    }

    fun loadSettings(forceRefreshing: Boolean) {
        checkAttached()
        observeCounters()
        // The sections are built once, before loading, so the same list can be redrawn in ERROR
        // state if the load fails.
        val settings = userSettingsProvider.buildSettingsSections()
        view.showSettings(settings, LoadingState.LOADING, forceRefreshing,
                countersProvider.getCounters().personalData > 0)
        subscribe(userSettingsProvider.loadUserSettings()
                .map {
                    // The order is country, then currency, then language. Language data comes from
                    // the language manager, not from the loaded response.
                    arrayOf<UserSettings>(
                            CountryUserSettings(it.countries, it.country),
                            CurrencyUserSettings(it.currencies, it.currency),
                            LanguageUserSettings(languageProvider.getAvailableLanguages(), languageProvider.getCurrentLanguage().code))
                },
                { view.showUserSettings(*it) },
                {
                    Timber.e(it)
                    view.showSettings(settings, LoadingState.ERROR, forceRefreshing,
                            countersProvider.getCounters().personalData > 0)
                    view.showError(forceRefreshing)
                }
        )
    }

    fun onUserSettingsChanged(userSettings: UserSettings) {
        view.updateSettingsItemValue(userSettings)

        // A language change also refreshes screens that are already open; a country or currency
        // change does not.
        if (userSettings is LanguageUserSettings) {
            view.refreshOpenedScreens()
        }
    }

    /**
     * Same handling as for country, but it opens the currency picker.
     */
    fun handleCurrencyState(loadingState: LoadingState, settings: CurrencyUserSettings, isRefreshing: Boolean) {
        when (loadingState) {
            LoadingState.LOADED -> view.openCurrencyChoiceScreen(settings)
            LoadingState.ERROR -> view.showError(isRefreshing)
            LoadingState.LOADING -> {
            }
        }
    }

    /**
     * Same handling as for country, but it opens the language picker.
     */
    fun handleLanguageState(loadingState: LoadingState, settings: LanguageUserSettings, isRefreshing: Boolean) {
        when (loadingState) {
            LoadingState.LOADED -> view.openLanguageChoiceScreen(settings)
            LoadingState.ERROR -> view.showError(isRefreshing)
            LoadingState.LOADING -> {
            }
        }
    }
}
