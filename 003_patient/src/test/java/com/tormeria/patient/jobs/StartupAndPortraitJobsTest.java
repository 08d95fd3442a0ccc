/*
 * Tests two start-up steps and the monthly portrait job by calling them directly on their
 * unwrapped beans and reading the tables afterwards. Members and orders are posted with integrate
 * and built with record. The portrait task's open and storeTestId fields are set by reflection for
 * the run and reset in finally. A Redis flag decides whether the organisation step acts.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.PatientPortraitCalRuleTask;
import com.tormeria.patient.service.org.OrgInfoServiceImpl;
import com.tormeria.patient.service.portrait.IPatientPortraitServiceImpl;
import com.tormeria.patient.utils.RedisUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Default portrait rules for new stores at start, the monthly member-portrait tags, brand orgs at start. */
class StartupAndPortraitJobsTest extends JobsTestSupport {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private IPatientPortraitServiceImpl portraitService;
    @Autowired
    private PatientPortraitCalRuleTask portraitTask;
    @Autowired
    private OrgInfoServiceImpl orgInfoService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Posts the records as a JSON body, serialised with fastjson, to /integrate/dev/ plus kind
     * under the shared base URL; the reply text is ignored.
     */
    private static void integrate(String kind, Object records) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        new RestTemplate().postForObject(STANDIN + "/integrate/dev/" + kind, new HttpEntity<>(com.alibaba.fastjson.JSON.toJSONString(records), headers),
                String.class);
    }

    /**
     * Builds a map from alternating key and value arguments; for example, record("storeId", "s1",
     * "status", "1") gives {storeId=s1, status=1}. An odd count throws
     * ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a repeated
     * key keeps its last value.
     */
    private static Map<String, Object> record(Object... pairs) {
        Map<String, Object> record = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            record.put((String) pairs[i], pairs[i + 1]);
        }
        return record;
    }

    /**
     * A store added since start gets the default rules from the start-up step; the monthly job then tags its
     * members by activity (members new this month apart), spending (the store's thresholds) and RFM, once a month (store.id limits it to the store).
     */
    @Test
    void portraitRulesAndMonthlyTags() throws Exception {
        String n = String.valueOf(System.nanoTime());
        String store = "st" + n;
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, '画像门店', ?, ?, 1)",
                store, "C" + n, "br" + n);
        // the start-up step gives every store without rules the default ones
        AopTestUtils.<IPatientPortraitServiceImpl>getUltimateTargetObject(portraitService).afterPropertiesSet();
        String rules = "SELECT COUNT(*) FROM ps_portrait_rule_config WHERE store_id = ? AND status = 1 AND scene_type = ?";
        assertTrue(jdbc.queryForObject(rules, Integer.class, store, 1) > 0);
        assertTrue(jdbc.queryForObject(rules, Integer.class, store, 2) > 0);

        // Three members are dated a year back and one is dated now, so only pn counts as new this
        // month.
        String lastYear = LocalDateTime.now().minusYears(1).format(TIME);
        String[] members = {"pa" + n, "pb" + n, "pc" + n};
        for (String member : members) {
            integrate("patient", record("patientInfoId", member, "storeId", store, "createTime", lastYear));
        }
        integrate("patient", record("patientInfoId", "pn" + n, "storeId", store, "createTime", LocalDateTime.now().format(TIME)));
        // pa has two orders of 16000, from 3 and 20 days back; pb has one of 50 from eight months
        // back; pc has none. The spending tags below must tell pa and pb apart.
        integrate("order", List.of(
                record("orderId", "oa1" + n, "patientId", members[0], "storeId", store, "orderAmount", "16000", "status", "1", "createTime", LocalDateTime.now().minusDays(3).format(TIME)),
                record("orderId", "oa2" + n, "patientId", members[0], "storeId", store, "orderAmount", "16000", "status", "1", "createTime", LocalDateTime.now().minusDays(20).format(TIME)),
                record("orderId", "ob1" + n, "patientId", members[1], "storeId", store, "orderAmount", "50", "status", "1", "createTime", LocalDateTime.now().minusMonths(8).format(TIME))));
        Object task = AopTestUtils.getUltimateTargetObject(portraitTask);
        ReflectionTestUtils.setField(task, "open", true);
        // open and storeTestId are set on the unwrapped task so the direct calls below run for
        // this store; finally resets both.
        ReflectionTestUtils.setField(task, "storeTestId", store);
        String tags = "SELECT COUNT(*) FROM ps_portrait_statics_info WHERE store_id = ? AND scene_type = ?";
        try {
            // without the store's rules (as for a store added since start) the run fails and keeps none of its tags
            jdbc.update("UPDATE ps_portrait_rule_config SET status = 0 WHERE store_id = ?", store);
            assertThrows(Exception.class, portraitTask::dealPatientPortraitCalRuleTask);
            assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_portrait_statics_info WHERE store_id = ?", Integer.class, store));
            jdbc.update("UPDATE ps_portrait_rule_config SET status = 1 WHERE store_id = ?", store);
            portraitTask.dealPatientPortraitCalRuleTask();
            // Expected counts per scene: 4 for activity and 4 for spending, one per member, and 2
            // for RFM, as many as the members with orders.
            await("tags of the month", 20, () -> jdbc.queryForObject(tags, Integer.class, store, 1) == 4
                    && jdbc.queryForObject(tags, Integer.class, store, 2) == 4 && jdbc.queryForObject(tags, Integer.class, store, 3) == 2);
            String tag = "SELECT tag_name FROM ps_portrait_statics_info WHERE patient_id = ? AND scene_type = 2";
            // pa, with 32000 in two recent orders, and pb, with 50 eight months back, must get the
            // two tag names given here; pn carries the new-member tag in scene 1.
            assertEquals("钻石会员", jdbc.queryForObject(tag, String.class, members[0]));
            assertEquals("铜牌会员", jdbc.queryForObject(tag, String.class, members[1]));
            assertEquals("新增会员", jdbc.queryForObject("SELECT tag_name FROM ps_portrait_statics_info WHERE patient_id = ? AND scene_type = 1",
                    String.class, "pn" + n));
            // once a month: a second run finds this month's tags and does nothing
            portraitTask.dealPatientPortraitCalRuleTask();
            // The pause gives the second run time to write before the scene 2 count is checked
            // again at 4.
            Thread.sleep(1000);
            assertEquals(4, jdbc.queryForObject(tags, Integer.class, store, 2));
        } finally {
            ReflectionTestUtils.setField(task, "open", false);
            ReflectionTestUtils.setField(task, "storeTestId", "");
        }
    }

    /** At start every brand without an organisation of its name gets a top-level one, unless another instance just did it. */
    @Test
    void brandOrganisationsAtStart() {
        String n = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, pharmaceutical_code, status) VALUES (?, ?, ?, 1)",
                "br" + n, "机构品牌" + n, "PC" + n);
        // The unwrapped bean lets afterPropertiesSet, the start-up step, be run again on demand.
        OrgInfoServiceImpl start = AopTestUtils.getUltimateTargetObject(orgInfoService);
        String flag = "byh-patient-palatform:org:flag";
        String orgs = "SELECT COUNT(*) FROM ps_patient_org WHERE org_name = ?";
        // With the org flag held in Redis the step must create nothing. After the flag is deleted,
        // two runs must leave exactly one organisation, since queryForMap throws unless the select
        // finds one row.
        redisUtil.set(flag, "1", 60);
        start.afterPropertiesSet();
        assertEquals(0, jdbc.queryForObject(orgs, Integer.class, "机构品牌" + n));
        redisUtil.del(flag);
        start.afterPropertiesSet();
        start.afterPropertiesSet();
        // The organisation is top level, with parent_id "0" and level 1, and takes the brand's id
        // into pharmaceutical_id and its code into org_id.
        Map<String, Object> org = jdbc.queryForMap("SELECT pharmaceutical_id, parent_id, level, org_id FROM ps_patient_org WHERE org_name = ?", "机构品牌" + n);
        assertEquals("br" + n, org.get("pharmaceutical_id"), org.toString());
        assertEquals("0", org.get("parent_id"));
        assertEquals(1, org.get("level"));
        assertEquals("PC" + n, org.get("org_id"));
    }
}
