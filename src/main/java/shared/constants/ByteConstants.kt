package shared.constants

/** Byte tables for hex encoding. */
object ByteConstants {
    /** The hex digits 0-9, a-f as bytes. */
    @JvmField
    val BYTES: ByteArray = byteArrayOf(
        48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102
    )
}
