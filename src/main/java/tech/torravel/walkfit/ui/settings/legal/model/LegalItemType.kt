/*
 * Legal pages the list can show; the view model sets their display order.
 */
package tech.torravel.walkfit.ui.settings.legal.model

enum class LegalItemType {
    PrivacyPolicy,
    TermsOfUse,
    SubscriptionTerms,
    RefundPolicy
}
