package tech.torravel.walkfit.data.workout.db.training_plan_to_workout

import androidx.room.Dao
import tech.torravel.fitapps_database_helper.dao.BaseDao

@Dao
abstract class TrainingPlanToWorkoutDao : BaseDao<TrainingPlanToWorkoutJoin>() {

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun getAllIds(): List<Long>

    open suspend fun replaceWorkoutJoins(joins: ArrayList<TrainingPlanToWorkoutJoin>) {
        // Deletes every stored join as well as the ids of the given joins, then inserts the given joins
        val existingIds = getAllIds()
        val actualIds = joins.map { it.id }
        // Duplicates are kept, so an id in both lists is deleted twice; the second delete matches
        // nothing.
        val unionIds = existingIds.plus(actualIds)

        unionIds.forEach { id -> deleteById(id) }

        insertAll(joins)
    }

}
