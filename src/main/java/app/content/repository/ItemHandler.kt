/*
 * Accepts a KvEntity and ignores it, so each call does nothing.
 */
package app.content.repository

import app.cache.store2.KvEntity

private object ItemHandler : (KvEntity) -> Unit {
    override fun invoke(p1: KvEntity) {
    }
}
