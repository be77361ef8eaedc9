/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.history.reports;

public final class HistoryReportsResources {
}
