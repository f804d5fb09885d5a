package app.web.ui

import android.webkit.WebChromeClient

/** The web page's chrome client: the platform's default handling. */
class PageChromeClient : WebChromeClient()
