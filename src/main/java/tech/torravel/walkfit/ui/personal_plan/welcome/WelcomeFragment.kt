package tech.torravel.walkfit.ui.personal_plan.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.GreyThemeSurface
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import kotlinx.collections.immutable.persistentListOf

@AndroidEntryPoint
@Stable
class WelcomeFragment : Hilt_WelcomeFragment() {

    @Composable
    override fun ScreenContent() {
        GreyThemeSurface {
            WelcomeScreen()
        }
    }
}

/** Content shown inside the animated visibility block of the welcome screen. */
internal val animatedBlockContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    WelcomeAnimatedBlock()
}

/** Title bar placed below the status bar. */
internal val welcomeTopBar: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The raw id must match one of this app's string resources, or stringResource throws when
        // the title is drawn.
        val title = stringResource(2132019217)
        // The safe cast turns both a missing typography and one of another type into the same
        // error, so the top bar only renders under a theme that supplies WalkExtraTypography.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = title,
            style = typography.topBarTitle,
        )
    }
}

/** Welcome screen content filled with sample data. */
internal val welcomeScreenContentSample: @Composable () -> Unit = {
    val welcomeData = PersonalGoalsItems.WelcomeData("User", false)
    val level = IntensityLevel.BALANCED
    val duration = 24.minutes
    val distance = 7.0
    val units = Units.METRIC
    val dailyGoalData = PersonalGoalsItems.DailyGoalData(
        14000, 30, duration, Kilometer(distance), units, level, null, false, false
    )
    val steps = persistentListOf(1000, 2000, 3000, 4000)
    val items = persistentListOf(
        welcomeData,
        dailyGoalData,
        PersonalGoalsItems.StepData(1, steps, true),
        PersonalGoalsItems.WeightData(85.0, 50.0, units, 48, -0.5),
    )
    WelcomeScreenContent(
        items = items,
        onEditClick = {},
        onInfoClick = {},
        onWorkoutPlanClick = {},
        onProgramClick = {},
        onLevelChange = {},
        onStartPlanClick = {},
        onHideTooltip = {},
        isPlanButtonEnabled = false,
    )
}
