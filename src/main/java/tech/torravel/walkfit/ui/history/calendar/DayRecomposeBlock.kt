/*
 * Runs Day again with the captured arguments when its scope restarts. It ignores the Int it is
 * given and passes the stored changed value with bit 1 set (for example 4 becomes 5), plus the
 * original defaultMask.
 */
package tech.torravel.walkfit.ui.history.calendar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

internal class DayRecomposeBlock(
    private val onClick: (Any?) -> Unit,
    private val holder: ImmutableHolder,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        Day(onClick, holder, selected, modifier, composer, RecomposeScopeImplKt.a(changed or 1), defaultMask)
    }
}
