/*
 * Defines two composable lambdas for the personal plan intro. One draws a centred info message in
 * the app's own body style. The other renders the intro content with fixed arguments for previews.
 */
package tech.torravel.walkfit.ui.personal_plan.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal val personalPlanInfoMessage: @Composable () -> Unit = {
    MaterialTheme.typography
    // The app's typography extension has to be provided by the surrounding theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.personal_plan_info_message),
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.bodyMedium,
    )
}

/**
 * Passes a fixed "User" string and an empty lambda, so the preview needs no real data and does
 * nothing on interaction.
 */
internal val personalPlanInfoPreviewContent: @Composable () -> Unit = {
    PersonalPlanInfoContent("User", {})
}
