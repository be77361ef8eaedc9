/*
 * Keeps the block exercise column names as const strings, so SQL strings and Room annotations can
 * reference them at compile time.
 */
package tech.torravel.walkfit.data.workout.db.block_exercise

/**
 * Column names of the block exercise table, shared by its entity and projections.
 */
object WorkoutBlockExerciseDatabaseContract {
    object BlockExercise {
        const val BLOCK_EXERCISE_ID = "block_exercise_id"
        const val BLOCK_ID = "block_id"
        const val POSITION = "position"
        /**
         * The CUSTOM_ constants map to unprefixed columns, so raw SQL must use pace, value,
         * value_type and the like.
         */
        const val CUSTOM_PACE = "pace"
        const val CUSTOM_VALUE = "value"
        const val CUSTOM_VALUE_TYPE = "value_type"
        const val CUSTOM_MIN_HEART_RATE = "min_heart_rate"
        const val CUSTOM_MAX_HEART_RATE = "max_heart_rate"
        const val INTRO_DURATION_SECONDS = "intro_duration"
        const val ESTIMATED_STEPS = "estimated_steps"
        const val ESTIMATED_CALORIES = "estimated_calories"
    }
}
