/*
 * Models each row of the personal details list as a sealed set of immutable values, each with a
 * key string. Most rows take their key from their PersonalDetailsItemType name, separators from
 * their position, and the step goal description from a fixed string.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.user.enums.Goal

@Stable
sealed interface PersonalDetailItemData {
    /**
     * Two rows built from the same type produce equal keys.
     */
    val key: String

    @Immutable
    class SeparatorData(
        list: PersistentList.Builder<*>,
        val bigMargin: Boolean,
    ) : PersonalDetailItemData {
        val position: Int = list.size

        override val key: String = "separator $position"

        /**
         * Equality ignores the builder and compares only position and bigMargin, which matches
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeparatorData) return false
            if (position != other.position) return false
            return bigMargin == other.bigMargin
        }

        /**
         * For position 3 and bigMargin true, this is 3 * 31 + 1231 = 1324, since true.hashCode()
         * is 1231 on the JVM.
         */
        override fun hashCode(): Int = position.hashCode() * 31 + bigMargin.hashCode()

        override fun toString(): String = "SeparatorData(position=$position, bigMargin=$bigMargin)"
    }

    @Immutable
    data class StaticData(
        val type: PersonalDetailsItemType,
        val value: String?,
        val errorRes: Int?,
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class EditableTextData(
        val text: String,
        val type: PersonalDetailsItemType,
        val errorRes: Int? = null,
        val hintRes: Int? = null,
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class NavigateItemData(
        val type: PersonalDetailsItemType,
        val items: PersistentList<Goal>,
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class DropDownData(
        val type: PersonalDetailsItemType,
        val selectedPosition: Int,
        val items: PersistentList<Int>,
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class ButtonData(
        val type: PersonalDetailsItemType,
    ) : PersonalDetailItemData {
        override val key: String = type.name
    }

    @Immutable
    data class StepGoalDescriptionData(
        val formattedGoal: String,
    ) : PersonalDetailItemData {
        /**
         * The key is fixed, so every instance of this row has the same key.
         */
        override val key: String = "step goal description"
    }
}
