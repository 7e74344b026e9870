/*
 * A holder whose four untyped fields take different roles depending on the constructor and method
 * used. In one role it keeps a map of reference entries plus a queue and a single-thread executor,
 * and passes resources from released entries to the output handler. In another it runs Room
 * queries on a WorkDatabase_Impl to read and insert SystemIdInfo rows. Other roles cache two C8_2
 * instances under separate locks, fill a request message, check key lengths and the ID rule before
 * building, and topologically sort a dependency graph. Every method casts the fields to the types
 * its role expects, so a store set up for one role can fail with ClassCastException in another
 * role's methods.
 */
package app.work2;

import app.tasks2.DispatchRunnable;

import W1.A_2;
import W1.t_2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.C8_2;
import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.H4_2;
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.K4_2;
import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.L4_2;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.Xw;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.bk;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.gu;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.ads.wx;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.internal.ads.y9_2;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.work2.f_2;
import app.work2.h;

import androidx.room.util.CursorUtil;
import app.support.E4_2;

public final class WorkerStore implements nt, H4_2 {
    /**
     * The meaning of each field depends on the constructor. For example, database is an Executor,
     * a SimplePool, a plain lock object or a WorkDatabase_Impl.
     */
    public Object database;
    public Object dataMap;
    public Object outputHandler;
    public Object referenceQueue;

    public WorkerStore(Object obj, Object obj2, Object obj3, Object obj4) {
        this.database = obj;
        this.dataMap = obj2;
        this.referenceQueue = obj3;
        this.outputHandler = obj4;
    }

    /**
     * Takes the same four values as the first constructor, but the first argument goes to
     * outputHandler and the rest shift one field along. The flag only selects this overload and is
     * not stored.
     */
    public WorkerStore(Object obj, Object obj2, Object obj3, Object obj4, boolean alternateOrder) {
        this.outputHandler = obj;
        this.database = obj2;
        this.dataMap = obj3;
        this.referenceQueue = obj4;
    }

    public WorkerStore(int i) {
        switch (i) {
            case 5:
                // These two plain objects are the locks for getInstanceA and getInstanceB. The two
                // cached instances start as null.
                this.database = new Object();
                this.dataMap = new Object();
                return;
            case 10:
                this.database = new androidx.core.util.Pools.SimplePool(10);
                // dataMap maps each node to its list of dependencies, which visit reads.
                this.dataMap = new androidx.collection.SimpleArrayMap();
                this.referenceQueue = new ArrayList();
                this.outputHandler = new HashSet();
                return;
            default:
                // Any other value sets up the reference-tracking role: a key-to-entry map, a queue
                // that new entries register with, and a single-thread executor.
                Executor executor = Executors.newSingleThreadExecutor(new W1.a_2(0));
                this.dataMap = new HashMap();
                this.referenceQueue = new ReferenceQueue();
                this.database = executor;
                // The task starts last, after the map and the queue have been assigned, so it sees
                // both set.
                executor.execute(new DispatchRunnable(this, 18));
                return;
        }
    }

