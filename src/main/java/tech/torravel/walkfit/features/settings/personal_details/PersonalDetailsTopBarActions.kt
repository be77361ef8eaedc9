/*
 * Builds the save action for the personal details top bar. Its button state is derived from
 * PersonalDetailsState, and a click sends OnSaveClick through the supplied onEvent callback.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.TextTopBarAction
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

internal class PersonalDetailsTopBarActions(
    private val state: PersonalDetailsState,
    private val onEvent: (PersonalDetailsEvent) -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if (p3 and 0x51 == 16 && p2.t()) {
            p2.y()
        } else {
            // Loading takes priority over save-enabled: Data with isLoading true shows Progress
            // even when isSaveEnabled is also true. Initial yields null, which is passed on as the
            // button state.
            val buttonState: ButtonState? = when(state) {
                is PersonalDetailsState.Data -> when {
                    state.isLoading -> ButtonState.Progress
                    state.isSaveEnabled -> ButtonState.Enabled
                    else -> ButtonState.Disabled
                }
                PersonalDetailsState.Initial -> null
            }
            val text = stringResource(R.string.personal_details_action_save, p2)
            // Remembered across recompositions, recreated when the callback changes
            p2.e(501298036)
            // This cache is keyed on onEvent through p2.l, not on a view model. A new onEvent
            // therefore produces a new click lambda that captures it.
            val onEventChanged = p2.l(onEvent)
            var onClick = p2.f()
            if (onEventChanged || onClick === Composer.Companion.a) {
                onClick = { onEvent(PersonalDetailsEvent.OnSaveClick) }
                p2.E(onClick)
            }
            p2.I()
            TextTopBarAction(text, onClick as () -> Unit, null, buttonState, p2, 0, 0b100)
        }
    }
}
