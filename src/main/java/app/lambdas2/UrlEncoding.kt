package app.lambdas2

// The byte sets and the percent-encoding that ktor-http keeps private, named as the byte-encoding
// branches of the lambda groups in this package call them.

/** Letters and digits, kept as they are. */
internal val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

/** Characters a URL's structure uses, kept as they are unless the whole value is encoded. */
internal val d: Set<Byte> = ":/?#[]@!$&'()*,;=-._~+".map { it.code.toByte() }.toSet()

/** The unreserved symbols of OAuth parameters, kept as they are. */
internal val f: Set<Byte> = "-._~".map { it.code.toByte() }.toSet()

/** One byte as "%XX", with upper-case hex digits: 32 gives "%20". */
internal fun g(byte: Byte): String = "%%%02X".format(byte.toInt() and 0xff)
