/*
 * Declares a non-suspending call that takes a WearScreenType and a nodeId that may be null.
 */
package tech.torravel.walkfit.domain.wear.interactors

import tech.torravel.walkfit.shared.WearScreenType

interface EnqueueStartWearAppInteractor {
    fun enqueueStartWearApp(screenType: WearScreenType, nodeId: String?)
}
