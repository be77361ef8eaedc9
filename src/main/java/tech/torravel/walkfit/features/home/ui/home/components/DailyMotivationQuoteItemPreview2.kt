/*
 * Renders DailyMotivationQuoteItem with exactly the same sample quote, no-op click handler and 8
 * dp padding as DailyMotivationQuoteItemPreview1.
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
internal fun DailyMotivationQuoteItemPreview2() {
    // Both quote fields borrow string resources from other screens, and avatarLink is just the
    // literal text "url".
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
