/*
 * Renders a MotivationQuote as a column: the quote text in the quote style, then, only when an
 * author resource is set, a row with an optional picture and the author name. Both styles come
 * from the extra typography composition local, which must hold a WalkExtraTypography, or composing
 * this lambda throws IllegalStateException.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.models.motivation.MotivationQuote

internal object ComposableSingletonsDailyMotivationCardKt1 {

    // Quote text, followed by an optional author row with an optional round picture
    val content: @Composable (MotivationQuote) -> Unit = { quote ->
        Column {
            val modifier = Modifier.padding(top = 20.dp)
            val text = stringResource(quote.textResId)
            MaterialTheme.typography
            // The safe cast turns a missing or other extra typography into null, so the elvis
            // throws a clear error rather than a ClassCastException.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException("No instance of " + WalkExtraTypography::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration")
            Text(text = text, modifier = modifier, style = typography.quoteText)
            // Holding the id in a local lets the null check smart-cast it for stringResource.
            val author = quote.authorResId
            if (author != null) {
                // With no author, the column ends after the quote text and the picture is never
                // shown, even when a URL is set.
                Row(
                    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null, empty or whitespace-only URL skips the picture, so the name starts
                    // at the row's edge; otherwise a 45 dp circle sits 8 dp before it.
                    if (!quote.imageUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = rememberImageRequest(quote.imageUrl),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp).size(45.dp).clip(CircleShape)
                        )
                    }
                    val authorText = stringResource(author)
                    MaterialTheme.typography
                    val authorTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException("No instance of " + WalkExtraTypography::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration")
                    Text(text = authorText, modifier = Modifier.fillMaxWidth(), style = authorTypography.quoteAuthor)
                }
            }
        }
    }
}
