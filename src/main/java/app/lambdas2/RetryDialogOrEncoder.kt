/*
 * Serves two unrelated callbacks chosen by the constructor, and firstOption and secondOption
 * change meaning with the kind. In the dialog, firstOption picks one of two title and message
 * resource pairs. There, secondOption becomes the flag of the MixedStateLambda behind the positive
 * button, so it decides whether the sheet is dismissed before onRetryClick runs. In the encoder,
 * firstOption picks the form a space takes, and secondOption widens which bytes go through g.
 */
package app.lambdas2

import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.fitapps_dialog.alert.Config

/**
 * Kind 0 fills the network error alert dialog, kind 1 percent-encodes one byte into a [StringBuilder].
 */
class RetryDialogOrEncoder : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val firstOption: Boolean

    @JvmField
    val payload: Any?

    @JvmField
    val secondOption: Boolean

    constructor(firstOption: Boolean, builder: StringBuilder, secondOption: Boolean) {
        kind = 1
        this.firstOption = firstOption
        payload = builder
        this.secondOption = secondOption
    }

    constructor(firstOption: Boolean, secondOption: Boolean, onRetryClick: Function1<*, *>) {
        kind = 0
        this.firstOption = firstOption
        this.secondOption = secondOption
        payload = onRetryClick
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val configuration = input as AlertBottomDialog.Configuration
                val onRetryClick = payload as Function1<*, *>
                val titleRes = if (firstOption) 2132017271 else 2132017269
                val title = configuration.context.getString(titleRes)
                val field = Config.TextField(title, null)
                val config = configuration.config
                config.title = field
                val messageRes = if (firstOption) 2132017270 else 2132017268
                val context = configuration.context
                val message = context.getString(messageRes)
                config.message = Config.TextField(message, null)
                val negativeText = context.getString(2132017266)
                config.negativeTinted = false
                config.negativeButton = Config.Button(negativeText, true, null)
                val onPositiveClick = MixedStateLambda(secondOption, onRetryClick, 0)
                val positiveText = context.getString(2132017267)
                config.positiveTinted = true
                // The positive button's lambda passes its argument to onPositiveClick, which casts
                // it to BottomSheetDialogFragment, so the dialog must hand over its own fragment.
                config.positiveButton = Config.Button(positiveText, false) { onPositiveClick(it) }
                return Unit
            }
            else -> {
                val byteValue = input as Byte
                val builder = payload as StringBuilder
                if (byteValue.toInt() == 32) {
                    // a space becomes '+' or "%20"
                    if (firstOption) {
                        builder.append('+')
                    } else {
                        builder.append("%20")
                    }
                } else if (!a.contains(byteValue) && (secondOption || !d.contains(byteValue))) {
                    builder.append(g(byteValue))
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                return Unit
            }
        }
    }
}
