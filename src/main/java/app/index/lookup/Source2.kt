package app.index.lookup

import app.main.home.flow.search.IndexSearcher

/** The entries of the lookup index, (none is registered in this build); the first holds the page's flags. */
class Source2 private constructor() {

    private val entries = ArrayList<IndexSearcher>()

    fun items(): List<IndexSearcher> = entries

    companion object {
        @JvmStatic
        val instance: Source2 by lazy { Source2() }
    }
}
