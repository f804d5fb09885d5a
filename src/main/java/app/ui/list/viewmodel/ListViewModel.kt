package app.ui.list.viewmodel

import app.ui.base.viewmodel.BaseViewModel2

/** View model of the section list page; the page takes its rows from its arguments. */
class ListViewModel : BaseViewModel2()
