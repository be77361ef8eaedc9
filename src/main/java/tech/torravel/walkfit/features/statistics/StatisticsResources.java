/*
 * Empty final class with no members, holding no state or behaviour.
 */
package tech.torravel.walkfit.features.statistics;

public final class StatisticsResources {
}
