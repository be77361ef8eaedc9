/*
 * Holds the immutable screen state of the cancellation reason screen: the offered reasons, the
 * ones chosen and whether continuing is allowed.
 */
package tech.torravel.walkfit.ui.cancellation.reason.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviState
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason

@Immutable
data class CancellationReasonUiState(
    val flowType: CancelFlowType,
    val reasons: PersistentList<CancellationReason>,
    val selectedReasons: PersistentSet<CancellationReason>,
    val continueEnabled: Boolean,
) : MviState
