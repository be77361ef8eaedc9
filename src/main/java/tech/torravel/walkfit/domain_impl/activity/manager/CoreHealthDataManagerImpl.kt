/*
 * Turns pedometer step points into distance, speed and burned-energy figures for the current user.
 * observeHealthData fills userState from the user repository flow, and
 * startObservingPedometerHealthData waits for the first user before it computes anything. For each
 * point it derives distance, elapsed time, speed, METs and energy. It publishes the speed to
 * speedManager's state and reports the figures to the optional listener. stopObserving cancels the
 * launched job, and clearSpeed resets the shared speed state to null.
 */
package tech.torravel.walkfit.domain_impl.activity.manager

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import tech.torravel.fitapps_pedometer.counter.StepCounter
import tech.torravel.fitapps_pedometer.mets.METsTable
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.models.health.HealthDataPoint
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.activity.manager.CoreHealthDataManager
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.utils.AppErrorLogger

@Bound
class CoreHealthDataManagerImpl @Inject constructor(
    private val stepCounter: StepCounter,
    private val speedManager: SpeedManagerImpl,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val errorLogger: AppErrorLogger
) : CoreHealthDataManager {

    /**
     * Null until observeHealthData collects a user; after that it is only replaced by other
     * non-null users.
     */
    private val userState: MutableStateFlow<User?> = MutableStateFlow(value = null)
    /**
     * Emits null whenever the speed state is cleared, for example by clearSpeed.
     */
    val speedFlow: Flow<Double?> = speedManager.speedFlow.map { it?.speed }
    /**
     * Lets startObservingPedometerHealthData ignore repeat calls while a session runs, and lets
     * stopObserving cancel that session.
     */
    private var observingJob: Job? = null
    var healthDataListener: CoreHealthDataManager.HealthDataListener? = null

    /**
     * Suspends for as long as the user flow keeps emitting, so it needs its own coroutine,
     * separate from the observing call.
     */
    suspend fun observeHealthData() {
        getUserFlowInteractor.repository.getUserFlow()
            .filterNotNull()
            .collect { user -> userState.value = user }
    }

    override fun clearSpeed() {
        speedManager.speedState.value = null
    }

    override suspend fun startObservingPedometerHealthData() {
        // A second call during an active session returns at once instead of starting a parallel
        // collector.
        if (observingJob?.isActive == true) return

        // coroutineScope returns only when the launched job finishes or is cancelled, so the
        // caller stays suspended for the whole session.
        coroutineScope {
            observingJob = launch {
                var previousPointTimestamp: Long? = null
                // The user is read once, so changes to weight, height or age take effect only in
                // the next session.
                val user = userState.firstNotNull()
                val userWeight = user.weightOrDefault
                val userHeight = user.heightOrDefault
                val userBmr = PedometerComputeUtils.computeBmr(
                    height = userHeight,
                    weight = userWeight,
                    age = user.ageOrDefault,
                    isFemale = !user.isMale
                )

                stepCounter.observeNewSteps().collect { point ->
                    try {
                        // A negative count throws, is caught below and logged, and the point is
                        // skipped.
                        require(point.steps >= 0) {
                            "Can't convert steps to meters. Amount of steps can't be negative. " +
                                "Current steps: ${point.steps}"
                        }
                        // Zero steps short-circuit to zero distance without computing a step
                        // length.
                        val distance = if (point.steps == 0) {
                            0.0
                        } else {
                            PedometerComputeUtils.computeStepLength(
                                heightCm = userHeight
                            ) * point.steps
                        }
                        // Time since the previous point; estimated from the distance when unknown
                        val activityTime = previousPointTimestamp?.let {
                            (point.timestamp - it).toDuration(
                                unit = DurationUnit.MILLISECONDS
                            ).takeIf { duration -> duration.isFinite() }
                        } ?: PedometerComputeUtils.computeActivityTime(
                            distanceMeters = distance
                        )
                        val pointSpeed = PedometerComputeUtils.computeSpeed(
                            distanceMeters = distance,
                            time = activityTime
                        )

                        require(pointSpeed >= 0.0) {
                            "Can't compute burned energy. User's speed can't be negative. " +
                                "Current speed: ${pointSpeed} km/h"
                        }

                        val mets = METsTable.computeMets(speedKph = pointSpeed)
                        val burnedEnergy = PedometerComputeUtils.computeBurnedEnergy(
                            mets = mets,
                            time = activityTime,
                            weightKg = userWeight,
                            bmr = userBmr
                        )

                        // Writing this state is what makes speedFlow emit the new value.
                        speedManager.speedState.value = HealthDataPoint.Speed(
                            timestamp = point.timestamp,
                            speed = pointSpeed,
                        )

                        // With no listener set, a point only updates the speed state.
                        healthDataListener?.onHealthDataReceived(
                            timestamp = point.timestamp,
                            stepCount = point.steps,
                            caloriesBurned = burnedEnergy,
                            distanceMeters = distance
                        )

                        // Updated only after a point succeeds, so the time of a failed point is
                        // added to the interval of the next good point.
                        previousPointTimestamp = point.timestamp
                    } catch (exception: Exception) {
                        // The inputs are logged alongside the error, and collection goes on with
                        // the next point.
                        errorLogger.log(
                            exception = FailedToProcessNewHealthDataFromPedometerException(
                                message = "Failed to process new health data from pedometer during workout/free walk",
                                cause = exception
                            ),
                            sentryExtras = mapOf(
                                "steps" to point.steps,
                                "steps_timestamp" to point.timestamp,
                                "previous_steps_timestamp" to previousPointTimestamp,
                                "user_bmr" to userBmr,
                                "user_weight" to userWeight,
                                "user_height" to userHeight
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The job reference is kept but becomes inactive, so a later start call passes the guard and
     * begins a new session.
     */
    override fun stopObserving() {
        observingJob?.cancel()
    }
}
