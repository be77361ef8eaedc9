/*
 * Binds MainActivityIntentProvider to this internal class, which Hilt builds through its empty
 * injected constructor.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.core_android.MainActivityIntentProvider

@Bound
internal class MainActivityIntentProviderImpl @Inject constructor(
) : MainActivityIntentProvider
