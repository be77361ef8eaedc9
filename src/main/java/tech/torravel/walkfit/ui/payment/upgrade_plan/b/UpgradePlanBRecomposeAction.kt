package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

/**
 * Restart action that re-runs the fragment's renderContent with the saved change flags.
 */
class UpgradePlanBRecomposeAction(
    val fragment: UpgradePlanBFragment,
    val changedFlags: Int,
    val screenIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every screenIndex branch makes the same call.
        when (screenIndex) {
            // Bit 0 is set so the restarted call is forced to recompose instead of skipping.
            0 -> fragment.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            1 -> fragment.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            2 -> fragment.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
            else -> fragment.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1))
        }
    }
}
