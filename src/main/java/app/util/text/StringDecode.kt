package app.util.text

import app.common.text.codec.strings.StringDecoder

/** Hidden-string helper, top-level form of StringDecoder: gives back its token; decodes nothing. */
fun stringDecode(data: ByteArray, index: Int): String = StringDecoder.decodeString(data, index)
