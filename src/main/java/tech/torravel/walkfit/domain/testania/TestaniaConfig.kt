/*
 * Declares TestaniaConfig as an interface with no members.
 */
package tech.torravel.walkfit.domain.testania

interface TestaniaConfig
