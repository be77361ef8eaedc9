/*
 * Models the rows of the settings list: buttons bound to a SettingsType, and separators placed
 * between groups, each with a string key.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.components_compose.ButtonState

@Stable
sealed interface SettingsItem {

    val key: String

    @Immutable
    data class Button(
        val type: SettingsType,
        val showIndicator: Boolean,
        val showNewLabel: Boolean,
        val buttonState: ButtonState,
        val roundedTop: Boolean,
        val roundedBottom: Boolean,
    ) : SettingsItem {
        /**
         * The key is the enum name, so two buttons of the same type would share a key.
         */
        override val key = type.name
    }

    @Immutable
    data class Separator(
        val position: Int
    ) : SettingsItem {
        /**
         * Takes the builder's current size as its position, so a separator appended next gets the
         * index it will occupy.
         */
        constructor(list: PersistentList.Builder<*>) : this(list.size)
        /**
         * The position keeps separator keys distinct: builder sizes 3 and 7 give "separator 3" and
         * "separator 7".
         */
        override val key = "separator $position"
    }
}
