/*
 * Builds a fixed sample card like the QUOTE_1 one, but this QUOTE_2 quote also carries an author
 * string resource while its last argument stays null; it goes to dailyMotivationCard with 8 dp
 * padding.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

internal object ComposableSingletonsDailyMotivationCardKt3 {

    val content: @Composable () -> Unit = {
        val modifier = Modifier.padding(8.dp)
        val motivationQuote = MotivationQuote(MotivationQuoteType.QUOTE_2, R.string.motivation_quote_2, R.string.motivation_quote_author_2, null)
        dailyMotivationCard(motivationQuote, modifier)
    }
}
