/*
 * Declares an empty interface with no members, usable only as a type.
 */
package tech.torravel.walkfit.domain.awards.interactors

interface EnqueueLoadAwardsInteractor
