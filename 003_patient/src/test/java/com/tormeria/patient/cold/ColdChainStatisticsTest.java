/*
 * Checks the delivery statistics grouped by deliverer, drug and store, together with their
 * workbook exports. deliveries seeds one store with five orders straight into the tables and keeps
 * the token, deliverer, store and drug in fields for the tests. may wraps a filter in a paged
 * request covering the queried month, rows posts it and answers the list, and export parses the
 * returned workbook.
 */
package com.tormeria.patient.cold;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Delivery statistics by deliverer, drug and store, and their workbooks. */
class ColdChainStatisticsTest extends PatientTestSupport {

    private static final String STATISTICS = "/api/coldChain/statistics/v1/";

    private String token;
    private String deliverer;
    private String store;
    private String drug;

    /**
     * A deliverer of a new store who delivered three orders there in May 2026 (two cold-chain, one not; one of
     * them with a drug of its own) and one in June; a fifth order of the store is still waiting.
     */
    private void deliveries() {
        Account account = signIn();
        token = account.token;
        deliverer = account.id;
        store = "st" + System.nanoTime();
        drug = "D" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "统计门店", "C" + store, "br" + store);
        jdbc.update("UPDATE ps_account_info SET store_id = ?, telephone = '13700000000' WHERE id = ?", store, deliverer);
        // Each entry is deliver type, deliver status and start time. Three fall in the queried
        // month, the third late on its last day and of type 1, one falls early the next month, and
        // one has status 5, no time and no deliverer.
        Object[][] orders = {{0, 1, "2026-05-03 09:00:00"}, {0, 2, "2026-05-20 09:00:00"}, {1, 1, "2026-05-31 23:00:00"},
            {0, 1, "2026-06-01 08:00:00"}, {0, 5, null}};
        for (Object[] order : orders) {
            jdbc.update("INSERT INTO ps_cold_chain_info (status, store_id, send_person, deliver_type, deliver_status, deliver_start_time)"
                    + " VALUES (1, ?, ?, ?, ?, ?)", store, order[2] == null ? null : deliverer, order[0], order[1], order[2]);
            // The id is generated, so the newest row of the store is taken as the one just
            // inserted.
            long id = jdbc.queryForObject("SELECT MAX(id) FROM ps_cold_chain_info WHERE store_id = ?", Long.class, store);
            // Every order gets a line with the same drug, so the drug totals follow the order
            // totals.
            jdbc.update("INSERT INTO ps_cold_chain_drug_reg (status, drug_id, product_code, drug_name, cold_chain_id) VALUES (1, ?, ?, '赫赛汀', ?)",
                    drug, "P" + drug, id);
        }
    }

    private String may(String filter) {
        // The filter is appended after a comma, so it must be a non-empty JSON member.
        return "{\"pageIndex\":1,\"pageSize\":10,\"deliverTimeStart\":\"2026-05-01\",\"deliverTimeEnd\":\"2026-05-31\"," + filter + "}";
    }

    private JsonNode rows(String path, String body) throws Exception {
        JsonNode page = call(post(STATISTICS + path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(body)).get("data");
        // Requiring total to equal the list size ensures every matching row fit on the one page of
        // 10.
        assertEquals(page.get("list").size(), page.get("total").asInt(), page.toString());
        return page.get("list");
    }

    @Test
    void statisticsByDelivererDrugAndStore() throws Exception {
        deliveries();
        JsonNode byPerson = rows("byDeliverPerson", may("\"deliverPersons\":[\"" + deliverer + "\"]")).get(0);
        assertEquals("13700000000", byPerson.get("phone").asText());
        // Three deliveries fall in the range, counting the one late on its last day, so the end
        // date covers that whole day; two of them are type 0 and counted as cold chain.
        assertEquals(3, byPerson.get("total").asInt(), byPerson.toString());
        assertEquals(2, byPerson.get("coldChain").asInt());
        assertEquals(3, byPerson.get("selfStore").asInt());
        assertEquals(0, byPerson.get("otherStore").asInt());

        JsonNode byDrug = rows("byDrug", may("\"drugIds\":[\"" + drug + "\"]"));
        assertEquals(1, byDrug.size());
        assertEquals("P" + drug, byDrug.get(0).get("drugCode").asText());
        assertEquals(3, byDrug.get(0).get("total").asInt());

        JsonNode byStore = rows("byStore", may("\"storeIds\":[\"" + store + "\"],\"sortTotal\":\"asc\""));
        assertEquals("统计门店", byStore.get(0).get("storeName").asText());
        // noCold is 1, the single type-1 order.
        assertEquals(1, byStore.get(0).get("noCold").asInt());
        // without a date range the June delivery counts too; the waiting order never does
        assertEquals(4, rows("byStore", "{\"pageIndex\":1,\"pageSize\":10,\"storeIds\":[\"" + store + "\"]}").get(0).get("total").asInt());
    }

    private Sheet export(String path, String body) throws Exception {
        byte[] xlsx = mvc.perform(post(STATISTICS + path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }

    @Test
    void statisticsExports() throws Exception {
        deliveries();
        Sheet byPerson = export("byDeliverPersonExport", may("\"deliverPersons\":[\"" + deliverer + "\"]"));
        assertEquals("配送员", byPerson.getRow(0).getCell(0).getStringCellValue());
        // In the deliverer export the store name sits in the third column of the first data row.
        assertEquals("统计门店", byPerson.getRow(1).getCell(2).getStringCellValue());
        Sheet byDrug = export("byDrugExport", may("\"drugIds\":[\"" + drug + "\"]"));
        assertEquals("P" + drug, byDrug.getRow(1).getCell(0).getStringCellValue());
        Sheet byStore = export("byStoreExport", may("\"storeIds\":[\"" + store + "\"]"));
        assertEquals("C" + store, byStore.getRow(1).getCell(1).getStringCellValue());
        // Two physical rows are the header and the one filtered store.
        assertEquals(2, byStore.getPhysicalNumberOfRows());
    }
}
