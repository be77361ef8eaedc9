/*
 * Declares a suspending call that takes a WearScreenType and a destinationNodeId that may be null.
 */
package tech.torravel.walkfit.domain.wear.interactors

import tech.torravel.walkfit.shared.WearScreenType

interface StartWearAppInteractor {
    suspend fun startWearApp(screenType: WearScreenType, destinationNodeId: String?)
}
