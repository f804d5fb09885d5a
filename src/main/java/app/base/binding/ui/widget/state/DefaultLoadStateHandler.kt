package app.base.binding.ui.widget.state

/** The default [LoadStateHandler] ([o0OoO0oo.oOO0OO0o.binding.ui.widget.listener.ListenerHolder.defaultInstance]). */
class DefaultLoadStateHandler : LoadStateHandler
