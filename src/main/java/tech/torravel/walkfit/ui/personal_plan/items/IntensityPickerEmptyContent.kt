/*
 * A composable lambda that throws NullPointerException unless changed and 3 equals 2 and
 * composer.i() returns true, in which case it calls composer.F().
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.Composer

class IntensityPickerEmptyContent protected constructor() : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.i()) {
            throw NullPointerException()
        }
        composer.F()
    }
}
