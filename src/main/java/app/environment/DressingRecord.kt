/*
 * Gson-mapped entry that adds a date string, empty by default, to IndexItem.
 */
package app.environment

import com.google.gson.annotations.SerializedName

class DressingRecord: IndexItem() {

    @SerializedName("date")
    var date = ""

}
