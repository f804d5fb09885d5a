/*
 * Pairs a DialogStyle with its fragment, for the listeners and spans.
 */
package app.databinding.lite.dialog

import app.databinding.lite.api.DialogStyle

class DialogStyleHolder(val style: DialogStyle) : DialogStyleBase(style)
