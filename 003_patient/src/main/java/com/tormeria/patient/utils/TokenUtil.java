/*
 * Resolves a login token into a TokenEntity. The token is parsed with the app secret from
 * ProjProperties, and the account's cached entity is then loaded from Redis under TOKEN_KEY_PREFIX
 * plus the account id. A token with no token body is rejected with BusinessException code 1110001.
 */
package com.tormeria.patient.utils;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.config.ProjProperties;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.utils.newtokenutil.TokenBody;
import com.tormeria.patient.utils.newtokenutil.exception.TokenParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TokenUtil {
    private static final Logger log = LoggerFactory.getLogger(TokenUtil.class);

    @Autowired
    RedisUtil redisUtil;

    @Autowired
    ProjProperties projProperties;

    public static String TOKEN_KEY_PREFIX = "patient_token_key_prefix:";

    public TokenEntity getTokenEntity(String tokenJson){
        TokenBody tokenBody = new TokenBody();
        try {
            tokenBody = com.tormeria.patient.utils.newtokenutil.TokenUtil.parse(tokenJson,projProperties.getAuthTokenAppSecret());

        } catch (TokenParseException e) {
            // A parse failure is only printed. The newly constructed TokenBody is kept, and the
            // emptiness check below decides what happens next.
            e.printStackTrace();
        }
        log.info("tokenbody:{}",tokenBody);

        TokenEntity tokenEntity =new TokenEntity();
        if(ObjectUtil.isEmpty(tokenBody.getTokenJson())){
            throw new BusinessException("1110001", "token失效或已过期");
        }
        // With no cached entry, the result carries only the account id; otherwise the cached JSON
        // is deserialized in full.
        if(null==redisUtil.get(TOKEN_KEY_PREFIX + tokenBody.getTokenJson().getAccountId())){
            tokenEntity.setId(tokenBody.getTokenJson().getAccountId());
        }else {
            tokenEntity = JSON.parseObject(redisUtil.get(TOKEN_KEY_PREFIX + tokenBody.getTokenJson().getAccountId())
                    .toString(), TokenEntity.class);
        }
        return tokenEntity;
    }


}
