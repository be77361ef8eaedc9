/*
 * Declares an empty internal singleton with no members.
 */
package tech.torravel.fitapps_pedometer.detector

internal object StepDetectorFactory
