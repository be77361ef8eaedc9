/*
 * Declares a marker interface with no members, usable only as a type.
 */
package tech.torravel.walkfit.domain.wear.interactors

interface EnqueueOpenWearAppInPlayStoreInteractor
