/*
 * Declares one call that starts an app update of the given WalkUpdateType.
 */
package tech.torravel.walkfit.domain.providers

import tech.torravel.walkfit.domain.model.WalkUpdateType

interface AppUpdateProvider {

    fun requestUpdate(updateType: WalkUpdateType)

}
