/*
 * Design-time preview of the reminders top bar, using the reminders screen title string.
 */
package tech.torravel.walkfit.features.reminder.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import tech.torravel.walkfit.R

@Composable
@Preview
fun RemindersTopBarPreview() = RemindersTopBar(
    titleResId = R.string.glp_reminders_screen_title_reminders
)
