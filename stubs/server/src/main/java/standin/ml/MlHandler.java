// Stand-in for the ML (美零) pharmacy partner API (remote.ml.hostUrl = .../ml, remote.ml.sy.hostUrl = .../ml/).
// Every partner call is signed like the callers sign it: sign = sha1(signKey + key1value1key2value2...) over the
// headers appId, appSecret, mchId, timeStamp and "body" (the raw request body), keys sorted, empty values left out;
// the app (appId, appSecret, signKey) must be one of standin.ml.apps, otherwise the call is refused (code "401").
// Goods prices and stock pushed per poiCode are kept in memory; orders come from POST /ml/dev/order (a test standing
// in for shoppers) and are listed page by page by order/orderList; order/syncStatus records the status sent.
package standin.ml;

import static standin.Answers.answer;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.servlet.http.HttpServletRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.ResolvableType;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ml")
public class MlHandler {

    private static final String[] SIGNED_HEADERS = {"appId", "appSecret", "mchId", "timeStamp"};

    /** Known apps by appId: appSecret and signKey. */
    private final Map<String, Map<String, String>> apps;
    /** poiCode -> sku -> price / stock. */
    private final Map<String, Map<String, Object>> prices = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> stocks = new ConcurrentHashMap<>();
    /** Orders by baseInfo.viewId, oldest first. */
    private final Map<String, JSONObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicLong nextId = new AtomicLong(1);

    public MlHandler(Environment env) {
        List<Map<String, String>> list = Binder.get(env).bind("standin.ml.apps", Bindable.<List<Map<String, String>>>of(
                ResolvableType.forClassWithGenerics(List.class, ResolvableType.forClassWithGenerics(Map.class, String.class, String.class))))
                .orElse(Collections.emptyList());
        Map<String, Map<String, String>> byId = new LinkedHashMap<>();
        list.forEach(app -> byId.put(app.get("appId"), app));
        apps = byId;
    }

    @PostMapping({"/goods/updatePrice", "/api/goods/updatePrice"})
    public Map<String, Object> updatePrice(@RequestBody String body, HttpServletRequest request) {
        return signed(request, body) ? answer("200", "success", store(body, "skuPrices", prices)) : refused();
    }

    @PostMapping({"/goods/updateStock", "/api/goods/updateStock"})
    public Map<String, Object> updateStock(@RequestBody String body, HttpServletRequest request) {
        return signed(request, body) ? answer("200", "success", store(body, "skuStock", stocks)) : refused();
    }

    /** Body {pageNum, pageSize}: data {total, list} of the orders held, oldest first. */
    @PostMapping("/order/orderList")
    public Map<String, Object> orderList(@RequestBody String body, HttpServletRequest request) {
        if (!signed(request, body)) {
            return refused();
        }
        JSONObject page = JSON.parseObject(body);
        int size = page.getInteger("pageSize") == null ? 20 : Math.max(1, page.getInteger("pageSize"));
        int from = (page.getInteger("pageNum") == null ? 0 : Math.max(0, page.getInteger("pageNum") - 1)) * size;
        List<JSONObject> all;
        synchronized (orders) {
            all = new ArrayList<>(orders.values());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return answer("200", "success", data);
    }

    /** Body {orderId, status}: the status is recorded on the order (orderId = baseInfo.viewId). */
    @PostMapping("/order/syncStatus")
    public Map<String, Object> syncStatus(@RequestBody String body, HttpServletRequest request) {
        if (!signed(request, body)) {
            return refused();
        }
        JSONObject sync = JSON.parseObject(body);
        JSONObject order = sync.getString("orderId") == null ? null : orders.get(sync.getString("orderId"));
        if (order == null) {
            return answer("404", "no order " + sync.getString("orderId"), null);
        }
        order.put("status", sync.getInteger("status"));
        return answer("200", "success", sync.getString("orderId"));
    }

    /**
     * An order placed by a shopper (MLResponseOrderListDto shape: baseInfo, orderInfo, goodInfoS, ...). A missing
     * baseInfo.viewId is generated; goods without unitPrice take the price pushed for the shop, and a missing
     * orderInfo.totalPrice/payPrice is the sum of the goods.
     */
    @PostMapping("/dev/order")
    public JSONObject addOrder(@RequestBody String body) {
        JSONObject order = JSON.parseObject(body);
        JSONObject base = order.getJSONObject("baseInfo") == null ? new JSONObject() : order.getJSONObject("baseInfo");
        if (base.getString("viewId") == null) {
            base.put("viewId", "ML" + System.currentTimeMillis() + nextId.getAndIncrement());
        }
        order.put("baseInfo", base);
        Map<String, Object> shopPrices = prices.getOrDefault(String.valueOf(base.get("shopCode")), Collections.emptyMap());
        JSONArray goods = order.getJSONArray("goodInfoS") == null ? new JSONArray() : order.getJSONArray("goodInfoS");
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < goods.size(); i++) {
            JSONObject good = goods.getJSONObject(i);
            if (good.getString("unitPrice") == null && shopPrices.get(good.getString("customCode")) != null) {
                good.put("unitPrice", shopPrices.get(good.getString("customCode")).toString());
            }
            if (good.getString("unitPrice") != null) {
                int number = good.getInteger("number") == null ? 1 : good.getInteger("number");
                total = total.add(new BigDecimal(good.getString("unitPrice")).multiply(BigDecimal.valueOf(number)));
            }
            goods.set(i, good);
        }
        order.put("goodInfoS", goods);
        JSONObject info = order.getJSONObject("orderInfo") == null ? new JSONObject() : order.getJSONObject("orderInfo");
        info.putIfAbsent("totalPrice", total.toPlainString());
        info.putIfAbsent("payPrice", info.getString("totalPrice"));
        order.put("orderInfo", info);
        orders.put(base.getString("viewId"), order);
        return order;
    }

    /** Prices and stock held for a shop (for tests). */
    @GetMapping("/dev/goods")
    public Map<String, Object> goods(@RequestParam String poiCode) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("skuPrices", prices.getOrDefault(poiCode, Collections.emptyMap()));
        goods.put("skuStock", stocks.getOrDefault(poiCode, Collections.emptyMap()));
        return goods;
    }

    /** Body: one object or a list of objects {poiCode, <field>: {sku: value}}; answers the count of skus stored. */
    private static int store(String body, String field, Map<String, Map<String, Object>> into) {
        Object parsed = JSON.parse(body);
        JSONArray items = parsed instanceof JSONArray ? (JSONArray) parsed : new JSONArray(Collections.singletonList(parsed));
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject values = item.getJSONObject(field);
            if (item.getString("poiCode") != null && values != null) {
                into.computeIfAbsent(item.getString("poiCode"), k -> new ConcurrentHashMap<>()).putAll(values);
                count += values.size();
            }
        }
        return count;
    }

    private boolean signed(HttpServletRequest request, String body) {
        Map<String, String> app = apps.get(request.getHeader("appId"));
        if (app == null || !app.get("appSecret").equals(request.getHeader("appSecret")) || request.getHeader("sign") == null) {
            return false;
        }
        Map<String, String> params = new TreeMap<>();
        for (String header : SIGNED_HEADERS) {
            params.put(header, request.getHeader(header));
        }
        params.put("body", body);
        StringBuilder text = new StringBuilder(app.get("signKey"));
        params.forEach((k, v) -> {
            if (v != null && !v.isEmpty()) {
                text.append(k).append(v);
            }
        });
        return sha1(text.toString()).equalsIgnoreCase(request.getHeader("sign"));
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> refused() {
        return answer("401", "unknown app or bad sign", null);
    }
}
