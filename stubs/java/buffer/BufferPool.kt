// Stand-in for a library-internal pooled-buffer source (not served): a pool and the largest buffer it hands out.
package buffer

import pool.ByteArrayPool

class BufferPool(val pool: ByteArrayPool, val maxAllocationSize: Int)
