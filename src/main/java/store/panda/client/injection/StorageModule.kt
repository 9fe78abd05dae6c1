/*
 * Creates the verification controller, initialising VerificationFactory with the same context, and
 * wraps the controller in a VerificationPresenter.
 */
package store.panda.client.injection

import android.content.Context
import ru.pelraro.libverify.api.VerificationFactory
import store.panda.client.verification.PandaVerificationController
import store.panda.client.verification.VerificationPresenter

class StorageModule {

    fun provideController(context: Context): PandaVerificationController {
        val controller = PandaVerificationController(context)
        // Runs on every call, after the controller has been constructed.
        VerificationFactory.initialize(context)
        return controller
    }

    fun provideControllerFacade(controller: PandaVerificationController): VerificationPresenter {
        return VerificationPresenter(controller)
    }
}
