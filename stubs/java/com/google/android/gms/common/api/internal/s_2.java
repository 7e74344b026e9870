// Stand-in for an R8-obfuscated Play services API-client runnable (its real name is not exposed):
// f() = its run body.
package com.google.android.gms.common.api.internal;

public abstract class s_2 {
    public abstract void f();
}
