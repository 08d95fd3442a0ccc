// Stand-in for the ERP "npserver" API (remote.nanhua.requestHost = .../erp/): a small working ERP in memory. Members
// created by genInsider.do get an insider id and are found by queryinsider; goods are seeded from standin.erp.goods,
// each with its starting stock per shop, and saCash.do sells from that stock (cancelSaCash.do puts it back);
// coupon rules and coupons get ids. Reply codes as the callers test them: by/* "200" ("500" = no member),
// genInsider/saCash/cancelSaCash/querySaCash returnCode "1", genCouponRule/genCoupon code "0".
package standin.erp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.ResolvableType;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/erp/npserver")
public class ErpHandler {

    private final AtomicLong nextId = new AtomicLong(10000001);
    /** Members by insider id. */
    private final Map<String, JSONObject> members = new ConcurrentHashMap<>();
    /** Goods by drugCode, in seed order. */
    private final Map<String, JSONObject> goods = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Stock by drugCode + "@" + shop; a shop not yet touched holds the good's seeded stock. */
    private final Map<String, BigDecimal> stock = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> couponRules = new ConcurrentHashMap<>();
    private final List<JSONObject> coupons = Collections.synchronizedList(new ArrayList<>());
    /** Sales by the caller's order id. */
    private final Map<String, JSONObject> sales = new ConcurrentHashMap<>();

    public ErpHandler(Environment env) {
        List<Map<String, String>> seeds = Binder.get(env).bind("standin.erp.goods", Bindable.<List<Map<String, String>>>of(
                ResolvableType.forClassWithGenerics(List.class, ResolvableType.forClassWithGenerics(Map.class, String.class, String.class))))
                .orElse(Collections.emptyList());
        for (Map<String, String> seed : seeds) {
            JSONObject good = new JSONObject(new LinkedHashMap<>(seed));
            good.put("baseGoodsId", String.valueOf(goods.size() + 1));
            good.put("drugStatus", 1);
            goods.put(seed.get("drugCode"), good);
        }
    }

