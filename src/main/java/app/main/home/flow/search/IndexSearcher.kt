package app.main.home.flow.search

/** An entry of the lookup index ([app.index.lookup.Source2]); the first one holds the page's flags. */
interface IndexSearcher
