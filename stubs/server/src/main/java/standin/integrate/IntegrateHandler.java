// Stand-in for the maker's data-integrate analytics service (data-integrate-host + /integrate/...). It keeps in memory
// what the programs push to it (patients through patient/informationEntry, prescriptions through
// patient/updateMainStatus) and what a test posts to /integrate/dev/{kind} (orders, backlist, followTask, detection,
// or more patients/prescriptions), and answers every query from that memory and the request's conditions: id lists,
// paged lists {list,total}, counts and statistics. Replies are {"code":"1","msg":"success","data":..}.
// Order records: orderId, patientId, storeId, storeName, storeCode, orgId, orgName, drugId, drugName, productCode,
// quantity, orderAmount, grossProfit, coordinatedPay, status ("1" paid), createTime "yyyy-MM-dd HH:mm:ss".
package standin.integrate;

import static standin.Answers.answer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static standin.integrate.Records.decimal;
import static standin.integrate.Records.group;
import static standin.integrate.Records.nameValue;
import static standin.integrate.Records.page;
import static standin.integrate.Records.sum;

@RestController
@RequestMapping("/integrate")
public class IntegrateHandler {

    /** Prescription status "待审核" (003's DrugMainStatusEnum.NO_EXAMINE): what getDrugMainStatusCount counts by default. */
    private static final String PENDING_REVIEW = "10";
    private static final String[] ACT_LEVELS = {"core", "common", "light", "moderate", "deep", "severe", "new", "noLevel", "invalid"};
    private static final String[] DEG_LEVELS = {"common", "copper", "sliver", "gold", "diamond"};
    /** RFM code (recency days, frequency, amount per order each at/above the average = 1) -> count field. */
    private static final Map<String, String> RMF_LEVELS = new LinkedHashMap<>();

    static {
        String[][] codes = {{"011", "importMain"}, {"001", "importValue"}, {"000", "importDevelop"}, {"111", "importRetention"},
                {"010", "commonImport"}, {"101", "commonMember"}, {"110", "commonRetention"}, {"100", "notValue"}};
        for (String[] code : codes) {
            RMF_LEVELS.put(code[0], code[1] + "Count");
        }
    }

    private final Records records = new Records();

    // ---- what is pushed

    @PostMapping("/patient/informationEntry")
    public Map<String, Object> informationEntry(@RequestBody String body) {
        JSONObject entry = JSON.parseObject(body);
        JSONObject patient = entry.getJSONObject("newValue");
        if (patient == null || patient.getString("patientInfoId") == null) {
            return answer("0", "newValue.patientInfoId is required", null);
        }
        patient.putIfAbsent("storeId", entry.getString("storeId"));
        patient.put("pharmaceuticalCompanyId", entry.getString("pharmaceuticalCompanyId"));
        patient.put("patientType", entry.get("patientType"));
        return ok(patientId(records.put("patient", withTime("patient", patient, "patientInfoId", "archivesCreateTime"))).getString("patientId"));
    }

    @PostMapping("/patient/updateMainStatus")
    public Map<String, Object> updateMainStatus(@RequestBody String body) {
        JSONObject update = JSON.parseObject(body);
        JSONObject main = update.getJSONObject("newValue") == null ? new JSONObject() : update.getJSONObject("newValue");
        main.putIfAbsent("drugPrescriptionId", update.getString("drugPrescriptionId"));
        if (main.getString("drugPrescriptionId") == null) {
            return answer("0", "drugPrescriptionId is required", null);
        }
        main.put("storeId", update.getString("storeId"));
        main.put("pharmaceuticalCompanyId", update.getString("pharmaceuticalCompanyId"));
        main.put("mainStatus", update.get("remarkTypeNew"));
        return ok(records.put("main", withTime("main", main, "drugPrescriptionId", "inputTime")).getString("drugPrescriptionId"));
    }

