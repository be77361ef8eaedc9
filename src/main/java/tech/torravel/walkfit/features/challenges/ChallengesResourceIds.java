/*
 * Declares an empty final class with no fields or methods.
 */
package tech.torravel.walkfit.features.challenges;

public final class ChallengesResourceIds {
}
