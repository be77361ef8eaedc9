/*
 * Models the rows of the awards list: a category title, one award badge with its own padding, or a
 * button that expands or collapses a category.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState

@Immutable
sealed interface AwardItem {
    /**
     * Each row kind uses its own key prefix, so a category's title and button keys never collide.
     */
    val key: String

    @Immutable
    data class CategoryTitle(
        val category: AwardCategory
    ) : AwardItem {
        override val key: String = "category_title_${category.key}"
    }

    @Immutable
    data class AwardBadge(
        val state: AwardState,
        val padding: PaddingValues
    ) : AwardItem {
        override val key: String = "award_${state.type.key}"
    }

    @Immutable
    data class ExpandListButton(
        val category: AwardCategory,
        val isExpanded: Boolean
    ) : AwardItem {
        override val key: String = "expand_button_${category.key}"
    }
}
