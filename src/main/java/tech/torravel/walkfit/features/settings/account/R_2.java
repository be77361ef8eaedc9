/*
 * An empty final class with no fields, methods or nested types.
 */
package tech.torravel.walkfit.features.settings.account;

public final class R_2 {
}
