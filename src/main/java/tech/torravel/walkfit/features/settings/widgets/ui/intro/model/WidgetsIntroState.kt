package tech.torravel.walkfit.features.settings.widgets.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The intro sheet shows fixed content, so its state holds nothing.
 */
@Immutable
object WidgetsIntroState : MviState
