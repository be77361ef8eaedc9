/*
 * Declares an empty final class in the motivation package, with no members.
 */
package tech.torravel.walkfit.models.motivation;

public final class MotivationResources {
}
