// Part of the data-integrate stand-in (IntegrateHandler): its in-memory tables, one per kind of record, and the
// generic query helpers (conditions from the request's fields, time ranges, paging, grouping).
package standin.integrate;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Records {

    /** Id field per kind; other kinds use "id". */
    private static final Map<String, String> ID_KEYS = new HashMap<>();
    /** Request fields that page, sort or name the caller: not conditions on the records. */
    private static final Set<String> NOT_CONDITIONS = new HashSet<>(Arrays.asList("pageIndex", "pageSize", "pageNum",
            "isPage", "total", "userId", "totalPatientSize", "ignoreCache", "allFlag", "queryType", "queryTime",
            "queryTotalFlag", "queryLineFlag", "sceneType", "isHistory", "staticFlag", "daysRange", "patientOrSale", "type"));
    /** Request field -> record field, where the names differ (a list field "xIds" otherwise matches field "xId"). */
    private static final Map<String, String> ALIASES = new HashMap<>();
    /** Request start/end fields, compared with the record's createTime. */
    private static final String[][] RANGES = {{"startTime", "endTime"}, {"buyStartTime", "buyEndTime"},
            {"payStartTime", "payEndTime"}, {"buyDrugStartTime", "buyDrugEndTime"},
            {"inputMainStartTimeString", "inputMainEndTimeString"}, {"startDate", "endDate"}};
    /** Free-text request fields: the text must occur in one of the record's values. */
    private static final Set<String> TEXT = new HashSet<>(Arrays.asList("searchContent", "patientInfo", "searchName",
            "drugInfo", "medicalInfo", "searchDrugName", "searchSaleOrder", "searchStaff"));

    static {
        ID_KEYS.put("patient", "patientInfoId");
        ID_KEYS.put("main", "drugPrescriptionId");
        ID_KEYS.put("order", "orderId");
        ID_KEYS.put("backlist", "patientId");
        ALIASES.put("brandId", "pharmaceuticalCompanyId");
        ALIASES.put("gender", "patientSex");
        ALIASES.put("orderStatus", "status");
        ALIASES.put("queryStoreId", "storeId");
        ALIASES.put("saleStoreId", "storeId");
        ALIASES.put("storeConditionId", "storeId");
        ALIASES.put("drugConditionId", "drugId");
        ALIASES.put("icdId", "icdCode");
        ALIASES.put("icdCodes", "icdCode");
        ALIASES.put("pidList", "patientId");
        ALIASES.put("prescriptionIds", "drugPrescriptionId");
        ALIASES.put("drugCodes", "productCode");
        ALIASES.put("storeCodes", "storeCode");
    }

    private final Map<String, Map<String, JSONObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    /** Stores the record, or merges its non-null fields into the one with the same id; stamps createTime. */
    JSONObject put(String kind, JSONObject record) {
        String idKey = ID_KEYS.getOrDefault(kind, "id");
        if (record.getString(idKey) == null) {
            record.put(idKey, kind + nextId.getAndIncrement());
        }
        JSONObject stored = tables.computeIfAbsent(kind, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(record.getString(idKey), k -> new JSONObject(new LinkedHashMap<>()));
        synchronized (stored) {
            record.forEach((k, v) -> {
                if (v != null) {
                    stored.put(k, v);
                }
            });
            stored.putIfAbsent("createTime", now());
        }
        return stored;
    }

    JSONObject get(String kind, String id) {
        return id == null ? null : tables.getOrDefault(kind, Collections.emptyMap()).get(id);
    }

    /** All records of a kind, newest first. */
    List<JSONObject> all(String kind) {
        List<JSONObject> rows = new ArrayList<>(tables.getOrDefault(kind, Collections.emptyMap()).values());
        rows.sort((a, b) -> time(b).compareTo(time(a)));
        return rows;
    }

    List<JSONObject> find(String kind, JSONObject query) {
        List<JSONObject> rows = all(kind);
        rows.removeIf(r -> !matches(r, query));
        return rows;
    }

    /**
     * Every condition of the query holds for the record. A condition on a field the record does not have is left
     * to the real service's own tables and ignored here; comma-joined or list values match any of their items.
     */
    static boolean matches(JSONObject record, JSONObject query) {
        for (String[] range : RANGES) {
            if (!inRange(time(record), query.getString(range[0]), query.getString(range[1]))) {
                return false;
            }
        }
        for (Map.Entry<String, Object> condition : query.entrySet()) {
            String key = condition.getKey();
            Object value = condition.getValue();
            if (value == null || value.toString().isEmpty() || NOT_CONDITIONS.contains(key) || key.startsWith("sort")
                    || isRangeKey(key) || value instanceof Map || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
                continue;
            }
            if (TEXT.contains(key)) {
                if (record.values().stream().noneMatch(v -> v != null && v.toString().contains(value.toString()))) {
                    return false;
                }
                continue;
            }
            String field = ALIASES.getOrDefault(key, value instanceof Collection && key.endsWith("s") ? key.substring(0, key.length() - 1) : key);
            if (record.containsKey(field) && !anyOf(record.get(field), allowed(value))) {
                return false;
            }
        }
        return true;
    }

    /** The query without its time ranges (totals beside counts within the range). */
    static JSONObject withoutRanges(JSONObject query) {
        JSONObject rest = new JSONObject(new LinkedHashMap<>(query));
        rest.keySet().removeIf(Records::isRangeKey);
        return rest;
    }

    static boolean inRange(String time, String start, String end) {
        return (start == null || start.isEmpty() || time.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0);
    }

    /** One page {list, total, pageIndex, pageSize} when pageIndex (or pageNum) and pageSize are sent, else all rows. */
    static Map<String, Object> page(List<?> rows, JSONObject query) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", pageOf(rows, query));
        page.put("total", rows.size());
        page.put("pageIndex", pageIndex(query));
        page.put("pageSize", query.getInteger("pageSize"));
        return page;
    }

    static <T> List<T> pageOf(List<T> rows, JSONObject query) {
        Integer index = pageIndex(query);
        Integer size = query.getInteger("pageSize");
        if (index == null || size == null || size <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), Math.max(0, index - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static Integer pageIndex(JSONObject query) {
        return query.getInteger("pageIndex") == null ? query.getInteger("pageNum") : query.getInteger("pageIndex");
    }

    /** Rows grouped by a key, in the order the keys first occur; rows without a key are left out. */
    static Map<String, List<JSONObject>> group(Collection<JSONObject> rows, Function<JSONObject, String> key) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            String k = key.apply(row);
            if (k != null && !k.isEmpty()) {
                groups.computeIfAbsent(k, x -> new ArrayList<>()).add(row);
            }
        }
        return groups;
    }

    /** {total, list:[{name, value}]} counting rows per key. */
    static Map<String, Object> distribution(Collection<JSONObject> rows, Function<JSONObject, String> key) {
        List<Map<String, Object>> list = new ArrayList<>();
        group(rows, key).forEach((name, members) -> list.add(nameValue(name, members.size())));
        Map<String, Object> distribution = new LinkedHashMap<>();
        distribution.put("total", rows.size());
        distribution.put("list", list);
        return distribution;
    }

    static Map<String, Object> nameValue(String name, Object value) {
        Map<String, Object> pair = new LinkedHashMap<>();
        pair.put("name", name);
        pair.put("value", value);
        return pair;
    }

    static BigDecimal sum(Collection<JSONObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject row : rows) {
            sum = sum.add(decimal(row, field));
        }
        return sum;
    }

    static BigDecimal decimal(JSONObject row, String field) {
        try {
            BigDecimal value = row.getBigDecimal(field);
            return value == null ? BigDecimal.ZERO : value;
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String time(JSONObject record) {
        Object time = record.get("createTime");
        return time instanceof Date ? format((Date) time) : String.valueOf(time);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static boolean isRangeKey(String key) {
        return Arrays.stream(RANGES).anyMatch(r -> r[0].equals(key) || r[1].equals(key));
    }

    private static Set<String> allowed(Object value) {
        Set<String> allowed = new HashSet<>();
        if (value instanceof Collection) {
            ((Collection<?>) value).forEach(v -> allowed.add(String.valueOf(v)));
        } else {
            allowed.addAll(Arrays.asList(value.toString().split(",")));
        }
        return allowed;
    }

    private static boolean anyOf(Object recordValue, Set<String> allowed) {
        if (recordValue instanceof JSONArray || recordValue instanceof Collection) {
            return ((Collection<?>) recordValue).stream().anyMatch(v -> allowed.contains(String.valueOf(v)));
        }
        return recordValue != null && allowed.contains(recordValue.toString());
    }
}
