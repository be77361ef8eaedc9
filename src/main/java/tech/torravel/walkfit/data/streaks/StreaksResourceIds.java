/*
 * Final class declaring no fields or methods.
 */
package tech.torravel.walkfit.data.streaks;

public final class StreaksResourceIds {
}
