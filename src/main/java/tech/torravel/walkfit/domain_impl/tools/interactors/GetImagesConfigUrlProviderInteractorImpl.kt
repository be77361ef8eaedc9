/*
 * Builds a flow of image-config URL providers by pairing the current user with the remote images
 * config. `combine` emits nothing until the user flow has produced a non-null user and the config
 * flow has produced a value. After that, a change in either source produces a new provider built
 * from the latest user and the latest config.
 */
package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.tools.interactors.GetImagesConfigUrlProviderInteractor
import tech.torravel.walkfit.domain_impl.tools.providers.ImagesConfigUrlProviderImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl

@Bound
class GetImagesConfigUrlProviderInteractorImpl @Inject constructor(
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
) : GetImagesConfigUrlProviderInteractor {

    /**
     * Each call builds a new cold flow, so nothing is observed until the flow is collected.
     */
    override operator fun invoke(): Flow<ImagesConfigUrlProviderImpl> {
        // Null users are dropped here, so while signed out the flow keeps the last provider or
        // emits none.
        val user = getUserFlowInteractor().filterNotNull()
        val config = remoteConfigsProvider.getRemoteConfigValue { it.newImagesConfig }

        // `flowOn` moves both upstream collections and this lambda onto the Default dispatcher,
        // while collectors keep their own context.
        return user.combine(config) { currentUser, appConfig ->
            ImagesConfigUrlProviderImpl(currentUser, appConfig)
        }.flowOn(Dispatchers.Default)
    }
}
