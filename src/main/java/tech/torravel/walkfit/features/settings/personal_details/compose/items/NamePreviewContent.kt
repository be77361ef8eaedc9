/*
 * Previews the Name row with userName as its value in its ordinary filled state, with no hint or
 * error shown.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.ThemedSurface

@PreviewQuadMode
@Composable
fun NamePreview() {
    ThemedSurface(modifier = Modifier.padding(8.dp)) {
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                type = PersonalDetailItemData.EditValueType.Name,
                text = userName
            ),
            onTextChanged = {}
        )
    }
}
