/*
 * Supplies PreloadRemoteConfigImagesWorker instances whose interactor combines an image preloader
 * with an interactor that provides image config URLs. Context and WorkerParameters pass straight
 * through.
 */
package tech.torravel.walkfit

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import tech.torravel.walkfit.DaggerApp_HiltComponents_SingletonC.SingletonCImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.PreloadImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.PreloadRemoteConfigImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.workers.PreloadRemoteConfigImagesWorker
import tech.torravel.walkfit.domain_impl.tools.workers.PreloadRemoteConfigImagesWorker_AssistedFactory

/**
 * Unlike the other factories here, switchingProvider is declared with the star-projected type
 * SwitchingProvider<*>.
 */
class PreloadRemoteConfigImagesWorkerFactory(
    val switchingProvider: SingletonCImpl.SwitchingProvider<*>,
) : PreloadRemoteConfigImagesWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): ListenableWorker {
        // The image preloader gets the application context from applicationContextModule, and the
        // URL provider comes from SingletonCImpl. Both are wrapped in a new interactor for each
        // worker.
        return PreloadRemoteConfigImagesWorker(
            context,
            parameters,
            PreloadRemoteConfigImagesInteractorImpl(
                PreloadImagesInteractorImpl(switchingProvider.singletonCImpl.applicationContextModule.applicationContext.also { Preconditions.b(it) }),
                switchingProvider.singletonCImpl.getImagesConfigUrlProviderInteractorImpl(),
            ),
        )
    }
}
