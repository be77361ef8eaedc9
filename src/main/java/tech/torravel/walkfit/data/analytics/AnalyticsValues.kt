/*
 * Declares AnalyticsValues as a singleton object with no members.
 */
package tech.torravel.walkfit.data.analytics

object AnalyticsValues
