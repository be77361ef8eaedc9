/*
 * Previews the Name row with longUserName as its value, showing how a long value fits the width
 * left beside the label.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.ThemedSurface

@PreviewQuadMode
@Composable
fun NameOverdrawPreview() {
    ThemedSurface(modifier = Modifier.padding(8.dp)) {
        // No hint or error is passed, so only the label and the text field are drawn.
        EditableTextItem(
            data = PersonalDetailItemData.EditableTextData(
                type = PersonalDetailItemData.EditValueType.Name,
                text = longUserName
            ),
            onTextChanged = {}
        )
    }
}
