/*
 * Lays out the scrollable body of the challenge preview inside the surface: main data, details,
 * benefits, an optional workout section, and the award. A bottom shadow fades in as the toolbar
 * collapses. A footer with the action button is pinned to the bottom and fades in or out with the
 * button state. The same state check decides both whether the footer shows and whether the column
 * gets bottom padding for it, so the two conditions must change together. Workout clicks go to
 * onAction as a fixed marker object.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_foundation.animations.AnimatedAlphaVisibility
import tech.torravel.walkfit.components_compose.BottomShadow
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.ChallengeGoal

internal class ChallengePreviewScreenContent1122(
    private val collapseFraction: Float,
    private val state: ChallengePreviewState,
    private val onAction: (Any) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Alpha equals the collapse fraction, so the shadow is hidden when expanded and fully
            // drawn when collapsed.
            BottomShadow(
                modifier = Modifier
                    .alpha(collapseFraction)
                    .zIndex(2.0f),
            )
            val spacing = 24.dp
            // This is a var so bottom padding can be added below. The padding comes after
            // verticalScroll, so it sits inside the scrolled content. The top padding goes from
            // 54dp to 24dp; a collapse of 0.5 gives 39dp.
            var contentModifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .navigationBarsPadding()
                .padding(top = lerp(54f, spacing.value, collapseFraction).dp)
            // This cast throws if the state is not Data.
            val data = state as ChallengePreviewState.Data
            // Dimens.Button.height is added only while the footer can be visible, so the last
            // section is never hidden behind the button.
            if (data.buttonState != ButtonState.Disabled) {
                // Leave room for the bottom button
                contentModifier = contentModifier.then(Modifier.padding(bottom = Dimens.Button.height))
            }
            Column(
                modifier = contentModifier,
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                ChallengeMainDataSection(data.challengeType, data.mainInfo, data.calendarInfo)
                DetailsSection(data.challengeType)
                BenefitsSection()
                // The workout section appears only for challenges whose goal is Workouts.
                if (data.challengeType.goal is ChallengeGoal.Workouts) {
                    // remember keyed on onAction keeps the same lambda across recompositions until
                    // the callback changes, and rememberDebounceAction wraps that lambda before it
                    // reaches the section.
                    val onWorkoutClick = rememberDebounceAction(
                        remember(onAction) {
                            { onAction.invoke(ChallengePreviewScreenContent1122Action.Workout) }
                        },
                    )
                    WorkoutSection(
                        data.challengeType,
                        data.isWorkoutEnabled,
                        onWorkoutClick,
                        Modifier.fillMaxWidth(),
                    )
                }
                AwardSection(data.challengeType)
            }
            // The alignment pins the footer over the bottom of the scrolling column. The
            // visibility test must match the one that adds bottom padding.
            AnimatedAlphaVisibility(
                visible = data.buttonState != ButtonState.Disabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                ChallengePreviewScreenContent1122Footer(
                    state = state,
                    onAction = onAction,
                )()
            }
        }
    }
}
