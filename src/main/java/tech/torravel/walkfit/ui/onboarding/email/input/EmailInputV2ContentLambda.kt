/*
 * Composes ObEmailInputScreenV2Content from an EmailInputState built with the localized title,
 * subtitle and email strings. It also passes two no-op callbacks, false for the flag argument, and
 * a remembered holder for the English locale.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import java.util.Locale
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.walkfit.common.R as RCommon
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.components_compose.rememberEmailInputState

val EmailInputV2ContentLambda: @Composable () -> Unit = @Composable {
    val emailState: EmailInputState = rememberEmailInputState(
        stringResource(RCommon.string.ob_email_input_v2__title),
        stringResource(RCommon.string.ob_email_input_v2__subtitle),
        stringResource(RCommon.string.email),
    )
    val localeHolder = rememberImmutableHolder(Locale.ENGLISH)
    ObEmailInputScreenV2Content(
        emailState,
        remember { { _: Any? -> } },
        remember { {} },
        false,
        localeHolder,
    )
}
