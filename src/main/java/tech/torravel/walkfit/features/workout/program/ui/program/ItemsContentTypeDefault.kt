/*
 * Content type selector that gives every item the same null type.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

object ItemsContentTypeDefault : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return null
    }
}
