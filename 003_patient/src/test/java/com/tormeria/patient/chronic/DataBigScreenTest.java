/*
 * Calls every data-big-screen board once with ignoreCache true, then checks the cache on
 * dailyTestCount alone. A value written straight to Redis under the board's key is what the board
 * answers while ignoreCache is false. A fetch with ignoreCache true then shows the detections
 * posted to the data-integrate dev endpoint for today and replaces that cached value. Redis,
 * reached through RedisUtil, is the state these calls share.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.utils.RedisUtil;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The data big screen, served from the data-integrate service and cached in Redis. */
class DataBigScreenTest extends ChronicTestSupport {

    private static final String API = "/api/chronicDiseaseDataBigScreen/";
    /**
     * Each name is a path segment under API and is posted exactly as written, mixed capitals
     * included.
     */
    private static final String[] BOARDS = {"shopTransactAnalysis", "avgGrossMarginPerStore", "topTenBestSellingDrugs",
            "averageSalesRevenueOfStores", "MonthlySalesDataByCategory", "averageSalesRevenueOfZXCPharmacy",
            "monthlySalesDataOfSegmentedTraditional", "memberTransactionAnalysis", "memberConsumptionConversionData",
            "consumerPerStoreRatio", "chronicDiseaseMembers", "chronicDiseaseMemberstAge", "memberDetectionData", "dailyTestCount",
            "memberFollowUpData", "degreeCompletion"};

    @Autowired
    private RedisUtil redisUtil;

    private JsonNode board(String name, boolean ignoreCache) throws Exception {
        // The token is the fixed text "any", and ignoreCache goes as a request parameter. ok()
        // fails the test unless code is "1".
        return ok(call(post(API + name).header("token", "any").param("ignoreCache", String.valueOf(ignoreCache))));
    }

    @Test
    void boardsAreFetchedAndCached() throws Exception {
        for (String name : BOARDS) {
            // Each board only has to reply successfully; nothing else is checked in this loop.
            board(name, true);
        }
        String today = LocalDate.now().toString();
        // Both detections are dated today, so the fresh dailyTestCount answer is expected to
        // contain today's date.
        postStandIn("/integrate/dev/detection", "[{\"patientId\":\"p1\",\"type\":\"BMI\",\"createTime\":\"" + today + " 09:00:00\"},"
                + "{\"patientId\":\"p2\",\"type\":\"血压\",\"createTime\":\"" + today + " 10:00:00\"}]");
        String key = "byh-patient-platform:dashboard:store:dailyTestCount";
        // Seeded under the key the board reads, so the next call without ignoreCache must answer
        // this value instead of fetching.
        redisUtil.set(key, "[{\"name\":\"cached\",\"value\":1}]", 60);
        assertEquals("cached", board("dailyTestCount", false).get(0).get("name").asText());

        JsonNode fresh = board("dailyTestCount", true);
        assertTrue(fresh.toString().contains(today), fresh.toString());
        assertEquals(fresh.toString(), board("dailyTestCount", false).toString(), "the fresh answer replaced the cache");
    }
}
