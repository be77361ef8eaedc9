/*
 * Compose preview that renders OnBoardingBodyTypeItem in its selected state inside AppTheme, with
 * a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Composable
@Preview
private fun BodyTypeItemPreview() {
    // Literal resource IDs resolve only while they match the generated R values.
    val data = BodyTypeItemData(2131232181, 2132017264)
    val isSelected = true
    val onClick = {}

    AppTheme {
        OnBoardingBodyTypeItem(data, isSelected, onClick, Modifier)
    }
}
