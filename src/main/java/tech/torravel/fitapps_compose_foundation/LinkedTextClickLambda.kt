/*
 * Backs linked-text accessibility. Mode 0 runs as a semantics block and registers a set-text
 * action that is another instance in mode 1. Mode 1 reads the received text as an index into
 * links; when the index names an existing link, it passes that link's url to clickHandler.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.AnnotatedString

class LinkedTextClickLambda(
    val links: List<LinkInfo>,
    val clickHandler: (String) -> Unit,
    val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver

                // The cast holds because the class is a function from Any? to Any, and mode 1
                // returns a Boolean.
                @Suppress("UNCHECKED_CAST")
                val action = LinkedTextClickLambda(
                    links = links,
                    clickHandler = clickHandler,
                    mode = 1,
                ) as (AnnotatedString) -> Boolean

                semanticsPropertyReceiver.setText(action = action)
                Unit
            }

            else -> {
                // The annotation text holds the index of the clicked link
                val annotation = p1 as AnnotatedString
                // With two links, "1" calls clickHandler with the second url and returns true; "5"
                // or "abc" returns false without calling it.
                annotation.text.toIntOrNull()
                    ?.let(links::getOrNull)
                    ?.let { linkInfo ->
                        clickHandler(linkInfo.url)
                        true
                    } ?: false
            }
        }
    }
}
