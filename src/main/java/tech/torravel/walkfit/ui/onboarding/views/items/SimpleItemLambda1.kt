/*
 * Compose preview that renders OnBoardingSimpleItem selected, inside AppTheme, using literal
 * resource IDs and a no-op click handler.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Composable
@Preview
private fun OnBoardingSimpleItemPreview() {
    val data = OnBoardingSimpleItemData(2132017958, 2131231548)
    val isSelected = true
    val onClick = {}

    AppTheme {
        // This item takes the click callback before the selection flag, the reverse of the
        // body-type and title-description items.
        OnBoardingSimpleItem(
            data,
            onClick,
            isSelected,
            Modifier,
        )
    }
}
