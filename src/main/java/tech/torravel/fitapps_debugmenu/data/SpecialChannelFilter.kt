/*
 * A predicate that matches factory registrations whose channel equals the one passed in, which
 * picks out a single collector's entry.
 */
package tech.torravel.fitapps_debugmenu.data

import kotlinx.coroutines.channels.Channel
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory.PrefFlowData

class SpecialChannelFilter constructor(
    private val channel: Channel<Unit>,
) : Function1<PrefFlowData<*>, Boolean> {
    override operator fun invoke(prefFlowData: PrefFlowData<*>): Boolean {
        return prefFlowData.channel == channel
    }
}
