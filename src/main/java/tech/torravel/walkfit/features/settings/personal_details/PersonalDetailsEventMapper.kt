package tech.torravel.walkfit.features.settings.personal_details

import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent

/**
 * Конвертируем в реальное событие
 */
internal fun PersonalDetailsViewModel.toPersonalDetailsEvent(
    event: PersonalDetailsEvent.ItemsUpdated
): PersonalDetailsEvent = event
