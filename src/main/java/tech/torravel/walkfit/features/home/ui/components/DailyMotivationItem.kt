/*
 * Renders the daily motivation entry of the home screen list by passing its quote to
 * DailyMotivationCard, with previews for an untitled and a titled quote.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.features.home.ui.home.model.DailyMotivationQuote
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Composable
fun DailyMotivationItem(
    item: HomeScreenItem.DailyMotivationQuote,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order of quote, modifier and click handler must keep
    // matching DailyMotivationCard's parameters.
    DailyMotivationCard(item.quote, modifier, onClick)
}

/**
 * The title is null here, so the preview shows the case with only quote text.
 */
@Preview
@Composable
private fun DailyMotivationItemPreview() {
    ThemedSurface {
        DailyMotivationItem(
            item = HomeScreenItem.DailyMotivationQuote(
                quote = DailyMotivationQuote(title = null, text = "Every step counts."),
            ),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun DailyMotivationItemTitledPreview() {
    ThemedSurface {
        DailyMotivationItem(
            item = HomeScreenItem.DailyMotivationQuote(
                quote = DailyMotivationQuote(title = "Daily motivation", text = "Every step counts."),
            ),
            onClick = {},
        )
    }
}
