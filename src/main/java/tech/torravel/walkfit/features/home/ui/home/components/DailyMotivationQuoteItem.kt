/*
 * Adapts a daily quote home item to the shared quote card, forwarding the quote, modifier and
 * click handler. The card takes the modifier before onClick.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.motivation.components.MotivationQuoteCard

@Composable
fun DailyMotivationQuoteItem(
    item: HomeScreenItem.DailyMotivationQuote,
    onClick: () -> Unit,
    modifier: Modifier
) {
    MotivationQuoteCard(item.quote, modifier, onClick)
}
