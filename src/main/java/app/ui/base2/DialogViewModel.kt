package app.ui.base2

/**
 * A page that a single-fragment host activity ([app.ui.fragment.base.BaseActivity]) gets from the
 * router and shows as its whole content.
 */
abstract class DialogViewModel : LazyFragment()
