/*
 * Previews NavigateItem for the PersonalGoals type with five Goal values in a persistent list. A
 * click logs a fixed message instead of navigating, so the preview shows how the item draws
 * several selected goals.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.walkfit.models.user.enums.Goal

@Composable
private fun NavigateItemPreview() {
    NavigateItem(
        data = PersonalDetailItemData.NavigateItemData(
            PersonalDetailsItemType.PersonalGoals,
            persistentListOf(Goal.RELIEVE_STRESS, Goal.IMPROVE_HEART, Goal.GET_OUTDOORS, Goal.LOSE_WEIGHT, Goal.GET_TONED)
        ),
        onItemClick = remember { { Log.i("PersonalDetailsScreenPreview", "action") } }
    )
}
