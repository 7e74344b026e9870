package app.search

/** A result page that can search for a recognised text. */
interface SearchPage {
    fun search(query: String)
}
