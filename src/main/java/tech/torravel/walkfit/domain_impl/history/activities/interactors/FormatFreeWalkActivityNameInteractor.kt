/*
 * An injectable holder of the application Context, which Hilt supplies; it declares no methods of
 * its own.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

public class FormatFreeWalkActivityNameInteractor @Inject constructor(
    @ApplicationContext public val context: Context,
)
