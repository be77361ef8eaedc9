/*
 * Re-exposes the four card lambdas through one public object; each field is read from its holder
 * when this object is first initialized, and only the first lambda takes a MotivationQuote.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.models.motivation.MotivationQuote

object ComposableSingletonsDailyMotivationCardKt {

    val cardLambda1: @Composable (MotivationQuote) -> Unit = ComposableSingletonsDailyMotivationCardKt1.content

    val cardLambda2: @Composable () -> Unit = ComposableSingletonsDailyMotivationCardKt2.content

    val cardLambda3: @Composable () -> Unit = ComposableSingletonsDailyMotivationCardKt3.content

    val cardLambda4: @Composable () -> Unit = ComposableSingletonsDailyMotivationCardKt4.content
}
