/*
 * Draws one personal-details row that shows a title and the currently chosen value, and opens a
 * dropdown of string-resource options when the row is tapped. The open state lives only inside
 * this composable. The chosen index goes back to the caller through onItemSelect, so the shown
 * value changes only when the caller passes new data with an updated selectedPosition.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.HighContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun DropDownItem(
    data: PersonalDetailItemData.DropDownData,
    onClick: () -> Unit,
    onItemSelect: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu's open flag is kept only in this composable, so the caller cannot open or close it
    // and it starts closed each time the row enters composition.
    var expanded by remember { mutableStateOf(false) }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(
                shape = RectangleShape,
                color = MaterialTheme.colors.surface,
            )
            .clickable {
                // The menu is opened before the caller's onClick runs, so any row tap both shows
                // the list and notifies the caller.
                expanded = true
                onClick.invoke()
            },
    ) {
        Text(
            text = data.type.getTypeTitle(),
            style = MaterialTheme.typography.walkExtra().title,
            modifier = Modifier.padding(16.dp)
        )
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier.Companion
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            // Keyed on data, so the lookup is redone whenever new data arrives. getOrNull gives
            // null for any position outside the list, for example -1 or a position equal to the
            // list size.
            val selectedItem = remember(data) {
                data.items.getOrNull(data.selectedPosition)
            } ?: run {
                MediumContentAlphaProvider {}
                return@Box
            }

            Text(
                text = stringResource(selectedItem),
                style = MaterialTheme.typography.walkExtra().body,
            )
        }

        // Wrapping the menu in a box after the weighted value box anchors it at the row's end; the
        // offset then moves it 8dp left and 24dp up.
        Box(contentAlignment = Alignment.TopStart) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset((-8).dp, (-24).dp),
            ) {
                // Each option reports its list index, not its resource ID, and tapping it also
                // closes the menu.
                data.items.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        onClick = { onItemSelect.invoke(index); expanded = false },
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        HighContentAlphaProvider {
                            Text(
                                text = stringResource(item),
                                style = MaterialTheme.typography.walkExtra().body,
                            )
                        }
                    }
                }
            }
        }
    }
}

// Looks up the app's extra typography; it must be provided by the surrounding theme.
@Suppress("UnusedReceiverParameter")
@Composable
private inline fun Typography.walkExtra(): WalkExtraTypography {
    // The safe cast means a typography of any other type fails the same way as a missing one.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
