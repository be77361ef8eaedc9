/*
 * Declares an empty interface, so implementers have no members to provide.
 */
package tech.torravel.walkfit.data.main.providers

interface LogoutUserProvider
