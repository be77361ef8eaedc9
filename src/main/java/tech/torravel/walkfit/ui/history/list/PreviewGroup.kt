/*
 * Declares an empty private class that only this file can see.
 */
package tech.torravel.walkfit.ui.history.list

private class PreviewGroup
