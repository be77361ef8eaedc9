package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimisationScreenContent
import tech.torravel.walkfit.features.free_walk.ui.open_settings.PermissionRequestScreenContent
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroScreenContent
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelScreenContent
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftScreenContent

/**
 * One class serves six screens, chosen by caseIndex. Any value outside 0 to 4 falls through to
 * AmazonGiftScreenContent.
 */
public class NavigationScreenLambda(
    private val onEvent: (Any?) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : Function2<Composer, Int, Any> {
    public override operator fun invoke(composer: Composer, changed: Int): Any {
        // The changed argument is ignored, and every screen gets the stored flags with bit 0 set.
        val changedMask = updateChangedFlags(changedFlags or 1)
        when (caseIndex) {
            // Every screen takes the same four arguments in the same order, so one set of fields
            // fits all cases.
            0 -> AddElementMenu(changedMask, composer, modifier, onEvent)
            1 -> BatteryOptimisationScreenContent(changedMask, composer, modifier, onEvent)
            2 -> PermissionRequestScreenContent(changedMask, composer, modifier, onEvent)
            3 -> WidgetsIntroScreenContent(changedMask, composer, modifier, onEvent)
            4 -> CongratsReachedLevelScreenContent(changedMask, composer, modifier, onEvent)
            else -> AmazonGiftScreenContent(changedMask, composer, modifier, onEvent)
        }
        return Unit
    }
}
