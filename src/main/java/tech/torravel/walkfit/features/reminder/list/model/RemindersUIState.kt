/*
 * Holds the screen state: the list rows, whether the reminder channel is enabled, and whether
 * adding a reminder is allowed.
 */
package tech.torravel.walkfit.features.reminder.list.model

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class RemindersUIState(
    val items: PersistentList<RemindersListItem>,
    val isReminderChannelEnabled: Boolean,
    val isAddReminderEnabled: Boolean,
) : MviState
