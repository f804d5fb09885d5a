package app.config.model

/** The ad type of each slot of the app configuration. */
class AdTypesConfig {
    var primarySlot: SlotType? = null
    var secondarySlot: SlotType? = null
    var backupSlot: SlotType? = null
    var extraSlot: SlotType? = null

    class SlotType {
        var type: String? = null
    }
}
