/*
 * Declares a suspending call that takes a link string and returns nothing.
 */
package tech.torravel.walkfit.domain.integrations.interactors.fitbit

interface ProcessFitbitAuthResultLinkInteractor {
    suspend operator fun invoke(link: String)
}
