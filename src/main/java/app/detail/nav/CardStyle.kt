package app.detail.nav

/** How a flow card's notice is drawn. */
enum class CardStyle {
    DEFAULT,
    NORMAL,
    PRIMARY,
    SECONDARY,
    STANDARD,
    TOOL,
    AdError2,
}
