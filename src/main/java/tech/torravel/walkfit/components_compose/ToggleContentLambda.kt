package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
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
    val shouldBeVisible: Int,
    val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Same fields as the primary constructor, with content and flag given in the opposite order.
     */
    constructor(flag: Boolean, content: Any?, modifier: Modifier, changed: Int, variant: Int) : this(content, flag, modifier, changed, variant)

    /**
     * distanceUnit holds the Modifier for every variant, and flag is the Boolean argument of each
     * target.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // This target takes the changed mask first and the composer second, unlike the
                // other branches.
                InnerProgressButton(updateChangedFlags(shouldBeVisible or 1), composer, (content as ComposableLambdaImpl), distanceUnit, flag)
            }
            1 -> {
                AwardBadgeItem((content as AwardState), flag, distanceUnit, composer, updateChangedFlags(shouldBeVisible or 1))
            }
            2 -> {
                GpsTrackingSetting(flag, (content as Function1<Boolean, Unit>), distanceUnit, composer, updateChangedFlags(shouldBeVisible or 1))
            }
            3 -> {
                drawTargetZoneLine(flag, (content as TargetZoneLineType), distanceUnit, composer, updateChangedFlags(shouldBeVisible or 1))
            }
            else -> {
                // Variant 4 and any unknown value fall through to the steps chart.
                StepsChart((content as PersonalGoalsItems.StepData), flag, distanceUnit, composer, updateChangedFlags(shouldBeVisible or 1))
            }
        }
    }
}
