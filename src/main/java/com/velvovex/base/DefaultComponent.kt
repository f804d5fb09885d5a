package com.velvovex.base

import work.keepalive.KeepAliveService

/** The app's keep-alive foreground service (the widget/clock notification). */
class DefaultComponent : KeepAliveService()
