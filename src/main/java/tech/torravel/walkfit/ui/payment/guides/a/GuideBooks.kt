/*
 * Lays out two GuideBook items in a start-aligned row, centred vertically. Both items use the same
 * book image, cup image and name string, and each is sized 77 dp square. The first book shows the
 * cup and the second does not.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tech.torravel.walkfit.R

@Composable
internal fun GuideBooks() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each Boolean becomes one book's hasCup flag, so the size and order of this list decide
        // how many books appear and which ones show the cup.
        val pages = listOf(
            true,
            false
        )
        pages.forEach {
            // The name is resolved from the same resource on every iteration, so all books carry
            // the same label.
            GuideBook(
                bookImage = R.drawable.ic_book_guide,
                cupImage = R.drawable.ic_cup,
                hasCup = it,
                bookName = stringResource(R.string.guides_payment_book_name),
                modifier = Modifier
                    .size(77.dp)
            )
        }
    }
}
