// Stand-in for the rational-drug-use check engine (remote.rationalDrugUseUrl = .../rational/service/api/online/check):
// it checks the advices of the CheckInputVo sent with a few rules (the same drug twice, a single dose above the limit
// for its unit, a course longer than the limit, a drug named in the patient's allergies) and answers
// {"flag":true,"data":{"patient_pres_id":..,"list":[{drug..,"check_info_list":[..]}]}}; flag false when no advice is sent.
package standin.rational;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RationalHandler {

    /** Highest single dose per dose unit (standin.rational.max-dose). */
    private final Map<String, Double> maxDose;
    private final int maxCourseDays;

    public RationalHandler(Environment env, @Value("${standin.rational.max-course-days:30}") int maxCourseDays) {
        this.maxDose = Binder.get(env).bind("standin.rational.max-dose", Bindable.mapOf(String.class, Double.class))
                .orElse(new LinkedHashMap<>());
        this.maxCourseDays = maxCourseDays;
    }

    @PostMapping("/rational/service/api/online/check")
    public Map<String, Object> check(@RequestBody String body) {
        JSONObject input = JSON.parseObject(body);
        JSONArray advices = input.getJSONArray("advices");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (advices == null || advices.isEmpty()) {
            answer.put("flag", false);
            answer.put("msg", "no advices to check");
            return answer;
        }
        JSONObject patient = input.getJSONObject("patient") == null ? new JSONObject() : input.getJSONObject("patient");
        String allergies = patient.getString("ALERGY_DRUGS") == null ? "" : patient.getString("ALERGY_DRUGS");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < advices.size(); i++) {
            JSONObject advice = advices.getJSONObject(i);
            String id = drugKey(advice);
            String name = advice.getString("DRUG_LO_NAME");
            List<Map<String, Object>> checks = new ArrayList<>();
            for (int j = 0; j < advices.size(); j++) {
                if (j != i && id.equals(drugKey(advices.getJSONObject(j)))) {
                    checks.add(warning("重复用药", name + " 在本处方中出现多次"));
                    break;
                }
            }
            Double dose = number(advice.getString("DOSAGE"));
            Double limit = maxDose.get(advice.getString("DOSAGE_UNIT"));
            if (dose != null && limit != null && dose > limit) {
                checks.add(warning("超剂量", name + " 单次剂量 " + advice.getString("DOSAGE").trim() + advice.getString("DOSAGE_UNIT")
                        + " 超过 " + java.math.BigDecimal.valueOf(limit).stripTrailingZeros().toPlainString()));
            }
            Double course = number(advice.getString("COURSE"));
            if (course != null && course > maxCourseDays) {
                checks.add(warning("疗程过长", name + " 疗程 " + course.intValue() + " 天超过 " + maxCourseDays + " 天"));
            }
            if (name != null && !name.isEmpty() && !allergies.isEmpty() && allergies.contains(name)) {
                checks.add(warning("过敏", "患者对 " + name + " 过敏"));
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("drug_lo_id", advice.getString("DRUG_LO_ID"));
            item.put("drug_lo_name", name);
            item.put("order_id", advice.getString("ORDER_NO"));
            item.put("order_sub_id", advice.getString("ORDER_SUB_NO"));
            item.put("check_info_list", checks);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("patient_pres_id", patient.getString("PATIENT_PRES_ID"));
        data.put("list", list);
        answer.put("flag", true);
        answer.put("data", data);
        return answer;
    }

    private static String drugKey(JSONObject advice) {
        String id = advice.getString("DRUG_LO_ID");
        return id == null || id.isEmpty() ? String.valueOf(advice.getString("DRUG_LO_NAME")) : id;
    }

    private static Map<String, Object> warning(String name, String info) {
        Map<String, Object> warning = new LinkedHashMap<>();
        warning.put("warning_level", "2");
        warning.put("color", "orange");
        warning.put("name", name);
        warning.put("ref_source", "standin rules");
        warning.put("warning_info", info);
        return warning;
    }

    private static Double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
