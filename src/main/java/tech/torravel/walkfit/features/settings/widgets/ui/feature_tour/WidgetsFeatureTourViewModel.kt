/*
 * Runs a timed tour that moves through the pages in pageTypes by itself. A progress flow holding
 * (page index, fraction done) is the single source of truth: a countdown timer fills it in, and
 * DataUpdated events copy it into the UI state. The SetUp event, sent from init, connects that
 * flow to state and starts a fresh timer on the main thread whenever the index changes. Taps move
 * between pages, touching down pauses by cancelling the timer, touching up resumes with the time
 * left, and clicks are logged to analytics before close or open-widgets effects are sent.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour

import android.os.CountDownTimer
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEffect
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourEvent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourPageType
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourState

/**
 * The initial state is built from the companion list: page count, index 0, the first page type and
 * zero progress.
 */
@Stable
@HiltViewModel
class WidgetsFeatureTourViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WidgetsFeatureTourState, WidgetsFeatureTourEvent, WidgetsFeatureTourEffect>(
    WidgetsFeatureTourState(
        pageTypes.size,
        0,
        pageTypes[0],
        0f
    ),
    dispatcher
) {
    companion object {
        val pageDuration = 5.seconds
        val pageTypes = listOf(
            WidgetsFeatureTourPageType.AddFlowLongIconPress,
            WidgetsFeatureTourPageType.AddFlowSelectWidget,
            WidgetsFeatureTourPageType.AddFlowAddWidget,
            WidgetsFeatureTourPageType.ExploreWidgets
        )
    }

    // region Timer
    private var timer: CountDownTimer? = null

    /**
     * Ticks every 10 ms and carries its own page index, so every update it sends names the page it
     * was started for.
     */
    private class PageTimer(
        private val viewModel: WidgetsFeatureTourViewModel,
        private val pageIndex: Int,
        millis: Long,
    ) : CountDownTimer(millis, 10L) {
        override fun onTick(millisUntilFinished: Long) {
            // Progress is measured against the full page duration rather than this timer's own
            // length, so a resumed timer carries on from where it paused: with 2000 ms left, 1 -
            // 2000/5000 gives 0.6.
            val progress = 1 - (millisUntilFinished.toFloat() / pageDuration.inWholeMilliseconds)
            viewModel.progress.update {
                Pair(pageIndex, progress)
            }
        }

        override fun onFinish() {
            viewModel.progress.update {
                Pair(pageIndex, 1f)
            }
            // On the last page nextPage does nothing, so the tour stays there at full progress.
            viewModel.nextPage()
        }
    }
    // endregion

    // region Variables
    private val progress = MutableStateFlow(Pair(0, 0f))
    // endregion

    init {
        sendEvent(WidgetsFeatureTourEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            WidgetsFeatureTourEvent.BackClick, WidgetsFeatureTourEvent.CloseClick -> {
                trackClick(progress.value.first, "close")
                sendEffect(WidgetsFeatureTourEffect.Close)
            }
            is WidgetsFeatureTourEvent.DataUpdated -> {
                // The index here comes from the progress flow, which goToPage only sets to a value
                // within pageTypes.
                changeState { copy(currentPageIndex = event.index, currentPageType = pageTypes[event.index], currentPageProgress = event.progress) }
            }
            is WidgetsFeatureTourEvent.PageLoaded -> {
                // Analytics page numbers start at 1, so index 0 is logged as widget_ob1.
                val eventName = "widget_ob${event.index + 1}__screen__load"
                analyticsTracker.trackEventWithParams(eventName)
            }
            WidgetsFeatureTourEvent.LeftSideClick -> {
                val index = progress.value.first
                trackClick(index, "back")
                // On the first page the back tap is still logged, but the page does not change.
                if (index > 0) {
                    goToPage(index = index - 1)
                }
            }
            WidgetsFeatureTourEvent.RightSideClick -> {
                trackClick(progress.value.first, "next")
                nextPage()
            }
            WidgetsFeatureTourEvent.SetUp -> {
                // Turns every progress pair into a DataUpdated event, so the state follows the
                // flow.
                collectEvents({ (index, progress) ->
                    WidgetsFeatureTourEvent.DataUpdated(index, progress)
                }, progress)
                launch {
                    // Restart the page timer on the main thread whenever the page index changes
                    progress.map { it.first }.distinctUntilChanged().collect { index ->
                        withContext(Dispatchers.Main.immediate) {
                            // The old timer is cancelled first so that two timers never run for
                            // the same tour.
                            timer?.cancel()
                            // Because distinctUntilChanged looks only at the index, tick updates
                            // do not restart the timer; only a change of page does.
                            timer = PageTimer(
                                viewModel = this@WidgetsFeatureTourViewModel,
                                pageIndex = index,
                                millis = pageDuration.inWholeMilliseconds
                            ).start()
                        }
                    }
                }
            }
            WidgetsFeatureTourEvent.TouchDown -> {
                // Pausing leaves progress at the value from the last tick.
                timer?.cancel()
            }
            WidgetsFeatureTourEvent.TouchUp -> {
                val (index, progress) = progress.value
                // Paused at 0.4 progress, (1 - 0.4) * 5000 gives 3000 ms left for the new timer.
                val timeLeft = ((1 - progress) * pageDuration.inWholeMilliseconds).toLong().milliseconds
                timer?.cancel()
                timer = PageTimer(
                    viewModel = this@WidgetsFeatureTourViewModel,
                    pageIndex = index,
                    millis = timeLeft.inWholeMilliseconds
                ).start()
            }
            WidgetsFeatureTourEvent.CheckWidgetsClick -> {
                trackClick(progress.value.first, "open_widgets")
                sendEffect(WidgetsFeatureTourEffect.OpenWidgets)
            }
        }
    }

    override fun onCleared() {
        // Stops the timer so it does not keep updating progress or turning pages after the view
        // model is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    private fun goToPage(index: Int) {
        // Moving to the current page is ignored, so its progress is not reset and its timer is not
        // restarted.
        if (progress.value.first != index) {
            progress.update {
                Pair(index, 0f)
            }
        }
    }

    private fun nextPage() {
        val index = progress.value.first
        // Stops at the last index, 3 for the four pages.
        if (index < pageTypes.lastIndex) {
            goToPage(index = index + 1)
        }
    }

    private fun trackClick(index: Int, action: String) {
        val eventName = "widget_ob${index + 1}__button__click"
        analyticsTracker.trackEventWithParams(eventName,
            "action" to action)
    }
}