    /**
     * Synchronized on this, the same lock as cleanupEntry, so map updates from the two methods
     * never overlap. Replacing a key clears the old entry's c and the reference itself.
     */
    public synchronized void activate(W1.s_2 key, t_2 resource) {
        W1.b_2 weakEntry = new W1.b_2(key, resource, (ReferenceQueue) this.referenceQueue);
        W1.b_2 previous = (W1.b_2) ((HashMap) this.dataMap).put(key, weakEntry);
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    /**
     * Removes the entry's key. Only when b is set and c is non-null does it wrap c in a new t_2
     * and pass it on.
     */
    public void cleanupEntry(W1.b_2 weakEntry) {
        t_2 resource;
        synchronized (this) {
            ((HashMap) this.dataMap).remove(weakEntry.a);
            if (weakEntry.b) {
                A_2 payload = weakEntry.c;
                if (payload != null) {
                    resource = new t_2(payload, true, false, weakEntry.a, (W1.o_2) this.outputHandler);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        ((W1.o_2) this.outputHandler).f(weakEntry.a, resource);
    }

    @Override
    public void f(Object obj) {
        ((Ed) this.outputHandler).j((Map) obj, (List) this.database, (String) this.dataMap);
    }

    @Override
    public void d(d5_2 request) {
        // Copies request.d's w() message into a builder, sets database on it and writes it back.
        // The same is then done for x() with dataMap and referenceQueue, and finally outputHandler
        // is set as a String.
        wx outerBuilder = (K4_2) ((e5_2) request.d).w().i();
        outerBuilder.d();
        L4_2.y((L4_2) outerBuilder.d, (J4_2) this.database);
        request.d();
        e5_2.E((e5_2) request.d, (L4_2) outerBuilder.b());
        wx innerBuilder = (a5_2) ((e5_2) request.d).x().i();
        innerBuilder.d();
        b5_2.x((b5_2) innerBuilder.d, (String) this.dataMap);
        x5_2 value = (x5_2) this.referenceQueue;
        innerBuilder.d();
        b5_2.y((b5_2) innerBuilder.d, value);
        request.d();
        e5_2.D((e5_2) request.d, (b5_2) innerBuilder.b());
        request.d();
        e5_2.A((e5_2) request.d, (String) this.outputHandler);
    }

    public f_2 getSystemIdInfo(h workGenerationKey) {
        f_2 systemIdInfo;
        // Placeholder 1 is the work spec id and placeholder 2 is the generation.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        String str = workGenerationKey.a;
        if (str == null) {
            // A null id is bound as SQL NULL instead of calling bindString with null.
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, workGenerationKey.b);
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
        workDatabase_Impl.b();
        Cursor query = E4_2.b(workDatabase_Impl, statement);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "work_spec_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "generation");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "system_id");
            // Only the first row is read, and null is returned when no row matches. Columns are
            // found by name, so the column order of SELECT * does not matter.
            if (query.moveToFirst()) {
                systemIdInfo = new f_2(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            } else {
                systemIdInfo = null;
            }
            return systemIdInfo;
        } finally {
            // The cursor is closed and the pooled statement released even when reading throws.
            query.close();
            statement.release();
        }
    }

    public void insertSystemIdInfo(f_2 systemIdInfo) {
        WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.database;
        workDatabase_Impl.b();
        workDatabase_Impl.c();
        try {
            f8.f_2 adapter = (f8.f_2) this.dataMap;
            adapter.L(systemIdInfo);
            // n() is reached only when L returns normally.
            workDatabase_Impl.n();
        } finally {
            // j() runs in finally, so it follows even when L throws.
            workDatabase_Impl.j();
        }
    }

    public C8_2 getInstanceA(Context context, gc_2 adConfig, qp qpVar) {
        C8_2 instance;
        Object obj = C8_2.b;
        // This locks on database, which the case-5 constructor sets. getInstanceB locks on
        // dataMap, so the two caches never block each other.
        synchronized (this.database) {
            if (((C8_2) this.referenceQueue) == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    // Falls back to the given context only when getApplicationContext returns
                    // null.
                    context = applicationContext;
                }
                this.referenceQueue = new C8_2(context, adConfig, (String) I3.r_2.d.c.a(P5_2.a), qpVar);
            }
            instance = (C8_2) this.referenceQueue;
        }
        return instance;
    }

    public C8_2 getInstanceB(Context context, gc_2 adConfig, qp qpVar) {
        C8_2 instance;
        synchronized (this.dataMap) {
            if (((C8_2) this.outputHandler) == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                this.outputHandler = new C8_2(context, adConfig, (String) v6_2.a.r(), qpVar);
            }
            instance = (C8_2) this.outputHandler;
        }
        return instance;
    }

    /**
     * Checks run in this order: parameters present, both keys present, first key length equals
     * parameters.d, second key length equals parameters.e, then an ID given exactly when the
     * variant is not Kt.j. For example, d = 16 with a 32-byte first key throws "AES key size
     * mismatch".
     */
    public bu build() throws GeneralSecurityException {
        gu parameters = (gu) this.database;
        if (parameters == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else if (((bk) this.dataMap) == null || ((bk) this.referenceQueue) == null) {
            throw new GeneralSecurityException("Cannot build without key material");
        } else if (parameters.d != ((Xw) ((bk) this.dataMap).d).a.length) {
            throw new GeneralSecurityException("AES key size mismatch");
        } else if (parameters.e == ((Xw) ((bk) this.referenceQueue).d).a.length) {
            Kt variant = parameters.g;
            Kt noPrefix = Kt.j;
            if (variant != noPrefix && ((Integer) this.outputHandler) == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            } else if (variant == noPrefix && ((Integer) this.outputHandler) != null) {
                throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            } else if (variant == noPrefix) {
                Xw.a(new byte[0]);
                return new bu(15);
            } else if (variant == Kt.i) {
                // Builds a 5-byte prefix: a leading 0 for Kt.i, then the int ID big-endian. ID 1
                // gives bytes 0, 0, 0, 0, 1.
                Xw.a(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.outputHandler).intValue()).array());
                return new bu(15);
            } else if (variant == Kt.h) {
                // Same layout as above with a leading 1 for Kt.h, so ID 1 gives 1, 0, 0, 0, 1.
                Xw.a(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.outputHandler).intValue()).array());
                return new bu(15);
            } else {
                // Reached for any variant other than j, i and h.
                throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: ".concat(String.valueOf(((gu) this.database).g)));
            }
        } else {
            throw new GeneralSecurityException("HMAC key size mismatch");
        }
    }

    @Override
    public void o(Throwable th) {
        // The message names the Uri held in referenceQueue.
        y9_2.o("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.referenceQueue)));
    }

    // Depth-first topological ordering of the dependency graph; fails on cycles.
    public void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already in the output list are skipped, so a shared dependency is emitted once.
        if (!arrayList.contains(obj)) {
            // hashSet holds the nodes on the current path. Meeting one of them again means a
            // cycle.
            if (!hashSet.contains(obj)) {
                hashSet.add(obj);
                ArrayList arrayList2 = (ArrayList) ((androidx.collection.SimpleArrayMap) this.dataMap).getOrDefault(obj, null);
                if (arrayList2 != null) {
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        visit(arrayList2.get(i), arrayList, hashSet);
                    }
                }
                // A node is appended only after all its dependencies. For example, with a→[b] and
                // b→[], visiting a yields [b, a].
                hashSet.remove(obj);
                arrayList.add(obj);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    /**
     * Leaves all four fields null, so build throws "Cannot build without parameters" until
     * database is set.
     */
    public WorkerStore() {
    }

    /** Called by the cleaner thread (DispatchRunnable kind 18) for each released reference. */
    public void onEntryReleased(app.cache.TrackedReference reference) {
        // The reference must be a W1.b_2, or the cast throws ClassCastException.
        cleanupEntry((W1.b_2) reference);
    }
}
