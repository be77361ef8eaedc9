/*
 * Models settings list rows as either a button bound to a SettingsType or a separator, each
 * exposing a key meant to be unique in one list. Button keys come from the enum name. Separator
 * keys come from the list builder's size when the separator is created.
 */
package tech.torravel.walkfit.ui.settings.main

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
        val buttonState: ButtonState,
    ) : SettingsItem {

        override val key: String = type.name
    }

    @Immutable
    class Separator(list: PersistentList.Builder<*>) : SettingsItem {

        /**
         * Captured once at construction. A separator made while the builder holds 3 items gets
         * position 3 and key "separator 3". Two separators made at the same size would share a
         * key.
         */
        val position: Int = list.size

        override val key: String = "separator $position"

        /**
         * Equality and the hash use only position, matching how the key is built.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Separator) return false

            return position == other.position
        }

        override fun hashCode(): Int {
            return position.hashCode()
        }

        override fun toString(): String {
            return "Separator(position=$position)"
        }
    }
}
