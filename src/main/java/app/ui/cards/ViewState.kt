/*
 * Pairs a value with its request status and an optional message.
 */
package app.ui.cards

import app.request.config.ActionItemDefaults

data class ViewState<T>(val value: T, val status: ActionItemDefaults, val message: String = "")
