/*
 * Stores and serves fitness activity (steps, distance, calories, activity splits) by routing each
 * call to an interactor resolved from a DiFactory built on the given Context. Writes that change
 * stored days publish the changed date strings on activityFlow. That one stream drives two things:
 * a background cleanup of outdated data, and observeSteps, which reloads daily activity for
 * recently changed days. Calls that need the user wait on userInfoFlow until a non-null user has
 * arrived, so they can suspend indefinitely if userFlow never emits one.
 */
package tech.torravel.fitapps_data_manager.manager

import android.content.Context
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.extention.DateConvertUtils
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_data_manager.data.model.UserFitnessInfo
import tech.torravel.fitapps_data_manager.di.DiFactory
import tech.torravel.fitapps_data_manager.domain.interactors.AddInitialDataIfDayEmptyInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsFromDailyPeriodSplitsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsFromSourceTotalStepsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.AddNewStepsInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.DeleteOutdatedDataInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.EraseAllDataInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetActivitiesAmountInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetActivitiesPerSecondInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetCurrentSpeedFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetDailyActivitiesInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetDistanceSplitsFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.GetPeriodSplitsFlowInteractor
import tech.torravel.fitapps_data_manager.domain.interactors.SetActivitiesPerSecondInteractor
import tech.torravel.fitapps_data_manager.domain.model.ActivityPerSecond
import tech.torravel.fitapps_data_manager.domain.model.ActivitySource
import tech.torravel.fitapps_data_manager.domain.model.SourceActivitySplit
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProvider
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProviderImpl
import tech.torravel.fitapps_data_manager.utils.yesterdayToTodayRange
import tech.torravel.walkfit.core.extensions.throttle

class FitnessDataManagerImpl : FitnessDataManager {
    constructor(
        context: Context,
        userFlow: Flow<UserFitnessInfo?>
    ) {
        // Property initializers run before this constructor body, so scope and activityFlow
        // already exist here, while the lazy interactors can resolve only once diFactory is
        // assigned.
        diFactory = DiFactory(context)
        // Eagerly starts collecting userFlow at once on the Main-based scope, with null as the
        // value until the first user arrives.
        userInfoFlow = userFlow.stateIn(scope, SharingStarted.Eagerly, null)
        // Runs for the object's whole lifetime and performs one outdated-data cleanup per
        // published change on the IO dispatcher, with bursts merged by conflate.
        scope.launch(Dispatchers.IO) {
            activityFlow
                .conflate()
                .collect {
                    // Stops the loop before another cleanup if the scope has been cancelled.
                    currentCoroutineContext().ensureActive()
                    try {
                        deleteOutdatedDataInteractor.deleteOutdatedData()
                    } catch (e: Exception) {
                        GlobalExceptionLogger.log(e)
                    }
                }
        }
    }

    private val diFactory: DiFactory
    /**
     * SupervisorJob lets one launched child fail without cancelling the scope or the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val speedProvider by lazy { SpeedProviderImpl(this) }

    private val userInfoFlow: StateFlow<UserFitnessInfo?>

    /**
     * Each interactor is fetched from diFactory on first access and reused after that.
     */
    private val addNewStepsInteractor: AddNewStepsInteractor by lazy { diFactory.get() }
    private val deleteOutdatedDataInteractor: DeleteOutdatedDataInteractor by lazy { diFactory.get() }
    private val getDailyActivityFlowInteractor: GetDailyActivitiesInteractor by lazy { diFactory.get() }
    private val addNewStepsFromSourceTotalStepsInteractor: AddNewStepsFromSourceTotalStepsInteractor by lazy { diFactory.get() }
    private val addNewStepsFromDailyPeriodSplitsInteractor: AddNewStepsFromDailyPeriodSplitsInteractor by lazy { diFactory.get() }
    private val setActivitiesPerSecondInteractor: SetActivitiesPerSecondInteractor by lazy { diFactory.get() }
    private val getActivitiesFlowInteractor: GetActivitiesPerSecondInteractor by lazy { diFactory.get() }
    private val getDistanceSplitsFlowInteractor: GetDistanceSplitsFlowInteractor by lazy { diFactory.get() }
    private val getActivitiesAmountInteractor: GetActivitiesAmountInteractor by lazy { diFactory.get() }
    private val getPeriodSplitsFlowInteractor: GetPeriodSplitsFlowInteractor by lazy { diFactory.get() }

    /**
     * Carries sets of changed date strings. With replay 0 a late subscriber sees no earlier
     * changes, and the unbounded buffer with DROP_OLDEST means emit does not wait for slow
     * collectors.
     */
    private val activityFlow =
        MutableSharedFlow<Set<String>>(0, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)


    /**
     * Wraps both lists as single-value flows and returns the first combined result from the
     * period-splits interactor.
     */
    override suspend fun replaceRecords(records: List<Pair<LocalDateTime, LocalDateTime>>, otherRecords: List<List<Pair<LocalDateTime, LocalDateTime>>>) =
        combineSources(flowOf(records), flowOf(otherRecords))
            .first()

    override suspend fun updateRecords(
        activityPeriods: List<Pair<LocalDateTime, LocalDateTime>>,
        exercisePeriods: List<List<Pair<LocalDateTime, LocalDateTime>>>?
    ) = getActivitiesAmountInteractor(activityPeriods, exercisePeriods)

    /**
     * Only a non-empty set of saved dates is published, so an insert that changes nothing triggers
     * neither cleanup nor reload.
     */
    override suspend fun insertRecords(records: List<ActivityPerSecond>) {
        val resultSet = setActivitiesPerSecondInteractor.saveActivitiesPerSecond(records)
        if (resultSet.isNotEmpty()) {
            activityFlow.emit(resultSet)
        }
    }

