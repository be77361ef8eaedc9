/*
 * Defines the row models of the personal details list, with one sealed case per kind of row, each
 * carrying only what its row needs. Every case exposes a key meant as its identity in the list.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.PersistentList

import tech.torravel.walkfit.models.user.enums.Goal

@Stable
sealed interface PersonalDetailItemData {
    /**
     * Rows built from a type key on type.name, so each type fits once per list; separators key on
     * their position, and the step goal description uses a fixed key.
     */
    val key: String

    @Immutable
    data class StepGoalDescriptionData(val formattedGoal: String) : PersonalDetailItemData {
        override val key: String = "step goal description"
    }

    @Immutable
    data class SeparatorData(val position: Int, val bigMargin: Boolean) : PersonalDetailItemData {
        /**
         * Takes the builder's current size, so a separator created just before it is added gets
         * the index it will occupy; with three rows built, its key is "separator 3".
         */
        constructor(list: PersistentList.Builder<*>, bigMargin: Boolean) : this(
            list.size,
            bigMargin
        )

        override val key: String = "separator $position"
    }

    @Immutable
    data class DropDownData(
        val type: PersonalDetailsItemType,
        val selectedPosition: Int,
        val items: PersistentList<Any>
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class StaticData(
        val type: PersonalDetailsItemType,
        val value: String?,
        val errorRes: Int?
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class EditableTextData(
        val text: String,
        val type: PersonalDetailsItemType,
        val errorRes: Int? = null,
        val hintRes: Int? = null
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class ButtonData(val type: PersonalDetailsItemType) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class NavigateItemData(
        val type: PersonalDetailsItemType,
        val items: PersistentList<Goal>
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }
}
