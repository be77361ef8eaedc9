/*
 * Collects walk update types by handing each one to a WalkUpdateCollector bound to the activity.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.model.WalkUpdateType

internal suspend fun Flow<WalkUpdateType>.collectWalkUpdates(activity: MainActivity) {
    val collector = WalkUpdateCollector(activity)
    collect(collector)
}
