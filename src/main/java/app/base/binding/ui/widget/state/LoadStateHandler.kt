package app.base.binding.ui.widget.state

/** Handles the load states of a binding list widget; the tree calls no member of it. */
interface LoadStateHandler
