/*
 * Lays out a titled workout table in Compose: a section title, a row of column headings, then the
 * items, each drawn by caller-supplied content. WorkoutInfoList pads and draws the header and
 * hands the items to ItemsList. ItemsList renders them in a LazyColumn or in a plain Column,
 * depending on isLazy. Rows built with WorkoutInfoRow use the same column layout as the headings:
 * a weighted title, a wrapped first value with 8dp side padding and a fixed 72dp second value. Two
 * wrappers fill the header strings from resources, and every text takes its style from
 * walkExtraTypography.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.calculateEndPadding
import tech.torravel.fitapps_compose_core.extensions.calculateStartPadding
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.model.LazyLayoutKeyItem
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

// The extra typography has to be provided as WalkExtraTypography by ExtendedMaterialTheme
@Composable
private inline fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    // The safe cast gives null for any provided value that is not a WalkExtraTypography, and the
    // elvis then throws IllegalStateException. Every text in this file therefore fails as soon as
    // it is composed outside a suitable theme, instead of falling back to some default style.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Draws one data row. As an extension on WorkoutInfoListItemsScope it can be called from
 * itemContent lambdas, which ItemsList invokes with that receiver.
 */
@Composable
fun WorkoutInfoListItemsScope.WorkoutInfoRow(
    title: String,
    firstValue: String,
    secondValue: String,
    modifier: Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is appended to it, so the row spans the
    // available width whatever modifier is passed.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because of the weight, Row measures the two unweighted texts first and gives the title
        // whatever width is left. In a 300dp row with a 40dp first value, 300 − (40 + 16) − 72 =
        // 172dp remains for the title, and longer titles end in an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = walkExtraTypography().bodyLarge
        )

        // wrapContentWidth lets this column grow with its text, so a long first value squeezes the
        // title rather than the fixed-width second value.
        Text(
            text = firstValue,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .wrapContentWidth(),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = walkExtraTypography().subtitleLarge
        )

        // The fixed 72dp matches the heading drawn by WorkoutInfoList, so right-aligned second
        // values stay in one column whatever their length. Text wider than 72dp is cut with an
        // ellipsis.
        Text(
            text = secondValue,
            modifier = Modifier
                .width(72.dp),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = walkExtraTypography().subtitleLarge
        )
    }
}

/**
 * Draws the header and then the item list. The top padding from values goes above the header only,
 * and the bottom padding goes below the list only.
 */
@Composable
fun WorkoutInfoList(
    sectionTitle: String,
    title: String,
    firstValue: String,
    secondValue: String,
    items: PersistentList<LazyLayoutKeyItem>,
    itemKey: (item: LazyLayoutKeyItem) -> Any,
    isLazy: Boolean,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the start, top and end padding apply here. The bottom padding is passed on to the
        // list, so it ends up below the last item and not under the headings.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = values.calculateStartPadding(),
                    top = values.calculateTopPadding(),
                    end = values.calculateEndPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = sectionTitle,
                style = walkExtraTypography().titleSmall
            )

            // These headings repeat the weight, the 8dp padding and the 72dp width of
            // WorkoutInfoRow so that each heading sits over its column. They use bodyMedium, where
            // the rows use the subtitleLarge style.
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
            ) {
                MediumContentAlphaProvider {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = walkExtraTypography().bodyMedium
                    )

                    Text(
                        text = firstValue,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .wrapContentWidth(),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = walkExtraTypography().bodyMedium
                    )

                    Text(
                        text = secondValue,
                        modifier = Modifier.width(72.dp),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = walkExtraTypography().bodyMedium
                    )
                }
            }
        }

        // The list keeps the start, end and bottom padding from values but always leaves a fixed
        // 12dp gap below the headings. For PaddingValues(16.dp), the header gets 16dp on its
        // start, top and end, and the list gets 16dp on its start, end and bottom, with 12dp above
        // it.
        ItemsList(
            isLazy = isLazy,
            items = items,
            itemKey = itemKey,
            modifier = Modifier.fillMaxWidth(),
            values = PaddingValues(
                start = values.calculateStartPadding(),
                top = 12.dp,
                end = values.calculateEndPadding(),
                bottom = values.calculateBottomPadding()
            ),
            vertical = Arrangement.spacedBy(16.dp),
            itemContent = itemContent
        )
    }
}

