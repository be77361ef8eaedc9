/*
 * Keeps personal plan goals in step between a remote API and a local DAO store, converting domain
 * goals into API or entity form and back. getAllGoals pulls server goals into the DAO, and every
 * read or observe method then answers from the DAO alone. saveGoals only uploads, and saveGoal
 * only writes locally. Each observing method wraps a DAO flow, maps every emitted entity to a
 * domain object, and runs upstream work on Dispatchers.IO.
 */
package tech.torravel.walkfit.personal_plan.repository

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.domain_impl.personal_plan.repository.PersonalPlanGoalsRepository
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsDao
import tech.torravel.walkfit.personal_plan.db.PersonalPlanGoalsEntity
import tech.torravel.walkfit.personal_plan.mappers.toPersonalPlanGoals
import tech.torravel.walkfit.personal_plan.network.PersonalPlanGoalsApiService
import tech.torravel.walkfit.personal_plan.network.models.PersonalPlanGoalsApiModel

@Singleton
@Bound
class PersonalPlanGoalsRepositoryImpl @Inject constructor(
    val dao: PersonalPlanGoalsDao,
    val apiService: PersonalPlanGoalsApiService,
) : PersonalPlanGoalsRepository {

    override suspend fun saveGoals(goalsList: List<PersonalPlanGoals>) {
        // Distance and time are truncated to whole meters and whole seconds, so 1234.9 m is sent
        // as 1234 and 90.7 s as 90.
        val apiModels = goalsList.map { goals ->
            PersonalPlanGoalsApiModel(
                startDate = goals.startDate.toString(),
                calories = goals.calories,
                goalType = goals.goalType.key,
                distance = goals.distance.inMeters().toInt(),
                steps = goals.steps,
                time = goals.time.toLong(DurationUnit.SECONDS).toInt()
            )
        }
        // Nothing is written to the DAO here, so the local reads below see these goals only after
        // a later getAllGoals.
        apiService.uploadGoals(apiModels)
    }

    /**
     * Returns nothing: it fetches server goals and stores them, and callers then read them through
     * the DAO-backed methods.
     */
    override suspend fun getAllGoals() {
        val response = apiService.getGoals()

        // Fields are copied unchanged, so the API model and the entity must use the same units and
        // date text.
        val entities = response.data.map { apiModel ->
            PersonalPlanGoalsEntity(
                startDate = apiModel.startDate,
                calories = apiModel.calories,
                goalType = apiModel.goalType,
                distance = apiModel.distance,
                steps = apiModel.steps,
                time = apiModel.time
            )
        }

        dao.insertAll(entities)
    }

    override suspend fun getCurrentGoals(): PersonalPlanGoals? {
        return dao.getLast()?.toPersonalPlanGoals()
    }

    override fun observeGoalsByDate(date: LocalDate): Flow<PersonalPlanGoals?> {
        // LocalDate.toString gives ISO yyyy-MM-dd, which must match the form of the stored start
        // dates for the DAO lookup to find them.
        val entityFlow = dao.observeNearest(date.toString())
        // Maps each emitted entity, passing nulls through
        return flow {
            entityFlow.collect { entity -> emit(entity?.toPersonalPlanGoals()) }
        }.flowOn(Dispatchers.IO)
    }

    override fun getLastGoalsFlow(): Flow<PersonalPlanGoals?> {
        val entityFlow = dao.observeLast()
        // flowOn runs the DAO flow and the mapping on IO, while the caller keeps collecting on its
        // own context.
        return flow {
            entityFlow.collect { entity -> emit(entity?.toPersonalPlanGoals()) }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Needs an exact start-date match, unlike getNearestPlanGoals.
     */
    override suspend fun getGoalsByDate(date: LocalDate) = dao.getByStartDate(date.toString())?.toPersonalPlanGoals()

    /**
     * The string is passed unchanged, so it must already be in the stored date form.
     */
    override suspend fun getGoalsByStartDate(startDate: String): PersonalPlanGoals? {
        return dao.getByStartDate(startDate)?.toPersonalPlanGoals()
    }

    override fun observeGoalsByStartDate(startDate: String): Flow<PersonalPlanGoals?> {
        val entityFlow = dao.observeByStartDate(startDate)
        return flow {
            entityFlow.collect { entity -> emit(entity?.toPersonalPlanGoals()) }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun saveGoal(goals: PersonalPlanGoals) {
        val entity = PersonalPlanGoalsEntity(
            startDate = goals.startDate.toString(),
            calories = goals.calories,
            goalType = goals.goalType.key,
            distance = goals.distance.inMeters().toInt(),
            steps = goals.steps,
            time = goals.time.toLong(DurationUnit.SECONDS).toInt(),
        )
        // Stored locally only and never uploaded.
        dao.insert(entity)
    }

    /**
     * withContext moves the DAO lookup onto IO whatever dispatcher the caller uses.
     */
    override suspend fun getNearestPlanGoals(date: LocalDate): PersonalPlanGoals? = withContext(Dispatchers.IO) {
        dao.getNearest(date.toString())?.toPersonalPlanGoals()
    }
}
