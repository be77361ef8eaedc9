package tech.torravel.walkfit.features.challenges.ui.accepted.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The accepted screen holds no data: its single state never changes.
 */
@Immutable
data object ChallengeAcceptedState : MviState
