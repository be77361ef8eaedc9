/*
 * Declares an empty marker interface; it has no members to call.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface AddAwardInteractor
