/*
 * Empty final class with no members, fields or methods.
 */
package tech.torravel.walkfit.features.achievements;

public final class AchievementsRes {
}
