/*
 * Shows a checklist of fitness goals and hands the user's selection back to the previous screen.
 * PersonalGoalsScreen collects the view model's state and forwards row taps and the system back
 * press to it as events. PersonalGoalsScreenContent draws one tappable row per entry in
 * state.goals, with a checkbox icon reflecting that entry's Boolean. Leaving the screen goes
 * through an effect: a back press sends NavigateBack, the view model answers with
 * NavigateUpWithResult, and the collector here stores the chosen goals as a result and pops the
 * back stack.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEffect
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsState
import tech.torravel.walkfit.models.user.enums.Goal

@Composable
fun PersonalGoalsScreen(
    viewModel: PersonalGoalsViewModel,
    modifier: Modifier = Modifier,
) {
    val navController = LocalNavController.current

    val state by viewModel.state.collectAsState()

    // Keyed on Unit, this starts a single collector that lives as long as the composition, so
    // recomposition does not restart effect collection.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is PersonalGoalsEffect.NavigateUpWithResult -> {
                    // The result is stored before popping so the destination being returned to can
                    // read it, and whoever reads it must use this same key string.
                    navController.setCurrentResult("KEY_GOALS_RESULT", effect.selectedGoals)
                    navController.popBackStack()
                }
            }
        }
    }

    // Intercepting back stops the back stack from popping directly, so navigation waits until the
    // view model emits the effect carrying the current selection.
    BackHandler(
        onBack = { viewModel.handleEvent(PersonalGoalsEvent.NavigateBack) }
    )

    PersonalGoalsScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

/**
 * Holds no state of its own: everything shown comes from state, and every interaction leaves
 * through onEvent.
 */
@Composable
fun PersonalGoalsScreenContent(
    state: PersonalGoalsState,
    onEvent: (PersonalGoalsEvent) -> Unit,
    modifier: Modifier,
) {
    greyScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(title = { Text(text = stringResource(id = R.string.goals_title)) })
        }
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(top = 12.dp, bottom = bottomInsetPadding()),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each map entry becomes one row, destructured into the goal and its selected flag.
            // The clickable Surface wraps the whole row, so a tap anywhere on it toggles that
            // goal.
            state.goals.forEach { (goal, isSelected) ->
                Surface(
                    modifier = Modifier.clickable { onEvent(PersonalGoalsEvent.GoalClick(goal)) }
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Keyed on isSelected, so flipping a goal's flag animates the swap between
                        // the checked and unchecked icons.
                        AnimatedContent(
                            targetState = isSelected,
                            label = "Check icon animation"
                        ) { selected ->
                            Icon(
                                painter = if (selected) {
                                    painterResource(R.drawable.ui_ic_checkbox_checked)
                                } else {
                                    painterResource(R.drawable.ui_ic_checkbox_unchecked)
                                },
                                contentDescription = null
                            )
                        }

                        // Only five goals have labels, and the other four throw. A map holding any
                        // of those four would therefore crash this screen while composing.
                        val labelId = when (goal) {
                            Goal.IMPROVE_HEART -> R.string.goal_improve_heart_health
                            Goal.GET_OUTDOORS -> R.string.goal_get_more_from_outdoor
                            Goal.LOSE_WEIGHT -> R.string.goal_lose_weight
                            Goal.RELIEVE_STRESS -> R.string.goal_relieve_stress
                            Goal.GET_TONED -> R.string.goal_get_toned
                            Goal.DANCING,
                            Goal.INDOOR_WALKING,
                            Goal.TREADMILL,
                            Goal.STEP_AEROBICS,
                            -> error("Unsupported goal")
                        }
                        // This throws unless the enclosing theme provides a WalkExtraTypography as
                        // LocalExtraTypography. The lookup runs again for every row.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error(
                                "No instance of ${WalkExtraTypography::class.simpleName}" +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        Text(
                            text = stringResource(id = labelId),
                            style = extraTypography.bodyLarge,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
