/*
 * Reads the style's dialogFragment once, at construction, for the listeners to use.
 */
package app.databinding.lite.dialog

import app.databinding.lite.api.DialogStyle

abstract class DialogStyleBase(style: DialogStyle) {
    val dialog = style.dialogFragment
}
