/*
 * Opaque handle for a group of texts that share one auto-sized style.
 */
package tech.torravel.fitapps_compose_foundation.auto_size

import androidx.compose.runtime.Stable

@Stable
interface MultiTextAutoSizeState
