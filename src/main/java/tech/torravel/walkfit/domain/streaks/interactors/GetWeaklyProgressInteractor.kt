/*
 * Declares an interface with no members, so implementers provide nothing.
 */
package tech.torravel.walkfit.domain.streaks.interactors

interface GetWeaklyProgressInteractor
