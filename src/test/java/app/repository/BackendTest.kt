/*
 * Calls each backend area through the app's repositories and API wrappers, which are resolved from
 * the container after Backend.start, and blocks on each result with await. Tests that need a
 * session call login first. login authenticates an account by provider and stores its token in
 * UserPrefs; without it, a call that needs a token fails with HTTP 401. Several checks compare the
 * state before and after an action, such as a ticket count, a like total or an unread count, so
 * they hold whatever values the backend seeded.
 */
package app.repository

import app.storage.UserPrefs
import com.jalbevan.giaibai.model.AuthModel
import com.jalbevan.giaibai.model.OutBookInAppRequest
import com.jalbevan.giaibai.model.PurchaseModel
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionSession
import repository.DataRepository
import retrofit2.HttpException
import testing.Backend
import testing.Backend.await
import testing.Backend.resolve

/** Each interface family of the backend, through the app's own repositories, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * Resolved in setUp after Backend.start, once per test.
     */
    private lateinit var users: UserRepository

    @Before
    fun setUp() {
        Backend.start()
        users = resolve(UserRepository::class)
    }

    /**
     * The defaults sign in through Google; passing another provider, key and code signs in a
     * different user, as the Facebook calls below do.
     */
    private fun login(provider: String = "Google", key: String = "google-an-001", code: String = "an-secret") =
        await(users.externalAuthenticate(AuthModel.Request(provider, key, code, "device-1")))

    @Test
    fun rootCategoriesComeFromTheServer() {
        val classes = await(resolve(DataRepository::class).listRootCategories())
        assertTrue(classes.isNotEmpty())
    }

    @Test
    fun loginKeepsTheTokenAndLoadsTheSessionWithIt() {
        val user = login("Facebook", "fb-binh-002", "binh-secret")
        assertEquals(2, user.id)
        assertTrue(resolve(UserPrefs::class).isLoggedIn())
        await(users.getCurrentLoginInfo())
        // getCurrentLoginInfo fills PermissionSession.current, and the account signed in here is
        // expected to hold the user-ban permission.
        assertTrue(PermissionSession.current!!.grantedPermissionNames!!.contains("Admin.User.Ban"))
        assertEquals(user, resolve(UserPrefs::class).userModel())
    }

    @Test
    fun aCallThatNeedsATokenIsRefusedWithoutOne() {
        // No login runs in this test, so the request carries no token; runCatching keeps the
        // HttpException so its status code can be read.
        val error = runCatching { await(users.getUserProfile()) }.exceptionOrNull()
        assertEquals(401, (error as HttpException).code())
    }

    @Test
    fun aCreatedPostIsListedAndALikeCounts() {
        login()
        val posts = resolve(PostApiWrapper::class)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("CategoryId", "101").addFormDataPart("Content", "Giải giúp mình phương trình x + 2 = 5").build()
        val post = await(posts.createPost(body))
        val feed = await(posts.getPosts(mutableMapOf("SkipCount" to 0, "MaxResultCount" to 10)))
        assertTrue(feed.any { it.id == post.id })
        await(posts.likePost(post.id))
        // The count is compared with the one the post had when created, so one like must raise it
        // by exactly one.
        assertEquals(post.totalLikes + 1, await(posts.getPost(post.id)).totalLikes)
    }

    @Test
    fun aSpinSpendsATicket() {
        login()
        val before = await(users.getUserProfile()).ticketRemain
        val prize = await(resolve(EventRepository::class).spin("1"))
        // A spin costs one ticket and may pay tickets back as its prize: with 5 before and a prize
        // of 2, 6 are expected after.
        assertEquals(before - 1 + prize.ticket, await(users.getUserProfile()).ticketRemain)
    }

    @Test
    fun aPurchaseAnswersUnpaid() {
        login()
        val error = runCatching { await(resolve(PaymentRepository::class).purchase(PurchaseModel("GPA.1", "diamond_50", "token", "com.jalbevan.giaibai"))) }
        // The backend answers this purchase with status 402 instead of a result.
        assertEquals(402, (error.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun rankingsAreInOrder() {
        val ranks = await(resolve(RankingApiWrapper::class).getWeeklyRanking(0, 20))
        assertTrue(ranks.isNotEmpty())
        // Passes only if the values already come in descending order, for example 30, 25, 10.
        assertEquals(ranks.map { it.value }.sortedDescending(), ranks.map { it.value })
    }

    @Test
    fun aGiftCodeIsSpentOnce() {
        login("Facebook", "fb-binh-002", "binh-secret")
        val promotions = resolve(PromotionApiWrapper::class)
        assertTrue(await(promotions.applyPromotionCode("CHAOMUNG")).success)
        // A second use of the same code by the same user reports failure.
        assertFalse(await(promotions.applyPromotionCode("CHAOMUNG")).success)
    }

    @Test
    fun readingANotificationLowersTheUnreadCount() {
        login()
        val content = resolve(ContentRepository::class)
        val unread = await(content.countDocuments())
        val first = await(content.loadNotifications(0, 20)).first { !it.isRead }
        await(content.loadDocument(first.id))
        // Opening one unread notification through loadDocument lowers the count by one; first
        // throws if none is unread.
        assertEquals(unread - 1, await(content.countDocuments()))
    }

    @Test
    fun outOfBookSearchFindsQuestions() {
        val books = resolve(OutBookApiWrapper::class)
        val result = await(books.buyOutBookInApp(OutBookInAppRequest("tổng 1 + 2 + 3", 5)))
        assertTrue(result.questions.isNotEmpty())
    }
}
