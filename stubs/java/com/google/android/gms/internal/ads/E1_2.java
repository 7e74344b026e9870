// Stand-in for a merged R8 continuation (AdMob internal name; here ML Kit translation's
// download-then-translate step, ML Kit translate is not served): kind 22 asks the translator, with
// its download conditions, for its model and passes the task on.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class E1_2 implements Continuation<Object, Task<Object>> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public E1_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
