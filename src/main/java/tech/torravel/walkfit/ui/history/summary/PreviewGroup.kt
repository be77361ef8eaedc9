/*
 * Declares PreviewGroup, an empty private class with no members.
 */
package tech.torravel.walkfit.ui.history.summary

private class PreviewGroup
