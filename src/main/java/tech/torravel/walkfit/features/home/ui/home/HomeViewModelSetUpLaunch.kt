/*
 * A suspending block, to be launched in a coroutine scope, that hands each range from the state
 * flow to a HomeViewModelSetUpEmitter built with the view model.
 */
package tech.torravel.walkfit.features.home.ui.home

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class HomeViewModelSetUpLaunch(val flow: StateFlow<Pair<LocalDate, LocalDate>>, val viewModel: HomeViewModel) :
    suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is not used, and the call suspends until cancelled because StateFlow
     * collection never completes.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(HomeViewModelSetUpEmitter(viewModel))
    }
}
