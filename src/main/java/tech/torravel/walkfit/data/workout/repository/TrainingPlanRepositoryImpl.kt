package tech.torravel.walkfit.data.workout.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.workout.db.training_plan.TrainingPlanDao
import tech.torravel.walkfit.domain_impl.workout.repository.TrainingPlanRepository

@Bound
class TrainingPlanRepositoryImpl @Inject constructor(
    private val trainingPlanDao: TrainingPlanDao,
) : TrainingPlanRepository {

    // Null when no plan has this id.
    suspend fun getSystemName(planId: Long): String? = trainingPlanDao.getPlanSystemName(planId)
}
