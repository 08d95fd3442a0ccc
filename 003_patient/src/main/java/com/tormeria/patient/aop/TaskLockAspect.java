package com.tormeria.patient.aop;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.utils.RedisUtil;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Lets an annotated task run only while its keyName is absent from Redis, so only one run holds
 * the key at a time.
 */
@Aspect
@Component
public class TaskLockAspect {


    private static final Logger log = LoggerFactory.getLogger(TaskLockAspect.class);


    private static final String ONE = "1";

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private RedisTemplate<String, Object> redisTemplate;


    /**
     * Declared void, so any return value of the advised method is dropped.
     */
    @Around(value = "@annotation(com.tormeria.patient.annotation.TaskLockAnnotation)")
    public void methodAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();

        if (method.isAnnotationPresent(TaskLockAnnotation.class)) {
            TaskLockAnnotation annotation = method.getAnnotation(TaskLockAnnotation.class);
            String keyName = annotation.keyName();
            long timeValue = annotation.timeValue();
            TimeUnit timeUnit = annotation.timeUnit();

            // 不存在时存入redis中. If the key exists, this run is skipped silently rather than queued.
            Boolean acquired = redisTemplate.opsForValue().setIfAbsent(keyName, ONE, timeValue, timeUnit);
            if (!Boolean.TRUE.equals(acquired)) {
                return;
            }
            // Exceptions are logged with their stack trace and rethrown. The finally block frees the
            // key so the next run can start. The expiry, one hour by default, frees it if the
            // process dies first.
            try {
                // 执行方法
                joinPoint.proceed();
            } catch (Exception e) {
                log.error("e:{}", e.getMessage(), e);
                throw e;
            } finally {
                // 删除键
                redisUtil.del(keyName);
            }

        }

    }


}
