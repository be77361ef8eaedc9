/*
 * Declares an empty private class with no members.
 */
package tech.torravel.walkfit.ui.onboarding.weight.current.d

private class PreviewGroup
