// Stand-in for the payment aggregator (${pay.http} = .../pay): POST /qr_code/prepayment checks the request's sign
// (sha1 hex of the key followed by name+value of every non-empty field in name order, "sign" left out; key =
// standin.pay.sign-key = the programs' pay.sign_key), issues a QR code for the order and records it UNPAID.
// Billing stand-in: nothing is ever paid by itself. Only tests call POST /pay/dev/notify, which posts the signed
// paid notify (PayNotifyReqVO fields) of an order to the payNotifyUrl it was created with, and answers that notify.
package standin.pay;

import static standin.Answers.answer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/pay")
public class PayAggregatorHandler {

    private final String signKey;
    private final RestTemplate rest = new RestTemplate();
    /** outTradeNo -> the prepayment request as sent, plus codeUrl, tradeNo and status. */
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    public PayAggregatorHandler(@Value("${standin.pay.sign-key}") String signKey) {
        this.signKey = signKey;
    }

    @PostMapping("/qr_code/prepayment")
    public Map<String, Object> prepayment(@RequestBody String body) {
        JSONObject request = JSON.parseObject(body);
        if (request == null || !sign(request).equalsIgnoreCase(String.valueOf(request.get("sign")))) {
            return answer("0", "sign error", null);
        }
        String outTradeNo = request.getString("outTradeNo");
        BigDecimal amount = request.getBigDecimal("actuallyAmount");
        if (outTradeNo == null || outTradeNo.isEmpty() || amount == null || amount.signum() <= 0) {
            return answer("0", "outTradeNo and a positive actuallyAmount are required", null);
        }
        JSONObject order = orders.computeIfAbsent(outTradeNo, k -> {
            String tradeNo = UUID.randomUUID().toString().replace("-", "");
            request.put("tradeNo", tradeNo);
            request.put("codeUrl", "weixin://wxpay/bizpayurl?pr=" + tradeNo.substring(0, 12));
            request.put("status", "UNPAID");
            return request;
        });
        if (order.getBigDecimal("actuallyAmount").compareTo(amount) != 0) {
            return answer("0", "outTradeNo " + outTradeNo + " exists with another amount", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("outTradeNo", outTradeNo);
        data.put("tradeNo", order.get("tradeNo"));
        data.put("codeUrl", order.get("codeUrl"));
        data.put("status", order.get("status"));
        return answer("1", "success", data);
    }

    /** Tests only: the payer paid the order; posts the paid notify to its payNotifyUrl and answers the reply. */
    @PostMapping("/dev/notify")
    public Map<String, Object> notifyPaid(@RequestParam String outTradeNo,
                                          @RequestParam(defaultValue = "WECHAT_PAY") String payChannel) {
        JSONObject order = orders.get(outTradeNo);
        if (order == null) {
            return answer("0", "no order " + outTradeNo, null);
        }
        order.put("status", "PAID");
        // the receiver signs payTime as its Date.toString(): send whole seconds
        Date payTime = new Date(System.currentTimeMillis() / 1000 * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Map<String, Object> notify = new LinkedHashMap<>();
        notify.put("returnCode", "SUCCESS");
        notify.put("returnMsg", "OK");
        notify.put("resultCode", "SUCCESS");
        notify.put("payChannel", payChannel);
        notify.put("serviceCode", order.get("serviceCode"));
        notify.put("dealTradeNo", "D" + order.get("tradeNo"));
        notify.put("outTradeNo", outTradeNo);
        notify.put("totalAmount", order.get("actuallyAmount"));
        notify.put("payTime", payTime);
        notify.put("tradeNo", order.get("tradeNo"));
        notify.put("mchCode", order.get("mchCode"));
        notify.put("applyId", order.get("applyCode"));
        notify.put("sign", sign(notify));
        notify.put("payTime", format.format(payTime));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("outTradeNo", outTradeNo);
        data.put("status", order.get("status"));
        data.put("notify", notify);
        try {
            data.put("notifyReply", rest.postForObject(order.getString("payNotifyUrl"), notify, String.class));
        } catch (RestClientException e) {
            data.put("notifyReply", e.getMessage());
        }
        return answer("1", "success", data);
    }

    private String sign(Map<String, Object> fields) {
        StringBuilder text = new StringBuilder(signKey);
        new TreeMap<>(fields).forEach((name, value) -> {
            if (!"sign".equalsIgnoreCase(name) && value != null && !value.toString().trim().isEmpty()) {
                text.append(name).append(value);
            }
        });
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
