/*
 * Calls PersonalDetailsScreen again with the captured modifier, view model and flags. Bit 0 of
 * changed is forced on before updateChangedFlags, so changed = 6 is passed as 7.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PersonalDetailsScreenUpdate(
    private val modifier: Modifier,
    private val viewModel: PersonalDetailsViewModel,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PersonalDetailsScreen(modifier, viewModel, p1, updateChangedFlags(changed or 1), changed1)
    }
}
