package tech.torravel.walkfit.components_compose.theme

import androidx.compose.ui.graphics.Color

/** Accent colours for state marks (done in green, recording or error in red). */
val ClrGreen100 = Color(0xFF22A652)
val PrimaryAccentGreen = Color(0xFF22A652)
val PrimaryAccentRed = Color(0xFFE5393B)
