package app.asset.browser

/** Inspector page shown as a dialog from its row; the rows it lists stand nowhere in the tree. */
class ServiceDialog : BaseFragment() {

    companion object {
        fun newInstance(): ServiceDialog = ServiceDialog()
    }
}
