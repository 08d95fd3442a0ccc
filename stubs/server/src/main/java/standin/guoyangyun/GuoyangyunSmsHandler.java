// Stand-in for the guoyangyun SMS platform (https://api.guoyangyun.com, reached through the Host route -> /guoyangyun):
// variable SMS sending, delivery reports, balance, and the master account's sub-accounts. Accounts are checked by
// appkey/appsecret: the master account of standin.guoyangyun (the programs' appKey/appSecret) and the sub-accounts
// it created. Messages, reports and balances live in memory; every message is reported delivered. The sends refused to a
// logged-out sub-account are counted (field refused of the account, as searchAccount shows it).
package standin.guoyangyun;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/guoyangyun")
public class GuoyangyunSmsHandler {

    private static final String PRODUCT = "国内会员营销短信";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final String masterKey;
    private final int initialBalance;
    /** appKey -> account (username, corp, mobile, password, appKey, appSecret, status, created, modified, balance, used). */
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    /** appKey -> messages sent and not yet reported. */
    private final Map<String, List<Map<String, Object>>> unreported = new ConcurrentHashMap<>();
    private final AtomicLong smsIds = new AtomicLong(System.currentTimeMillis() * 100);

    public GuoyangyunSmsHandler(@Value("${standin.guoyangyun.appkey}") String appKey,
                                @Value("${standin.guoyangyun.appsecret}") String appSecret,
                                @Value("${standin.guoyangyun.initial-balance:10000}") int initialBalance) {
        this.masterKey = appKey;
        this.initialBalance = initialBalance;
        Map<String, Object> master = newAccount("master", "master", "");
        master.put("appKey", appKey);
        master.put("appSecret", appSecret);
        accounts.put(appKey, master);
    }

