/*
 * Supplies three Compose previews of the quote card, covering an anonymous quote, an authored
 * quote without an avatar, and a clickable authored quote with an avatar link. Each preview wraps
 * the card in 8dp padding and uses string resources, so it shows the text as it would appear in
 * the app.
 */
package tech.torravel.walkfit.features.home.ui.motivation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

/**
 * With no author and no onClick, only the header, quote icon and quote text appear, and clicks are
 * disabled.
 */
@Preview
@Composable
fun MotivationQuoteCardPreview1() {
    MotivationQuoteCard(
        quote = MotivationQuote(
            type = MotivationQuoteType.QUOTE_1,
            quoteRes = R.string.quate_1_quotation,
            authorRes = null,
            avatarLink = null,
        ),
        modifier = Modifier.padding(8.dp),
    )
}

/**
 * The author is set but the link is null, so the author row shows text only.
 */
@Preview
@Composable
fun MotivationQuoteCardPreview2() {
    MotivationQuoteCard(
        quote = MotivationQuote(
            type = MotivationQuoteType.QUOTE_2,
            quoteRes = R.string.quate_2_quotation,
            authorRes = R.string.quate_2_author,
            avatarLink = null,
        ),
        modifier = Modifier.padding(8.dp),
    )
}

/**
 * This uses the same type as the second preview, so the background matches it. The non-blank link
 * makes the avatar slot render, and the empty onClick enables clicks.
 */
@Preview
@Composable
fun MotivationQuoteCardPreview3() {
    MotivationQuoteCard(
        quote = MotivationQuote(
            type = MotivationQuoteType.QUOTE_2,
            quoteRes = R.string.quate_2_quotation,
            authorRes = R.string.quate_2_author,
            avatarLink = "url",
        ),
        modifier = Modifier.padding(8.dp),
        onClick = {},
    )
}
