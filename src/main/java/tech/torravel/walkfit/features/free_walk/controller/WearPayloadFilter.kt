/*
 * Returns the payload only if its activityId equals the expected key, and null otherwise; a null
 * payload always yields null.
 */
package tech.torravel.walkfit.features.free_walk.controller

import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload

public class WearPayloadFilter {
    public suspend operator fun invoke(
        payload: FreeWalkPayload?,
        expectedKey: String?,
    ): FreeWalkPayload? {
        return payload.takeIf {
            payload?.activityId == expectedKey
        }
    }
}
