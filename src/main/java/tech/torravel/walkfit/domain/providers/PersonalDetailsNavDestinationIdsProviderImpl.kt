/*
 * Binds PersonalDetailsNavDestinationIdsProvider to this internal class, which Hilt builds through
 * its empty injected constructor and the Bound annotation.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.features.settings.personal_details.providers.PersonalDetailsNavDestinationIdsProvider

@Bound
internal class PersonalDetailsNavDestinationIdsProviderImpl @Inject constructor() :
    PersonalDetailsNavDestinationIdsProvider
