// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

public class UniqueKeyGenerator {

    private static final IdWorker ID_WORKER = new IdWorker(0, 0);

    /** A unique, time-ordered numeric id as text. */
    public static String generateViewId() {
        return String.valueOf(ID_WORKER.nextId());
    }
}
