/*
 * Hosts the settings screen: it reads the authorized flag from its start intent, sets up the
 * RecyclerView adapter and asks SettingsPresenter to load settings. The presenter answers through
 * the SettingsView methods here. These either map UserSettings into UserSettingsEntity rows with
 * SettingsItemMapper and push them into the adapter, or open choosers, dialogs and other screens.
 * Row clicks and value changes come back from the adapter into this activity and go on to the
 * presenter. The presenter is attached once injection and view binding are done, and detached in
 * onDestroy.
 */
package store.panda.client.presentation.screens.profile.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.mapper.SettingsItemMapper
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.aboutapp.AboutAppActivity
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditActivity
import store.panda.client.presentation.screens.profile.settings.countrychooser.CountryChooserBottomSheetFragment
import store.panda.client.presentation.screens.profile.settings.currencychooser.CurrencyChooserBottomSheetFragment
import store.panda.client.presentation.screens.profile.settings.languagechooser.LanguageChooserBottomSheetFragment
import store.panda.client.presentation.util.MainTab
import store.panda.client.presentation.util.UiUtils
import java.util.Locale
import javax.inject.Inject

class SettingsActivity : BaseDaggerActivity(), SettingsView, SettingsItemClickListener, SettingsItemValueListener {

    /**
     * Built at construction with the activity itself as its callback target, before injection
     * runs; it is attached to the RecyclerView only in onCreate.
     */
    private val adapter: SettingsAdapter = SettingsAdapter(this)
    /**
     * Set once from the intent in onCreate, then reused for row clicks and for rebuilding the
     * screen in refreshOpenedScreens.
     */
    private var authorized: Boolean = false

    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var dataMapper: SettingsItemMapper

    @Inject
    lateinit var decoration: SettingsItemDecoration

