/*
 * Compose preview of OnBoardingTitleDescriptionItem selected, with both title and description
 * resources set, inside AppTheme and with a no-op click handler.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Composable
@Preview
private fun OnBoardingTitleDescriptionItemPreview() {
    val data = TitleDescriptionItemData(2132017895, 2132017896)
    val isSelected = true
    val onClick = {}

    AppTheme {
        OnBoardingTitleDescriptionItem(
            data,
            isSelected,
            onClick,
            Modifier,
        )
    }
}
