/*
 * Holds two fixed composable lambdas for the creating screen. The first draws the my_plan string
 * as a centred, full-width title in the theme's extra typography. The second draws
 * ObCreatingCScreenContent with one fixed title animation and a callback that does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.creating.animation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig

internal object ComposableSingletonsObCreatingCScreenKt {

    /**
     * The 8dp top and 16dp side padding come before fillMaxWidth, so the text is inset inside the
     * full width. The extra typography must be a WalkExtraTypography provided by the surrounding
     * theme. If it is missing or of another type, composing this throws IllegalStateException. Its
     * bodyMedium sets the text style.
     */
    val titleText: @Composable () -> Unit = {
        val modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
        val text = stringResource(R.string.my_plan)
        // Receiver of the extra typography lookup
        MaterialTheme.typography
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = extraTypography.bodyMedium,
        )
    }

    /**
     * Passes TitleAnimation.WITH_1 and an empty lambda, so the content's second argument has no
     * effect when called.
     */
    val screenPreview: @Composable () -> Unit = {
        ObCreatingCScreenContent(
            ScreenConfig.Creating.C_2.TitleAnimation.WITH_1,
            {},
        )
    }
}
