package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import tech.torravel.walkfit.R
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun EditableTextItemHintPreview() {
    EditableTextItem(
        editableTextData = PersonalDetailItemData.EditableTextData(
            value = "",
            type = PersonalDetailsItemType.Name,
            hintRes = R.string.personal_details_text_field_hint
        ),
        dispatch = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
