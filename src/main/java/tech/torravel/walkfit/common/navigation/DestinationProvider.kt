/*
 * Declares an empty interface that adds no members to its implementers.
 */
package tech.torravel.walkfit.common.navigation

interface DestinationProvider {
}
