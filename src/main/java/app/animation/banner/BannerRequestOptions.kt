package app.animation.banner

/** The banner renderer the hint pages ask for: the plain banner view. */
typealias BannerRequestOptions = app.ui.banner.SimpleBannerView
