/*
 * Asks DataRepository for contents by a bracketed id list and expects both back, in the asked
 * order, with their names.
 */
package repository

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.Backend.await
import testing.Backend.resolve

@RunWith(RobolectricTestRunner::class)
class ContentByIdsTest {
    @Before
    fun start() = Backend.start()

    @Test
    fun theAskedContentsComeBack() {
        // 302 is asked first and must come back first.
        val contents = await(resolve(DataRepository::class).listContentByIds("[302,102]"))
        assertEquals(listOf(302 to "Soạn bài Bài học đường đời đầu tiên", 102 to "Bài 1 trang 7"), contents.map { it.id to it.name })
    }
}
