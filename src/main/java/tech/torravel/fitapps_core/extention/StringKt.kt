/*
 * Checks whether a whole character sequence matches Android's email-address pattern.
 */
package tech.torravel.fitapps_core.extention

import android.util.Patterns

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
