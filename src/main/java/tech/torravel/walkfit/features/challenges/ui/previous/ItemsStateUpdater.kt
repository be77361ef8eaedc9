/*
 * Wraps a persistent list as a one-argument function whose result depends on kind. Kind 0 casts
 * the list into a PreviousChallengesState, kinds 1 and 2 wrap it in legal or settings Data states,
 * and any other kind treats the argument as a LazyListScope. For kinds 0 to 2 the argument is
 * ignored.
 */
package tech.torravel.walkfit.features.challenges.ui.previous

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.challenges.ui.previous.model.CompletedChallengeItem
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesState
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalState
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiState
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoItemContent
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoItemContentType

/**
 * Builds a state or list content from [items]; [kind] selects which one:
 * 0 - previous challenges state, 1 - legal data, 2 - settings data, otherwise the daily goals list items.
 */
class ItemsStateUpdater(
    val items: PersistentList<Any>,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        @Suppress("UNCHECKED_CAST")
        0 -> PreviousChallengesState(items as PersistentList<CompletedChallengeItem>)
        1 -> LegalState.Data(items)
        2 -> SettingsUiState.Data(items)
        else -> {
            (arg as LazyListScope).items(
                items.size,
                null,
                DailyGoalsInfoItemContentType(items),
                DailyGoalsInfoItemContent(items),
            )
            // Returning Unit keeps this branch within the function's Any result type.
            Unit
        }
    }
}
