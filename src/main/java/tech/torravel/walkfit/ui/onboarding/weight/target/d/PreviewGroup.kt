/*
 * Declares an empty private class, visible only within this file.
 */
package tech.torravel.walkfit.ui.onboarding.weight.target.d

private class PreviewGroup()
