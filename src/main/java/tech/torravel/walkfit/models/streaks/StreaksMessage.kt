/*
 * Pairs a streaks notification type with string resource ids for its title and message.
 */
package tech.torravel.walkfit.models.streaks

import androidx.annotation.StringRes

data class StreaksMessage(
    val type: StreaksNotificationType,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
)
