package app.ui.common.text.res

/** Log tags, event names and sheet keys of the start, privacy and action-sheet pages. */
object AppStrings {
    const val StartTag = "start_page"
    const val EventCreate = "start_create"
    const val EventAgree = "start_agree"
    const val EventDecline = "start_decline"
    const val EventOther = "start_other"

    const val PrivacyTag = "privacy_page"
    const val PrivacyTitle = "privacy_sheet"
    const val PrivacyEvent = "privacy_show"
    const val PrivacyAgree = "privacy_agree"
    const val PrivacyDecline = "privacy_decline"
    const val PrivacyOther = "privacy_other"

    const val SheetTag = "action_sheet"
}
