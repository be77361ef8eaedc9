/*
 * Declares RestDayConfig as a class with no members or constructor parameters.
 */
package tech.torravel.walkfit.domain.streaks.utils

class RestDayConfig
