/*
 * Declares a private annotation with no members, usable only within this file.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary

private annotation class PreviewGroup
