/*
 * Declares an empty final class in the home package with no members.
 */
package tech.torravel.walkfit.features.home;

public final class R_2 {
}
