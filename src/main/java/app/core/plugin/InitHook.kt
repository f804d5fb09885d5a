package app.core.plugin

import app.base.consumer.Consumer2

/** A start-up hook: when one is registered it is attached to the app delegate and takes over its start-up task. */
interface InitHook {
    fun onAttach(delegate: Consumer2)
}
