/*
 * Starts a fresh recommended personal plan once the previous one is completed, and logs a
 * screen-load analytics event. startNewPlan runs one coroutine that reads the user, builds goals
 * for today, stores them, copies them into the user's fields and then emits on
 * completionEventsFlow. The callback given to launchWithLoading drives isLoading while that work
 * runs.
 */
package tech.torravel.walkfit.ui.personal_plan.complete

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.AddPersonalPlanGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.CreateRecommendedPersonalPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Stable
@HiltViewModel
class PersonalPlanCompletedViewModel @Inject constructor(
    val analyticsTracker: AppAnalyticsTracker,
    private val createRecommendedPersonalPlanInteractor: CreateRecommendedPersonalPlanInteractorImpl,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val addPersonalPlanGoalsInteractor: AddPersonalPlanGoalsInteractorImpl,
    private val updateUserInteractor: UpdateUserInteractorImpl,
) : BaseViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and an event emitted while nothing collects is dropped.
     */
    private val _completionEvents = MutableSharedFlow<Unit>()
    val completionEventsFlow: SharedFlow<Unit> = _completionEvents.asSharedFlow()

    /** True while a new plan is being started. */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Reports the screen as shown. */
    fun skipWelcomeScreen() {
        launch { analyticsTracker.trackEventWithParams(event = "plan_completed__screen__load") }
    }

    fun startNewPlan() {
        launchWithLoading({ _isLoading.value = it }) {
            // Only one user value is read; the block does not keep observing later changes.
            val user = getUserFlowInteractor().firstNotNull()
            // The fallback is also what gets written back as INTENSITY_LEVEL, so a user with no
            // level ends up stored as BALANCED.
            val intensityLevel = user.intensityLevel ?: IntensityLevel.BALANCED
            // first() on an empty goals list throws, ending the block before any goals or user
            // fields are saved.
            val goals =
                createRecommendedPersonalPlanInteractor(intensityLevel, user, LocalDate.now()).goals.first()
            addPersonalPlanGoalsInteractor(goals, false)
            // Values are converted for the user record: distance goes through toInt, so 5.7
            // becomes 5, and a 45-minute time goal is sent as 2700 seconds.
            updateUserInteractor.updateUser(
                hashMapOf(
                    UserApiField.START_PLAN_DATE to goals.startDate.toString(),
                    UserApiField.STEPS_GOAL to goals.steps,
                    UserApiField.CALORIES_GOAL to goals.calories,
                    UserApiField.DISTANCE_GOAL to goals.distance.value.toInt(),
                    UserApiField.TIME_GOAL to goals.time.toLong(DurationUnit.SECONDS),
                    UserApiField.INTENSITY_LEVEL to intensityLevel.key,
                )
            )
            // Signals observers that the new plan has been saved
            _completionEvents.emit(Unit)
        }
    }
}