    @PostMapping("/by/queryinsider")
    public Map<String, Object> queryInsider(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JSONObject member : members.values()) {
            if (same(query.getString("patientPhone"), member.getString("mobile"))
                    && same(query.getString("patientName"), member.getString("insidername"))
                    && (same(query.getString("patientMemberNo"), member.getString("insidercardno"))
                        || same(query.getString("patientMemberNo"), member.getString("insiderid")))) {
                found.add(patientInfo(member));
            }
        }
        return found.isEmpty() ? reply("code", "500", "no member found") : data(found);
    }

    @PostMapping("/genInsider.do")
    public Map<String, Object> genInsider(@RequestBody String body) {
        JSONObject insider = JSON.parseObject(body);
        String mobile = insider.getString("mobile");
        if (isEmpty(mobile) || isEmpty(insider.getString("insidername"))) {
            return reply("returnCode", "0", "mobile and insidername are required");
        }
        for (JSONObject member : members.values()) {
            if (mobile.equals(member.getString("mobile"))) {
                return reply("returnCode", "0", "member with mobile " + mobile + " exists: " + member.getString("insiderid"));
            }
        }
        String insiderId = String.valueOf(nextId.getAndIncrement());
        insider.put("insiderid", insiderId);
        members.put(insiderId, insider);
        Map<String, Object> answer = reply("returnCode", "1", "success");
        answer.put("insiderid", insiderId);
        return answer;
    }

    @PostMapping("/by/querygoods")
    public Map<String, Object> queryGoods(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        List<Map<String, Object>> found = new ArrayList<>();
        for (JSONObject good : goodsMatching(query.getString("drugCode"), null, query.getString("drugName"))) {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"drugBarCode", "drugCode", "drugName", "drugSpec", "drugPrice",
                    "wholePackingUnitName", "measureUnitName", "manufacturer", "drugApprovalNumber", "drugStatus"}) {
                info.put(key, good.get(key));
            }
            found.add(info);
        }
        return data(found);
    }

    @PostMapping("/by/querygoodsqty")
    public Map<String, Object> queryGoodsQty(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        String shop = isEmpty(query.getString("shopCode")) ? query.getString("storageID") : query.getString("shopCode");
        if (isEmpty(shop) || !shop.matches("\\d+")) {
            return reply("code", "400", "numeric shopCode or storageID is required");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (JSONObject good : goodsMatching(null, query.getJSONArray("drugCode"), query.getString("drugName"))) {
            Map<String, Object> qty = new LinkedHashMap<>();
            qty.put("baseGoodsId", good.getString("baseGoodsId"));
            qty.put("shopCode", Long.valueOf(shop));
            qty.put("customCode", good.getString("drugCode"));
            qty.put("stockNum", stockOf(good.getString("drugCode"), shop).longValue());
            found.add(qty);
        }
        return data(found);
    }

    @PostMapping("/genCouponRule.do")
    public Map<String, Object> genCouponRule(@RequestBody String body) {
        JSONObject rule = JSON.parseObject(body);
        if (isEmpty(rule.getString("coupon_name")) || isEmpty(rule.getString("coupon_amount"))) {
            return reply("code", "1", "coupon_name and coupon_amount are required");
        }
        String couponId = "CR" + nextId.getAndIncrement();
        rule.put("coupon_id", couponId);
        couponRules.put(couponId, rule);
        Map<String, Object> answer = reply("code", "0", "success");
        answer.put("coupon_id", couponId);
        return answer;
    }

    @PostMapping("/genCoupon.do")
    public Map<String, Object> genCoupon(@RequestBody String body) {
        JSONObject send = JSON.parseObject(body);
        JSONObject rule = send.getString("coupon_id") == null ? null : couponRules.get(send.getString("coupon_id"));
        JSONArray receivers = send.getJSONArray("member_info");
        if (rule == null || receivers == null || receivers.isEmpty()) {
            return reply("code", "1", "unknown coupon_id " + send.getString("coupon_id") + " or no member_info");
        }
        for (int i = 0; i < receivers.size(); i++) {
            JSONObject coupon = new JSONObject(new LinkedHashMap<>(receivers.getJSONObject(i)));
            coupon.put("coupon_no", "CP" + nextId.getAndIncrement());
            coupon.put("coupon_id", rule.getString("coupon_id"));
            coupon.put("batch_num", send.getString("batch_num"));
            coupon.put("begin_date", send.getString("begin_date"));
            coupons.add(coupon);
        }
        return reply("code", "0", receivers.size() + " coupon(s) issued in batch " + send.getString("batch_num"));
    }

    @PostMapping("/saCash.do")
    public Map<String, Object> saCash(@RequestBody String body) {
        JSONObject order = JSON.parseObject(body);
        String orderId = order.getString("orderid");
        String shop = order.getString("placepointid");
        JSONArray lines = order.getJSONArray("details");
        if (isEmpty(orderId) || isEmpty(shop) || lines == null || lines.isEmpty()) {
            return reply("returnCode", "0", "orderid, placepointid and details are required");
        }
        if (sales.containsKey(orderId) && !sales.get(orderId).getBooleanValue("cancelled")) {
            return reply("returnCode", "0", "order " + orderId + " already cashed");
        }
        BigDecimal amount = BigDecimal.ZERO;
        List<Map<String, Object>> details = new ArrayList<>();
        synchronized (stock) {
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                JSONObject good = goods.get(line.getString("goodsid"));
                BigDecimal qty = line.getBigDecimal("goodsqty") == null ? BigDecimal.ONE : line.getBigDecimal("goodsqty");
                if (good == null) {
                    return reply("returnCode", "0", "unknown goodsid " + line.getString("goodsid"));
                }
                if (stockOf(good.getString("drugCode"), shop).compareTo(qty) < 0) {
                    return reply("returnCode", "0", "not enough stock of " + good.getString("drugCode") + " at " + shop);
                }
                amount = amount.add(new BigDecimal(good.getString("drugPrice")).multiply(qty));
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("goodsId", good.getString("drugCode"));
                detail.put("goodsName", good.getString("drugName"));
                detail.put("spec", good.getString("drugSpec"));
                detail.put("manufacturer", good.getString("manufacturer"));
                detail.put("goodsqty", qty);
                detail.put("batchNum", good.getString("drugApprovalNumber"));
                details.add(detail);
            }
            details.forEach(d -> move((String) d.get("goodsId"), shop, ((BigDecimal) d.get("goodsqty")).negate()));
        }
        JSONObject pres = order.getJSONObject("presinfo") == null ? new JSONObject() : order.getJSONObject("presinfo");
        Map<String, Object> presInfo = new LinkedHashMap<>();
        presInfo.put("presNo", pres.getString("prescriptionnumber"));
        presInfo.put("presHospitalName", pres.getString("medicalorganis"));
        presInfo.put("presDeptName", pres.getString("department"));
        presInfo.put("presDoctorName", pres.getString("doctor"));
        JSONObject sale = new JSONObject(new LinkedHashMap<>());
        sale.put("orderId", orderId);
        sale.put("saleNo", "SA" + nextId.getAndIncrement());
        sale.put("shopId", shop);
        sale.put("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        sale.put("payAmount", amount);
        sale.put("payType", "1".equals(order.getString("ybflag")) ? "医保" : "现金");
        sale.put("phone", pres.getString("phone"));
        sale.put("presInfo", Collections.singletonList(presInfo));
        sale.put("details", details);
        sales.put(orderId, sale);
        return reply("returnCode", "1", sale.getString("saleNo"));
    }

    @PostMapping("/cancelSaCash.do")
    public Map<String, Object> cancelSaCash(@RequestBody String body) {
        JSONObject cancel = JSON.parseObject(body);
        JSONObject sale = activeSale(cancel.getString("orderid"));
        if (sale == null) {
            return reply("returnCode", "0", "no cashed order " + cancel.getString("orderid"));
        }
        synchronized (stock) {
            sale.put("cancelled", true);
            for (Object d : sale.getJSONArray("details")) {
                JSONObject detail = (JSONObject) JSON.toJSON(d);
                move(detail.getString("goodsId"), sale.getString("shopId"), detail.getBigDecimal("goodsqty"));
            }
        }
        return reply("returnCode", "1", "order " + sale.getString("orderId") + " cancelled");
    }

    /** Finds a sale by the caller's order id or by the ERP's sale number. */
    @PostMapping("/querySaCash.do")
    public Map<String, Object> querySaCash(@RequestBody String body) {
        JSONObject query = JSON.parseObject(body);
        JSONObject sale = activeSale(query.getString("orderId"));
        if (sale == null) {
            return reply("returnCode", "0", "no cashed order " + query.getString("orderId"));
        }
        Map<String, Object> answer = reply("returnCode", "1", "success");
        answer.putAll(sale);
        answer.remove("phone");
        return answer;
    }

    private JSONObject activeSale(String id) {
        for (JSONObject sale : sales.values()) {
            if (!sale.getBooleanValue("cancelled") && id != null
                    && (id.equals(sale.getString("orderId")) || id.equals(sale.getString("saleNo")))) {
                return sale;
            }
        }
        return null;
    }

    private List<JSONObject> goodsMatching(String code, JSONArray codes, String name) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (goods) {
            for (JSONObject good : goods.values()) {
                if (same(code, good.getString("drugCode"))
                        && (codes == null || codes.isEmpty() || codes.contains(good.getString("drugCode")))
                        && (isEmpty(name) || good.getString("drugName").contains(name))) {
                    found.add(good);
                }
            }
        }
        return found;
    }

    private BigDecimal stockOf(String drugCode, String shop) {
        return stock.computeIfAbsent(drugCode + "@" + shop, k -> new BigDecimal(goods.get(drugCode).getString("stock")));
    }

    private void move(String drugCode, String shop, BigDecimal qty) {
        stock.put(drugCode + "@" + shop, stockOf(drugCode, shop).add(qty));
    }

    private Map<String, Object> patientInfo(JSONObject member) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("patientName", member.getString("insidername"));
        info.put("patientPhone", member.getString("mobile"));
        info.put("patientIDCard", member.getString("idcard"));
        info.put("patientSex", member.getString("sex"));
        info.put("patientBirthDay", member.getString("birthdate"));
        info.put("patientAge", age(member.getString("birthdate")));
        info.put("patientMemberNo", isEmpty(member.getString("insidercardno")) ? member.getString("insiderid") : member.getString("insidercardno"));
        info.put("patientVisitNo", member.getString("insiderid"));
        info.put("storeCode", member.getString("placepointid"));
        info.put("detailAddress", member.getString("mailaddress"));
        BigDecimal spent = BigDecimal.ZERO;
        for (JSONObject sale : sales.values()) {
            if (!sale.getBooleanValue("cancelled") && member.getString("mobile").equals(sale.getString("phone"))) {
                spent = spent.add(sale.getBigDecimal("payAmount"));
            }
        }
        info.put("consumeTotalMoney", spent.doubleValue());
        info.put("cardIntegral", spent.setScale(0, BigDecimal.ROUND_DOWN));
        return info;
    }

    private static Integer age(String birthdate) {
        try {
            return birthdate == null ? null : Period.between(LocalDate.parse(birthdate.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when nothing is asked for, or the value equals what is asked for. */
    private static boolean same(String asked, String value) {
        return isEmpty(asked) || asked.equals(value);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = reply("code", "200", "success");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> reply(String codeKey, String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(codeKey, code);
        answer.put("msg", msg);
        return answer;
    }
}
