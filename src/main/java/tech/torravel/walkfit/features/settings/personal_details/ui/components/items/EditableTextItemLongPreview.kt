/*
 * Previews EditableTextItem with a long Name value to show how the item lays out long text. Text
 * changes only go to the log.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun EditableTextItemLongPreview() {
    EditableTextItem(
        data = PersonalDetailItemData.EditableTextData(
            "Veeeerrrry Loooooooong Useeeeeeer Naaaammmeee",
            PersonalDetailsItemType.Name,
        ),
        onTextChange = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
