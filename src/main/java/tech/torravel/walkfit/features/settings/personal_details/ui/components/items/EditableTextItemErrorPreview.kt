/*
 * Previews EditableTextItem for the Name type in its error state: a one-character text together
 * with an error string resource. Each text change is only logged.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import tech.torravel.walkfit.R
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun EditableTextItemErrorPreview() {
    EditableTextItem(
        data = PersonalDetailItemData.EditableTextData(
            text = "U",
            type = PersonalDetailsItemType.Name,
            errorRes = R.string.personal_details_text_field_error
        ),
        onTextChange = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
