package app.core.event.callback

/** Marker of the event callbacks in app.model.callback; it declares no member. */
interface ValueHandler
