/*
 * Spring MVC interceptor that authenticates every request from a non-loopback address by its
 * "token" header. It validates the token through AuthClientApi and lets the PATIENT_WX channel
 * through at that point. For other channels it loads the account and its permissions from the two
 * DAOs, checks them against the handler's OptionAuthProcess annotation, and caches a TokenEntity
 * in Redis. A request with a missing or rejected token gets a JSON error body written directly and
 * is stopped before the controller.
 */
package com.tormeria.patient.interceptor;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.common.enums.ErrorEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiAuthInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.model.AuthInfo;
import com.tormeria.patient.service.client.AuthClientApi;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.tormeria.patient.utils.newtokenutil.TokenBody;
import com.tormeria.patient.utils.newtokenutil.TokenJson;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * @Description: JWT拦截器 用于对JWT校验
 */
@Component
public class JWTInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(JWTInterceptor.class);

    @Autowired
    @Lazy
    AuthClientApi authClientApi;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiAuthInfoDao biAuthInfoDao;

    @Autowired
    RedisUtil redisUtil;

    public static final String TOKEN_KEY = "token";
    public static final String CHANNEL_KEY = "channel";
    /**
     * 授权认证失败消息
     */
    public static final String UNAUTHORIZED_ZH = "{\"code\":\"1110001\",\"msg\":\"您的登录信息已过期，请重新登录\"}";
    /**
     * 响应内容类型
     */
    public static final String CONTENT_TYPE = "application/json;charset=UTF-8";

    /**
     * 本地访问地址，不做校验
     */
    public final static String LOCALHOST = "localhost";
    public final static String LOCALHOST2 = "127.0.0.1";


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        // Loopback callers skip every check below. The address goes through InetAddress, so forms
        // such as "::1" also count as loopback.
        if (!isLoopbackAddress(request.getRemoteAddr())) {
            //对请求类型进行处理
            HandlerMethod handlerMethod = null;
            try {
                // Any handler that is not a HandlerMethod makes the cast throw ClassCastException,
                // which is rethrown as a BusinessException.
                handlerMethod = (HandlerMethod) handler;
            } catch (Exception e) {
                throw new BusinessException("请求地址不存在！");
            }
            //从header中得到token
            String token = request.getHeader(TOKEN_KEY);
            log.info("请求地址uri:{}", request.getRequestURI());
            // A missing or empty header goes straight to the unauthorized response at the end.
            if (StringUtils.isNotEmpty(token)) {
                //验证token
                BaseResponse<TokenBody> baseResponse = authClientApi.validTokennew(token);
                log.info("baseResponse{}", baseResponse);
                if (baseResponse.isSuccess()) {
                    // The data is serialized and parsed again to turn whatever object the client
                    // returned into a typed TokenBody.
                    String json = JSON.toJSONString(baseResponse.getData());
                    log.info("token_json:{}", json);
                    TokenBody tokenBody = JSON.parseObject(json, TokenBody.class);
                    TokenJson tokenJson = tokenBody.getTokenJson();
                    // The channel is compared case-insensitively. These tokens return true with no
                    // account lookup, no permission check and no Redis write.
                    if("PATIENT_WX".equalsIgnoreCase(tokenJson.getChannelCode())){
                        //patient不校验权限
                        return true;
                    }
                    //拿到用户信息后验证权限
                    AccountInfoBO accountInfoEntity = biAccountInfoDao.getAccountInfoByAccountNo(tokenJson.getAccountNo());
                    if (Objects.isNull(accountInfoEntity)) {
                        throw new BusinessException("该账号不存在");
                    }
                    //查询 并组装权限数据
                    List<AuthInfoBO> authInfoList = biAuthInfoDao.getAuthListByUserId(tokenJson.getAccountId());
                    // This tests the account's authType, not the permission list. An account with
                    // no data-authority type is refused even when the handler has no annotation.
                    if (Objects.isNull(accountInfoEntity.getAuthType())) {
                        throw new BusinessException("数据权限为空，无法查看！");
                    }
                    //判断请求类型 是否具有权限
                    OptionAuthProcess methodAnnotation = handlerMethod.getMethodAnnotation(OptionAuthProcess.class);
                    if (!ObjectUtils.isEmpty(methodAnnotation)) {
                        // Only entries with type 2 and a non-empty permission count. They are
                        // joined with "&&" and split again: "a:view" and "a:edit" become
                        // "a:view&&a:edit", then ["a:view","a:edit"]. Access passes if any one of
                        // them is contained in the annotation's value.
                        String authInfo = authInfoList.parallelStream().filter(dto -> Integer.valueOf(2).equals(dto.getType()) && StringUtils.isNotEmpty(dto.getPermission())).map(AuthInfo::getPermission).collect(Collectors.joining("&&"));
                        //判断是否具有权限
                        if (StringUtils.isBlank(authInfo) || Arrays.stream(authInfo.split("&&")).noneMatch(s -> methodAnnotation.value().contains(s))) {
                            //错误信息直接返回即可
                            throw new BusinessException(ErrorEnum.NOT_PERMISSION);
                        }
                        log.info("通过权限校验，权限标识{}", methodAnnotation.value());
                        log.info("用户信息如下：{}", JSON.toJSON(tokenJson));
                    }

                    //验证通过 则将用户信息存到redis中
                    TokenEntity tokenEntity = new TokenEntity();
                    tokenEntity.setAccountNo(accountInfoEntity.getAccountNo());
                    tokenEntity.setDataAuthType(accountInfoEntity.getAuthType());
                    tokenEntity.setId(accountInfoEntity.getAccountInfoId());
                    //组装数据权限
                    String permissions = authInfoList.parallelStream().filter(dto -> Integer.valueOf(2).equals(dto.getType()) && StringUtils.isNotEmpty(dto.getPermission())).map(AuthInfo::getPermission).collect(Collectors.joining("&&"));
                    // This uses the same type-2 filter as the annotation check. It is recomputed
                    // here so the cached entity carries permissions even when the handler has no
                    // annotation.
                    tokenEntity.setPermissions(permissions);
                    // Each authenticated request overwrites the entry keyed by TokenUtil's prefix
                    // plus the account id with the JSON of the new entity.
                    redisUtil.set(TokenUtil.TOKEN_KEY_PREFIX + accountInfoEntity.getAccountInfoId(), JSON.toJSONString(tokenEntity));
                    return true;
                }
            }
            // Reached when the token is empty or validation did not succeed. The body is written
            // directly, and returning false stops the chain.
            response.setContentType(CONTENT_TYPE);
            response.getWriter().write(UNAUTHORIZED_ZH);
            return false;
        }else {
            return true;
        }
    }

    /**
     * An empty or unresolvable address returns false, so that request is checked rather than let
     * through.
     */
    private static boolean isLoopbackAddress(String remoteAddr) {
        if (StringUtils.isEmpty(remoteAddr)) {
            return false;
        }
        try {
            return InetAddress.getByName(remoteAddr).isLoopbackAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
