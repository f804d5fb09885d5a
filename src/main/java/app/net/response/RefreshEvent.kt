package app.net.response

/** One entry of the config server's app-version list. */
class RefreshEvent
