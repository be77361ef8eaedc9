/*
 * Renders one row of the personal-details lazy list by choosing a composable that fits the data
 * type of the item at the given index. Every interactive row reports back through itemContent,
 * using small adapter objects that emit PersonalDetailsEvent values. The adapters are remembered
 * per itemContent and item, so a row keeps the same callback instance across recompositions until
 * one of these changes. Static-row and button clicks are also wrapped in DebounceAction.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.features.settings.personal_details.compose.items.DropDownItem
import tech.torravel.walkfit.features.settings.personal_details.compose.items.EditableTextItem
import tech.torravel.walkfit.features.settings.personal_details.compose.items.NavigateItem
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.compose.items.StaticItem
import tech.torravel.walkfit.features.settings.personal_details.compose.items.title

class PersonalDetailsItemsContent(
    private val items: PersistentList<PersonalDetailItemData>,
    private val itemContent: (Any) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        when (item) {
            is PersonalDetailItemData.StaticData -> {
                StaticItem(
                    data = item,
                    onClick = DebounceAction(
                        remember(itemContent, item) { StaticItemClick(itemContent, item) }
                    )
                )
            }

            is PersonalDetailItemData.SeparatorData -> {
                // A separator is a plain vertical gap: 14 dp when bigMargin is set, otherwise 10
                // dp.
                Spacer(
                    modifier = Modifier
                        .height(
                            if (item.bigMargin) 14.dp else 10.dp
                        )
                )
            }

            is PersonalDetailItemData.EditableTextData -> {
                // Keyed only by itemContent because this adapter holds no item; every change it
                // receives becomes NameChanged.
                EditableTextItem(
                    data = item,
                    onValueChange = remember(itemContent) { EditableTextChange(itemContent) }
                )
            }

            is PersonalDetailItemData.DropDownData -> {
                // There are two adapters here: a tap on the row sends OnItemClick, and picking an
                // option sends OnDropDownItemSelect with that option's position.
                DropDownItem(
                    data = item,
                    onClick = remember(itemContent, item) { DropDownItemClick(itemContent, item) },
                    onItemSelect = remember(itemContent, item) { DropDownItemSelect(itemContent, item) }
                )
            }

            is PersonalDetailItemData.NavigateItemData -> {
                NavigateItem(
                    data = item,
                    onClick = remember(itemContent, item) { NavigateItemClick(itemContent, item) }
                )
            }

            is PersonalDetailItemData.StepGoalDescriptionData -> {
                // The description is drawn inside AppContentAlpha, and the
                // StepGoalDescriptionContent instance is created anew on each recomposition
                // because it is not remembered.
                AppContentAlpha {
                    StepGoalDescriptionContent(item)()
                }
            }

            is PersonalDetailItemData.ButtonData -> {
                // A full-width button inset 16 dp on each side, labelled with the title of
                // item.type.
                WalkButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = item.type.title,
                    onClick =
                    DebounceAction(remember(itemContent, item) { ButtonItemClick(itemContent, item) })
                )
            }

            else -> {
            }
        }
    }
}
