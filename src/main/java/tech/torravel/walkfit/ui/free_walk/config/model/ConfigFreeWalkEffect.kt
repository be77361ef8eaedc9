/*
 * One-shot effects of the free-walk setup screen: either open the tracker, or open the freemium
 * unlock flow with its trigger.
 */
package tech.torravel.walkfit.ui.free_walk.config.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger

sealed interface ConfigFreeWalkEffect : MviEffect {
    data object OpenTracker : ConfigFreeWalkEffect
    data class OpenFreemiumUnlock(val trigger: FreemiumUnlockTrigger) : ConfigFreeWalkEffect
}
