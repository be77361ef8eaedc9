/*
 * No-argument action whose every invocation throws NullPointerException.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

class ConstraintLayoutEmptyAction : () -> Unit {
    override fun invoke(): Unit = throw NullPointerException()
}
