/*
 * Renders DailyMotivationQuoteItem once with fixed sample data: a QUOTE_2 quote whose text and
 * author come from string resources used elsewhere in the app, a no-op click handler and 8 dp
 * padding.
 */
package tech.torravel.walkfit.features.home.ui.home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

@Composable
internal fun DailyMotivationQuoteItemPreview1() {
    // avatarLink is the literal text "url", not a loadable address, so the card's text shows real
    // resources while its avatar source does not.
    DailyMotivationQuoteItem(
        item = HomeScreenItem.DailyMotivationQuote(
            quote = MotivationQuote(
                type = MotivationQuoteType.QUOTE_2,
                quoteRes = R.string.motivation_screen_lottie_in_progress_title,
                authorRes = R.string.briefing_data_collection_lottie_title,
                avatarLink = "url",
            ),
        ),
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
