// Stand-in for androidx.mediarouter:mediarouter (not served): the router's settings, which the
// served Cast framework sets once Google Play services answers it.
package androidx.mediarouter.media

class MediaRouterParams private constructor(
    val isMediaTransferReceiverEnabled: Boolean,
    val isTransferToLocalEnabled: Boolean,
    val isOutputSwitcherEnabled: Boolean,
) {
    class Builder {
        private var mediaTransferReceiverEnabled = false
        private var transferToLocalEnabled = false
        private var outputSwitcherEnabled = false

        fun setMediaTransferReceiverEnabled(enabled: Boolean): Builder = apply { mediaTransferReceiverEnabled = enabled }
        fun setTransferToLocalEnabled(enabled: Boolean): Builder = apply { transferToLocalEnabled = enabled }
        fun setOutputSwitcherEnabled(enabled: Boolean): Builder = apply { outputSwitcherEnabled = enabled }

        fun build() = MediaRouterParams(mediaTransferReceiverEnabled, transferToLocalEnabled, outputSwitcherEnabled)
    }
}
