package app.sdk.core.base.common.cards.config

/** Where an ad card is placed: the placement's label, which names its slot in requests and reports. */
data class PlacementDefaults(val label: String)
