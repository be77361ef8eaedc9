package tech.torravel.walkfit.ui.personal_plan.complete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Hilt generates the Hilt_PersonalPlanCompletedFragment superclass from this annotation, so
 * removing it leaves the superclass undefined.
 */
@AndroidEntryPoint
class PersonalPlanCompletedFragment : Hilt_PersonalPlanCompletedFragment() {
    @Composable
    override fun renderContent() {
        PersonalPlanCompleteScreen(null, null)
    }
}

/**
 * This throws on composition unless an enclosing theme supplies WalkExtraTypography. A different
 * extra typography type also fails, because the as? cast yields null for it too.
 */
internal val completedScreenContent: @Composable () -> Unit = {
    MaterialTheme.typography
    // The app's extended typography must be provided by the surrounding theme
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of " + WalkExtraTypography::class.simpleName +
                " provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(R.string.personal_plan_complete_text),
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = typography.bodyLarge
    )
}
