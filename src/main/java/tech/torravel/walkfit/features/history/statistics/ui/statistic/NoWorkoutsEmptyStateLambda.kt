/*
 * Lays out the full no-workouts empty state: an activity icon and, beside it, a column with a
 * title and the message from NoWorkoutsMessageLambda. The column resolves the same typography
 * extension as the message lambda and throws the same way when it is missing, so both parts rely
 * on one theme setup.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.icon.ActivityIcon
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Top alignment keeps the icon at the row's top start while the text column grows downward.
 */
@Suppress("ktlint:standard:property-naming")
internal val NoWorkoutsEmptyStateLambda: @Composable () -> Unit = {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Padding comes before size, so the icon takes 66 + 2×16 = 98 dp of width and 66 + 2×20 =
        // 106 dp of height.
        ActivityIcon(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .size(66.dp)
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            // The theme must provide the app's own extra typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(id = R.string.statistic_no_workouts_title),
                modifier = Modifier
                    .padding(top = 26.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = typography.titleStyle,
            )
            // The message lambda itself is passed rather than called, so AppContentAlpha decides
            // where it is composed.
            AppContentAlpha(NoWorkoutsMessageLambda)
        }
    }
}
