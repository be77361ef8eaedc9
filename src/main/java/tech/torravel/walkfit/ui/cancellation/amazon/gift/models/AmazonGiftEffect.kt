/*
 * Effects the gift screen can emit: one closes it, and the other opens a link that defaults to a
 * fixed calendar appointment page.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift.models

import tech.torravel.fitapps_arch.mvi.MviEffect

sealed interface AmazonGiftEffect : MviEffect {

    object Close : AmazonGiftEffect

    data class OpenLink(
        val link: String = "https://calendar.google.com/calendar/u/0/appointments/schedules/SCHEDULE_ID"
    ) : AmazonGiftEffect
}
