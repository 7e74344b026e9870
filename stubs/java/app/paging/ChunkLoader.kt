// Stand-in for a library pager's chunk request hook (library internal).
package app.paging

interface ChunkLoader {
    fun requestChunk(index: Int)
}
