/*
 * view is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
package app.ui.template

import app.ads.renderer.ViewTarget
import request.lifecycle.RequestTarget

data class TemplateSpec(
    val name: String,
    val style: ViewTarget? = null,
) {
    var view: RequestTarget? = null
}
