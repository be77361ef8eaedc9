/*
 * Draws the steps section of the personal plan: a heading over a shadowed card that holds
 * StepsChart. The heading uses the same string resource as StepData's key. The composable reads
 * its heading style from LocalExtraTypography and fails if that value is not WalkExtraTypography.
 * The chart gets the caller's showResultLine argument; data.showResultLine is not read here.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

@Composable
fun StepsSection(
    data: PersonalGoalsItems.StepData,
    showResultLine: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        val title = stringResource(R.string.attracting_title_steps)
        // The cast gives access to subtitleLarge. A missing or different typography provider
        // throws IllegalStateException during composition.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = title,
            style = extraTypography.subtitleLarge,
        )
        // Padding comes before applyShadow, so the shadow and large shape apply to the area inside
        // the 16dp side margins and 12dp top gap.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .applyShadow(MaterialTheme.shapes.large),
            content = {
                StepsChart(
                    data = data,
                    showResultLine = showResultLine,
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .fillMaxWidth()
                        .height(233.dp)
                        .padding(vertical = 24.dp),
                )
            },
        )
    }
}
