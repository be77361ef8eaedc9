/*
 * Marker type for one-shot effects of the free-walk summary screen; it declares no members.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
internal interface FreeWalkSummaryEffect : MviEffect
