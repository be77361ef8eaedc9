/*
 * Previews StaticItem for the PersonalGoals type with the value "10000" and an error resource, so
 * the item's error state is drawn. A click only writes a log line.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import tech.torravel.walkfit.R
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun StaticItemPreview() {
    StaticItem(
        data = PersonalDetailItemData.StaticData(
            PersonalDetailsItemType.PersonalGoals,
            "10000",
            errorRes = R.string.goal_validation_error
        ),
        onItemClick = remember { { Log.i("PersonalDetailsScreenPreview", "action") } }
    )
}
