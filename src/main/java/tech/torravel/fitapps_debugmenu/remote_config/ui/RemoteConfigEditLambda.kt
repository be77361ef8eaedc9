package tech.torravel.fitapps_debugmenu.remote_config.ui

/**
 * Case 0 tells whether a pair's first element is the captured key;
 * otherwise the text is written into the captured primitive's state.
 */
class RemoteConfigEditLambda(
    private val caseIndex: Int,
    private val captured: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // A non-Pair value or a non-String captured key throws ClassCastException here; a null
            // first element simply compares unequal.
            0 -> (value as Pair<*, *>).first == captured as String
            else -> {
                val text = value as String
                val primitive = captured as RemoteConfigUiModel.Primitive
                primitive.state.value = text
                Unit
            }
        }
    }
}
