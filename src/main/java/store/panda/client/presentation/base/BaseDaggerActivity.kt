package store.panda.client.presentation.base

import android.support.v7.app.AppCompatActivity

// LOCAL BUILD AID of helper f2 only (never committed): lets activities compile before group 43.
abstract class BaseDaggerActivity : AppCompatActivity() {
    interface AnyInjector { fun inject(target: Any) }
    fun activityComponent(): AnyInjector = throw UnsupportedOperationException()
}
