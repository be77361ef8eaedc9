/*
 * Previews EditableTextItem for the Name type with empty text and a hint resource, so the hint
 * state is shown. Text changes are only logged.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import tech.torravel.walkfit.R
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun EditableTextItemHintPreview() {
    EditableTextItem(
        data = PersonalDetailItemData.EditableTextData(
            text = "",
            type = PersonalDetailsItemType.Name,
            hintRes = R.string.personal_details_text_field_hint
        ),
        onTextChange = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
