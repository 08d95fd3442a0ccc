/*
 * Blocks repeat calls to methods marked @Idempotent. The listed field values of the named argument
 * are joined with the method signature, hashed with MD5 and claimed as a Redis key for five
 * minutes. A call that finds the key already present fails with a BusinessException before the
 * method runs. The key is never deleted here, so the same values are refused for the full window,
 * whether the first call succeeded or threw.
 */
package com.tormeria.patient.aop;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.utils.MD5Utils;
import com.tormeria.patient.annotation.Idempotent;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.utils.AopUtils;
import com.tormeria.patient.utils.RedisUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class IdempotentAspect {

    private static final Logger log = LoggerFactory.getLogger(IdempotentAspect.class);


    /**
     * Only the key's presence matters; this stored value is never read back here.
     */
    private static final String ONE = "1";


    private final RedisTemplate<String, Object> redisTemplate;

    @Around(value = "@annotation(com.tormeria.patient.annotation.Idempotent)")
    public Object methodAround(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        Method method = signature.getMethod();

        Idempotent idempotent = method.getAnnotation(Idempotent.class);
        // 判重字段
        String field = idempotent.field();

        // 参数名称
        String name = idempotent.name();


        // Field names are used exactly as split, so a space after a comma becomes part of the next
        // name.
        List<String> fields = Arrays.asList(field.split(","));

        StringBuilder sb = new StringBuilder();

        // 获取参数信息
        Map<String, Object> paramValue = AopUtils.getParamValue(joinPoint);

        Object idempotentEntity = paramValue.get(name);

        for (String s : fields) {
            String value = String.valueOf(AopUtils.getFieldValue(idempotentEntity, s));
            // With fields "userId,orderNo" and the values 7 and A1, this builds
            // "userId,7orderNo,A1". Appending the method text afterwards keeps equal values on
            // different methods apart.
            sb.append(s).append(",").append(value);
        }
        sb.append(method.toString());

        log.info("重复点击字符串:{}", JSON.toJSONString(sb.toString()));
        String idepotentKey = MD5Utils.string2MD5(sb.toString());

        String apiIdempotentKey = RedisUtil.getApiIdempotentKey(idepotentKey);

        // 五分钟内运行一次: the key is set only if absent, in one step, so of two identical calls
        // arriving together only one goes through.
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(apiIdempotentKey, ONE, 5L, TimeUnit.MINUTES);
        // A null reply counts as a refusal too, not only false.
        if (!Boolean.TRUE.equals(acquired)) {
            throw new BusinessException("不可重复点击");
        }


        Object proceed = joinPoint.proceed();


        return proceed;
    }

    public IdempotentAspect(RedisTemplate<String, Object> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }
}
