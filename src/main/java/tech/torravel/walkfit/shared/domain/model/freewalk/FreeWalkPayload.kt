/*
 * Records a free walk's state, the time that state took effect, and the activity it belongs to, if
 * any.
 */
package tech.torravel.walkfit.shared.domain.model.freewalk

import java.time.LocalDateTime
import tech.torravel.walkfit.shared.domain.model.enums.FreeWalkState

data class FreeWalkPayload(
    val stateDateTime: LocalDateTime,
    val activityId: String?,
    val state: FreeWalkState,
) {
    companion object {
        /**
         * Starting value before any walk has begun, with the earliest possible time, no activity,
         * and the NOT_INITIALIZED state.
         */
        val DEFAULT = FreeWalkPayload(
            stateDateTime = LocalDateTime.MIN,
            activityId = null,
            state = FreeWalkState.NOT_INITIALIZED
        )
    }
}
