/*
 * Routes callbacks from several interfaces through one object whose kind number picks the
 * behavior. apply hands its argument to applyKind, while v and then switch on kind themselves. The
 * kind is fixed at construction, so each instance has one behavior per interface. applyKind may
 * return null, which apply replaces with Unit before RxJava sees it.
 */
package app.transport

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import app.scan2.SortFunction
import app.engine.ContentIdsMapper
import app.flappy.GameItemImageMapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import u.K_2
import u.M_2

// One callback object for several interfaces; kind selects what each callback does.
class CallbackDispatcher(val kind: Int) : z5.d_2, Function<Any, Any>, Consumer<Any>, q.a_2, x3.e_2, Continuation<Any?, Any?>, n3.e_2 {

    override fun accept(th: Any) {
        val error = th as Throwable?
    }

    /** RxJava takes no null result: a kind that gives none hands on Unit. */
    override fun apply(obj: Any): Any = applyKind(obj) ?: Unit

    /**
     * Kinds 1, 3 and 5 delegate to mapping functions, any unlisted kind falls to
     * GameItemImageMapper, and the rest compute a value here. The delegating branches apply !! to
     * obj, so a null argument throws there.
     */
    fun applyKind(obj: Any?): Any? {
        when (kind) {
            1 -> {
                return SortFunction.sorter.invoke(obj!!)
            }
            3 -> {
                return SortFunction.pageBuilder.invoke(obj!!)
            }
            5 -> {
                return (ContentIdsMapper as Function1<Any, Any?>).invoke(obj!!)
            }
            6 -> {
                val unit = obj as Void?
                return true
            }
            7 -> {
                val result = obj as TotalCaptureResult?
                return null
            }
            // True only if some element equals true: [false, true] gives true, and an empty list
            // gives false.
            9 -> {
                return (obj as List<*>).contains(true)
            }
            11 -> {
                val result = obj as TotalCaptureResult?
                val flags = K_2.g
                return false
            }
            12 -> {
                val result = obj as TotalCaptureResult?
                val flags = M_2.h_3
                return false
            }
            23 -> {
                val database = obj as SQLiteDatabase
                // The join with events and distinct return each transport context that has at
                // least one event, once.
                val cursor: Cursor = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val arrayList = ArrayList<Any?>()
                // The finally block closes the cursor even when building a row throws. Column
                // indices follow the select list: 1 is backend_name, 2 priority, 3 extras; _id at
                // 0 is not read.
                try {
                    while (cursor.moveToNext()) {
                        val builder = q3.i_2.a()
                        builder.H(cursor.getString(1))
                        builder.f = A3.a_2.b(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text and decoded with flag 0; a null column
                        // stays null.
                        builder.e = if (extras == null) null else Base64.decode(extras, 0)
                        arrayList.add(builder.j())
                    }
                } finally {
                    cursor.close()
                }
                return arrayList
            }
            24 -> {
                return (obj as Cursor).getCount() > 0
            }
            27 -> {
                val event = obj as y6.e_2
                val encoder = x6.l_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                // On IOException the bytes written before the failure are returned, possibly none.
                try {
                    encoder.o(event, byteArrayOutputStream)
                } catch (iOException: IOException) {
                }
                return byteArrayOutputStream.toByteArray()
            }
            28 -> {
                val list = obj as List<*>?
                return null
            }
            else -> {
                return GameItemImageMapper.invoke(obj!!)
            }
        }
    }

    /**
     * Kind 0 yields FirebaseInstallationsRegistrar's result; any other kind yields AbtRegistrar's.
     */
    override fun v(container: I3.n_2): Any? {
        when (kind) {
            0 -> return FirebaseInstallationsRegistrar.a(container)
            else -> return AbtRegistrar.a(container)
        }
    }

    /**
     * The task's result is not read: kind 25 gives 403 and every other kind gives -1.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            25 -> return 403
            else -> return -1
        }
    }
}
