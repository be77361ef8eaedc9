/*
 * Previews the Name row with empty text and a hint resource, so the decoration box shows the hint
 * instead of a value.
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
fun EmptyPreview() {
    ThemedSurface(modifier = Modifier.padding(8.dp)) {
        // No errorRes is given, so no error line appears under the field.
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                type = PersonalDetailItemData.EditValueType.Name,
                text = "",
                hintRes = R.string.settings_my_profile_name_hint
            ),
            onTextChanged = {}
        )
    }
}
