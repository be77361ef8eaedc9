/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.history.activities;

public final class HistoryActivitiesResources {
}
