// Stand-in for androidx.work.impl.WorkDatabase (WorkManager, not served).
package androidx.work.impl;

public class WorkDatabase {}
