package app.detail.nav

/** One card of a promo banner. */
class CardItem
