/*
 * Declares PreviewGroup, an empty private class with no members.
 */
package tech.torravel.walkfit.features.history.ui.list

private class PreviewGroup
