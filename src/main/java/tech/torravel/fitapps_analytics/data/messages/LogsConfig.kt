/*
 * Logging settings, a tag plus on/off switches for info logs and SDK logs, all enabled by default.
 */
package tech.torravel.fitapps_analytics.data.messages

internal data class LogsConfig(
    val logTag: String = "DemoAppAnalytics",
    val infoLogsEnable: Boolean = true,
    val sdkLogsEnable: Boolean = true
)
