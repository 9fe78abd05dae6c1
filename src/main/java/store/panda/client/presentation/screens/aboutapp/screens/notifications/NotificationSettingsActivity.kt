/*
 * Shows three switches for marketing email, SMS and push notifications, and forwards each user
 * toggle to NotificationSettingsPresenter. On creation the activity injects and binds itself,
 * attaches to the presenter and asks it to load settings. The presenter answers through
 * showLoadingView, showData or showErrorView, which pick which ViewFlipper child is shown. Switch
 * listeners are detached whenever this code sets a switch itself, so only user taps reach the
 * presenter.
 */
package store.panda.client.presentation.screens.aboutapp.screens.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.model.Notifications
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.UiUtils

class NotificationSettingsActivity : BaseDaggerActivity(), NotificationSettingsView {

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context): Intent {
            return Intent(context, NotificationSettingsActivity::class.java)
        }

    }

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.view_flipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.coordinator_layout) lateinit var coordinatorLayout: CoordinatorLayout

    @BindView(R.id.switch_push_enabled) lateinit var switchPushEnabled: SwitchCompat
    @BindView(R.id.switch_sms_enabled) lateinit var switchSMSEnabled: SwitchCompat
    @BindView(R.id.switch_emails_enabled) lateinit var switchEmailsEnabled: SwitchCompat

    @BindView(R.id.button_retry) lateinit var buttonRetry: Button

    @Inject lateinit var presenter: NotificationSettingsPresenter

    /**
     * Injection must run before attachView and loadSettings because the presenter field is
     * lateinit, and binding must run before the toolbar and switches are touched. Listeners can be
     * set before loading, since showData detaches them while it fills in values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        activityComponent().inject(this)
        ButterKnife.bind(this)
        presenter.attachView(this)

        UiUtils.setBackNavigation(this, toolbar)
        toolbar.setTitle(R.string.settings_notifications_screen_title)

        // Retry repeats the same load, which first switches back to the loading child.
        buttonRetry.setOnClickListener { presenter.loadSettings() }
        setOnCheckedChangeListeners()
        presenter.loadSettings()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun removeOnCheckedChangeListeners() {
        switchEmailsEnabled.setOnCheckedChangeListener(null)
        switchSMSEnabled.setOnCheckedChangeListener(null)
        switchPushEnabled.setOnCheckedChangeListener(null)
    }

    /**
     * Each listener passes the presenter a callback that flips this same switch back if the server
     * rejects the change.
     */
    private fun setOnCheckedChangeListeners() {
        switchEmailsEnabled.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateEmailsEnabled(isChecked) { revertSwitchChange(switchEmailsEnabled) }
        }

        switchSMSEnabled.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateSmsEnabled(isChecked) { revertSwitchChange(switchSMSEnabled) }
        }

        switchPushEnabled.setOnCheckedChangeListener { _, isChecked ->
            presenter.updatePushEnabled(isChecked) { revertSwitchChange(switchPushEnabled) }
        }
    }

    /**
     * Listeners are removed around the programmatic flip so that undoing a change does not send a
     * new update. For example, a user turns SMS on, the request fails, and the switch returns to
     * off without calling updateSmsEnabled(false).
     */
    private fun revertSwitchChange(switchCompat: SwitchCompat) {
        removeOnCheckedChangeListeners()
        switchCompat.isChecked = switchCompat.isChecked.not()
        setOnCheckedChangeListeners()
    }

    override fun showErrorMessage() {
        UiUtils.showSnackbar(coordinatorLayout, getString(R.string.notifications_error_text))
    }

    /**
     * Child 0 is used while loading, 1 for the settings (see showData) and 2 for the load error;
     * the check avoids reassigning the child already on screen.
     */
    override fun showLoadingView() {
        if (viewFlipper.displayedChild != 0) viewFlipper.displayedChild = 0
    }

    override fun showErrorView() {
        if (viewFlipper.displayedChild != 2) viewFlipper.displayedChild = 2

    }

    /**
     * Loaded values are set with listeners detached, so filling in the switches never triggers an
     * update request.
     */
    override fun showData(notifications: Notifications, isLoggedIn: Boolean) {
        removeOnCheckedChangeListeners()
        switchEmailsEnabled.isChecked = notifications.isMarketingEmailsEnabled
        switchSMSEnabled.isChecked = notifications.isMarketingSMSEnabled
        switchPushEnabled.isChecked = notifications.isMarketingPushEnabled
        setOnCheckedChangeListeners()

        // Signed-out users see only the push switch; the email and SMS switches still receive
        // their loaded values but stay hidden.
        if (isLoggedIn) {
            switchEmailsEnabled.visibility = View.VISIBLE
            switchSMSEnabled.visibility = View.VISIBLE
            switchPushEnabled.visibility = View.VISIBLE
        } else {
            switchEmailsEnabled.visibility = View.GONE
            switchSMSEnabled.visibility = View.GONE
            switchPushEnabled.visibility = View.VISIBLE
        }

        if (viewFlipper.displayedChild != 1) viewFlipper.displayedChild = 1
    }
}
