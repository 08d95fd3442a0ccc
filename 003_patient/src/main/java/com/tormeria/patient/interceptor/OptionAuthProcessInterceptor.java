/*
 * Permission interceptor that loads the caller's TokenEntity through TokenUtil from the raw
 * "token" header. It rejects the request when the entity has no data-authority type. It also
 * rejects it when the handler's OptionAuthProcess annotation contains none of the entity's
 * "&&"-joined permissions. Loopback callers skip all checks.
 */
package com.tormeria.patient.interceptor;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.common.enums.ErrorEnum;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.utils.TokenUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * @ClassName OptionAuthProcessInterceptor
 * @Description 权限拦截器 当前方法具有何种权限，何种权限方可访问
 */
public class OptionAuthProcessInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(OptionAuthProcessInterceptor.class);

    @Autowired
    TokenUtil tokenUtil;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        log.info("用户权限校验拦截器");
        // The address goes through InetAddress, so any loopback form such as "::1" bypasses the
        // checks.
        if (isLoopbackAddress(request.getRemoteAddr())) {
            return true;
        }
        //对请求类型进行处理
        HandlerMethod handlerMethod = null;
        try {
            // A handler that is not a HandlerMethod fails the cast and is reported as a
            // BusinessException.
            handlerMethod = (HandlerMethod) handler;
        } catch (Exception e) {
            throw new BusinessException("请求地址不存在！");
        }
        //根据token获取用户信息
        String tokenJson = request.getHeader("token");
        // Its fields are read without a null check, so getTokenEntity must return an object here.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(tokenJson);
        if (Objects.isNull(tokenEntity.getDataAuthType())) {
            throw new BusinessException("数据权限为空，无法查看！");
        }

        //判断请求类型 是否具有权限
        OptionAuthProcess methodAnnotation = handlerMethod.getMethodAnnotation(OptionAuthProcess.class);
        // Handlers without the annotation pass once the data-authority check has succeeded.
        if (!ObjectUtils.isEmpty(methodAnnotation)) {
            //判断是否具有权限
            if (Arrays.stream(tokenEntity.getPermissions().split("&&")).filter(s -> !s.isEmpty()).noneMatch(s -> methodAnnotation.value().contains(s))) {
                //错误信息直接返回即可
                throw new BusinessException(ErrorEnum.NOT_PERMISSION);
            }
            log.info("通过权限校验，权限标识{}", methodAnnotation.value());
            log.info("用户信息如下：{}", JSON.toJSON(tokenEntity));
        }
        return true;
    }

    private static boolean isLoopbackAddress(String remoteAddr) {
        if (remoteAddr == null || remoteAddr.isEmpty()) {
            return false;
        }
        try {
            return InetAddress.getByName(remoteAddr).isLoopbackAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
