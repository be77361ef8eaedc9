/*
 * Previews the Name row with empty text and an error resource but no hint, so the field stays
 * blank.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ThemedSurface

@PreviewQuadMode
@Composable
fun ErrorPreview() {
    ThemedSurface(modifier = Modifier.padding(8.dp)) {
        // The error message is laid out under the field, aligned to the row's end.
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                type = PersonalDetailItemData.EditValueType.Name,
                text = "",
                errorRes = R.string.general_name_validation_error
            ),
            onTextChanged = {}
        )
    }
}
