/*
 * Previews EditableTextItem with an ordinary Name value. Its callback logs each text change, and
 * remember keeps that lambda stable across recompositions.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun EditableTextItemPreview() {
    EditableTextItem(
        data = PersonalDetailItemData.EditableTextData(
            "User Name",
            PersonalDetailsItemType.Name,
        ),
        onTextChange = remember { { Log.i("PersonalDetailsScreenPreview", "dispatch: $it") } }
    )
}
