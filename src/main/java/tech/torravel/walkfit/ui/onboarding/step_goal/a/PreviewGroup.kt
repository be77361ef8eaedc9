/*
 * An empty private class that only this file could use, and nothing here references it.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.a

@Suppress("unused")
private class PreviewGroup
