/*
 * Carries the email and agreement flag that EmailSendHandler passes to sendEmail.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Immutable

@Immutable
data class SendEmailArgs(val email: String, val agree: Boolean)
