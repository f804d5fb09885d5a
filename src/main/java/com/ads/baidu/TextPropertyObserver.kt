package com.ads.baidu

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Shows every new value in the fragment's title view.
class TextPropertyObserver(initialValue: String, private val fragment: BatteryListFragment) :
    ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        fragment.binding.titleView.text = newValue
    }
}
