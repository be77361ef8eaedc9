/*
 * Declares an Intent-facing contract: test whether an Intent opens an award, pull out its Award,
 * and log a named event.
 */
package tech.torravel.walkfit.domain.awards.helper

import android.content.Intent
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardType

interface AwardNotificationHelper {
    fun isOpenAwardIntent(intent: Intent): Boolean
    fun getAwardFromIntent(intent: Intent): Award?
    fun trackAwardEvent(eventName: String, type: AwardType)
}
