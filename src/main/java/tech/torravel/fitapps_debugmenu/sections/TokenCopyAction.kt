/*
 * Copies a token to the clipboard in a background coroutine on each invoke. The Job ref is shared
 * between invocations, so at most one copy started here runs at a time. The token is fetched by
 * the suspend getter inside the coroutine.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TokenCopyAction(
    private val job: Ref.ObjectRef<Job?>,
    private val getToken: suspend () -> String,
    private val context: Context,
    private val tokenName: String,
) : () -> Unit {

    override fun invoke() {
        // Cancel a copy still in progress before starting a new one
        job.element?.cancel()
        // The new Job is stored so the next invoke can cancel it. GlobalScope ties the coroutine
        // to no lifecycle.
        job.element = GlobalScope.launch {
            addCopyTokenToClipboardCoroutine(getToken, context, tokenName)
        }
    }
}
