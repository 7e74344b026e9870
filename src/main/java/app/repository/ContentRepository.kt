package app.repository

import api.ContentApi
import app.list.CallbackDispatcher
import app.moderation.CallbackAdapter
import app.storage.UserPrefs

/**
 * Every method forwards to mApi and passes the result through the same Za.b_2 chain with 3,
 * hb.f_2.b and Ma.b_2.a().
 */
class ContentRepository(private val mApi: ContentApi, private val pref: UserPrefs) : ContentApi {
    override fun loadDocument(id: Int): La.o_2<*> {
        return Za.b_2(3, mApi.loadDocument(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun loadRankings(): La.o_2<*> {
        return Za.b_2(3, mApi.loadRankings().f(hb.f_2.b), Ma.b_2.a())
    }

    override fun loadRankingPage(page: Int, size: Int): La.o_2<*> {
        return Za.b_2(3, mApi.loadRankingPage(page, size).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun countDocuments(): La.o_2<*> {
        // The count is mapped through a CallbackAdapter tied to this repository before the shared
        // chain.
        val mapped = Za.c_2(mApi.countDocuments(), CallbackAdapter(CallbackDispatcher<Any?>(this, 24), 21), 1)
        return Za.b_2(3, mapped.f(hb.f_2.b), Ma.b_2.a())
    }

    override fun loadNotifications(page: Int, size: Int): La.o_2<*> {
        // Notifications are mapped with ItemTransformer(0) before the shared chain.
        val mapped = Za.c_2(mApi.loadNotifications(page, size), ItemTransformer(0), 1)
        return Za.b_2(3, mapped.f(hb.f_2.b), Ma.b_2.a())
    }
}
