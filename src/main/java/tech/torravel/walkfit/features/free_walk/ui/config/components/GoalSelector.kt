/*
 * Renders the free-walk goal picker: a row of goal-type icons, a stepper that shows the current
 * goal value between minus and plus buttons, and a hint line for the selected type. The caller
 * owns all state. Taps are only passed on through onTypeSelect, onIncreaseGoalValue and
 * onDecreaseGoalValue, and the UI redraws from the new goalValue and selectedType it receives. One
 * transition keyed on goalValue drives both button visibility and the animated value text, so a
 * null value hides both buttons at once. Theme extras are read through two private accessors that
 * throw if the theme does not provide the app's own types.
 */
package tech.torravel.walkfit.features.free_walk.ui.config.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentSetOf
import tech.torravel.fitapps_compose_core.extensions.clickableWithScaleAnim
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.createContentTransform

@Composable
internal fun GoalSelector(
    goalValue: Number?,
    selectedType: FreeWalkStrategyType,
    units: Units,
    onTypeSelect: (FreeWalkStrategyType) -> Unit,
    increaseGoalValueEnable: Boolean,
    decreaseGoalValueEnable: Boolean,
    onIncreaseGoalValue: () -> Unit,
    onDecreaseGoalValue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The stepper row below shares this transition. When goalValue changes, the buttons fade and
    // the text animates from the same transition state, so they stay in step.
    val transition = updateTransition(goalValue, "Goal value transition")
    // The set is remembered once, so it is not rebuilt on each recomposition. Its insertion order
    // (NoGoal, Steps, Time, Calories, Distance) sets the left-to-right order of the icons.
    val steps = remember {
        persistentSetOf(
            FreeWalkStrategyType.NoGoal,
            FreeWalkStrategyType.Steps,
            FreeWalkStrategyType.Time,
            FreeWalkStrategyType.Calories,
            FreeWalkStrategyType.Distance,
        )
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            steps.forEach { step ->
                val isSelected = selectedType == step
                // Each icon acts as a tab. Its click lambda is remembered per step and
                // onTypeSelect, so it is only rebuilt when the parent passes a different
                // onTypeSelect.
                Icon(
                    modifier = Modifier
                        .clickableWithScaleAnim(
                            onClick = remember(onTypeSelect, step) {
                                { onTypeSelect(step) }
                            },
                        ),
                    painter = painterResource(
                        id = when (step) {
                            // The when is exhaustive over the five types. A selected icon uses the
                            // alternate drawable in its own colours (tint Unspecified). An
                            // unselected icon uses the plain drawable tinted with the theme's
                            // inactive-icon colour.
                            FreeWalkStrategyType.NoGoal -> if (isSelected) R.drawable.ic_no_goal_2_32px else R.drawable.ic_no_goal_32px
                            FreeWalkStrategyType.Steps -> if (isSelected) R.drawable.ic_steps_2_32px else R.drawable.ic_steps_32px
                            FreeWalkStrategyType.Calories -> if (isSelected) R.drawable.ic_kcal_2_32px else R.drawable.ic_kcal_32px
                            FreeWalkStrategyType.Distance -> if (isSelected) R.drawable.ic_distance_2_32px else R.drawable.ic_distance_32px
                            FreeWalkStrategyType.Time -> if (isSelected) R.drawable.ic_timer_2_32px else R.drawable.ic_timer_32px
                        }
                    ),
                    contentDescription = null,
                    tint = if (isSelected) Color.Unspecified else MaterialTheme.colors.extraColors.inactiveIcon,
                )
            }
        }
        // The stepper row has a minimum height of 60dp. It keeps that height even when goalValue
        // is null, the buttons are hidden and the text is empty.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 60.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A disabled decrease button stays visible but animates to 0.2 alpha. It animates back
            // to 1 when decreaseGoalValueEnable becomes true again.
            val decreaseAlpha by animateFloatAsState(
                targetValue = if (decreaseGoalValueEnable) 1f else 0.2f,
                label = "Decrease button alpha animation",
            )
            // Visibility follows the transition's goalValue: the button shows whenever a value
            // exists, whether or not it is enabled.
            transition.AnimatedVisibility(
                visible = { it != null },
                enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
            ) {
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.surface)
                        .clickable(
                            enabled = decreaseGoalValueEnable,
                            onClick = remember(onDecreaseGoalValue) {
                                // The click handler is remembered per onDecreaseGoalValue, so it
                                // is only recreated when the parent passes a new callback.
                                CallbackInvoker(0, onDecreaseGoalValue)
                            },
                        )
                        .padding(18.dp),
                    painter = painterResource(id = R.drawable.ic_minus_24px),
                    contentDescription = null,
                    tint = MaterialTheme.colors.extraColors.controlIcon.copy(alpha = decreaseAlpha),
                )
            }
            // weight(1f) gives the text all the width left between the two buttons. A null
            // goalValue is shown as an empty string rather than removing the text, so for example
            // 5000 animates to blank through the same content transform.
            transition.AnimatedContent(
                modifier = Modifier.weight(1f),
                transitionSpec = { createContentTransform() },
            ) { value ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = value?.toString().orEmpty(),
                    textAlign = TextAlign.Center,
                )
            }
            // This mirrors the decrease button: full alpha when increaseGoalValueEnable is true,
            // 0.2 otherwise.
            val increaseAlpha by animateFloatAsState(
                targetValue = if (increaseGoalValueEnable) 1f else 0.2f,
                label = "Decrease button alpha animation",
            )
            transition.AnimatedVisibility(
                visible = { it != null },
                enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
                exit = fadeOut(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
            ) {
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.surface)
                        .clickable(
                            enabled = increaseGoalValueEnable,
                            onClick = remember(onIncreaseGoalValue) {
                                // As with the decrease button, the handler is recreated only when
                                // onIncreaseGoalValue changes.
                                CallbackInvoker(1, onIncreaseGoalValue)
                            },
                        )
                        .padding(18.dp),
                    painter = painterResource(id = R.drawable.ic_plus_24px),
                    contentDescription = null,
                    tint = MaterialTheme.colors.extraColors.controlIcon.copy(alpha = increaseAlpha),
                )
            }
        }
        // The hint is drawn at the medium content alpha that the wrapper provides. Crossfade swaps
        // the text whenever selectedType changes.
        MediumContentAlphaProvider {
            Crossfade(
                modifier = Modifier.fillMaxWidth(),
                targetState = selectedType,
                label = "Goal selector hint message animation",
                content = { type ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(
                            id = when (type) {
                                FreeWalkStrategyType.NoGoal -> R.string.free_walk_goal_hint_no_goal
                                FreeWalkStrategyType.Steps -> R.string.free_walk_goal_hint_steps
                                FreeWalkStrategyType.Calories -> R.string.free_walk_goal_hint_calories
                                // Only the distance hint depends on units. The inner when is
                                // exhaustive over METRIC and IMPERIAL.
                                FreeWalkStrategyType.Distance -> when (units) {
                                    Units.METRIC -> R.string.free_walk_goal_hint_distance_metric
                                    Units.IMPERIAL -> R.string.free_walk_goal_hint_distance_imperial
                                }
                                FreeWalkStrategyType.Time -> R.string.free_walk_goal_hint_time
                            },
                        ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.extraTypography.captionLarge,
                    )
                },
            )
        }
    }
}

// The app's extra colors provided by the theme; fails when the theme does not provide them.
private val Colors.extraColors: WalkExtraColors
    /**
     * The getter only reads a composition local, which is why it can be marked ReadOnlyComposable.
     * The as? cast yields null for any other provided type, and that null becomes the exception.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

// The app's extra typography provided by the theme; fails when the theme does not provide it.
private val Typography.extraTypography: WalkExtraTypography
    /**
     * This follows the same cast-or-throw rule as extraColors. Here it supplies the captionLarge
     * style for the hint text.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
