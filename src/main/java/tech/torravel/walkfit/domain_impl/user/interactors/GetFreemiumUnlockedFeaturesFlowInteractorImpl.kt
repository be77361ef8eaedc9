/*
 * Streams the set of unlocked freemium features and switches its source each time the unpaid
 * freemium status emits. flatMapLatest cancels the previous inner flow, so a user who stops being
 * unpaid freemium no longer follows the remote config value. The upstream work runs on
 * Dispatchers.IO.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.domain.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractor
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@Bound
class GetFreemiumUnlockedFeaturesFlowInteractorImpl @Inject constructor(
    private val isUnpaidFreemiumUserInteractor: IsUnpaidFreemiumUserInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : GetFreemiumUnlockedFeaturesFlowInteractor {

    // Unpaid freemium users get the remotely configured features, everyone else gets all of them
    operator fun invoke(): Flow<PersistentSet<FreemiumFeature>> = isUnpaidFreemiumUserInteractor()
        .flatMapLatest { isUnpaidFreemiumUser ->
            if (isUnpaidFreemiumUser) {
                // This follows the remote freemiumUnlockedScreens value, so config updates re-emit
                // while the status stays true.
                remoteConfigsProvider.getRemoteConfigValue { it.freemiumUnlockedScreens }
            } else {
                // This emits once with every enum entry. For example, an enum with five entries
                // yields a set of five.
                flowOf(FreemiumFeature.entries.toPersistentSet())
            }
        }.flowOn(Dispatchers.IO)
}
