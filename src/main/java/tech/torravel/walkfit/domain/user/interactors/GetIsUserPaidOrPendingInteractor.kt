/*
 * Declares an interface with no members for implementers to supply.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetIsUserPaidOrPendingInteractor
