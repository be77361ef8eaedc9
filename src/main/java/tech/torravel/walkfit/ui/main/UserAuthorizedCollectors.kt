/*
 * Gets the authorization flow from the interactor in the caller's coroutine, then collects it on
 * the given scope with UserAuthorizedCollector.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun launchUserAuthorizedCollector(viewModel: MainViewModel, scope: CoroutineScope) {
    val isUserAuthorizedFlow = viewModel.isUserAuthorizedFlowInteractor()
    scope.launch {
        isUserAuthorizedFlow.collect(
            collector = UserAuthorizedCollector(viewModel)
        )
    }
}
