/*
 * A marker contract for the unlocked freemium features lookup that declares no members.
 */
package tech.torravel.walkfit.domain.user.interactors

interface GetFreemiumUnlockedFeaturesFlowInteractor
