package tech.torravel.fitapps_debugmenu.data

import kotlinx.coroutines.channels.Channel
import tech.torravel.fitapps_core_android.utils.PrefsFlowFactory

// Matches the flow data registered for the given channel
class DebugConfigJsonChannelMatcher2(val channel: Channel<String>) : (PrefsFlowFactory.PrefFlowData<*>) -> Boolean {
   /**
    * The key and block are ignored, and any entry holding this channel matches.
    */
   override operator fun invoke(data: PrefsFlowFactory.PrefFlowData<*>): Boolean {
      val (_, flowChannel) = data
      return flowChannel == channel
   }
}
