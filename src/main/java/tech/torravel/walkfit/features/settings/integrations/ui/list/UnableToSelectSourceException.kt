/*
 * A RuntimeException subclass that passes its nullable message and cause straight to its
 * superclass.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.list

import androidx.annotation.VisibleForTesting

@VisibleForTesting
class UnableToSelectSourceException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
