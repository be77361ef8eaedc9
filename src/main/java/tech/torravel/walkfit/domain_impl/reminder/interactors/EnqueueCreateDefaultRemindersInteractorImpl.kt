/*
 * Through @Bound, this class implements EnqueueCreateDefaultRemindersInteractor; it keeps the
 * application context as a public property and overrides nothing.
 */
package tech.torravel.walkfit.domain_impl.reminder.interactors

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.reminder.interactors.EnqueueCreateDefaultRemindersInteractor

@Bound
class EnqueueCreateDefaultRemindersInteractorImpl @Inject constructor(
    @ApplicationContext val context: Context
) : EnqueueCreateDefaultRemindersInteractor
