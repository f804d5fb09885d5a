package app.core.feature.model

import app.sync.model.SyncRecord

/** A photo picked for deletion in the swipe cleaner's sheet; the checked ones go when it cleans. */
class SelectableMedia(val media: SyncRecord, var isChecked: Boolean = true)
