/*
 * Holds one composable lambda that draws DailyMotivationItem with fixed arguments: a quote built
 * from string resource ids and a literal avatar string, plus an empty click handler.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

/**
 * The quote is wrapped in HomeScreenItem.DailyMotivationQuote because DailyMotivationItem takes
 * that item type rather than a bare MotivationQuote.
 */
internal val dailyMotivationItemLambda2: @Composable () -> Unit = {
    DailyMotivationItem(
        item = HomeScreenItem.DailyMotivationQuote(
            quote = MotivationQuote(
                type = MotivationQuoteType.QUOTE_2,
                text = R.string.motivation_quote_2,
                authorName = R.string.motivation_quote_author_2,
                authorAvatar = "url",
            )
        ),
        onClick = {},
        modifier = Modifier.padding(8.dp),
    )
}
