/*
 * Suspending call that produces a non-null support request URL string.
 */
package tech.torravel.walkfit.domain.tools.interactors

interface GetSupportRequestUrlInteractor {
    suspend operator fun invoke(): String
}
