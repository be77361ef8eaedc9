/*
 * Declares the internal detector contract, whose one operation is stop().
 */
package tech.torravel.fitapps_pedometer.detector

internal interface StepDetector {

    fun stop()

}
