/*
 * Adapts an OnBoardingCheckedItemData to CheckableListItem by resolving its title string and icon
 * painter from resource ids. It passes the checked state, click handler and colours straight
 * through, so the caller owns selection.
 */
package tech.torravel.walkfit.ui.onboarding.views.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import tech.torravel.walkfit.components_compose.CheckableListItem

@Composable
fun OnBoardingCheckedItem(
    item: OnBoardingCheckedItemData,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified
) {
    // The Color.Unspecified defaults are forwarded unchanged, leaving the colour choice to
    // CheckableListItem.
    CheckableListItem(
        title = stringResource(item.titleRes),
        checked = checked,
        onClick = onClick,
        modifier = modifier,
        iconPainter = painterResource(item.iconRes),
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}