    /**
     * Waits for a user, then adds steps from splits under the GoogleFit source for the given entry
     * ids. The function returns the interactor's newSplitsSize, not a count of deletions.
     */
    override suspend fun deleteRecords(entryIds: List<SourceActivitySplit>): Int = withUser { fitnessUser ->
        addNewStepsFromDailyPeriodSplitsInteractor.addNewStepsFromSplits(
            ActivitySource.GoogleFit,
            entryIds,
            fitnessUser
        ).let { result ->
            if (result.affectedDates.isNotEmpty()) {
                activityFlow.emit(result.affectedDates)
            }
            return@withUser result.newSplitsSize
        }
    }

    override suspend fun saveSample(
        steps: Int,
        timestampUtc: Long,
        speed: Double?,
        requiredData: Double?
    ) {
        // The negative-timestamp check runs before waiting for the user, so invalid input fails at
        // once rather than after the user loads.
        ActivitySource.Phone.also { source ->
            if (timestampUtc < 0) throw IllegalArgumentException("Invalid timestamp of steps. Timestamp $timestampUtc")
            withUser { fitnessUser ->
                addNewStepsInteractor.invoke(
                    source,
                    steps,
                    DateConvertUtils.toLocalDateTime(timestampUtc),
                    fitnessUser,
                    speed,
                    requiredData
                )
            }.let { changedDates ->
                activityFlow.emit(changedDates)
            }
        }
    }

    /**
     * Resolves a fresh interactor on each call and publishes nothing on activityFlow, so
     * observeSteps is not notified by this write.
     */
    override suspend fun saveDailyActivity(
        date: LocalDate,
        steps: Int,
        distance: Double,
        timestampUtc: Long,
        calories: Double
    ) {
        diFactory.get<AddInitialDataIfDayEmptyInteractor>()
            .invoke(date, steps, distance, timestampUtc, calories)
    }

    /**
     * Erases all data through the interactor without emitting any dates, so current observers get
     * no reload signal.
     */
    override suspend fun refreshData() {
        diFactory.get<EraseAllDataInteractor>().eraseAllData()
    }

    private suspend inline fun <T> withUser(block: (UserFitnessInfo) -> T): T {
        // Reads the current value first so the common case does not suspend, and otherwise waits
        // for the first non-null user.
        val user = userInfoFlow.value ?: userInfoFlow.filterNotNull().first()
        return block(user)
    }

    /**
     * Wraps the records in a single-value flow and returns the first result of filterSource with
     * the same saveRecords flag.
     */
    override suspend fun syncRecords(syncRecords: List<Pair<LocalDateTime, LocalDateTime>>, saveRecords: Boolean) =
        filterSource(
            flowOf(syncRecords),
            saveRecords
        ).first()

    /**
     * Records a running step total as the FitBit source. Only the day of lastTime is published,
     * and only when savedSteps is above 0, so a result of 0 sends no update.
     */
    override suspend fun loadSamplesSince(stepsTotal: Int, lastTime: LocalDateTime) =
        withUser { fitnessUser ->
            addNewStepsFromSourceTotalStepsInteractor.invoke(
                ActivitySource.FitBit,
                lastTime,
                stepsTotal,
                fitnessUser
            ).also { savedSteps ->
                if (savedSteps > 0) activityFlow.emit(setOf(lastTime.toLocalDate().toString()))
            }
        }

    /**
     * Dates are turned into their ISO text form, the same string keys the interactors use for
     * days.
     */
    override suspend fun aggregateValues(dates: Set<LocalDate>, customGoal: Double) =
        getDailyActivityFlowInteractor.loadDailyActivities(dates.map { it.toString() }.toSet(), customGoal)

    override fun combineSources(
        activityPeriods: Flow<List<Pair<LocalDateTime, LocalDateTime>>>,
        otherPeriods: Flow<List<List<Pair<LocalDateTime, LocalDateTime>>>>
    ) = getPeriodSplitsFlowInteractor.getPeriodSplits(activityPeriods, otherPeriods)

    override fun filterSource(activityPeriods: Flow<List<Pair<LocalDateTime, LocalDateTime>>>, saveRecords: Boolean) =
        getDistanceSplitsFlowInteractor.invoke(
            activityPeriods,
            saveRecords
        )

    /**
     * Streams activities per second for the requested sources straight from the interactor.
     */
    override fun observeDataTypes(sources: Set<ActivitySource>) =
        getActivitiesFlowInteractor.invoke(sources)

    /**
     * Observes updates for recently changed days only. Changes are throttled, reduced to the days
     * inside yesterdayToTodayRange, reloaded with customGoal, and passed on only when non-empty.
     */
    override fun observeSteps(customGoal: Double) =
        activityFlow
            .throttle(100)
            .map { dates ->
                val range = yesterdayToTodayRange()
                // For example, if the set holds yesterday, today and a day a week ago, only
                // yesterday and today go on, and a set holding only older days becomes empty and
                // is dropped by the next filter.
                dates.filter { it in range }.toSet()
            }
            .filter { it.isNotEmpty() }
            .map { dates -> getDailyActivityFlowInteractor.loadDailyActivities(dates, customGoal) }
            .filter { it.isNotEmpty() }
            .conflate()
            .flowOn(Dispatchers.Default)

    /**
     * Returns the same SpeedProviderImpl each time, created on first call with this manager.
     */
    override fun getSpeedProvider(): SpeedProvider =
        speedProvider

    /**
     * Resolves a new interactor from diFactory on every call instead of caching one.
     */
    fun getCurrentSpeedFlow() = diFactory.get<GetCurrentSpeedFlowInteractor>().observeSpeed()
}
