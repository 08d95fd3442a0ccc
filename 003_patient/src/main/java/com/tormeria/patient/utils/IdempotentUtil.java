/*
 * Keeps a per-thread idempotency flag: openIdempotent sets it, cleanIdempotent removes it, and
 * getIdempotent returns true or null, because nothing sets false.
 */
package com.tormeria.patient.utils;

import org.springframework.stereotype.Component;


@Component
public class IdempotentUtil {

    private static final ThreadLocal<Boolean> IS_IDEMPOTENT = new ThreadLocal<>();

    public static void openIdempotent(){
        IS_IDEMPOTENT.set(true);
    }

    public static void cleanIdempotent(){
        IS_IDEMPOTENT.remove();
    }

    public static Boolean getIdempotent(){ return IS_IDEMPOTENT.get();};
}
