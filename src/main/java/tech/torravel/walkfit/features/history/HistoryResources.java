/*
 * Declares an empty final class with no members of its own.
 */
package tech.torravel.walkfit.features.history;

public final class HistoryResources {
}
