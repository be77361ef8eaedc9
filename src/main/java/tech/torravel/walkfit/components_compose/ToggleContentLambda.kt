/*
 * Pairs one content value with a Boolean flag and a Modifier and, when invoked, hands all three to
 * one of five composables chosen by variant, casting content to the type that composable needs.
 * The secondary constructor only swaps the first two parameters so callers can pass the flag
 * first.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.achievements.ui.components.AwardBadgeItem
import tech.torravel.walkfit.features.workout.ui.tracker.components.settings.GpsTrackingSetting
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.ui.onboarding.target_zone.views.TargetZoneLineType
import tech.torravel.walkfit.ui.onboarding.target_zone.views.drawTargetZoneLine
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.StepsChart

// Recomposition callback; [variant] selects which composable is restarted.
@Suppress("UNCHECKED_CAST")
class ToggleContentLambda(
    val content: Any?,
    val flag: Boolean,
    val distanceUnit: Modifier,
    val variant: Int,
) {

    constructor(flag: Boolean, content: Any?, modifier: Modifier, variant: Int) : this(content, flag, modifier, variant)

    @Composable
    operator fun invoke() {
        // Variants 0 to 3 are matched directly; any other value draws StepsChart, so content must
        // then be a PersonalGoalsItems.StepData or the cast throws.
        when (variant) {
            0 -> {
                InnerProgressButton(flag, (content as @Composable () -> Unit), distanceUnit)
            }
            1 -> {
                AwardBadgeItem((content as AwardState), flag, distanceUnit)
            }
            2 -> {
                GpsTrackingSetting(flag, (content as Function1<Boolean, Unit>), distanceUnit)
            }
            3 -> {
                drawTargetZoneLine(flag, (content as TargetZoneLineType), distanceUnit)
            }
            else -> {
                StepsChart((content as PersonalGoalsItems.StepData), flag, distanceUnit)
            }
        }
    }
}
