/*
 * Compose preview of the unselected OnBoardingTitleDescriptionItem when only a title resource is
 * supplied.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.theme.AppTheme

@Composable
@Preview
private fun OnBoardingTitleDescriptionItemPreview() {
    // descriptionRes falls back to its declared default; the title here reuses the ID passed as
    // descriptionRes in the other previews.
    val data = TitleDescriptionItemData(titleRes = 2132017896)
    val isSelected = false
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
