package tech.torravel.walkfit.features.settings.widgets.ui.widgets.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

/**
 * A new constructor property joins the generated equals, but must be added by hand to hashCode and
 * toString.
 */
@Immutable
data class WidgetsState(
    val items: PersistentList<WidgetItem>,
    val pinWidgetsEnabled: Boolean,
) : MviState {

    // The flag comes first in the hash and the text form, ahead of the constructor order
    override fun hashCode(): Int = pinWidgetsEnabled.hashCode() * 31 + items.hashCode()

    override fun toString(): String = "WidgetsState(pinWidgetsEnabled=$pinWidgetsEnabled, items=$items)"
}
