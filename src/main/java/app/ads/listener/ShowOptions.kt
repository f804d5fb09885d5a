package app.ads.listener

/**
 * 广告展示参数占位。
 */
interface ShowOptions
