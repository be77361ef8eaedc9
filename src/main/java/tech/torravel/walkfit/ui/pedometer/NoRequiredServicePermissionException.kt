/*
 * Unchecked exception with a fixed message about starting the pedometer service without required
 * permissions.
 */
package tech.torravel.walkfit.ui.pedometer

class NoRequiredServicePermissionException : RuntimeException(
    "Trying to start Pedometer service without required permissions"
)
