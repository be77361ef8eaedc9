/*
 * Declares an empty listener interface, which StepDetectionDispatcher implements.
 */
package tech.torravel.fitapps_pedometer.detector

interface StepDetectionListener
