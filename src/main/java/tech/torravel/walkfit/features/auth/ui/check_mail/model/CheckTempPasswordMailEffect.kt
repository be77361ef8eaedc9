/*
 * Declares the one-off effects of the temporary password mail screen; the only one asks to open
 * the mail app.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Stable
internal sealed interface CheckTempPasswordMailEffect : MviEffect {
    @Immutable
    object OpenTempPasswordMailApp : CheckTempPasswordMailEffect
}
