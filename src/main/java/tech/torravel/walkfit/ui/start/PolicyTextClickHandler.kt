/*
 * Routes taps on the policy text to screen callbacks. PolicyTextClickHandler passes the tapped
 * offset, the policy tag strings and a handler to appendClickable. PolicyTagClickHandler then maps
 * each known tag to its callback.
 */
package tech.torravel.walkfit.ui.start

import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.extensions.appendClickable

class PolicyTagClickHandler(
    private val onTermsOfUseClick: () -> Unit,
    private val onPrivacyPolicyClick: () -> Unit,
    private val onSubscriptionTermsClick: () -> Unit,
) : (String) -> Unit {
    override fun invoke(tag: String) {
        // A tag that matches no branch is ignored.
        when (tag) {
            "privacy_policy" -> onPrivacyPolicyClick()
            "terms_of_use" -> onTermsOfUseClick()
            "subscription_terms" -> onSubscriptionTermsClick()
        }
    }
}

class PolicyTextClickHandler(
    private val policy: AnnotatedString,
    private val policyInfo: PersistentList<Pair<String, *>>,
    private val clickHandler: (String) -> Unit,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        policy.appendClickable(
            offset,
            policyInfo.map { it.first }.toTypedArray(),
            clickHandler,
        )
    }
}
