/*
 * Wraps the text of EmailSubtitleLambda in MediumContentAlphaProvider, as a composable with an
 * AnimatedVisibilityScope receiver that its body never uses.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider

object EmailFooterLambda {

    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        MediumContentAlphaProvider(EmailSubtitleLambda.instance)
    }

}
