/*
 * Holds a key string and two optional view targets.
 */
package app.cpu.ads

import app.ads.renderer.ViewTarget
import request.lifecycle.RequestTarget

data class ChannelConfig(
    val getKeyValue: String,
    val getPrimaryValue: ViewTarget? = null,
    val secondaryValue: ViewTarget? = null
)  {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var handler: RequestTarget?  = null
}
