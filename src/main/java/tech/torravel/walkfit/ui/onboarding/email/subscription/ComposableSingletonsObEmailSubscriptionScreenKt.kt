/*
 * Holds two composable lambdas for the email subscription screen, created once on the companion
 * object and reused by callers. The title lambda renders the consent title string in the extra
 * subtitleLarge style. The box lambda ignores its BoxScope receiver and hands the title lambda to
 * MediumContentAlphaProvider.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Suppress("UnnecessaryAbstractClass")
public abstract class ComposableSingletonsObEmailSubscriptionScreenKt {

    public companion object {
        /**
         * Throws IllegalStateException if the provided extra typography is missing or is not
         * WalkExtraTypography, so this must run inside a theme that supplies it.
         */
        public val subscriptionTitleLambda: @Composable () -> Unit = {
            val text = stringResource(id = R.string.ob_email_consent_content_title)
            // Reads the theme typography before looking up the extra typography
            MaterialTheme.typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = text,
                style = typography.subtitleLarge
            )
        }

        /**
         * Passes the title lambda itself, not its output, so MediumContentAlphaProvider decides
         * where it is composed.
         */
        public val progressButtonLambda: @Composable BoxScope.() -> Unit = {
            MediumContentAlphaProvider(subscriptionTitleLambda)
        }

    }
}
