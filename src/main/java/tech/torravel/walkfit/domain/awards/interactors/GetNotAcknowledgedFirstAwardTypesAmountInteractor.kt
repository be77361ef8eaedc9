/*
 * Declares an interface with an empty body and no callable members.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface GetNotAcknowledgedFirstAwardTypesAmountInteractor
