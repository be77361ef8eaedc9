/*
 * Declares an empty final class in the streaks package, with no members.
 */
package tech.torravel.walkfit.models.streaks;

public final class StreaksResources {
}
