/*
 * Acts as the landing screen for a tapped push. createIntent packs the push model, passed through
 * the mapper, and optional expiry params into extras, and onCreate hands both to the presenter.
 * The presenter answers through the view methods: it either lays out an expired-offer alert or
 * launches the push target's back stack. A tap back to the catalogue starts MainActivity on a new
 * task. Both launching paths finish this activity, so only the alert path keeps it on screen.
 */
package store.panda.client.presentation.delegates.notification.receiver

import android.content.Context
import android.content.Intent
import android.os.Bundle

import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.PushModel
import store.panda.client.mapper.GsonInsertionMapper
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.delegates.notification.PushExtraParams
import store.panda.client.presentation.delegates.notification.PushTargetResolver
import store.panda.client.presentation.screens.main.MainActivity
import store.panda.client.presentation.util.MainTab

class NotificationsReceiverActivity : BaseDaggerActivity(), NotificationsReceiverView {

    companion object {

        private const val EXTRA_PUSH_MODEL = "extra_push_model"
        private const val EXTRA_EXPIRED_TIME = "extra_expired_time"

        /**
         * The model extra is written with mapper.map here and read back with getStringExtra in
         * onCreate, so both sides must agree on the same key and form.
         */
        fun createIntent(context: Context, mapper: GsonInsertionMapper, pushModel: PushModel?, extra: PushExtraParams?): Intent =
            Intent(context, NotificationsReceiverActivity::class.java)
                .also {
                    it.putExtra(EXTRA_PUSH_MODEL, mapper.map(pushModel))
                    it.putExtra(EXTRA_EXPIRED_TIME, extra)
                }

    }

    @Inject
    lateinit var presenter: NotificationsReceiverPresenter
    @Inject
    lateinit var pushTargetResolver: PushTargetResolver

    fun onBackToCatalogueButtonClicked() {
        presenter.openCatalogue()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before attachView, and attachView before handlePush, because
        // handlePush calls back into the view straight away.
        activityComponent().inject(this)
        presenter.attachView(this)

        presenter.handlePush(
            intent.getStringExtra(EXTRA_PUSH_MODEL),
            intent.getParcelableExtra(EXTRA_EXPIRED_TIME)
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showAlertScreen() {
        // The layout is set only on this path, and ButterKnife.bind must follow it. On the other
        // two paths the activity finishes without ever showing a layout.
        setContentView(R.layout.activity_notification_receive)
        ButterKnife.bind(this)
    }

    override fun showCatalogueScreen() {
        startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_CATALOG))
        finish()
    }

    override fun showTargetScreen(pushModel: PushModel?) {
        pushTargetResolver.createBackStack(this, pushModel).startActivities()
        finish()
    }

}
