/*
 * Snapshot of a free walk's state, timestamp, optional health totals and activity periods. DEFAULT
 * provides a fixed starting value.
 */
package tech.torravel.walkfit.common.models.free_walk

data class FreeWalkPayload(
    val stateTimestamp: Long,
    val activityId: String?,
    val state: FreeWalkState,
    val healthData: FreeWalkHealthData?,
    val activityPeriods: List<Any>,
) {
    companion object {
        /**
         * A timestamp of -1 together with NOT_INITIALIZED marks the empty payload, so no field
         * other than activityId and healthData needs to be nullable.
         */
        val DEFAULT = FreeWalkPayload(
            stateTimestamp = -1,
            activityId = null,
            state = FreeWalkState.NOT_INITIALIZED,
            healthData = null,
            activityPeriods = emptyList(),
        )
    }
}
