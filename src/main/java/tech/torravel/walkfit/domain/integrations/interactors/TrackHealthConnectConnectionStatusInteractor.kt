/*
 * Declares an empty interface with no members to implement.
 */
package tech.torravel.walkfit.domain.integrations.interactors

interface TrackHealthConnectConnectionStatusInteractor
