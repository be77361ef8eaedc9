/*
 * Declares an empty final class in the gps package, with no members.
 */
package tech.torravel.walkfit.gps;

public final class GpsResources {
}
