/*
 * Adds the personal-goals items to a LazyListScope through a reusable function object. Each item
 * is passed, with the callbacks and the state of fully visible keys, to
 * WithPersonalGoalsItemContent.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems

class WelcomeListBuilder(
    val items: PersistentList<PersonalGoalsItems>,
    val onEditClick: () -> Unit,
    val onLevelChange: (IntensityLevel) -> Unit,
    val onInfoClick: () -> Unit,
    val onHideTooltip: () -> Unit,
    val onProgramClick: () -> Unit,
    val fullyVisibleKeysState: State<Set<Any>>,
) : (LazyListScope) -> Unit {
    override fun invoke(block: LazyListScope) {
        // Items are keyed by class name, so at most one item per PersonalGoalsItems subtype may be
        // present. Two StepData items would produce the same key, which LazyColumn rejects;
        // WelcomeScreenContent keys by item.key instead.
        block.items(
            items = items,
            key = { item -> item.javaClass.name },
            itemContent = { item ->
                WithPersonalGoalsItemContent(
                    item = item,
                    isFullyVisibleState = fullyVisibleKeysState,
                    onEditClick = onEditClick,
                    onLevelChange = onLevelChange,
                    onInfoClick = onInfoClick,
                    onHideTooltip = onHideTooltip,
                    onProgramClick = onProgramClick,
                )
            }
        )
    }
}
