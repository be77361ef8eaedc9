/*
 * Empty final class: no fields, methods, state or behavior.
 */
package tech.torravel.walkfit.domain.challenges;

public final class ChallengesResources {
}
