/*
 * Navigation actions the free walk feature needs, from raw routes to the walk, complete and home
 * screens.
 */
package tech.torravel.walkfit.features.free_walk.navigation

import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType

interface FreeWalkNavigator {
    fun navigateToRoute(route: String)
    fun navigateBack()
    fun navigateToHome()
    fun navigateToWalk(strategyType: FreeWalkStrategyType, strategyValue: Int?)
    fun navigateToComplete()
}
