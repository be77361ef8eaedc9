/*
 * Kinds of legal document, each mapped to an analytics label and an address.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal.model

internal enum class LegalItemType {
    PrivacyPolicy,
    TermsOfUse,
    SubscriptionTerms,
    RefundPolicy,
}
