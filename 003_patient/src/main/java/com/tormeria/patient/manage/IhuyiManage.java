package com.tormeria.patient.manage;

import com.tormeria.patient.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Ihuyi (互亿无线) voice notification: form POST {host}/vm/Submit.json with account, password,
 * mobile and content (the voice template's variable text); the provider's JSON reply is returned
 * as it is (code 2 = accepted).
 */
@Component
public class IhuyiManage {

    private static final Logger log = LoggerFactory.getLogger(IhuyiManage.class);

    private static final String SUBMIT_PATH = "/vm/Submit.json";

    private static final String STORE_CONTENT = "您有新的DTP预约订单，请及时处理";

    @Value("${remote.ihuyi.host}")
    private String host;

    @Value("${remote.ihuyi.account}")
    private String account;

    @Value("${remote.ihuyi.password}")
    private String password;

    /** Voice call to phone reading out text (a name or a message). */
    public String callDoctor(String text, String phone) {
        return call(phone, text);
    }

    /** Voice call telling a store of a new reservation. */
    public String callStore(String phone) {
        return call(phone, STORE_CONTENT);
    }

    private String call(String mobile, String content) {
        Map<String, String> form = new HashMap<>();
        form.put("account", account);
        form.put("password", password);
        form.put("mobile", mobile);
        form.put("content", content);
        String result = HttpUtils.post(host, SUBMIT_PATH, form);
        log.info("语音通知 mobile:{} 返回:{}", mobile, result);
        return result;
    }
}
