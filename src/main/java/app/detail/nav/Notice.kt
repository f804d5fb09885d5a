package app.detail.nav

data class Notice(
     val type : Int,
    val title : String, val link : String,  var body : String,
    var summary: String, var code: String,  @set:JvmName("assignText") var text: CharSequence,  @set:JvmName("assignHint") var hint: CharSequence,
    var label: String = "", var action: (() -> Unit)? = null, var timestamp: Long = 0L,
    var kind: CardStyle? = CardStyle.DEFAULT,@set:JvmName("assignSubtext") var subtext : CharSequence? =null,  var flagged : Boolean = false,
    var count : Long? = 0  , var note : String? = "" , val pinned: Boolean =true ,
    var author: String = "", var tag : String =""
) {


    /**
     * Every field, then the mask of the fields that take their defaults (bit n for the n-th field, from 0),
     * as the Java pages call it.
     */
    constructor(
        type: Int, title: String, link: String, body: String, summary: String, code: String, text: CharSequence,
        hint: CharSequence, label: String, action: (() -> Unit)?, timestamp: Long, kind: CardStyle?,
        subtext: CharSequence?, flagged: Boolean, count: Long?, note: String?, pinned: Boolean, author: String?,
        tag: String?, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        type, title, link, body, summary, code, text, hint, label, action, timestamp,
        if (defaults and (1 shl 11) != 0) CardStyle.DEFAULT else kind,
        if (defaults and (1 shl 12) != 0) null else subtext,
        defaults and (1 shl 13) == 0 && flagged,
        if (defaults and (1 shl 14) != 0) 0 else count,
        if (defaults and (1 shl 15) != 0) "" else note,
        defaults and (1 shl 16) != 0 || pinned,
        if (defaults and (1 shl 17) != 0) "" else author ?: "",
        if (defaults and (1 shl 18) != 0) "" else tag ?: ""
    )

    /** The page's name as a toolbar shows it. */
    fun titleText(): String = link

    val displayName: String
        get() = link

    /** The texts under the setters the pages call. */
    fun setText(value: CharSequence) {
        text = value
    }

    fun setHint(value: CharSequence) {
        hint = value
    }

    fun setSubtext(value: CharSequence?) {
        subtext = value
    }

    /** The card's second line and its value (the size a scan found). */
    val subtitle: String get() = body
    val value: String? get() = note

    // True once five minutes have passed since timestamp
    val isExpired: Boolean get() = System.currentTimeMillis() - timestamp >= 300000L
    val isKindPrimary : Boolean get() = kind ==  CardStyle.PRIMARY
    val isKindSecondary : Boolean get() =  kind ==CardStyle.SECONDARY
}
