/*
 * Exposes a Units flow through invoke; getUnitsFlow defaults to it, so implementers write only
 * invoke.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.tools.Units

interface GetUserUnitsFlowInteractor {
    operator fun invoke(): Flow<Units>

    fun getUnitsFlow(): Flow<Units> = invoke()
}
