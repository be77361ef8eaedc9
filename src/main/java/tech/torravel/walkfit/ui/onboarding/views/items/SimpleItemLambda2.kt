/*
 * Compose preview of OnBoardingSimpleItem in its unselected state, wrapped in AppTheme with a
 * no-op click handler.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Composable
@Preview
private fun OnBoardingSimpleItemPreview() {
    // Same data as the selected preview, so the two previews differ only in isSelected.
    val data = OnBoardingSimpleItemData(2132017958, 2131231548)
    val isSelected = false
    val onClick = {}

    AppTheme {
        OnBoardingSimpleItem(
            data,
            onClick,
            isSelected,
            Modifier,
        )
    }
}
