package tech.torravel.walkfit.features.achievements.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The awards intro has nothing to show that changes, so its state is a single object.
 */
@Immutable
object AwardsIntroScreenState : MviState
