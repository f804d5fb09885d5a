package app.content.page

import androidx.fragment.app.Fragment
import app.feed.remote.FeedRemoteSource

/** The content feed's slot hook (registered at start): a slot shows the content page; the rest answers as [FeedRemoteSource]. */
class ContentSlotHost : FeedRemoteSource() {
    override fun createFragmentForSlot(slot: Int, name: String): Fragment = PageFragment.newInstance(slot, name)
}
