/*
 * Produces the scaffold content lambda for the edit-plan screen: a full-size LazyColumn driven by
 * the given list state, whose rows come from EditPersonalPlanItemContent. The item-info state
 * obtained from listState is handed to every row, so step rows can check whether their own key is
 * in it.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import androidx.compose.foundation.lazy.items
import tech.torravel.fitapps_compose_core.extensions.bottomInsetPadding
import tech.torravel.fitapps_compose_core.extensions.rememberFullyVisibleItems
import tech.torravel.walkfit.models.user.enums.IntensityLevel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems

/**
 * The PaddingValues argument is ignored. The list sets its own padding instead: 12 dp on top, 16
 * dp plus bottomInsetPadding() at the bottom, and 12 dp between rows.
 */
internal fun EditPersonalPlanScreenContentLambda(
    listState: LazyListState,
    items: PersistentList<PersonalGoalsItems>,
    onLevelChange: (IntensityLevel) -> Unit,
    onInfoClick: () -> Unit,
    onWorkoutClick: () -> Unit,
): @Composable (PaddingValues) -> Unit = { _ ->
    val itemsInfo = listState.rememberFullyVisibleItems()
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            bottom = 16.dp + bottomInsetPadding(),
            top = 12.dp,
        ),
        verticalArrangement = verticalArrangement,
        content = remember(
            items,
            itemsInfo,
            onLevelChange,
            onInfoClick,
            onWorkoutClick
        ) {
            {
                // The content lambda is remembered on the items, the state object and all three
                // callbacks, so it is rebuilt only when one of them changes. Keys come from each
                // item's key and must be unique, since LazyColumn rejects duplicates; step rows
                // look up the same key in itemsInfo.
                items(
                    items.size,
                    key = { items[it].key },
                    itemContent = EditPersonalPlanItemContent(items, onLevelChange, onInfoClick, onWorkoutClick, itemsInfo)
                )
            }
        }
    )
}