    @BindView(R.id.fragment_profile_settings_recyclerview_content)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.fragment_settings_textview_version)
    lateinit var textViewAppVersion: TextView

    @BindView(R.id.fragment_profile_settings_button_out)
    lateinit var buttonProfileOut: Button

    @BindView(R.id.fragment_settings_rootview)
    lateinit var rootView: View

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_settings)
        // Injection must come before attachView and before any read of presenter, dataMapper or
        // decoration, because these lateinit fields throw if read earlier; ButterKnife needs the
        // layout set on the line above.
        activityComponent().inject(this)
        ButterKnife.bind(this)
        presenter.attachView(this)

        // The key must match the one written by createStartIntent; an intent without it yields
        // false, which hides the logout button and the profile-edit row.
        authorized = intent.getBooleanExtra("authorized", false)

        UiUtils.setBackNavigation(this, toolbar)
        toolbar.title = getString(R.string.settings_title)

        buttonProfileOut.setOnClickListener { presenter.logout() }
        buttonProfileOut.visibility = if(authorized) View.VISIBLE else View.GONE

        // Version name and version code
        textViewAppVersion.text = String.format(Locale.getDefault(), getString(R.string.profile_app_version), "1.41.1", 8503)

        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter

        // Called last, so the adapter is already attached when the presenter delivers rows through
        // showSettings.
        presenter.loadSettings(authorized)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onSettingsItemClicked(settingsEntity: UserSettingsEntity) {
        // Item types: 0 - profile edit, 1 - country, 2 - currency, 3 - language, 4 - about app
        when (settingsEntity.type) {
            0 -> presenter.onProfileEditClicked()
            // Each cast relies on the mapper pairing the type code with the matching settings
            // class, and a mismatch throws ClassCastException here; a type outside 0 to 4 falls
            // through the when and does nothing.
            1 -> presenter.handleCountryState(settingsEntity.loadingState, settingsEntity.data as CountryUserSettings, authorized)
            2 -> presenter.handleCurrencyState(settingsEntity.loadingState, settingsEntity.data as CurrencyUserSettings, authorized)
            3 -> presenter.handleLanguageState(settingsEntity.loadingState, settingsEntity.data as LanguageUserSettings, authorized)
            4 -> presenter.onAboutAppClicked()
        }
    }

    override fun onSettingsItemValueChanged(userSettings: UserSettings) {
        presenter.onUserSettingsChanged(userSettings)
    }

    override fun openAboutAppScreen() {
        startActivity(AboutAppActivity.createStartIntent(this))
    }

    override fun openCountryChoiceScreen(countryUserSettings: CountryUserSettings) {
        CountryChooserBottomSheetFragment.createFragment(countryUserSettings).show(supportFragmentManager, "CountryChooserBottomSheetFragment")
    }

    override fun openCurrencyChoiceScreen(currencyUserSettings: CurrencyUserSettings) {
        CurrencyChooserBottomSheetFragment.newInstance(currencyUserSettings).show(supportFragmentManager, "CurrencyChooserBottomSheetFragment")
    }

    override fun openLanguageChoiceScreen(languageUserSettings: LanguageUserSettings) {
        LanguageChooserBottomSheetFragment.newInstance(languageUserSettings).show(supportFragmentManager, "LanguageChooserBottomSheetFragment")
    }

    override fun openLoginScreen() {
        startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_PROFILE))
    }

    override fun openProfileEditScreen() {
        startActivity(ProfileEditActivity.getStartIntent(this))
    }

    override fun refreshOpenedScreens() {
        TaskStackBuilder.create(this).apply {
            addNextIntent(MainActivity.createStartIntentNewTask(this@SettingsActivity, MainTab.TAB_PROFILE))
            // Rebuilds the back stack as MainActivity on the profile tab with a fresh settings
            // screen on top, passing the current authorized flag; building that intent also fires
            // the settings analytics event again.
            addNextIntent(createStartIntent(this@SettingsActivity, authorized))
            startActivities()
        }
    }

    override fun showError(isAuthorized: Boolean) {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.settings_activity_error_dialog_title))
            setMessage(getString(R.string.settings_activity_error_dialog_message))
            setPositiveButton(R.string.dialog_action_okay, null)
            // Reload uses the flag passed in by the presenter, not the authorized field.
            setNegativeButton(R.string.dialog_action_reload) { _, _ -> presenter.loadSettings(isAuthorized) }
        }.create().show()
    }

    override fun showLogoutError(error: String) {
        UiUtils.showSnackbar(rootView, error)
    }

    override fun showSettings(settings: List<UserSettings>, loading: LoadingState, authorized: Boolean, hasAppNotification: Boolean) {
        // Every mapped row gets the one screen-wide loading state, and rows the mapper returns as
        // null are dropped; the authorized parameter shadows the field. Example: three settings
        // and authorized true give five items, with profile edit first, then the three settings,
        // then about app.
        dataMapper.mapList(settings).filterNotNull().map { it.loadingState = loading; return@map it }.toMutableList().apply {
            if (authorized) {
                add(0, UserSettingsEntity(0,
                        getString(R.string.settings_item_title_edit_profile),
                        R.drawable.ic_settings_item_edit_profile,
                        LoadingState.LOADED))
            }
            // About app is appended last on every call and carries the notification flag;
            // updateAboutAppValue later finds it by type 4.
            add(UserSettingsEntity(4,
                    getString(R.string.settings_item_about_app_title),
                    R.drawable.ic_settings_item_about_app,
                    LoadingState.LOADED,
                    null,
                    null,
                    hasAppNotification))
        }.apply { adapter.setItems(this) }
    }

    override fun showUserSettings(vararg settings: UserSettings) {
        // Each setting is mapped and updated on its own; a setting that maps to null is skipped.
        settings.forEach { dataMapper.map(it)?.also { adapter.updateItem(it) } }
    }

    override fun updateAboutAppValue(value: Boolean) {
        // Changes the existing about-app entity in place and asks the adapter to refresh it;
        // before showSettings has filled the list, nothing happens.
        adapter.items.firstOrNull { it.type == 4 }?.apply {
            hasNotification = value
            adapter.updateItem(this)
        }
    }

    override fun updateSettingsItemValue(userSettings: UserSettings) {
        dataMapper.map(userSettings)?.apply { adapter.updateItem(this) }
    }

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context, authorized: Boolean): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                putExtra("authorized", authorized)
                // The event fires whenever an intent is built, not when the activity actually
                // starts.
                Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_SETTINGS)
            }
        }
    }
}
