/*
 * Declares an empty final class with no fields, methods or nested types.
 */
package tech.torravel.walkfit.features.settings.widgets;

public final class WidgetsResources {
}
