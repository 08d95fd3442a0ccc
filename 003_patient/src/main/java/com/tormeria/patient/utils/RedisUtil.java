/*
 * Spring bean over the injected RedisTemplate: value reads and writes with optional expiry, key
 * checks, deletes and pattern lookups. The static helper builds idempotency keys under one fixed
 * prefix without needing the bean.
 */
package com.tormeria.patient.utils;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis access over the String-keyed template (common.config.RedisConfig). TTLs are in seconds
 * unless a TimeUnit is given.
 */
@Component
public class RedisUtil {

    private static final String API_IDEMPOTENT_KEY_PREFIX = "byh-patient-platform:api_idempotent:";

    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Prepends the fixed prefix, e.g. "abc" gives "byh-patient-platform:api_idempotent:abc".
     */
    public static String getApiIdempotentKey(String key) {
        return API_IDEMPOTENT_KEY_PREFIX + key;
    }

    public Object get(String key) {
        // A null key returns null without calling Redis.
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    public void set(String key, Object value) {
        redisTemplate.opsForValue().set(key, value);
    }

    public void set(String key, Object value, long seconds) {
        redisTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    public void set(String key, Object value, long time, TimeUnit timeUnit) {
        redisTemplate.opsForValue().set(key, value, time, timeUnit);
    }

    public boolean hasKey(String key) {
        // RedisTemplate.hasKey returns a Boolean that can be null; comparing with TRUE turns null
        // into false.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    public void del(String... keys) {
        // Null or no keys is a no-op, so no empty delete reaches Redis.
        if (keys == null || keys.length == 0) {
            return;
        }
        // One key goes through the single-key delete; several go in one call as a list.
        if (keys.length == 1) {
            redisTemplate.delete(keys[0]);
        } else {
            redisTemplate.delete(Arrays.asList(keys));
        }
    }

    public Set<String> keys(String pattern) {
        // The pattern uses Redis glob syntax, e.g. "prefix*".
        return redisTemplate.keys(pattern);
    }
}
