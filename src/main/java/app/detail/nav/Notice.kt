package app.detail.nav

data class Notice(
     val type : Int,
    val title : String, val link : String,  var body : String,
    var summary: String, var code: String,  var text: CharSequence,  var hint: CharSequence,
    var label: String = "", var action: (() -> Unit)? = null, var timestamp: Long = 0L,
    var kind: CardStyle? = CardStyle.DEFAULT,var subtext : CharSequence? =null,  var flagged : Boolean = false,
    var count : Long? = 0  , var note : String? = "" , val pinned: Boolean =true ,
    var author: String = "", var tag : String =""
) {


    // True while less than five minutes have passed since timestamp
    val isExpired: Boolean get() = System.currentTimeMillis() - timestamp < 300000L
    val isKindPrimary : Boolean get() = kind ==  CardStyle.PRIMARY
    val isKindSecondary : Boolean get() =  kind ==CardStyle.SECONDARY
}
