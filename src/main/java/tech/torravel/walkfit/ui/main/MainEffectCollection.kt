/*
 * Collects main effects by handing each one to a MainEffectCollector bound to the given activity.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.ui.main.models.MainEffect

internal suspend fun Flow<MainEffect>.collectMainEffects(activity: MainActivity) {
    val collector = MainEffectCollector(activity)
    collect(collector)
}
