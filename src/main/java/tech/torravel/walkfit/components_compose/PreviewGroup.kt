/*
 * Declares an empty private class with no state or behavior.
 */
package tech.torravel.walkfit.components_compose

private class PreviewGroup
