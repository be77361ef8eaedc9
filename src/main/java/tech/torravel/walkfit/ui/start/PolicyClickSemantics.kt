/*
 * Gives the policy text an accessibility action. PolicyLinksSemantics registers
 * PolicyClickSemantics as the receiver's set-text action. That action reads the text it receives
 * as an index into the policy list and passes the chosen entry's string to the click handler.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList

class PolicyClickSemantics(
    private val policyInfo: PersistentList<Pair<String, *>>,
    private val clickHandler: (String) -> Unit,
) : (AnnotatedString) -> Boolean {
    override fun invoke(annotatedString: AnnotatedString): Boolean {
        // The text holds the index of the policy entry to open
        val offset = annotatedString.text.toIntOrNull() ?: return false
        // An index outside the list, such as 5 for three entries, returns false and calls no
        // handler.
        val (info, _) = policyInfo.getOrNull(offset) ?: return false
        clickHandler.invoke(info)
        return true
    }
}

class PolicyLinksSemantics(
    private val policyInfo: PersistentList<Pair<String, *>>,
    private val clickHandler: (String) -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setText(action = PolicyClickSemantics(policyInfo, clickHandler))
    }
}