    /** Form appkey, appsecret, mobile (comma list), content (※ list, the nth for the nth mobile, or one for all), sendtime. */
    @RequestMapping("/api/sms/variableSmsApi.htm")
    public Map<String, Object> send(@RequestParam Map<String, String> form) {
        Map<String, Object> account = account(form);
        if (account == null || !"1".equals(account.get("status"))) {
            if (account != null) {
                account.merge("refused", 1, (a, b) -> (int) a + (int) b);
            }
            return answer("-1", "appkey或appsecret错误或账户已注销");
        }
        String[] mobiles = form.getOrDefault("mobile", "").split(",");
        String[] contents = form.getOrDefault("content", "").split("※");
        if (mobiles[0].isEmpty() || contents[0].isEmpty() || (contents.length > 1 && contents.length != mobiles.length)) {
            return answer("-2", "手机号码与短信内容不匹配");
        }
        Date due;
        try {
            String sendtime = form.get("sendtime");
            due = sendtime == null || sendtime.isEmpty() ? new Date() : new SimpleDateFormat(TIME).parse(sendtime);
        } catch (ParseException e) {
            return answer("-3", "sendtime格式错误");
        }
        synchronized (account) {
            if ((int) account.get("balance") < mobiles.length) {
                return answer("-4", "余额不足");
            }
            List<Map<String, Object>> results = new ArrayList<>();
            for (int i = 0; i < mobiles.length; i++) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("smsid", String.valueOf(smsIds.incrementAndGet()));
                result.put("mobile", mobiles[i].trim());
                if (mobiles[i].trim().matches("1\\d{10}")) {
                    result.put("code", "0");
                    result.put("msg", "提交成功");
                    account.put("balance", (int) account.get("balance") - 1);
                    account.put("used", (int) account.get("used") + 1);
                    Map<String, Object> message = new LinkedHashMap<>(result);
                    message.put("content", contents.length > 1 ? contents[i] : contents[0]);
                    message.put("due", due);
                    unreported.computeIfAbsent((String) account.get("appKey"), k -> new ArrayList<>()).add(message);
                } else {
                    result.put("code", "1");
                    result.put("msg", "号码格式错误");
                }
                results.add(result);
            }
            Map<String, Object> answer = answer("0", "提交成功");
            answer.put("data", results);
            return answer;
        }
    }

    /** Reports of the messages sent (and due) since the last call, each delivered. */
    @RequestMapping("/api/sms/smsReport.htm")
    public Map<String, Object> report(@RequestParam Map<String, String> query) {
        Map<String, Object> account = account(query);
        if (account == null) {
            return answer("-1", "appkey或appsecret错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (account) {
            Date now = new Date();
            unreported.getOrDefault(account.get("appKey"), new ArrayList<>()).removeIf(message -> {
                if (((Date) message.get("due")).after(now)) {
                    return false;
                }
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("smsid", message.get("smsid"));
                report.put("mobile", message.get("mobile"));
                report.put("receiveStatus", "0");
                report.put("receiveCode", "DELIVRD");
                report.put("reportTime", new SimpleDateFormat(TIME).format(now));
                report.put("desc", "成功");
                list.add(report);
                return true;
            });
        }
        Map<String, Object> answer = answer("0", "成功");
        answer.put("list", list);
        return answer;
    }

    @RequestMapping("/api/sms/smsBalance.htm")
    public Map<String, Object> balance(@RequestParam Map<String, String> query) {
        Map<String, Object> account = account(query);
        if (account == null) {
            return answer("-1", "appkey或appsecret错误");
        }
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productName", PRODUCT);
        product.put("balance", String.valueOf(account.get("balance")));
        product.put("totalUsage", String.valueOf(account.get("used")));
        Map<String, Object> answer = answer("0", "成功");
        answer.put("data", new Object[] {product});
        return answer;
    }

    /** Master account only: username, corp, password[, mobile]; data is the new sub-account with its appKey/appSecret. */
    @RequestMapping("/api/user/createAccount.htm")
    public Map<String, Object> createAccount(@RequestParam Map<String, String> query) {
        if (!isMaster(query)) {
            return answer("-1", "appkey或appsecret错误");
        }
        String username = query.get("username");
        if (username == null || username.isEmpty() || subAccount(username) != null) {
            return answer("-5", "用户名为空或已存在");
        }
        Map<String, Object> account = newAccount(username, query.get("corp"), query.get("mobile"));
        account.put("password", query.getOrDefault("password", UUID.randomUUID().toString().substring(0, 8)));
        accounts.put((String) account.get("appKey"), account);
        Map<String, Object> answer = answer("0", "成功");
        answer.put("data", view(account));
        return answer;
    }

    /** Master account only: username and the fields to change (corp, password, status). */
    @RequestMapping("/api/user/updateAccount.htm")
    public Map<String, Object> updateAccount(@RequestParam Map<String, String> query) {
        Map<String, Object> account = isMaster(query) ? subAccount(query.get("username")) : null;
        if (account == null) {
            return answer("-6", "账户不存在或无权限");
        }
        for (String field : new String[] {"corp", "password", "status"}) {
            if (query.get(field) != null && !query.get(field).isEmpty()) {
                account.put(field, query.get(field));
            }
        }
        account.put("modified", new SimpleDateFormat(TIME).format(new Date()));
        Map<String, Object> answer = answer("0", "成功");
        answer.put("data", view(account));
        return answer;
    }

    /** The master account sees the named sub-account, or all of them without a username; a sub-account sees itself. */
    @RequestMapping("/api/user/searchAccount.htm")
    public Map<String, Object> searchAccount(@RequestParam Map<String, String> query) {
        Map<String, Object> caller = account(query);
        if (caller == null) {
            return answer("-1", "appkey或appsecret错误");
        }
        String username = isMaster(query) ? query.getOrDefault("username", "") : String.valueOf(caller.get("username"));
        List<Map<String, Object>> data = new ArrayList<>();
        accounts.values().stream().filter(a -> !masterKey.equals(a.get("appKey")))
                .filter(a -> username.isEmpty() || username.equals(a.get("username"))).forEach(a -> data.add(view(a)));
        Map<String, Object> answer = answer("0", "成功");
        answer.put("data", data);
        return answer;
    }

    /** Status "0": the sub-account can no longer send. */
    @RequestMapping("/api/user/logoutAccount.htm")
    public Map<String, Object> logoutAccount(@RequestParam Map<String, String> query) {
        Map<String, String> update = new LinkedHashMap<>(query);
        update.put("status", "0");
        return updateAccount(update);
    }

    private Map<String, Object> newAccount(String username, String corp, String mobile) {
        String now = new SimpleDateFormat(TIME).format(new Date());
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("username", username);
        account.put("corp", corp);
        account.put("mobile", mobile);
        account.put("appKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        account.put("appSecret", UUID.randomUUID().toString().replace("-", ""));
        account.put("status", "1");
        account.put("created", now);
        account.put("modified", now);
        account.put("balance", initialBalance);
        account.put("used", 0);
        return account;
    }

    /** The account named by the request's appkey, when its appsecret matches. */
    private Map<String, Object> account(Map<String, String> request) {
        Map<String, Object> account = accounts.get(request.getOrDefault("appkey", ""));
        return account != null && account.get("appSecret").equals(request.get("appsecret")) ? account : null;
    }

    private boolean isMaster(Map<String, String> request) {
        return masterKey.equals(request.get("appkey")) && account(request) != null;
    }

    private Map<String, Object> subAccount(String username) {
        return accounts.values().stream().filter(a -> !masterKey.equals(a.get("appKey")))
                .filter(a -> a.get("username").equals(username)).findFirst().orElse(null);
    }

    private static Map<String, Object> view(Map<String, Object> account) {
        Map<String, Object> view = new LinkedHashMap<>(account);
        view.remove("balance");
        view.remove("used");
        return view;
    }

    private static Map<String, Object> answer(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
