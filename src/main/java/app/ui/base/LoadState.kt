package app.ui.base

/**
 * How a paged list puts section headers: none, one from the first item, or one per header change.
 */
enum class LoadState {
    NONE, SINGLE, MUTIL
}
