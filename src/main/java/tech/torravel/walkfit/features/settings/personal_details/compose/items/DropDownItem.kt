/*
 * Renders one personal-details row with a field label on the left and its current choice on the
 * right, and opens a dropdown of string-resource choices when tapped. The open or closed flag
 * lives only inside the composable. The caller owns the selection and hears about a tap through
 * onClick and about a pick through onItemSelected. The shown choice changes only when the caller
 * passes back data with a new selectedPosition, since nothing here writes to data. Every text
 * style comes from LocalExtraTypography, which must hold a WalkExtraTypography or the composable
 * throws.
 */
package tech.torravel.walkfit.features.settings.personal_details.compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.AppSecondaryContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Tapping the row sets the menu open and then calls onClick. Choosing an entry calls
 * onItemSelected before closing the menu, and dismissing outside the menu closes it with no
 * callback.
 */
@Composable
fun DropDownItem(
    data: PersonalDetailItemData.DropDownData,
    onClick: () -> Unit,
    onItemSelected: (selectedPos: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per composition, so the menu starts closed whenever the row enters composition
    // and stays open across recompositions until a pick or dismissal.
    var isDropDownOpen by remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
            .clickable {
                isDropDownOpen = true
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The extra typography must be provided by the app theme
        MaterialTheme.typography
        // The safe cast yields null for any other typography type, and the elvis turns that into
        // an IllegalStateException instead of falling back to a default style.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = data.type.toLabel(),
            modifier = Modifier
                .padding(16.dp),
            style = titleTypography.title3
        )
        // Weight 1f gives this box all the width left after the label and the menu anchor, and
        // CenterEnd pushes the value text to the right edge.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Keyed on data, so the lookup reruns only when a different data instance arrives.
            // getOrNull returns null for an out-of-range position, for example -1 or 5 with three
            // items, and that shows the hint instead of throwing.
            val selectedValue = remember(data) {
                data.items.getOrNull(data.selectedPosition)
            }
            // A null value covers both an unset position and an invalid one. The hint is drawn at
            // the secondary content alpha so it reads as a placeholder.
            if (selectedValue == null) {
                AppSecondaryContentAlpha {
                    MaterialTheme.typography
                    val hintTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Text(
                        text = "not specified",
                        style = hintTypography.body
                    )
                }
            } else {
                MaterialTheme.typography
                val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = stringResource(selectedValue),
                    style = valueTypography.body
                )
            }
        }
        // The empty Box anchors the menu at the end of the row, and the offset moves the menu 8dp
        // left and 24dp up from that anchor.
        Box {
            DropdownMenu(
                expanded = isDropDownOpen,
                onDismissRequest = { isDropDownOpen = false },
                offset = DpOffset(x = (-8).dp, y = (-24).dp),
            ) {
                // Each entry is a string resource id. onItemSelected receives the entry's list
                // index, not the id, so the index is only meaningful against the same order of
                // data.items.
                data.items.forEachIndexed { index: Int, labelResId: Int ->
                    @Suppress("DEPRECATION")
                    DropdownMenuItem(
                        onClick = {
                            onItemSelected(index)
                            isDropDownOpen = false
                        },
                        contentPadding = PaddingValues(
                            start = 16.dp,
                            end = 16.dp,
                            top = 12.dp,
                            bottom = 12.dp
                        )
                    ) {
                        // Menu entries use the normal content alpha, unlike the dimmed hint in the
                        // value box.
                        AppContentAlpha {
                            MaterialTheme.typography
                            val itemTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            Text(
                                text = stringResource(labelResId),
                                style = itemTypography.body,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DropDownItemPreview() {
    ThemedSurface {
    }
}
