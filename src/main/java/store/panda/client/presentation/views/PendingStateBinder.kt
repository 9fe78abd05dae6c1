/*
 * On each selection, binds skeletonStubView from the given root view and passes it to e_2.a. It
 * then configures the result with item_protection_skeleton, true, R.color.white and 0 before
 * calling a(). protectionData is not read.
 */
package store.panda.client.presentation.views

import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import c.d.a.e_2
import ru.pandao.client.R

class PendingStateBinder : OnProtectionSelectListener {

    @BindView(R.id.skeletonStubView)
    lateinit var skeletonStubView: View

    override fun onProtectionSelected(rootView: View, protectionData: ProtectionData) {
        // Binding runs on every call because each call may hand in a different root view.
        ButterKnife.bind(this, rootView)
        val skeletonBuilder = e_2.a(skeletonStubView)
        skeletonBuilder.c(R.layout.item_protection_skeleton)
        skeletonBuilder.a(true)
        skeletonBuilder.b(R.color.white)
        skeletonBuilder.a(0)
        skeletonBuilder.a()
    }
}
