/*
 * Implements the daily-goal history repository on top of a local DAO and a remote API service.
 * Reads turn each LocalDate into its ISO text form, pass it to a DAO query, then wrap the DAO's
 * flow or result in a mapping helper that yields model types. Most of the flows move that mapping
 * onto Dispatchers.Default with flowOn. Writes go through the DAO, with bulk saving and paged
 * loading handed to inserter and loader helpers that receive this repository itself. In this
 * class, only sendDailyGoals calls the API service directly.
 */
package tech.torravel.walkfit.data.history.daily_goals.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao
import tech.torravel.walkfit.data.history.daily_goals.mappers.toUpdateHistoryDailyGoalsRequest
import tech.torravel.walkfit.data.history.daily_goals.network.HistoryDailyGoalsApiService
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.AverageMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalDaysStats
import tech.torravel.walkfit.models.history.daily_goals.HistoryGoalDaysAchievedStats
import tech.torravel.walkfit.models.history.daily_goals.ProgressMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.other.Order

/**
 * One instance is kept by the DI graph and bound to its interface. apiService and dao are internal
 * rather than private, so code in the same module, such as the helpers handed this instance, can
 * reach them.
 */
@Singleton
@Bound
class HistoryDailyGoalsRepositoryImpl @Inject constructor(
    internal val apiService: HistoryDailyGoalsApiService,
    internal val dao: HistoryDailyGoalDao,
) : HistoryDailyGoalsRepository {

    /**
     * Wraps the same DAO flow as getOldestDailyGoalDate below, but leaves the mapping on the
     * collector's context.
     */
    override fun getOldestDailyGoalDateFlow(): Flow<LocalDate?> =
        oldestDailyGoalDateFlow(dao.observeOldestDailyGoalDate())

    /**
     * Null emissions from the DAO are dropped, so collectors see nothing until a stats row exists.
     * getGoalsAchievedStats is the same pipeline with flowOn added.
     */
    override fun getGoalDaysAchievedStatsFlow(startDate: LocalDate, endDate: LocalDate): Flow<HistoryGoalDaysAchievedStats> =
        GoalsAchievedStatsFlow(dao.observeGoalsAchievedStats(startDate.toString(), endDate.toString()).filterNotNull())

    /**
     * Nulls are filtered as above; getDaysStatsPerPeriod is this pipeline plus flowOn.
     */
    override fun getDaysStatsPerPeriodFlow(startDate: LocalDate, endDate: LocalDate): Flow<HistoryDailyGoalDaysStats> =
        DaysStatsPerPeriodFlow(dao.observeDaysStatsPerPeriod(startDate.toString(), endDate.toString()).filterNotNull())

    /**
     * Same DAO query and wrapper as getMonthlyHistoryDailyGoal, without flowOn.
     */
    override fun getProgressMonthlyDailyGoalsFlow(startDate: LocalDate, endDate: LocalDate): Flow<List<ProgressMonthlyHistoryDailyGoal>> =
        MonthlyHistoryDailyGoalFlow(dao.observeProgressMonthlyBetween(startDate.toString(), endDate.toString()))

    /**
     * The id string goes unchanged into the DAO's date-keyed delete, the same call
     * deleteGoalsByDate makes with an ISO date string.
     */
    override suspend fun deleteGoalById(id: String) = dao.deleteGoalByDate(id)

    /**
     * The limit is handed to the DAO ahead of the two ISO date strings, and the rows are mapped by
     * the same wrapper as observeGoals, without flowOn.
     */
    override fun observeGoalsPage(startDate: LocalDate, endDate: LocalDate, limit: Int) =
        DailyGoalsByPeriodFlow(dao.observeLatestGoalsBetween(limit, startDate.toString(), endDate.toString()))

    /**
     * Any stored goal for the date counts, whatever its progress; a missing row gives false.
     */
    override suspend fun hasGoalOn(date: LocalDate) = dao.loadGoalByDate(date.toString()) != null

    /** The steps stored for the date, or null when the date has no goal. */
    override suspend fun getGoalProgress(date: LocalDate) = dao.loadGoalByDate(date.toString())?.steps

    override suspend fun saveGoals(goals: List<HistoryDailyGoal>) {
        // Runs the inserter on Dispatchers.Default and suspends until it finishes.
        withContext(Dispatchers.Default) {
            HistoryDailyGoalsInserter(this@HistoryDailyGoalsRepositoryImpl, goals).insert()
        }
    }

    /**
     * Unlike the LocalDate overloads, from and to reach the DAO as raw strings, so callers must
     * give them in the same ISO form that LocalDate.toString() produces.
     */
    override fun getProgressDailyGoalsByPeriodFlow(from: String, to: String) =
        ProgressDailyGoalsMapItemsFlow(dao.observeProgressBetween(from, to))
            .flowOn(Dispatchers.Default)

    /** Emits true once the date's steps reach its plan's steps goal, null while it has no goal. */
    override suspend fun getGoalStatus(date: LocalDate): Flow<Boolean?> =
        dao.observeProgressBetween(date.toString(), date.toString())
            .map { items -> items.firstOrNull()?.let { it.steps >= it.stepsGoal } }

    /**
     * This method and observeGoalStatuses below both return exactly the
     * getProgressDailyGoalsByPeriodFlow stream for the two ISO bounds.
     */
    override fun observeGoalStatuses(startDate: LocalDate, endDate: LocalDate) =
        getProgressDailyGoalsByPeriodFlow(startDate.toString(), endDate.toString())

    override fun observeGoalsWithStatus(startDate: LocalDate, endDate: LocalDate) =
        getProgressDailyGoalsByPeriodFlow(startDate.toString(), endDate.toString())

    /**
     * The entity is built on Dispatchers.Default by invoking HistoryDailyGoalEntityLambda(goal) as
     * a function. The insert then runs back on the caller's context.
     */
    override suspend fun saveGoal(goal: HistoryDailyGoal) {
        val entity = withContext(Dispatchers.Default) {
            HistoryDailyGoalEntityLambda(goal)()
        }
        dao.insert(entity)
    }

    /**
     * The LocalDate goes to the DAO as a LocalDate, not as text like the other lookups.
     */
    override suspend fun getProgressDailyGoal(date: LocalDate) = withContext(Dispatchers.Default) {
        dao.getProgressDailyGoal(date)
    }

    override suspend fun deleteGoalsByDate(date: LocalDate) = dao.deleteGoalByDate(date.toString())

    fun getMonthlyHistoryDailyGoal(start: LocalDate, end: LocalDate) =
        MonthlyHistoryDailyGoalFlow(dao.observeProgressMonthlyBetween(start.toString(), end.toString()))
            .flowOn(Dispatchers.Default)

    /**
     * A null from the DAO stays null. A non-null value must be ISO year-month-day text, or
     * LocalDate.parse throws DateTimeParseException.
     */
    override suspend fun getLastDateWithSteps(): LocalDate? {
        return dao.getLastDateWithSteps()?.let { LocalDate.parse(it) }
    }

    fun getOldestDailyGoalDate() =
        oldestDailyGoalDateFlow(dao.observeOldestDailyGoalDate())
            .flowOn(Dispatchers.Default)

    /**
     * Reads only the first emission of the observing count query, so the result is a snapshot and
     * collection stops right after it.
     */
    override suspend fun countGoals(startDate: LocalDate, endDate: LocalDate) =
        dao.observeGoalsCountBetween(startDate.toString(), endDate.toString()).first()

    override suspend fun getStepsGoalCompletion(date: LocalDate) = dao.getStepsGoalCompletion(date.toString())

    override suspend fun getCaloriesGoalCompletion(date: LocalDate) = dao.getCaloriesGoalCompletion(date.toString())

    override suspend fun getDistanceGoalCompletion(date: LocalDate) = dao.getDistanceGoalCompletion(date.toString())

    override suspend fun getTimeGoalCompletion(date: LocalDate) = dao.getTimeGoalCompletion(date.toString())

    /**
     * Wraps the one-shot list in flowOf so the shared DailyGoalsByPeriodFlow mapping can be
     * reused, then first() takes that single mapped list. startDate is passed on as given.
     */
    override suspend fun getDailyGoals(startDate: String) =
        DailyGoalsByPeriodFlow(flowOf(dao.loadGoalsFrom(startDate))).first()

    /**
     * Each goal is mapped to a request item, and the whole list goes to the API in one call;
     * nothing is written to the DAO here.
     */
    override suspend fun sendDailyGoals(goals: List<HistoryDailyGoal>) =
        apiService.updateDailyGoals(goals.map { it.toUpdateHistoryDailyGoalsRequest() })

    /**
     * listOfNotNull turns a missing row into an empty list, so firstOrNull returns null; one row
     * gives its mapped goal.
     */
    override suspend fun getGoalByDate(date: LocalDate) =
        DailyGoalsByPeriodFlow(flowOf(listOfNotNull(dao.loadGoalByDate(date.toString())))).first().firstOrNull()

    fun getDaysStatsPerPeriod(start: LocalDate, end: LocalDate) =
        DaysStatsPerPeriodFlow(dao.observeDaysStatsPerPeriod(start.toString(), end.toString()).filterNotNull())
            .flowOn(Dispatchers.Default)

    override fun getSummaryMonthlyHistoryDailyGoals(start: LocalDate, end: LocalDate) =
        SummaryMonthlyHistoryDailyGoalsMapItemsFlow(dao.observeSummaryBetween(start.toString(), end.toString()))
            .flowOn(Dispatchers.Default)

    /**
     * flowOn runs the DAO flow and the mapping on Dispatchers.Default, while the collector still
     * receives values on its own context. The three methods below delegate here unchanged.
     */
    override fun observeGoals(startDate: LocalDate, endDate: LocalDate) =
        DailyGoalsByPeriodFlow(dao.observeGoalsBetween(startDate.toString(), endDate.toString()))
            .flowOn(Dispatchers.Default)

    override fun getDailyGoalsFlow() =
        DailyGoalsFlow(dao.observeAllGoals())
            .flowOn(Dispatchers.Default)

    override fun observeFilteredGoals(startDate: LocalDate, endDate: LocalDate) = observeGoals(startDate, endDate)

    override fun observeGoalsInRange(startDate: LocalDate, endDate: LocalDate) = observeGoals(startDate, endDate)

    override fun observeGoalsWithIntraday(startDate: LocalDate, endDate: LocalDate) = observeGoals(startDate, endDate)

    /**
     * Fetches one page of 30 goals from the backend; nothing is written here. A null sinceDate
     * starts from the first goal.
     */
    override suspend fun getGoalsSorted(page: Int, sinceDate: LocalDate?, order: Order) =
        withContext(Dispatchers.Default) {
            // The loader receives this whole repository, along with the page, the optional start
            // date and the order.
            HistoryDailyGoalsLoader(this@HistoryDailyGoalsRepositoryImpl, page, sinceDate, order).load()
        }

    override fun getAverageMonthlyHistoryDailyGoals(
        start: LocalDate,
        end: LocalDate,
    ): Flow<List<AverageMonthlyHistoryDailyGoal>> {
        // Each projection becomes one model. monthStartDate is parsed as an ISO date, avgDistance
        // is converted to Double through checkedIntToDouble and wrapped in Meter, and avgTime is
        // read as seconds, so 90 becomes a Duration of 1m30s.
        return dao.observeAverages(start.toString(), end.toString())
            .map { projections ->
                projections.map { projection ->
                    AverageMonthlyHistoryDailyGoal(
                        LocalDate.parse(projection.monthStartDate),
                        projection.avgSteps,
                        projection.avgCalories,
                        Meter(checkedIntToDouble(projection.avgDistance, "value")),
                        projection.avgTime.seconds,
                    )
                }
            }
            .flowOn(Dispatchers.Default)
    }

    fun getGoalsAchievedStats(start: LocalDate, end: LocalDate) =
        GoalsAchievedStatsFlow(dao.observeGoalsAchievedStats(start.toString(), end.toString()).filterNotNull())
            .flowOn(Dispatchers.Default)

    /**
     * Observes one date by its ISO string and maps the DAO flow with mapProgressDailyGoalFlow on
     * Dispatchers.Default.
     */
    override fun getProgressDailyGoalFlow(date: LocalDate) =
        mapProgressDailyGoalFlow(dao.observeProgressDailyGoal(date.toString()))
            .flowOn(Dispatchers.Default)
}
