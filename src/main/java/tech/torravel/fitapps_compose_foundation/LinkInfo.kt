package tech.torravel.fitapps_compose_foundation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import tech.torravel.fitapps_compose_core.utils.ContextEffectLambda

/**
 * One link of a linked text: its shown [spanText], the [url] it opens and the [range] of the
 * shown text it covers (the last value is used as an exclusive end).
 */
data class LinkInfo(
    val spanText: String,
    val url: String,
    val range: IntRange,
)

/**
 * The link click handler of a linked text: calls the callback this state holds, or opens the url
 * through [context] when it holds none. The state is the one rememberUpdatedState gives.
 */
@Suppress("UNCHECKED_CAST")
fun State<(String) -> Unit>.toContextEffectLambda(context: Context): (String) -> Unit {
    val effect = ContextEffectLambda(context, this as MutableState<Any?>, 1)
    return { url -> effect(url) }
}

/** Lets accessibility services open the [linkInfoToRemoveList] links of a linked text. */
fun SemanticsPropertyReceiver.onLinkedAnnotatedStringSemanticsAccessibility(
    linkInfoToRemoveList: List<LinkInfo>,
    onLinkClickContextEffectLambda: (String) -> Unit,
) {
    LinkedTextClickLambda(linkInfoToRemoveList, onLinkClickContextEffectLambda, 0).invoke(this)
}
