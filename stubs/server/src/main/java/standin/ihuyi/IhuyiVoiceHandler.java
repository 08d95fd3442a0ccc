// Stand-in for the Ihuyi (互亿无线) voice notification API (remote.ihuyi.host = .../ihuyi): form POST /vm/Submit.json
// with account, password, mobile, content. The account must be standin.ihuyi.account/password (the programs'
// remote.ihuyi.account/password); each accepted call is recorded and answered with its voiceid (code 2 = accepted).
package standin.ihuyi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ihuyi")
public class IhuyiVoiceHandler {

    private final String account;
    private final String password;
    private final AtomicLong voiceIds = new AtomicLong(System.currentTimeMillis());
    private final List<Map<String, Object>> calls = new ArrayList<>();

    public IhuyiVoiceHandler(@Value("${standin.ihuyi.account}") String account,
                             @Value("${standin.ihuyi.password}") String password) {
        this.account = account;
        this.password = password;
    }

    @PostMapping("/vm/Submit.json")
    public Map<String, Object> submit(@RequestParam(defaultValue = "") String account,
                                      @RequestParam(defaultValue = "") String password,
                                      @RequestParam(defaultValue = "") String mobile,
                                      @RequestParam(defaultValue = "") String content) {
        if (account.isEmpty()) {
            return answer(401, "帐号不能为空", null);
        }
        if (password.isEmpty()) {
            return answer(402, "密码不能为空", null);
        }
        if (!this.account.equals(account) || !this.password.equals(password)) {
            return answer(405, "用户名或密码不正确", null);
        }
        if (mobile.isEmpty()) {
            return answer(403, "手机号码不能为空", null);
        }
        if (!mobile.matches("1\\d{10}|0\\d{9,11}")) {
            return answer(406, "手机格式不正确", null);
        }
        if (content.isEmpty()) {
            return answer(404, "语音内容不能为空", null);
        }
        String voiceId = String.valueOf(voiceIds.incrementAndGet());
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("voiceid", voiceId);
        call.put("mobile", mobile);
        call.put("content", content);
        // An accepted call is only kept in this in-memory list and no voice call is placed, unlike
        // the real service, which phones the number with the content.
        synchronized (calls) {
            calls.add(call);
        }
        return answer(2, "提交成功", voiceId);
    }

    private static Map<String, Object> answer(int code, String msg, String voiceId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("voiceid", voiceId);
        return answer;
    }
}
