// Stand-in for the WorkManager database that Room generates.
package androidx.work.impl;

/**
 * Adds nothing to WorkDatabase; Room's generated class implements its DAOs.
 */
public final class WorkDatabase_Impl extends WorkDatabase {
}
