/*
 * Suspending call that returns a cancel-subscription URL string, which may be null.
 */
package tech.torravel.walkfit.domain.tools.interactors

interface LoadCancelSubscriptionUrlInteractor {
    suspend operator fun invoke(): String?
}
