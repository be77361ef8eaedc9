/*
 * Declares a public interface with no members, so implementers need nothing.
 */
package tech.torravel.walkfit.domain_impl.history.activities.prefs

public interface HistoryActivitiesPrefsManager {

}
