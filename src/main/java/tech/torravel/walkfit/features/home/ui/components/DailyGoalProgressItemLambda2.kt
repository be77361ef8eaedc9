/*
 * Re-invokes DailyGoalProgressItem with the captured progress, callbacks, modifier and defaults.
 * The stored changed value is passed with bit 1 set through RecomposeScopeImplKt.a, and the
 * changed argument given to invoke is ignored.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

internal class DailyGoalProgressItemLambda2(
    val progress: HomeScreenItem.DailyGoalProgress,
    val onStreakClick: Function0<Unit>,
    val onGoalClick: Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DailyGoalProgressItem(this.progress, this.onStreakClick, this.onGoalClick, this.modifier, composer, RecomposeScopeImplKt.a(this.changed or 1), this.defaults)
    }
}