/**
 * Same table as WorkoutInfoList, with all four header strings taken from the workout_info
 * resources.
 */
@Composable
fun WorkoutInfoListWithDefaults(
    items: PersistentList<LazyLayoutKeyItem>,
    itemKey: (item: LazyLayoutKeyItem) -> Any,
    isLazy: Boolean,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit
) {
    WorkoutInfoList(
        sectionTitle = stringResource(R.string.workout_info_title),
        title = stringResource(R.string.workout_info_block),
        firstValue = stringResource(R.string.workout_info_duration),
        secondValue = stringResource(R.string.workout_info_amount),
        items = items,
        itemKey = itemKey,
        isLazy = isLazy,
        modifier = modifier,
        values = values,
        itemContent = itemContent
    )
}

/**
 * Renders the items with the same spacing on both paths. The lazy path puts the padding inside the
 * scrolling content, while the eager path puts it around the Column.
 */
@Composable
fun ItemsList(
    isLazy: Boolean,
    items: PersistentList<LazyLayoutKeyItem>,
    itemKey: (item: LazyLayoutKeyItem) -> Any,
    modifier: Modifier,
    values: PaddingValues,
    vertical: Arrangement.Vertical,
    itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit
) {
    if (isLazy) {
        LazyColumn(
            modifier = modifier,
            contentPadding = values,
            verticalArrangement = vertical
        ) {
            // itemKey gives each item its identity, and LazyColumn rejects a key that is used
            // twice. The Box exists only to carry animateItem, so inserted, removed or moved items
            // animate.
            items(items = items, key = itemKey) { item ->
                Box(modifier = Modifier.animateItem()) {
                    // The same WorkoutInfoListItemsScopeImpl receiver is passed for every item.
                    itemContent(WorkoutInfoListItemsScopeImpl, item)
                }
            }
        }
    } else {
        // Column has no content padding, so values becomes a padding modifier here, and every item
        // is composed at once.
        Column(
            modifier = modifier.padding(values),
            verticalArrangement = vertical,
            horizontalAlignment = Alignment.Start
        ) {
            // key ties each item's composition state to itemKey rather than to its position, so
            // that state follows an item when the list is reordered.
            items.forEach { workoutInfoItem ->
                key(itemKey(workoutInfoItem)) {
                    itemContent(WorkoutInfoListItemsScopeImpl, workoutInfoItem)
                }
            }
        }
    }
}

/**
 * Distance variant of the table. It takes units in place of explicit header strings and always
 * uses the non-lazy path, so all items are composed in a plain Column.
 */
@Composable
fun WorkoutInfoList(
    items: PersistentList<LazyLayoutKeyItem>,
    itemKey: (item: LazyLayoutKeyItem) -> Any,
    units: Units,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    itemContent: @Composable WorkoutInfoListItemsScope.(LazyLayoutKeyItem) -> Unit
) {
    WorkoutInfoList(
        sectionTitle = stringResource(R.string.distance_title),
        title = stringResource(
            when (units) {
                // The when has no else branch, so adding a Units value requires a new heading
                // branch here before this compiles.
                Units.METRIC -> R.string.distance_first_in_steps
                Units.IMPERIAL -> R.string.distance_second_in_steps
            }
        ),
        firstValue = stringResource(R.string.distance_time),
        secondValue = stringResource(R.string.distance_extra_value),
        items = items,
        itemKey = itemKey,
        isLazy = false,
        modifier = modifier,
        values = values,
        itemContent = itemContent
    )
}

/** A row of the list under the name some screens use. */
@Composable
fun WorkoutInfoListItemsScope.WorkoutInfoListItem(
    title: String,
    firstValue: String,
    secondValue: String,
    modifier: Modifier = Modifier,
) = WorkoutInfoRow(title, firstValue, secondValue, modifier)
