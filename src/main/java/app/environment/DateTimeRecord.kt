/*
 * Gson-mapped entry that adds a datetime string, empty by default, to Item.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class DateTimeRecord : Item() {

    @SerializedName("datetime")
    var datetime = ""

}
