package tech.torravel.walkfit.domain.history.activities.interactors.complete

interface CompleteWorkoutInteractor {

    /**
     * durationMillis is passed separately from startTime and endTime, so this signature does not
     * tie it to their difference.
     */
    @Suppress("SameParameterValue")
    suspend fun completeWorkout(
        id: String,
        startTime: Long,
        endTime: Long,
        steps: Int,
        distanceMeters: Double,
        durationMillis: Long,
        calories: Double,
        avgHeartRate: Int,
        pauses: List<Int>,
        laps: List<List<Float>>,
        shouldAddBadges: Boolean,
    )
}
