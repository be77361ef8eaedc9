package tech.torravel.walkfit.data.history.daily_goals.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_compose_core.utils.checkedIntToDouble
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.data.history.daily_goals.db.daily_goal.HistoryDailyGoalDao
import tech.torravel.walkfit.data.history.daily_goals.network.HistoryDailyGoalsApiService
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.models.history.daily_goals.AverageMonthlyHistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.other.Order

@Singleton
@Bound
class HistoryDailyGoalsRepositoryImpl(
    internal val apiService: HistoryDailyGoalsApiService,
    internal val dao: HistoryDailyGoalDao,
) : HistoryDailyGoalsRepository {

    override suspend fun deleteGoalById(id: String) = dao.deleteGoalById(id)

    /**
     * Dates go to the DAO as ISO strings such as "2024-03-05". Zero-padding makes string order
     * match calendar order, so range queries on these strings stay chronological. The DAO takes
     * limit before the dates, unlike this signature.
     */
    override fun getDailyGoalEntitiesByPeriodFlow(start: LocalDate, end: LocalDate, limit: Int) =
        dao.observeGoalEntitiesByPeriod(limit, start.toString(), end.toString())

    override suspend fun hasGoalOn(date: LocalDate) = dao.hasGoalOn(date.toString())

    override suspend fun insertDailyGoals(goals: List<HistoryDailyGoal>) {
        withContext(Dispatchers.Default) {
            dao.insert(goals.map { it.toEntity() })
        }
    }

    override suspend fun markGoalSent(date: LocalDate) = dao.markGoalSent(date.toString())

    /**
     * flowOn moves the DAO emissions and this mapping onto Dispatchers.Default. Collectors still
     * receive the items in their own context.
     */
    override fun getProgressDailyGoalsByPeriodFlow(from: String, to: String) =
        dao.observeProgressDailyGoalsByPeriod(from, to)
            .map { items -> items.map { it.toProgressDailyGoal() } }
            .flowOn(Dispatchers.Default)

    /**
     * Only the entity mapping moves to Dispatchers.Default. The insert itself runs in the caller's
     * context.
     */
    override suspend fun insertDailyGoal(goal: HistoryDailyGoal) {
        val entity = withContext(Dispatchers.Default) {
            goal.toEntity()
        }
        dao.insert(entity)
    }

    override suspend fun getProgressDailyGoal(date: LocalDate) = withContext(Dispatchers.Default) {
        dao.getProgressDailyGoal(date.toString())?.toProgressDailyGoal()
    }

    override suspend fun deleteGoalsByDate(date: LocalDate) = dao.deleteGoalsByDate(date.toString())

    override fun getMonthlyHistoryDailyGoal(start: LocalDate, end: LocalDate) =
        dao.observeMonthlyHistoryDailyGoal(start.toString(), end.toString())
            .map { items -> items.map { it.toMonthlyHistoryDailyGoal() } }
            .flowOn(Dispatchers.Default)

    /**
     * Returns null when the DAO finds no date. A stored value that is not an ISO date makes
     * LocalDate.parse throw.
     */
    override suspend fun getLastDateWithSteps(): LocalDate? {
        return dao.getLastDateWithSteps()?.let { LocalDate.parse(it) }
    }

    /**
     * Emits null while no goal is stored, instead of failing to parse.
     */
    override fun getOldestDailyGoalDate() =
        dao.observeOldestDailyGoalDate()
            .map { date -> date?.let { LocalDate.parse(it) } }
            .flowOn(Dispatchers.Default)

    override suspend fun countGoals(start: LocalDate, end: LocalDate) =
        dao.countGoals(start.toString(), end.toString())

    override suspend fun getGoalByDate(date: LocalDate) = dao.getGoalByDate(date.toString())

    override suspend fun isGoalSent(date: LocalDate) = dao.isGoalSent(date.toString())

    override fun getDaysStatsPerPeriod(start: LocalDate, end: LocalDate) =
        dao.observeDaysStatsPerPeriod(start.toString(), end.toString())
            .map { it.toDaysStats() }
            .flowOn(Dispatchers.Default)

    override fun getSummaryMonthlyHistoryDailyGoals(start: LocalDate, end: LocalDate) =
        dao.observeSummaryMonthlyHistoryDailyGoals(start.toString(), end.toString())
            .map { items -> items.map { it.toSummaryMonthlyHistoryDailyGoal() } }
            .flowOn(Dispatchers.Default)

    override fun getDailyGoalsFlow() =
        dao.observeDailyGoals()
            .map { items -> items.map { it.toHistoryDailyGoal() } }
            .flowOn(Dispatchers.Default)

    override fun getDailyGoalsByPeriodFlow(start: LocalDate, end: LocalDate) =
        dao.observeDailyGoalsByPeriod(start.toString(), end.toString())
            .map { items -> items.map { it.toHistoryDailyGoal() } }
            .flowOn(Dispatchers.Default)

    /**
     * The fetch and the insert run in sequence. If the API call throws, nothing is written, and
     * the DAO insert result is returned.
     */
    override suspend fun loadHistoryDailyGoals(limit: Int, date: LocalDate, order: Order) =
        withContext(Dispatchers.Default) {
            val goals = apiService.getHistoryDailyGoals(limit, date.toString(), order)
            dao.insert(goals.map { it.toEntity() })
        }

    override fun getAverageMonthlyHistoryDailyGoals(
        start: LocalDate,
        end: LocalDate,
    ): Flow<List<AverageMonthlyHistoryDailyGoal>> {
        // Averages map to the model in projection order, and LocalDate.parse throws if
        // monthStartDate is not an ISO date. avgTime is read as seconds, so 5400 becomes 1h 30m.
        return dao.observeAverageMonthlyHistoryDailyGoals(start.toString(), end.toString())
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

    override fun getGoalsAchievedStats(start: LocalDate, end: LocalDate) =
        dao.observeGoalsAchievedStats(start.toString(), end.toString())
            .map { it.toGoalsAchievedStats() }
            .flowOn(Dispatchers.Default)

    /**
     * Emits null whenever the date has no goal.
     */
    override fun getProgressDailyGoalFlow(date: LocalDate) =
        dao.observeProgressDailyGoal(date.toString())
            .map { goal -> goal?.toProgressDailyGoal() }
            .flowOn(Dispatchers.Default)
}
