/*
 * Declares an empty interface, so implementing it requires no members.
 */
package tech.torravel.walkfit.features.settings.personal_details.providers

interface PersonalDetailsNavDestinationIdsProvider {

}
