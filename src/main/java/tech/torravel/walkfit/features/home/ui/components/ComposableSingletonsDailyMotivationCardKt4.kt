/*
 * Builds the fullest fixed sample card: the QUOTE_2 quote with its author resource and the literal
 * "url" as its last argument, passed with 8 dp padding and a do-nothing callback object as the
 * third argument to dailyMotivationCard.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

internal object ComposableSingletonsDailyMotivationCardKt4 {

    val content: @Composable () -> Unit = {
        val modifier = Modifier.padding(8.dp)
        val motivationQuote = MotivationQuote(MotivationQuoteType.QUOTE_2, R.string.motivation_quote_2, R.string.motivation_quote_author_2, "url")
        dailyMotivationCard(motivationQuote, modifier, ComposableSingletonsDailyMotivationCardKtLambda4_1_1)
    }
}