    /** Any kind of record (patient, main, order, backlist, followTask, detection, ...): one object or a list. */
    @PostMapping("/dev/{kind}")
    public Map<String, Object> dev(@PathVariable String kind, @RequestBody String body) {
        Object parsed = JSON.parse(body);
        JSONArray items = parsed instanceof JSONArray ? (JSONArray) parsed : new JSONArray(Collections.singletonList(parsed));
        List<JSONObject> stored = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            stored.add(records.put(kind, items.getJSONObject(i)));
        }
        if ("patient".equals(kind)) {
            stored.forEach(this::patientId);
        }
        return ok(stored);
    }

    /** The stand-in keeps no list cache: answers how many prescriptions the named list holds. */
    @RequestMapping("/patient/delDrugMainListCache")
    public Map<String, Object> delDrugMainListCache(@RequestBody(required = false) String body) {
        return ok(records.find("main", query(body)).size());
    }

    // ---- patients

    @RequestMapping({"/patient/pcPatientList", "/patient/v2/pcPatientList", "/patient/v3/pcPatientList",
            "/patient/pcProgramPatientList", "/patient/pcPatientListExport", "/patient/v3/pcPatientSplitList"})
    public Map<String, Object> patientList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        return ok(page(records.find("patient", q).stream().map(this::patientView).collect(Collectors.toList()), q));
    }

    @RequestMapping("/patient/getPatientIdsByConditions")
    public Map<String, Object> patientIds(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        return ok(Records.pageOf(records.find("patient", q), q).stream().map(p -> p.getString("patientInfoId")).collect(Collectors.toList()));
    }

    @RequestMapping("/patient/query/patientIds")
    public Map<String, Object> allPatientIds() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject p : records.all("patient")) {
            Map<String, Object> row = pick(p, "patientId", "storeId");
            row.put("creatTime", Records.time(p).substring(0, 7)); // the creation month "yyyy-MM"
            list.add(row);
        }
        return ok(list);
    }

    @RequestMapping("/patient/getBackListList")
    public Map<String, Object> backList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        return ok(page(records.find("backlist", q), q));
    }

    /** Per store: patients in all and added within the time range sent. */
    @RequestMapping("/patient/storeStatistics")
    public Map<String, Object> storeStatistics(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = countsBy(q, p -> p.getString("storeId"), "storeName", "storeCode");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("storeStatisticsListDtos", Records.pageOf(rows, q));
        data.put("patientCount", rows.stream().mapToInt(r -> (Integer) r.get("patientCountList")).sum());
        data.put("addPatientCount", rows.stream().mapToInt(r -> (Integer) r.get("addPatientCountList")).sum());
        data.put("total", rows.size());
        data.put("pageIndex", q.getInteger("pageIndex"));
        data.put("pageSize", q.getInteger("pageSize"));
        return ok(data);
    }

    /** Per archiving staff member: patients in all and added within the time range sent. */
    @RequestMapping("/patient/staffStatistics")
    public Map<String, Object> staffStatistics(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = countsBy(q, p -> p.getString("archivesCreatePerson"), "storeName");
        rows.forEach(r -> r.put("staffName", r.get("key")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("staffStatisticsListDtos", Records.pageOf(rows, q));
        data.put("total", rows.size());
        return ok(data);
    }

    @RequestMapping("/patient/diseaseStatistics")
    public Map<String, Object> diseaseStatistics(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<JSONObject> patients = records.find("patient", q);
        List<Map<String, Object>> rows = new ArrayList<>();
        icdNames(patients).forEach((icd, count) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("icdName", icd);
            row.put("patientCount", count);
            row.put("patientCountPer", percent(count, patients.size()));
            rows.add(row);
        });
        rows.sort(Comparator.comparing(r -> -(Integer) r.get("patientCount")));
        return ok(page(rows, q));
    }

    // ---- prescriptions

    @RequestMapping({"/patient/getDrugMainListByApplet", "/patient/v2/getDrugMainListByApplet", "/patient/getDrugMainListByManage"})
    public Map<String, Object> mainList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        return ok(page(records.find("main", q), q));
    }

    @RequestMapping("/patient/getDrugMainStatusCount")
    public Map<String, Object> mainStatusCount(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        q.putIfAbsent("mainStatus", PENDING_REVIEW);
        return ok(records.find("main", q).size());
    }

    @RequestMapping("/statistics/programIndexStatistics")
    public Map<String, Object> programIndexStatistics(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("patientCount", records.find("patient", q).size());
        data.put("prescriptionCount", records.find("main", q).size());
        data.putAll(sales(orders(q)));
        return ok(data);
    }

    // ---- orders

    @RequestMapping("/patient/getOrderList")
    public Map<String, Object> orderList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        return ok(page(orders(q), q));
    }

    @RequestMapping("/patient/getOrderMemberDayList")
    public Map<String, Object> orderMemberDayList(@RequestBody(required = false) String body) {
        return ok(orders(query(body)));
    }

    /** Per patient and drug: first, last and second-to-last purchase. */
    @RequestMapping("/patient/getPatientBuyDrugOrderList")
    public Map<String, Object> buyDrugOrderList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(q), o -> o.getString("patientId") + "/" + o.getString("drugId")).forEach((key, bought) -> {
            Map<String, Object> row = pick(bought.get(0), "storeName", "storeCode", "patientPhone", "patientName", "productCode");
            row.put("orderSeq", bought.get(0).getString("orderId"));
            row.put("productName", bought.get(0).getString("drugName"));
            row.putAll(history(bought));
            rows.add(row);
        });
        return ok(page(rows, q));
    }

    /** Per patient: amount bought and whether any purchase was paid by medical insurance. */
    @RequestMapping("/patient/getMedicalInsurance")
    public Map<String, Object> medicalInsurance(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(q), o -> o.getString("patientId")).forEach((patientId, bought) -> {
            JSONObject first = bought.get(0);
            boolean insured = bought.stream().anyMatch(o -> decimal(o, "coordinatedPay").signum() > 0);
            Map<String, Object> row = pick(first, "patientName", "storeCode", "orgName", "orgId");
            row.put("patientTelephone", first.getString("patientPhone"));
            row.put("patientCardNo", first.getString("patientIdCard"));
            row.put("openStoreName", first.getString("storeName"));
            row.put("haveMedicalFlag", insured ? "1" : "0");
            row.put("haveMedicalFlagStr", insured ? "是" : "否");
            row.put("consumerAmount", sum(bought, "orderAmount").toPlainString());
            if (q.getString("haveMedicalFlag") == null || q.getString("haveMedicalFlag").equals(row.get("haveMedicalFlag"))) {
                rows.add(row);
            }
        });
        return ok(page(rows, q));
    }

    @RequestMapping("/patient/querySalesAnalysisDrugList")
    public Map<String, Object> salesByDrug(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = salesBy(orders(q), "drugId", "drugName", "productCode");
        rows.forEach(r -> {
            r.put("drugCode", r.get("productCode"));
            r.put("saleCount", r.get("quantity"));
            r.put("salePersonCount", r.get("patientCount"));
            r.put("saleOrderCount", r.get("orderCount"));
        });
        return ok(dataList(rows, q));
    }

    @RequestMapping("/patient/querySalesAnalysisStoreList")
    public Map<String, Object> salesByStore(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = salesBy(orders(q), "storeId", "storeName", "storeCode", "orgName", "orgId");
        rows.forEach(r -> {
            r.put("orgInfoName", r.get("orgName"));
            r.put("orgInfoId", r.get("orgId"));
            r.put("salePersonCount", r.get("patientCount"));
            r.put("saleOrderCount", r.get("orderCount"));
            r.put("saleGrossProfit", r.get("grossProfit"));
        });
        return ok(dataList(rows, q));
    }

    @RequestMapping({"/patient/querySalesAnalysisAmountList", "/patient/querySalesAnalysisPersonByDrug"})
    public Map<String, Object> salesByPatient(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(q), o -> o.getString("patientId")).forEach((patientId, bought) -> {
            JSONObject last = bought.get(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("patientInfoId", patientId);
            row.put("patientInfo", last.getString("patientName"));
            row.put("mobile", last.getString("patientPhone"));
            row.put("saleAmount", sum(bought, "orderAmount").toPlainString());
            row.put("orderTotalAmount", row.get("saleAmount"));
            row.put("saleOrderCount", bought.size());
            row.put("orderNo", last.getString("orderId"));
            row.put("drugInfo", bought.stream().map(o -> o.getString("drugName")).distinct().collect(Collectors.joining(",")));
            row.put("buyTime", Records.time(last));
            row.put("orderBuyTime", row.get("buyTime"));
            row.put("orderAmount", decimal(last, "orderAmount").toPlainString());
            row.put("saleStoreName", last.getString("storeName"));
            row.put("saleStoreCode", last.getString("storeCode"));
            row.put("saleStoreNo", last.getString("storeCode"));
            rows.add(row);
        });
        rows.sort(Comparator.comparing(r -> new BigDecimal((String) r.get("saleAmount")), Comparator.reverseOrder()));
        Map<String, Object> data = dataList(rows, q);
        data.put("list", data.get("dataList"));
        return ok(data);
    }

    /**
     * Per store and drug over the purchase range: buyers, quantity, and who bought regularly (at least once for every
     * 30 days of the range, daysRange sent or the range's own length), and who bought more than 12 / 15 times.
     */
    @RequestMapping({"/patient/getLsStandardMedicalStaticList", "/patient/getLsStandardMedicalStaticListDp"})
    public Map<String, Object> standardMedication(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        long days = q.getLong("daysRange") != null ? q.getLong("daysRange") : rangeDays(q.getString("buyDrugStartTime"), q.getString("buyDrugEndTime"));
        long needed = Math.max(1, days / 30);
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(q), o -> o.getString("storeId") + "/" + o.getString("drugId")).forEach((key, bought) -> {
            Map<String, List<JSONObject>> byPatient = group(bought, o -> o.getString("patientId"));
            List<String> regular = pids(byPatient, n -> n >= needed);
            List<String> irregular = pids(byPatient, n -> n < needed);
            Map<String, Object> row = pick(bought.get(0), "storeName", "storeCode", "storeId", "productCode", "drugId");
            row.put("productName", bought.get(0).getString("drugName"));
            row.put("peopleNum", String.valueOf(byPatient.size()));
            row.put("buyAmount", sum(bought, "quantity").toPlainString());
            row.put("avgBuyNum", sum(bought, "quantity").divide(BigDecimal.valueOf(byPatient.size()), 2, RoundingMode.HALF_UP).toPlainString());
            row.put("standardMedicationNum", String.valueOf(regular.size()));
            row.put("standardMedicationPidList", regular);
            row.put("noStandardMedicationNum", String.valueOf(irregular.size()));
            row.put("noStandardMedicationPidList", irregular);
            row.put("standardMedicationRate", percent(regular.size(), byPatient.size()));
            row.put("greaterThanTwelvePidList", pids(byPatient, n -> n > 12));
            row.put("greaterThanTwelve", String.valueOf(pids(byPatient, n -> n > 12).size()));
            row.put("greaterThanFifteenPidList", pids(byPatient, n -> n > 15));
            row.put("greaterThanFifteen", String.valueOf(pids(byPatient, n -> n > 15).size()));
            rows.add(row);
        });
        return ok(page(rows, q));
    }

    @RequestMapping("/patient/getLsStandardMedicalPatientStaticList")
    public Map<String, Object> standardMedicationPatients(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(q), o -> o.getString("patientId")).forEach((patientId, bought) -> {
            JSONObject patient = records.get("patient", patientId) == null ? new JSONObject() : records.get("patient", patientId);
            Map<String, Object> row = pick(bought.get(0), "patientPhone", "patientName");
            row.put("sex", patient.getString("patientSex"));
            row.put("age", age(patient));
            row.put("birthday", patient.getString("patientBirthday"));
            row.put("recordStore", patient.getString("storeName"));
            row.put("belongStore", bought.get(0).getString("storeName"));
            row.put("archivist", patient.getString("archivesCreatePerson"));
            row.put("archivistTime", patient.getString("archivesCreateTime"));
            row.put("buyDrugNum", String.valueOf(bought.size()));
            row.putAll(history(bought));
            rows.add(row);
        });
        return ok(page(rows, q));
    }

    // ---- portraits

    /** Per patient with purchases: R (days since the last), F (count), M (amount per order), and their averages. */
    @RequestMapping("/patient/query/rmf")
    public Map<String, Object> rmf() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JSONObject p : records.all("patient")) {
            List<JSONObject> bought = ordersOf(p.getString("patientInfoId"), null);
            if (!bought.isEmpty()) {
                Map<String, Object> row = pick(p, "patientId", "storeId");
                row.put("frequencyCount", String.valueOf(bought.size()));
                row.put("orderAmount", sum(bought, "orderAmount").toPlainString());
                row.put("orderAmountPer", perOrder(bought).toPlainString());
                row.put("lastTime", Records.time(bought.get(0)));
                row.put("lastTimePer", String.valueOf(daysSince(bought.get(0), LocalDateTime.now())));
                rows.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("portraitRmfDtos", rows);
        data.put("recencyAvg", average(rows, "lastTimePer", 2));
        data.put("frequencyAvg", average(rows, "frequencyCount", 0));
        data.put("monetaryAvg", average(rows, "orderAmountPer", 2));
        return ok(data);
    }

    /**
     * Patients whose purchases meet the rule: consumerAmount (a minimum, or "low-high" with high 0 = open) over all
     * purchases, or over the window when consumerAmountType is 1; at least consumerFrequency purchases in the window;
     * the window is the last consumerRangTime months when consumerRangTimeType is 1. With consumerRangTimeType 0 and a
     * consumerRangTime the rule asks the opposite: bought before, but nothing in the last consumerRangTime months.
     */
    @RequestMapping("/patient/getConsumerPatientIdByCondition")
    public Map<String, Object> consumerPatientIds(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        Integer months = q.getInteger("consumerRangTime");
        LocalDateTime since = months == null ? null : LocalDateTime.now().minusMonths(months);
        boolean sleeping = months != null && Integer.valueOf(0).equals(q.getInteger("consumerRangTimeType"));
        List<String> ids = new ArrayList<>();
        for (JSONObject p : records.all("patient")) {
            List<JSONObject> all = ordersOf(p.getString("patientInfoId"), null);
            List<JSONObject> window = since == null ? all : ordersOf(p.getString("patientInfoId"), since);
            boolean match;
            if (sleeping) {
                match = !all.isEmpty() && window.isEmpty();
            } else {
                BigDecimal amount = sum(Integer.valueOf(1).equals(q.getInteger("consumerAmountType")) ? window : all, "orderAmount");
                match = amountWithin(amount, q.getString("consumerAmount"))
                        && (q.getInteger("consumerFrequency") == null || window.size() >= q.getInteger("consumerFrequency"));
            }
            if (match) {
                ids.add(p.getString("patientInfoId"));
            }
        }
        return ok(ids);
    }

    /**
     * Level counts per store for the month queryTime (sceneType 1 activity, 2 spending, 3 RFM), as
     * {list:[{storeId, storeName, createTime, totalMemberCount, <level>Count..}], total}; queryLineFlag 1 gives one row
     * per month for the six months up to queryTime, queryTotalFlag 1 one row for all stores.
     */
    @RequestMapping("/patient/queryPortraitListByType")
    public Map<String, Object> portraitList(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        int scene = q.getInteger("sceneType") == null ? 1 : q.getInteger("sceneType");
        YearMonth month = q.getString("queryTime") == null ? YearMonth.now() : YearMonth.parse(q.getString("queryTime").substring(0, 7));
        List<JSONObject> patients = records.find("patient", storeCondition(q));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (Integer.valueOf(1).equals(q.getInteger("queryLineFlag"))) {
            for (int i = 5; i >= 0; i--) {
                rows.add(portraitRow(scene, patients, month.minusMonths(i)));
            }
        } else if (Integer.valueOf(1).equals(q.getInteger("queryTotalFlag"))) {
            rows.add(portraitRow(scene, patients, month));
        } else {
            group(patients, p -> p.getString("storeId")).forEach((store, members) -> {
                Map<String, Object> row = pick(members.get(0), "storeId", "storeName", "storeCode");
                row.putAll(portraitRow(scene, members, month));
                rows.add(row);
            });
        }
        return ok(page(rows, q));
    }

    /** Activity levels of a store's members this month (queryTime) and the month before, with the change. */
    @RequestMapping("/patient/queryPortraitDetail")
    public Map<String, Object> portraitDetail(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        YearMonth month = q.getString("queryTime") == null ? YearMonth.now() : YearMonth.parse(q.getString("queryTime").substring(0, 7));
        List<JSONObject> patients = records.find("patient", storeCondition(q));
        Map<String, Object> cur = portraitRow(1, patients, month);
        Map<String, Object> last = portraitRow(1, patients, month.minusMonths(1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("storeName", patients.isEmpty() ? null : patients.get(0).getString("storeName"));
        for (String level : ACT_LEVELS) {
            String name = "noLevel".equals(level) ? "unrated" : level;
            String capital = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            int now = (Integer) cur.get(level + "MemberCount");
            int before = (Integer) last.get(level + "MemberCount");
            data.put("cur" + capital + "MemberCount", now);
            data.put("last" + capital + "MemberCount", before);
            data.put(name + "MemberRatio", before == 0 ? "--" : percent(now - before, before));
        }
        data.put("curTotalMemberCount", cur.get("totalMemberCount"));
        data.put("lastTotalMemberCount", last.get("totalMemberCount"));
        return ok(data);
    }

    // ---- dashboards (brandId / queryType / pageSize / drugId as sent)

    @RequestMapping("/statistics/dashboardPatientData")
    public Map<String, Object> dashboardPatientData(@RequestBody(required = false) String body) {
        List<JSONObject> patients = records.find("patient", query(body));
        String today = LocalDate.now().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("patientCount", patients.size());
        data.put("memberCount", patients.stream().filter(p -> "1".equals(p.getString("isMember"))).count());
        data.put("todayAddCount", patients.stream().filter(p -> Records.time(p).startsWith(today)).count());
        data.put("monthAddCount", patients.stream().filter(p -> Records.time(p).startsWith(today.substring(0, 7))).count());
        return ok(data);
    }

    @RequestMapping("/statistics/dashboardPatientSex")
    public Map<String, Object> dashboardPatientSex(@RequestBody(required = false) String body) {
        return ok(Records.distribution(records.find("patient", query(body)), IntegrateHandler::sexName));
    }

    @RequestMapping("/statistics/dashboardPatientAge")
    public Map<String, Object> dashboardPatientAge(@RequestBody(required = false) String body) {
        return ok(Records.distribution(records.find("patient", query(body)), IntegrateHandler::ageBand));
    }

    /** Ages of the patients with a chronic disease (any icd name). */
    @RequestMapping("/statistics/chronicDiseaseMemberstAge")
    public Map<String, Object> chronicAge() {
        List<JSONObject> chronic = records.all("patient").stream()
                .filter(p -> !icdNames(Collections.singletonList(p)).isEmpty()).collect(Collectors.toList());
        return ok(Records.distribution(chronic, IntegrateHandler::ageBand));
    }

    @RequestMapping({"/statistics/dashboardPatientIndication", "/statistics/chronicDiseaseMembers"})
    public Map<String, Object> dashboardPatientIndication(@RequestBody(required = false) String body) {
        List<JSONObject> patients = records.find("patient", query(body));
        List<Map<String, Object>> list = new ArrayList<>();
        icdNames(patients).forEach((icd, count) -> list.add(nameValue(icd, count)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", patients.size());
        data.put("list", list);
        return ok(data);
    }

    @RequestMapping("/statistics/dashboardHospitalPresData")
    public Map<String, Object> dashboardHospitalPresData(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> list = new ArrayList<>();
        group(records.find("main", q), m -> m.getString("presHospitalName")).forEach((name, mains) -> list.add(nameValue(name, mains.size())));
        list.sort(Comparator.comparing(r -> -(Integer) r.get("value")));
        return ok(top(list, q));
    }

    @RequestMapping({"/statistics/dashboardDtpDrugData", "/statistics/topTenBestSellingDrugs"})
    public Map<String, Object> drugSales(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        List<Map<String, Object>> rows = salesBy(orders(q), "drugId", "drugName", "productCode");
        rows.sort(Comparator.comparing(r -> (BigDecimal) r.get("quantity"), Comparator.reverseOrder()));
        q.putIfAbsent("pageSize", 10);
        return ok(top(rows, q));
    }

    /** Per month of the last year for drugId: buyers (patientOrSale 1) or sales amount (otherwise). */
    @RequestMapping("/statistics/dashboardDtpDrugSaleOrPatientCount")
    public Map<String, Object> dtpDrugSaleOrPatientCount(@RequestBody(required = false) String body) {
        JSONObject q = query(body);
        boolean patients = Integer.valueOf(1).equals(q.getInteger("patientOrSale"));
        Map<String, List<JSONObject>> byMonth = group(orders(q), o -> Records.time(o).substring(0, 7));
        List<String> months = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (int i = 11; i >= 0; i--) {
            String month = YearMonth.now().minusMonths(i).toString();
            List<JSONObject> bought = byMonth.getOrDefault(month, Collections.emptyList());
            months.add(month);
            values.add(patients ? bought.stream().map(o -> o.getString("patientId")).distinct().count() : sum(bought, "orderAmount"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xAxis", months);
        data.put("yAxis", values);
        return ok(data);
    }

    @RequestMapping("/statistics/dashboardDtpDrugPatientSex")
    public Map<String, Object> dtpDrugPatientSex(@RequestBody(required = false) String body) {
        Map<String, JSONObject> buyers = new LinkedHashMap<>();
        orders(query(body)).forEach(o -> buyers.putIfAbsent(o.getString("patientId"), o));
        return ok(Records.distribution(buyers.values(), IntegrateHandler::sexName));
    }

    @RequestMapping({"/statistics/dashboardSaleData", "/statistics/shopTransactAnalysis"})
    public Map<String, Object> saleData(@RequestBody(required = false) String body) {
        List<JSONObject> orders = orders(query(body));
        String today = LocalDate.now().toString();
        Map<String, Object> data = sales(orders);
        data.put("storeCount", group(orders, o -> o.getString("storeId")).size());
        data.put("todaySaleAmount", sum(orders.stream().filter(o -> Records.time(o).startsWith(today)).collect(Collectors.toList()), "orderAmount"));
        data.put("yesterdaySaleAmount", sum(yesterday(orders), "orderAmount"));
        data.put("monthSaleAmount", sum(orders.stream().filter(o -> Records.time(o).startsWith(today.substring(0, 7))).collect(Collectors.toList()), "orderAmount"));
        return ok(data);
    }

    /** Yesterday's sales per store, drug or org (what = Store, Drug, Org), biggest first, pageSize rows. */
    @RequestMapping("/statistics/dashboardSaleYesterday{what}Data")
    public Map<String, Object> yesterdayBy(@PathVariable String what, @RequestBody(required = false) String body) {
        JSONObject q = query(body);
        String[] fields = "Store".equals(what) ? new String[]{"storeId", "storeName", "storeCode"}
                : "Drug".equals(what) ? new String[]{"drugId", "drugName", "productCode"} : new String[]{"orgId", "orgName"};
        return ok(top(salesBy(yesterday(orders(q)), fields[0], Arrays.copyOfRange(fields, 1, fields.length)), q));
    }

    /** Follow-up tasks (kind followTask) by status; "2" counts as done. */
    @RequestMapping({"/statistics/dashboardFollowTaskData", "/statistics/degreeCompletion"})
    public Map<String, Object> followTasks(@RequestBody(required = false) String body) {
        List<JSONObject> tasks = records.find("followTask", query(body));
        Map<String, Object> data = Records.distribution(tasks, t -> t.getString("status"));
        long done = tasks.stream().filter(t -> "2".equals(t.getString("status"))).count();
        data.put("completedCount", done);
        data.put("completionRate", percent((int) done, tasks.size()));
        return ok(data);
    }

    @RequestMapping("/statistics/memberFollowUpData")
    public Map<String, Object> followUpsByMonth() {
        return ok(countByMonth(records.all("followTask")));
    }

    /** Detections (kind detection) by type. */
    @RequestMapping("/statistics/memberDetectionData")
    public Map<String, Object> detections() {
        List<JSONObject> detections = records.all("detection");
        Map<String, Object> data = Records.distribution(detections, d -> d.getString("type"));
        data.put("patientCount", detections.stream().map(d -> d.getString("patientId")).distinct().count());
        return ok(data);
    }

    @RequestMapping("/statistics/dailyTestCount")
    public Map<String, Object> dailyTestCount() {
        List<Map<String, Object>> list = new ArrayList<>();
        group(records.all("detection"), d -> Records.time(d).substring(0, 10)).forEach((day, rows) -> list.add(nameValue(day, rows.size())));
        Collections.reverse(list);
        return ok(list);
    }

    /** Sales per store with average order amount and gross margin. */
    @RequestMapping({"/statistics/avgGrossMarginPerStore", "/statistics/averageSalesRevenueOfStores"})
    public Map<String, Object> perStore() {
        List<Map<String, Object>> rows = salesBy(records.all("order").stream().map(this::orderView).collect(Collectors.toList()), "storeId", "storeName");
        rows.forEach(r -> {
            BigDecimal amount = (BigDecimal) r.get("saleAmount");
            r.put("avgOrderAmount", amount.divide(BigDecimal.valueOf((Long) r.get("orderCount")), 2, RoundingMode.HALF_UP));
            r.put("grossMargin", amount.signum() == 0 ? BigDecimal.ZERO : ((BigDecimal) r.get("grossProfit")).divide(amount, 4, RoundingMode.HALF_UP));
        });
        return ok(rows);
    }

    /** Per month: sales, and the average per store that sold that month. */
    @RequestMapping({"/statistics/averageSalesRevenueOfZXCPharmacy"})
    public Map<String, Object> perMonth() {
        List<Map<String, Object>> rows = new ArrayList<>();
        group(records.all("order"), o -> Records.time(o).substring(0, 7)).forEach((month, orders) -> {
            Map<String, Object> row = sales(orders);
            row.put("month", month);
            int stores = Math.max(1, group(orders, o -> o.getString("storeId")).size());
            row.put("avgStoreSaleAmount", sum(orders, "orderAmount").divide(BigDecimal.valueOf(stores), 2, RoundingMode.HALF_UP));
            rows.add(0, row);
        });
        return ok(rows);
    }

    /** Sales amount per month and per category ("category" of the order, else its drug name). */
    @RequestMapping({"/statistics/monthlySalesDataByCategory", "/statistics/monthlySalesDataOfSegmentedTraditional"})
    public Map<String, Object> byCategory() {
        List<JSONObject> orders = records.all("order");
        List<String> months = new ArrayList<>(group(orders, o -> Records.time(o).substring(0, 7)).keySet());
        Collections.reverse(months);
        Map<String, List<BigDecimal>> series = new LinkedHashMap<>();
        group(orders, o -> o.getString("category") == null ? o.getString("drugName") : o.getString("category")).forEach((category, rows) -> {
            Map<String, List<JSONObject>> byMonth = group(rows, o -> Records.time(o).substring(0, 7));
            series.put(category, months.stream().map(m -> sum(byMonth.getOrDefault(m, Collections.emptyList()), "orderAmount")).collect(Collectors.toList()));
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("xAxis", months);
        data.put("series", series);
        return ok(data);
    }

    /** Sales to known patients (members) against sales to others. */
    @RequestMapping("/statistics/memberTransactionAnalysis")
    public Map<String, Object> memberTransactions() {
        Map<Boolean, List<JSONObject>> split = records.all("order").stream()
                .collect(Collectors.partitioningBy(o -> records.get("patient", o.getString("patientId")) != null));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("member", sales(split.get(true)));
        data.put("nonMember", sales(split.get(false)));
        return ok(data);
    }

    @RequestMapping("/statistics/memberConsumptionConversionData")
    public Map<String, Object> conversion() {
        int patients = records.all("patient").size();
        Set<String> buyers = records.all("order").stream().map(o -> o.getString("patientId"))
                .filter(id -> records.get("patient", id) != null).collect(Collectors.toSet());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("patientCount", patients);
        data.put("consumerCount", buyers.size());
        data.put("conversionRate", percent(buyers.size(), patients));
        return ok(data);
    }

    @RequestMapping("/statistics/consumerPerStoreRatio")
    public Map<String, Object> consumerPerStore() {
        Map<String, List<JSONObject>> orders = group(records.all("order"), o -> o.getString("storeId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        group(records.all("patient"), p -> p.getString("storeId")).forEach((store, patients) -> {
            Set<String> ids = patients.stream().map(p -> p.getString("patientInfoId")).collect(Collectors.toSet());
            long buyers = orders.getOrDefault(store, Collections.emptyList()).stream().map(o -> o.getString("patientId")).filter(ids::contains).distinct().count();
            Map<String, Object> row = pick(patients.get(0), "storeId", "storeName");
            row.put("patientCount", patients.size());
            row.put("consumerCount", buyers);
            row.put("ratio", percent((int) buyers, patients.size()));
            rows.add(row);
        });
        return ok(rows);
    }

    /** Per month: buyers and quantity sold of the drugCodes at the storeCodes sent (comma lists). */
    @RequestMapping("/statistics/dtoAnalysis")
    public Map<String, Object> dtoAnalysis(@RequestBody(required = false) String body) {
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders(query(body)), o -> Records.time(o).substring(0, 7)).forEach((month, orders) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("month", month);
            row.put("patientCount", String.valueOf(orders.stream().map(o -> o.getString("patientId")).distinct().count()));
            row.put("salesQuantity", sum(orders, "quantity").toPlainString());
            rows.add(0, row);
        });
        return ok(rows);
    }

    // ---- helpers

    private JSONObject patientId(JSONObject patient) {
        patient.put("patientId", patient.getString("patientInfoId"));
        return patient;
    }

    /** A new record's createTime: the one sent, else its timeField, else now; a known record keeps its own. */
    private JSONObject withTime(String kind, JSONObject record, String idKey, String timeField) {
        String time = record.getString("createTime") == null ? record.getString(timeField) : record.getString("createTime");
        if (records.get(kind, record.getString(idKey)) == null && time != null && !time.isEmpty()) {
            record.put("createTime", time);
        }
        return record;
    }

    private Map<String, Object> patientView(JSONObject patient) {
        JSONObject view = new JSONObject(new LinkedHashMap<>(patient));
        view.putIfAbsent("age", age(patient));
        List<JSONObject> bought = ordersOf(patient.getString("patientInfoId"), null);
        view.put("orderCount", bought.size());
        view.put("consumerAmount", sum(bought, "orderAmount"));
        return view;
    }

    /** Orders matching the query, newest first, each with its patient's fields filled in. */
    private List<JSONObject> orders(JSONObject query) {
        List<JSONObject> views = records.all("order").stream().map(this::orderView).collect(Collectors.toList());
        views.removeIf(o -> !Records.matches(o, query));
        return views;
    }

    private JSONObject orderView(JSONObject order) {
        JSONObject view = new JSONObject(new LinkedHashMap<>(order));
        JSONObject patient = records.get("patient", order.getString("patientId"));
        if (patient != null) {
            for (String key : new String[]{"patientName", "patientPhone", "patientSex", "patientIdCard", "patientBirthday", "patientType", "icdName"}) {
                view.putIfAbsent(key, patient.get(key));
            }
        }
        return view;
    }

    /** A patient's orders (since the given time, when one is given), newest first. */
    private List<JSONObject> ordersOf(String patientId, LocalDateTime since) {
        String from = since == null ? "" : Records.format(java.sql.Timestamp.valueOf(since));
        return records.all("order").stream()
                .filter(o -> patientId != null && patientId.equals(o.getString("patientId")) && Records.time(o).compareTo(from) >= 0)
                .collect(Collectors.toList());
    }

    /** Patient counts per key: in all (conditions without time range) and added within the range. */
    private List<Map<String, Object>> countsBy(JSONObject q, Function<JSONObject, String> key, String... copy) {
        List<JSONObject> all = records.find("patient", Records.withoutRanges(q));
        Set<JSONObject> added = new HashSet<>(records.find("patient", q));
        List<Map<String, Object>> rows = new ArrayList<>();
        group(all, key).forEach((k, patients) -> {
            int count = (int) patients.stream().filter(added::contains).count();
            Map<String, Object> row = pick(patients.get(0), copy);
            row.put("key", k);
            row.put("patientCountList", patients.size());
            row.put("addPatientCountList", count);
            row.put("addPatientCountPer", percent(count, patients.size()));
            rows.add(row);
        });
        return rows;
    }

    private static Map<String, Integer> icdNames(List<JSONObject> patients) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject p : patients) {
            Object names = p.get("icdName");
            Collection<?> list = names instanceof Collection ? (Collection<?>) names
                    : p.getString("icdNameStr") == null ? Collections.emptyList() : Arrays.asList(p.getString("icdNameStr").split(","));
            list.stream().map(String::valueOf).filter(n -> !n.trim().isEmpty()).forEach(n -> counts.merge(n, 1, Integer::sum));
        }
        return counts;
    }

    /** Sales figures of some order rows. */
    private static Map<String, Object> sales(List<JSONObject> orders) {
        Map<String, Object> sales = new LinkedHashMap<>();
        sales.put("orderCount", orders.stream().map(o -> o.getString("orderId")).distinct().count());
        sales.put("saleAmount", sum(orders, "orderAmount"));
        sales.put("quantity", sum(orders, "quantity"));
        sales.put("grossProfit", sum(orders, "grossProfit"));
        sales.put("patientCount", orders.stream().map(o -> o.getString("patientId")).distinct().count());
        return sales;
    }

    /** One row per value of keyField (with copied fields of its newest order) and its sales, biggest amount first. */
    private static List<Map<String, Object>> salesBy(List<JSONObject> orders, String keyField, String... copy) {
        List<Map<String, Object>> rows = new ArrayList<>();
        group(orders, o -> o.getString(keyField)).forEach((key, rowsOfKey) -> {
            Map<String, Object> row = pick(rowsOfKey.get(0), copy);
            row.put(keyField, key);
            row.putAll(sales(rowsOfKey));
            rows.add(row);
        });
        rows.sort(Comparator.comparing(r -> (BigDecimal) r.get("saleAmount"), Comparator.reverseOrder()));
        return rows;
    }

    private static Map<String, Object> dataList(List<Map<String, Object>> rows, JSONObject q) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", Records.pageOf(rows, q));
        data.put("total", rows.size());
        return data;
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows, JSONObject q) {
        Integer size = q.getInteger("pageSize");
        return size == null || size <= 0 ? rows : rows.subList(0, Math.min(size, rows.size()));
    }

    private static List<JSONObject> yesterday(List<JSONObject> orders) {
        String day = LocalDate.now().minusDays(1).toString();
        return orders.stream().filter(o -> Records.time(o).startsWith(day)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> countByMonth(List<JSONObject> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        group(rows, r -> Records.time(r).substring(0, 7)).forEach((month, inMonth) -> list.add(nameValue(month, inMonth.size())));
        Collections.reverse(list);
        return list;
    }

    /** First, last and second-to-last purchase of rows that are newest first. */
    private static Map<String, Object> history(List<JSONObject> bought) {
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("firstBuyDrugTime", Records.time(bought.get(bought.size() - 1)));
        history.put("lastBuyDrugTime", Records.time(bought.get(0)));
        history.put("lastBuyDrugCount", decimal(bought.get(0), "quantity").toPlainString());
        history.put("lastSecondBuyTime", bought.size() > 1 ? Records.time(bought.get(1)) : null);
        history.put("lastSecondBuyDrugCount", bought.size() > 1 ? decimal(bought.get(1), "quantity").toPlainString() : null);
        return history;
    }

    private static List<String> pids(Map<String, List<JSONObject>> byPatient, java.util.function.IntPredicate purchases) {
        return byPatient.entrySet().stream().filter(e -> purchases.test(e.getValue().size())).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** Only the store conditions of a portrait query (storeId may be a comma list). */
    private static JSONObject storeCondition(JSONObject q) {
        JSONObject stores = new JSONObject();
        String store = q.getString("queryStoreId") == null ? q.getString("storeId") : q.getString("queryStoreId");
        if (store != null && !store.isEmpty()) {
            stores.put("storeId", store);
        }
        return stores;
    }

    /** Members up to the end of the month and their level counts as of then. */
    private Map<String, Object> portraitRow(int scene, List<JSONObject> patients, YearMonth month) {
        LocalDateTime end = month.atEndOfMonth().atTime(23, 59, 59);
        String endText = end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JSONObject> members = patients.stream().filter(p -> Records.time(p).compareTo(endText) <= 0).collect(Collectors.toList());
        Map<String, List<JSONObject>> bought = new LinkedHashMap<>();
        members.forEach(p -> bought.put(p.getString("patientInfoId"), ordersOf(p.getString("patientInfoId"), null).stream()
                .filter(o -> Records.time(o).compareTo(endText) <= 0).collect(Collectors.toList())));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("createTime", month.toString());
        row.put("totalMemberCount", members.size());
        Collection<String> fields = scene == 2 ? suffixed(DEG_LEVELS, "MemberCount") : scene == 3 ? RMF_LEVELS.values() : suffixed(ACT_LEVELS, "MemberCount");
        fields.forEach(f -> row.put(f, 0));
        List<Map<String, Object>> rmf = new ArrayList<>();
        bought.forEach((id, orders) -> {
            if (!orders.isEmpty()) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("r", String.valueOf(daysSince(orders.get(0), end)));
                r.put("f", String.valueOf(orders.size()));
                r.put("m", perOrder(orders).toPlainString());
                rmf.add(r);
            }
        });
        for (JSONObject p : members) {
            List<JSONObject> orders = bought.get(p.getString("patientInfoId"));
            String field = scene == 2 ? degLevel(orders) : scene == 3 ? rmfLevel(orders, end, rmf) : actLevel(p, orders, month, end);
            row.merge(field, 1, (a, b) -> (Integer) a + 1);
        }
        return row;
    }

    /** Bought within 90 days: core (3+ purchases and 500+ in that time) or common; then light/moderate/deep/severe sleep by months since. */
    private static String actLevel(JSONObject patient, List<JSONObject> orders, YearMonth month, LocalDateTime asOf) {
        if (orders.isEmpty()) {
            boolean createdThisMonth = Records.time(patient).startsWith(month.toString());
            boolean old = Records.time(patient).compareTo(Records.format(java.sql.Timestamp.valueOf(asOf.minusMonths(6)))) < 0;
            return (createdThisMonth ? "new" : old ? "invalid" : "noLevel") + "MemberCount";
        }
        long days = daysSince(orders.get(0), asOf);
        String since90 = Records.format(java.sql.Timestamp.valueOf(asOf.minusDays(90)));
        List<JSONObject> recent = orders.stream().filter(o -> Records.time(o).compareTo(since90) >= 0).collect(Collectors.toList());
        String level = days <= 90 ? (recent.size() >= 3 && sum(recent, "orderAmount").compareTo(BigDecimal.valueOf(500)) >= 0 ? "core" : "common")
                : days <= 180 ? "light" : days <= 365 ? "moderate" : days <= 730 ? "deep" : "severe";
        return level + "MemberCount";
    }

    /** By amount spent: 0 common, below 2000 copper, 10000 sliver, 30000 gold, else diamond. */
    private static String degLevel(List<JSONObject> orders) {
        BigDecimal amount = sum(orders, "orderAmount");
        int band = amount.signum() == 0 ? 0 : amount.compareTo(BigDecimal.valueOf(2000)) < 0 ? 1
                : amount.compareTo(BigDecimal.valueOf(10000)) < 0 ? 2 : amount.compareTo(BigDecimal.valueOf(30000)) < 0 ? 3 : 4;
        return DEG_LEVELS[band] + "MemberCount";
    }

    private static String rmfLevel(List<JSONObject> orders, LocalDateTime asOf, List<Map<String, Object>> all) {
        if (orders.isEmpty()) {
            return RMF_LEVELS.get("100");
        }
        String code = bit(daysSince(orders.get(0), asOf), average(all, "r", 2))
                + bit(orders.size(), average(all, "f", 0)) + bit(perOrder(orders).doubleValue(), average(all, "m", 2));
        return RMF_LEVELS.get(code);
    }

    private static String bit(double value, String average) {
        return value >= Double.parseDouble(average) ? "1" : "0";
    }

    private static long daysSince(JSONObject order, LocalDateTime asOf) {
        String time = Records.time(order);
        LocalDateTime when = time.length() >= 19 ? LocalDateTime.parse(time.substring(0, 19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                : LocalDate.parse(time.substring(0, 10)).atStartOfDay();
        return Math.max(0, ChronoUnit.DAYS.between(when, asOf));
    }

    private static BigDecimal perOrder(List<JSONObject> orders) {
        return sum(orders, "orderAmount").divide(BigDecimal.valueOf(orders.size()), 2, RoundingMode.HALF_UP);
    }

    private static String average(List<Map<String, Object>> rows, String field, int scale) {
        if (rows.isEmpty()) {
            return "0";
        }
        BigDecimal total = rows.stream().map(r -> new BigDecimal(String.valueOf(r.get(field)))).reduce(BigDecimal.ZERO, BigDecimal::add);
        return total.divide(BigDecimal.valueOf(rows.size()), scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean amountWithin(BigDecimal amount, String rule) {
        if (rule == null || rule.isEmpty()) {
            return true;
        }
        String[] bounds = rule.split("-");
        BigDecimal low = new BigDecimal(bounds[0].trim());
        BigDecimal high = bounds.length > 1 ? new BigDecimal(bounds[1].trim()) : BigDecimal.ZERO;
        return amount.compareTo(low) >= 0 && (high.signum() == 0 || amount.compareTo(high) < 0);
    }

    private static long rangeDays(String start, String end) {
        if (start == null || end == null || start.length() < 10 || end.length() < 10) {
            return 30;
        }
        return ChronoUnit.DAYS.between(LocalDate.parse(start.substring(0, 10)), LocalDate.parse(end.substring(0, 10))) + 1;
    }

    private static List<String> suffixed(String[] levels, String suffix) {
        return Arrays.stream(levels).map(l -> l + suffix).collect(Collectors.toList());
    }

    private static Integer age(JSONObject patient) {
        String birthday = patient.getString("patientBirthday");
        try {
            return birthday == null || birthday.length() < 10 ? null : (int) ChronoUnit.YEARS.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String ageBand(JSONObject patient) {
        Integer age = patient.getInteger("age") != null ? patient.getInteger("age") : age(patient);
        return age == null ? "未知" : age < 18 ? "0-17" : age < 41 ? "18-40" : age < 61 ? "41-60" : "61+";
    }

    private static String sexName(JSONObject row) {
        String sex = row.getString("patientSex");
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未知";
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP).toPlainString() + "%";
    }

    private static Map<String, Object> pick(JSONObject from, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) {
            picked.put(key, from.get(key));
        }
        return picked;
    }

    private static JSONObject query(String body) {
        return body == null || body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
    }

    private static Map<String, Object> ok(Object data) {
        return answer("1", "success", data);
    }
}
