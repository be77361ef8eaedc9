/*
 * Renders a DropDownItem preview for the Units type with an empty option list. Both callbacks only
 * write to the log, so clicks and selections change no state.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf

@Composable
private fun DropDownItemPreview() {
    DropDownItem(
        data = PersonalDetailItemData.DropDownData(
            PersonalDetailsItemType.Units,
            -1,
            persistentListOf()
        ),
        onClick = remember { { Log.i("PersonalDetailsScreenPreview", "action") } },
        onItemSelect = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
