/*
 * Shows the three fitness levels as selectable items under a title and writes the chosen level to
 * the activity-wide SignUpViewModel. The selection mark comes from the user flow, not local state,
 * so it moves only once setFitnessLevel has updated the user. A click stores the level, reports
 * its key as a continue click and clears the flow-finished listener, in that order.
 */
package tech.torravel.walkfit.ui.onboarding.fitness_level.no_version

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.extention.toAppCompatActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle
import tech.torravel.walkfit.ui.onboarding.views.items.OnBoardingTitleDescriptionItem
import tech.torravel.walkfit.ui.onboarding.views.items.TitleDescriptionItemData

/**
 * The user picks a fitness level; the pick is stored on the shared user and the flow moves on.
 */
@Composable
fun ObFitnessLevelScreen(
    modifier: Modifier = Modifier,
    // The view model is shared with the hosting activity
    model: SignUpViewModel = LocalContext.current.let { context ->
        val activity = remember { context.toAppCompatActivity() as ComponentActivity }
        // Same activity scope as the other onboarding screens, so the level lands on the user they
        // build.
        viewModel<SignUpViewModel>(activity)
    },
) {
    val delegate = rememberOnBoardingActionDelegate()
    // Every user emission recomposes the list, which moves the selected mark.
    val user by model.mutableUserFlow.collectAsState()
    // One handler serves all levels and takes the level as its argument; remembering it against
    // model and delegate keeps it stable across recompositions.
    val onLevelClick = rememberDebounceAction<FitnessLevel>(
        remember(model, delegate) {
            { level: FitnessLevel ->
                model.setFitnessLevel(level)
                // The event pair is the literal fitness_level with the level's key, so analytics
                // sees the enum's key, not the displayed string.
                delegate.trackContinueClick("fitness_level" to level.key)
                // Null clears any listener the delegate held.
                delegate.setOnFlowFinishedListener(null)
            }
        }
    )

    // The outer column holds a fixed title above the scrolling column, so only the items scroll.
    Column(modifier = modifier) {
        OnBoardingTitle(
            text = stringResource(id = R.string.label_fitness_level_title),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 24.dp)
                .fillMaxWidth(),
        )
        // spacedBy keeps 12dp between items, and the scroll state is remembered, so the position
        // survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        ) {
            // Items follow the order of levels; since each level is compared with one value, at
            // most one item is selected, and none when the user's level is not one of the three.
            for ((level, titleRes) in levels) {
                // The click lambda is keyed on handler and level, so the INTERMEDIATE item always
                // calls onLevelClick with INTERMEDIATE.
                OnBoardingTitleDescriptionItem(
                    data = TitleDescriptionItemData(titleRes = titleRes),
                    selected = level == user.fitnessLevel,
                    onClick = remember(onLevelClick, level) { { onLevelClick(level) } },
                )
            }
        }
    }
}

/** The levels a sign-up can end with (the answers' score gives these three too). */
private val levels = listOf(
    FitnessLevel.BEGINNER to R.string.fitness_level_beginner,
    FitnessLevel.INTERMEDIATE to R.string.fitness_level_intermediate,
    FitnessLevel.ADVANCED to R.string.fitness_level_advanced,
)
