package com.tormeria.patient.utils;

import cn.hutool.core.util.IdUtil;

/**
 * Snowflake ids from hutool's shared generator, the one the rest of the code already uses.
 */
public class SnowflakeIdWorker {

    public static long nextId() {
        return IdUtil.getSnowflakeNextId();
    }
}
