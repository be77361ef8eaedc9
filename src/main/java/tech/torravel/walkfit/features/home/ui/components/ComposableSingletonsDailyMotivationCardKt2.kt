/*
 * Builds a fixed sample card: a MotivationQuote of type QUOTE_1 with its text resource and null
 * for both remaining arguments, passed with 8 dp padding to dailyMotivationCard without a third
 * argument.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.motivation.MotivationQuoteType

internal object ComposableSingletonsDailyMotivationCardKt2 {

    val content: @Composable () -> Unit = {
        val modifier = Modifier.padding(8.dp)
        val motivationQuote = MotivationQuote(MotivationQuoteType.QUOTE_1, R.string.motivation_quote_1, null, null)
        dailyMotivationCard(motivationQuote, modifier)
    }
}
