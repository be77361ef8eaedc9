package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.providers.StartActivityClassProvider

/**
 * Hilt binds this as StartActivityClassProvider; it takes no constructor dependencies.
 */
@Bound
internal class StartActivityClassProviderImpl @Inject constructor() : StartActivityClassProvider {

}
