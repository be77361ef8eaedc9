/*
 * Holds one demo composable: a 300dp column with a green caption echoing the settings, a row
 * pairing AutoSizeText with a fixed green square, and a text field editing the shared text state.
 */
package tech.torravel.fitapps_compose_material2.ui.auto_size

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val autoSizeTextLambda: @Composable () -> Unit = {
	val _text = remember { mutableStateOf("Hello world") }
	Column(
		modifier = Modifier.width(300.dp),
	) {
		// The 20.sp and 30.sp values print through TextUnit's toString, so the caption shows forms
		// like "20.0.sp".
		Text(
			"text = \"${_text.value}\",\n fontSize = ${20.sp},\n lineHeight = ${30.sp},\n maxLines = 1,\n editable",
			color = Color.Green,
			fontSize = 12.sp,
		)

		Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
			// weight(1f) gives AutoSizeText the row width left after the square: 300dp minus 50dp
			// leaves 250dp.
			AutoSizeText(
				text = _text.value,
				modifier = Modifier.weight(1f),
				fontSize = 20.sp,
				lineHeight = 30.sp,
				maxLines = 1,
			)
			Box(modifier = Modifier.size(50.dp).background(Color.Green))
		}

		// Each keystroke writes the new string back into _text, which is the only place that state
		// changes.
		TextField(_text.value, { _text.value = it }, modifier = Modifier.fillMaxWidth())
	}

}
