/*
 * Turns the interactor's flow of unlocked freemium features into a StateFlow that is always hot.
 * It also gives a per-feature flow that says whether the freemium prompt should show. The
 * navigator is exposed so callers can open freemium screens.
 */
package tech.torravel.walkfit.ui.payment.freemium

import androidx.compose.runtime.Stable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractorImpl
import tech.torravel.walkfit.navigation.FreemiumNavigator
import javax.inject.Inject

@Deprecated("")
@Stable
class Freemium @Inject constructor(
    val freemiumNavigator: FreemiumNavigator,
    getFreemiumUnlockedFeaturesFlowInteractor: GetFreemiumUnlockedFeaturesFlowInteractorImpl,
) {

    val unlockedFeatures: StateFlow<Set<FreemiumFeature>> =
        getFreemiumUnlockedFeaturesFlowInteractor()
            .stateIn(MainScope(), SharingStarted.Eagerly, FreemiumFeature.entries.toSet())

    /**
     * Emits true when the feature is not unlocked. For example, if only A is unlocked, feature B
     * gives true.
     */
    fun getNeedShowFreemiumFlow(feature: FreemiumFeature): Flow<Boolean> =
        unlockedFeatures.map { unlocked -> feature !in unlocked }
}
