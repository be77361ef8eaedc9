/*
 * Backs a rate-the-app screen. On creation it logs a screen-load analytics event with the trigger
 * and active day count, records a display attempt, and starts fetching Play review info in the
 * background. The chosen star rating is kept in the SavedStateHandle, so it survives process
 * recreation. onRateClick reads that rating and either awaits the prefetched review info and
 * publishes it on reviewInfoFlow, or emits a feedback request. Both output flows have no replay,
 * so a collector must be active at click time or the event is lost.
 */
package tech.torravel.walkfit.ui.rate_us

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReviewInfo
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain.interactor.session.ActiveSessionDaysAmountInteractor
import tech.torravel.walkfit.domain_impl.rate_us.interactors.GetAmountRateUsAttemptsInteractorImpl
import tech.torravel.walkfit.domain_impl.rate_us.interactors.MarkAppRatingWasSetInteractorImpl
import tech.torravel.walkfit.domain_impl.rate_us.interactors.RegisterRateUsAttemptInteractorImpl
import javax.inject.Inject

@Stable
@HiltViewModel
class RateUsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val registerRateUsAttemptInteractor: RegisterRateUsAttemptInteractorImpl,
    private val markAppRatingWasSetInteractor: MarkAppRatingWasSetInteractorImpl,
    private val reviewManager: ReviewManager,
    private val analyticsTracker: AppAnalyticsTracker,
    private val activeSessionDaysAmountInteractor: ActiveSessionDaysAmountInteractor,
    getAmountRateUsAttemptsInteractor: GetAmountRateUsAttemptsInteractorImpl,
) : BaseViewModel() {

    /**
     * Stays null until the init coroutine assigns it; if awaitReviewInfo runs before that, null is
     * emitted.
     */
    private var reviewInfoRequest: Deferred<ReviewInfo>? = null
    private val reviewInfoMutableFlow = MutableSharedFlow<ReviewInfo?>()
    val reviewInfoFlow = reviewInfoMutableFlow.asSharedFlow()

    private val feedbackRequestsMutableFlow = MutableSharedFlow<Unit>()
    val feedbackRequestsFlow = feedbackRequestsMutableFlow.asSharedFlow()

    /**
     * A value of 0 means no rating has been picked yet. setRating writes the same key, which
     * updates this flow.
     */
    val ratingState = savedStateHandle.getStateFlow(KEY_RATING, 0)
    /**
     * Started eagerly so the count is collected from construction; it reads 0 until the
     * interactor's first value arrives.
     */
    val attemptsAmountState = getAmountRateUsAttemptsInteractor().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0,
    )

    init {
        launch {
            // Read from the saved state, so it may be null when no trigger was supplied.
            val trigger = savedStateHandle.get<String>(KEY_TRIGGER)
            val day = activeSessionDaysAmountInteractor().get()
            analyticsTracker.trackEventWithParams(
                EVENT_LOAD_SCREEN,
                params = arrayOf(
                    PARAM_TRIGGER to trigger,
                    PARAM_DAY to day
                )
            )
        }
        launch { registerRateUsAttemptInteractor() }
        launch {
            reviewInfoRequest = async { reviewManager.requestReviewInfo() }
        }
    }

    suspend fun awaitReviewInfo() {
        reviewInfoMutableFlow.emit(reviewInfoRequest?.await())
    }

    // High ratings go to the in-app review, lower ones ask for feedback instead
    fun onRateClick() {
        launch {
            // Ratings of 4 or 5 publish review info. Ratings of 0 through 3, including no
            // selection, emit a feedback request.
            if (ratingState.value >= 4) {
                awaitReviewInfo()
            } else {
                feedbackRequestsMutableFlow.emit(Unit)
            }
        }
    }

    fun setRating(rating: Int) {
        savedStateHandle[KEY_RATING] = rating
    }

    fun setNoNeedToShowRateUs() {
        launch { markAppRatingWasSetInteractor() }
    }

    fun trackRateClick(action: String) {
        val ratingState = ratingState.value
        // A stored 0 is reported as "none". Any other rating is sent as its Int, so 3 is logged as
        // 3.
        val rate = if (ratingState == 0) "none" else ratingState
        analyticsTracker.trackEventWithParams(
            EVENT_CLICK,
            params = arrayOf(
                PARAM_ACTION to action,
                PARAM_RATE to rate
            )
        )
    }

    private companion object {

        const val KEY_RATING = "rating"

        const val KEY_TRIGGER = "trigger"

        const val EVENT_LOAD_SCREEN = "rate_app__screen__load"

        const val EVENT_CLICK = "rate_app__action__click"

        const val PARAM_TRIGGER = "trigger"

        const val PARAM_DAY = "day"

        const val PARAM_RATE = "rate"

        const val PARAM_ACTION = "action"
    }
}
