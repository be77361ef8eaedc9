/*
 * Builds a fixed sample home list entry: a HomeScreenItem.DailyMotivationQuote wrapping the
 * QUOTE_2 quote with its author resource and the literal "url", handed with 8 dp padding to
 * DailyMotivationItem together with the ComposableSingletonsDailyMotivationItemKtLambda1_1_1
 * object.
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

internal object ComposableSingletonsDailyMotivationItemKt1 {

    val content: @Composable () -> Unit = {
        val modifier = Modifier.padding(8.dp)
        val dailyMotivationQuote = HomeScreenItem.DailyMotivationQuote(MotivationQuote(MotivationQuoteType.QUOTE_2, R.string.motivation_quote_2, R.string.motivation_quote_author_2, "url"))
        DailyMotivationItem(dailyMotivationQuote, ComposableSingletonsDailyMotivationItemKtLambda1_1_1, modifier)
    }
}
