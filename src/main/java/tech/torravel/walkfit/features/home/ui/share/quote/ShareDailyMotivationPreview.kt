/*
 * Builds the sheet with one fixed quote so that Compose tooling can render it without real data.
 */
package tech.torravel.walkfit.features.home.ui.share.quote

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Because onEvent is an empty lambda, clicking either button in the preview has no effect.
 */
@Composable
@Preview
fun ShareDailyMotivationPreview() = ShareDailyMotivationScreenContent(
    state = ShareMotivationUIState(
        quote = MotivationQuote(
            type = MotivationQuoteType.QUOTE_2,
            contentResId = R.string.motivation_quote_2,
            authorResId = R.string.motivation_quote_author_2,
            backgroundUrl = "url"
        )
    ),
    onEvent = {}
)
