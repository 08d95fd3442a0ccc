/*
 * Registers the JWT interceptor with Spring MVC so it runs on server, manage and follow-up API
 * paths, except one disease-list endpoint.
 */
package com.tormeria.patient.common.config;

import com.tormeria.patient.interceptor.JWTInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 拦截器配置类
 */
@Configuration
public class RegistryConfiguration implements WebMvcConfigurer {

    /**
     * 拦截器鉴权的请求路径
     */
    private static final String SEVER_API_PATH = "/api/*/server/**";

    /**
     * A single * matches exactly one path segment, so this covers /api/{module}/manage/ and
     * anything below it.
     */
    private static final String APPLET_API_PATH = "/api/*/manage/**";

    /**
     * Matches manage at any depth under /api/follow; /api/follow/manage/ also matches
     * APPLET_API_PATH, which is harmless since the interceptor is registered once.
     */
    private static final String FOLLOW_API_PATH = "/api/follow/**/manage/**";

    @Autowired
    JWTInterceptor jwtInterceptor;

    /**
     * 拦截器添加拦截路径和排除拦截路径
     * @param registry 拦截器注册处
     */
    public void addInterceptors(InterceptorRegistry registry) {
        //添加需要拦截的path
        registry.addInterceptor(jwtInterceptor).addPathPatterns(
                SEVER_API_PATH, APPLET_API_PATH, FOLLOW_API_PATH
        ).excludePathPatterns(
                "/api/diseases/manage/v1/diseases/list"
        );
    }
}
