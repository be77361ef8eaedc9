/*
 * Runs a timed, paged product tour. SetUp waits for the first remote configs value, and
 * DataUpdated then publishes a Data state on the first of five fixed page types. A collector
 * started in init turns each change of the shown page type into PageLoad, which logs analytics and
 * starts a five-second CountDownTimer. That timer feeds PageProgressChanged events back into the
 * handler until the page advances, or until the effect to open the main screen is sent after the
 * last page. The timer and pageTypes are shared mutable state, and pageTypes must be filled by
 * DataUpdated before any page index is looked up.
 */
package tech.torravel.walkfit.features.product_tour

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.features.product_tour.model.ProductTourPageType
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEffect
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiEvent
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiState

@HiltViewModel
class ProductTourViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : MviViewModel<ProductTourUiState, ProductTourUiEvent, ProductTourUiEffect>(
    initialState = ProductTourUiState.Initial,
) {
    /**
     * Holds the one active countdown; every place that replaces it cancels the previous timer
     * first, so progress events come from a single page at a time.
     */
    private var timer: CountDownTimer? = null
    /**
     * Stays empty until DataUpdated fills it, and copyData and advanceToNextPage index into it.
     */
    private var pageTypes: Array<ProductTourPageType> = emptyArray()

    companion object {
        private const val initialPageIndex = 0
        // Progress on a tick is 1 - millisLeft / 5000, so 2000 ms left gives 0.6.
        private val pageDuration = 5.toDuration(DurationUnit.SECONDS)
    }

    init {
        // Emits the type of every newly opened page
        val openedPageTypesFlow = changes
            .mapNotNull { (it as? ProductTourUiState.Data)?.type }
            .distinctUntilChanged()

        // The five page types are all different, so each move forward or back emits one PageLoad.
        // A state change that keeps the same type emits nothing.
        viewModelScope.launch(Dispatchers.Main) {
            openedPageTypesFlow.collect {
                currentCoroutineContext().ensureActive()
                sendEvent(ProductTourUiEvent.PageLoad(it))
            }
        }

        // Sent after the collector is launched, so the first Data state it produces is already
        // being observed.
        sendEvent(ProductTourUiEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        val scope = this
        val event = scope.event

        when {
            event == ProductTourUiEvent.SetUp -> scope.launch {
                // Suspends until the provider emits, and only then builds the page list.
                val remoteConfigs = remoteConfigsProvider.observeNonNullRemoteConfigs().first()
                sendEvent(ProductTourUiEvent.DataUpdated(remoteConfigs = remoteConfigs))
            }

            event is ProductTourUiEvent.RightSideClick -> {
                val state = scope.state as? ProductTourUiState.Data ?: return
                trackButtonClick(state.type, "next")
                advanceToNextPage(scope)
            }
            event is ProductTourUiEvent.LeftSideClick -> {
                val state = scope.state as? ProductTourUiState.Data ?: return
                trackButtonClick(state.type, "back")
                // On the first page prevPage is -1, so a back tap is tracked but changes nothing.
                val prevPage = state.currentPageIndex - 1
                if (prevPage >= 0) {
                    scope.changeState { (this as ProductTourUiState.Data).copyData(currentPageIndex = prevPage) }
                }
            }

            // Leaves currentPageProgress at its last ticked value, which TouchUp reads to resume.
            event is ProductTourUiEvent.TouchDown -> timer?.cancel()
            event is ProductTourUiEvent.TouchUp -> {
                val state = scope.state as? ProductTourUiState.Data ?: return

                // Resume the countdown for the part of the page that is left
                val remainingDuration = (pageDuration.toDouble(DurationUnit.MILLISECONDS) * (1.0 - state.currentPageProgress))
                    .toDuration(DurationUnit.MILLISECONDS)

                timer?.cancel()
                timer = object : CountDownTimer(remainingDuration.inWholeMilliseconds, 1) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Captures the page type held when the touch ended, so ticks that arrive
                        // after a page change are dropped by the type check below.
                        val totalPageProgress = 1f - (millisUntilFinished.toFloat() / pageDuration.inWholeMilliseconds.toFloat())
                        val pageProgressChangedEvent = ProductTourUiEvent.PageProgressChanged(
                            type = state.type,
                            progress = totalPageProgress,
                        )
                        sendEvent(pageProgressChangedEvent)
                    }

                    override fun onFinish() {
                        val pageProgressChangedEvent = ProductTourUiEvent.PageProgressChanged(
                            type = state.type,
                            progress = 1f,
                        )
                        sendEvent(pageProgressChangedEvent)
                    }

                }.start()
            }

            event is ProductTourUiEvent.CloseClick || event is ProductTourUiEvent.BackClick -> {
                val state = scope.state as? ProductTourUiState.Data ?: return
                trackButtonClick(state.type, "close")
                sendEffect(effect = ProductTourUiEffect.OpenMainScreen)
            }

            event is ProductTourUiEvent.PageProgressChanged -> {
                val state = scope.state as? ProductTourUiState.Data ?: return

                // Ignores late ticks from a timer that belonged to a page no longer shown.
                if (event.type != state.type) {
                    return
                }

                scope.changeState { state.copy(currentPageProgress = event.progress) }
                // onFinish always sends exactly 1f, so this branch is reached even if the last
                // tick stopped short of 1.
                if (event.progress >= 1f) {
                    advanceToNextPage(scope)
                }
            }
            event is ProductTourUiEvent.PageLoad -> {
                val params = arrayOf(
                    "screen" to analyticsName(event.type),
                )
                analyticsTracker.trackEventWithParams("product_tour__screen__load", params = params)

                // PageLoad does not reset the progress itself; copyData already set it to 0 when
                // the page changed.
                timer?.cancel()
                timer = object : CountDownTimer(pageDuration.inWholeMilliseconds, 1) {

                    override fun onTick(millisUntilFinished: Long) {
                        val totalPageProgress = 1f - (millisUntilFinished.toFloat() / pageDuration.inWholeMilliseconds.toFloat())
                        val pageProgressChangedEvent = ProductTourUiEvent.PageProgressChanged(
                            type = event.type,
                            progress = totalPageProgress,
                        )
                        sendEvent(pageProgressChangedEvent)
                    }

                    override fun onFinish() {
                        val pageProgressChangedEvent = ProductTourUiEvent.PageProgressChanged(
                            type = event.type,
                            progress = 1f,
                        )
                        sendEvent(pageProgressChangedEvent)
                    }

                }.start()
            }
            event is ProductTourUiEvent.DataUpdated -> {
                // Fixed order for the tour; the index in the state points into this array.
                pageTypes = arrayOf(
                    ProductTourPageType.DiscoverWalkFit,
                    ProductTourPageType.Streaks,
                    ProductTourPageType.DailyGoals,
                    ProductTourPageType.WorkoutProgramCard,
                    ProductTourPageType.GuidedWorkouts,
                )
                // Replaces any earlier state and starts on page 0, whose type change then triggers
                // the first PageLoad.
                scope.changeState {
                    ProductTourUiState.Data(
                        flowSize = pageTypes.size,
                        currentPageIndex = initialPageIndex,
                        type = pageTypes[initialPageIndex],
                        currentPageProgress = 0f,
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Stops the countdown so no events are sent into the view model after it is cleared.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    /**
     * At index 4 nextPage is 5, which is outside 0..4, so the main screen effect is sent and the
     * state is left on the last page.
     */
    private fun advanceToNextPage(scope: ModificationScope) {
        val state = scope.state as? ProductTourUiState.Data ?: return
        val nextPage = state.currentPageIndex + 1
        when {
            nextPage in pageTypes.indices -> {
                scope.changeState { (this as ProductTourUiState.Data).copyData(currentPageIndex = nextPage) }
            }
            else -> {
                sendEffect(effect = ProductTourUiEffect.OpenMainScreen)
            }
        }
    }

    /**
     * Resets progress to 0 and takes the type from pageTypes, so the index must be valid for that
     * array.
     */
    private fun ProductTourUiState.Data.copyData(
        currentPageIndex: Int,
    ): ProductTourUiState.Data = copy(
        currentPageIndex = currentPageIndex,
        type = pageTypes[currentPageIndex],
        currentPageProgress = 0f,
    )

    /**
     * Logs the click with the action name and the page's analytics name.
     */
    private fun trackButtonClick(type: ProductTourPageType, action: String) {
        val params = arrayOf(
            "action" to action,
            "screen" to analyticsName(type),
        )
        analyticsTracker.trackEventWithParams("product_tour__button__click", params = params)
    }

    /**
     * Exhaustive mapping from page type to analytics screen name; adding a page type needs a
     * branch here.
     */
    private fun analyticsName(type: ProductTourPageType) = when (type) {
        ProductTourPageType.DailyGoals -> "daily_goal"
        ProductTourPageType.DiscoverWalkFit -> "discover_walkfit"
        ProductTourPageType.GuidedWorkouts -> "guided_workouts"
        ProductTourPageType.Streaks -> "streaks"
        ProductTourPageType.WorkoutProgramCard -> "workout_program"
    }
}
