package tech.torravel.fitapps_debugmenu.data

import kotlinx.coroutines.channels.Channel
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

// Matches the flow data registered for the given channel
class DebugConfigJsonChannelMatcher1(val channel: Channel<String>) : (PrefsFlowFactory.PrefFlowData<*>) -> Boolean {
   /**
    * Only the channel is compared, so an entry matches whatever its key or block.
    */
   override operator fun invoke(data: PrefsFlowFactory.PrefFlowData<*>): Boolean {
      val (_, flowChannel) = data
      return flowChannel == channel
   }
}
