package tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * The warning screen shows fixed content, so its state has no fields and never changes.
 */
@Immutable
data object DeleteDataWarningState : MviState
