/*
 * Previews two TagItem composables that act as a single-choice group driven by one remembered
 * index.
 */
package tech.torravel.walkfit.ui.onboarding.tags.no_version

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
internal fun ObTagsScreenPreviewContent() {
    // Items are centred horizontally, spaced 16dp apart, inside 16dp padding.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Index of the selected item, kept across recompositions. It starts at 0, so the first
        // item shows as selected; clicking the second sets it to 1, which deselects the first.
        var selectedState by remember { mutableIntStateOf(0) }

        TagItem(
            text = "Test tag item 1",
            selected = selectedState == 0,
            onClick = { selectedState = 0 }
        )

        TagItem(
            text = "Test tag item 2",
            selected = selectedState == 1,
            onClick = { selectedState = 1 }
        )
    }
}
