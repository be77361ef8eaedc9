package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf

@Composable
private fun DropDownItemPreview() {
    DropDownItem(
        dropDownItemData = PersonalDetailItemData.DropDownData(
            PersonalDetailsItemType.Units,
            -1,
            persistentListOf()
        ),
        action = remember { { Log.i("PersonalDetailsScreenPreview", "action") } },
        dispatch = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
