/*
 * Declares R_2 as an empty final class with no members.
 */
package tech.torravel.walkfit.features.settings.profile;

public final class R_2 {
}
