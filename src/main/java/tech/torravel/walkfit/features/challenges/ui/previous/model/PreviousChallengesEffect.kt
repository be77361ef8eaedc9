/*
 * Sealed marker type for one-off effects in the previous-challenges MVI flow.
 */
package tech.torravel.walkfit.features.challenges.ui.previous.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface PreviousChallengesEffect : MviEffect
