/*
 * Shows the awards details screen in the Compose preview with a fixed mock list. The list holds a
 * streaks category title, badges for the first six default award states padded by 16 dp each, and
 * a collapsed expand button for that category.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardItem
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsState
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState

@Preview
@Composable
private fun DefaultAwardsDetailsContent() {
    // remember keeps the mock state across recompositions, so the list is built once per preview
    // composition.
    val state = remember {
        // The persistent list builder collects the items in order, and build() freezes them into
        // the immutable list handed to AwardsDetailsState.
        val mockList = persistentListOf<AwardItem>().builder().apply {
            add(AwardItem.CategoryTitle(AwardCategory.STREAKS))

            val streaks = AwardState.defaultStates()

            // If defaultStates returns fewer than six states, take(6) yields that many badges
            // without an error.
            addAll(
                elements = streaks.take(6).map { award ->
                    AwardItem.AwardBadge(
                        state = award,
                        padding = PaddingValues(16.dp)
                    )
                }
            )

            add(
                element = AwardItem.ExpandListButton(
                    category = AwardCategory.STREAKS,
                    isExpanded = false,
                )
            )
        }.build()

        AwardsDetailsState(mockList)
    }

    // Events are ignored in the preview.
    AwardsDetailsScreenContent(
        state = state,
        onEvent = {},
    )
}
