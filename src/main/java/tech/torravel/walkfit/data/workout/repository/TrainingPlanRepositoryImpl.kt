/*
 * Gives the domain layer training plan data by wrapping DAO queries and flows. Each flow method
 * pairs a DAO flow with a mapper class that turns database rows into model plans using the given
 * image settings. The workoutProgramName argument of every flow method is handed to the mappers as
 * their imagesBaseUrl.
 */
package tech.torravel.walkfit.data.workout.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.domain_impl.workout.repository.TrainingPlanRepository
import tech.torravel.walkfit.models.other.ImagesConfigUrlProvider
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutsIds

@Bound
class TrainingPlanRepositoryImpl @Inject constructor(
    val trainingPlanDao: TrainingPlanDao,
) : TrainingPlanRepository {

    suspend fun getSystemName(planId: Long): String? = trainingPlanDao.getSystemName(planId)

    // One plan by its id; null while no plan has this id.
    fun getTrainingPlanFlow(
        planId: Long,
        imagesConfigProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<TrainingPlan?> = flow {
        // Inside the flow builder, the DAO flow is requested only when the result is collected,
        // and each collection requests it again.
        TrainingPlanFlowMapOrNull(trainingPlanDao.observePlanById(planId), imagesConfigProvider, workoutProgramName)(this)
    }

    /**
     * Unlike the single-plan methods, this calls the DAO as soon as it is called, because
     * TrainingPlansFlowMap is itself a Flow and needs no builder.
     */
    fun getTrainingPlansFlow(
        imagesConfigProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<List<TrainingPlanWithWorkoutsIds>> = TrainingPlansFlowMap(
        trainingPlanDao.observeAllPlansWithJoins(), imagesConfigProvider, workoutProgramName
    )

    // The plans of the workout program's category.
    fun getTrainingPlansByCategoryIdFlow(
        imagesConfigProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<List<TrainingPlanWithWorkoutsIds>> = TrainingPlansByCategoryIdFlowMap(
        trainingPlanDao.observeFirstCategoryPlansWithJoins(), imagesConfigProvider, workoutProgramName
    )

    /**
     * The excluded category ids go straight to the DAO query, and the mapper does no filtering of
     * its own.
     */
    fun getTrainingPlansExceptCategoriesFlow(
        exceptCategoryIds: List<Long>,
        imagesConfigProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<List<TrainingPlanWithWorkoutsIds>> = TrainingPlansExceptCategoriesFlowMap(
        trainingPlanDao.observePlansWithJoinsExceptCategories(exceptCategoryIds),
        imagesConfigProvider,
        workoutProgramName
    )

    // The user's active plan; null while none is set or stored.
    override fun getTrainingPlanWithWorkoutsIdsFlow(
        imagesUrlProvider: ImagesConfigUrlProvider,
        workoutProgramName: String,
    ): Flow<TrainingPlanWithWorkoutsIds?> = flow {
        // Same deferred pattern as the single-plan method: the active-plan DAO flow is obtained
        // only once this flow is collected.
        TrainingPlanByIdFlowMapOrNull(
            trainingPlanDao.observeActivePlanWithJoins(), imagesUrlProvider, workoutProgramName
        )(this)
    }
}
