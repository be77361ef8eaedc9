package tech.torravel.walkfit.data.workout.db.training_plan

import androidx.room.Embedded
import androidx.room.Relation
import tech.torravel.walkfit.data.workout.db.training_plan_to_workout.TrainingPlanToWorkoutJoinWithCompletionDatabaseView

class TrainingPlanWithWorkoutJoinsProjection {
    @Embedded
    lateinit var plan: TrainingPlanEntity

    /**
     * Loads the plan-to-workout join rows, with their completion, whose training_plan_id equals the embedded plan's
     * plan_id.
     */
    @Relation(
        parentColumn = "plan_id",
        entityColumn = "training_plan_id",
        entity = TrainingPlanToWorkoutJoinWithCompletionDatabaseView::class
    )
    lateinit var workoutJoins: ArrayList<TrainingPlanToWorkoutJoinWithCompletionDatabaseView>
}
