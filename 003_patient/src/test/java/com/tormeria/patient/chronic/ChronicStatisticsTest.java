/*
 * Checks the chronic-disease statistics endpoints against one small fixture. clerkWithWork sets
 * the store, clerk and template fields, then inserts one archived patient, one 糖尿病 record and one
 * BMI reading for that clerk, so every count expected below is 1 or 0. Each test must call
 * clerkWithWork first, because manage() and sheet() send clerk.token and the queries name store
 * and template. Exports come back as bytes from download() and are opened with POI so their sheet
 * names, rows and cells can be checked. Date filters use TODAY because the fixture rows are
 * stamped NOW().
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Medical-record, check, archive and combined statistics per staff and store, and their exports. */
class ChronicStatisticsTest extends ChronicTestSupport {

    private static final String API = "/api/chronicDisease/";
    /**
     * ISO yyyy-MM-dd date used as both start and end of each date filter, making the range the one
     * day the fixture rows carry.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * These three fields stay unset until clerkWithWork runs.
     */
    private String store;
    private Account clerk;
    /**
     * Id of the 糖尿病 group row; it keys the dynamic column "id-num-" + template in the combined
     * statistics.
     */
    private long template;

    private JsonNode manage(MockHttpServletRequestBuilder request, String body) throws Exception {
        return call(request.with(remote()).header("token", clerk.token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Only the first sheet of the returned workbook is read.
     */
    private Sheet sheet(MockHttpServletRequestBuilder request, String body) throws Exception {
        byte[] bytes = download(request.with(remote()).header("token", clerk.token).contentType(MediaType.APPLICATION_JSON).content(body));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
            return workbook.getSheetAt(0);
        }
    }

    /** A store with a clerk who archived one member, wrote one 糖尿病 record for it and took one BMI reading of it. */
    private void clerkWithWork() {
        store = store();
        clerk = signIn(store);
        String patient = patient("统计" + uid().substring(0, 6), clerk.id);
        jdbc.update("INSERT INTO ps_patient_store_reg (create_time, status, store_id, patient_id, is_create_store) VALUES (NOW(), 1, ?, ?, 1)",
                store, patient);
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, name, sort, status) VALUES (?, '糖尿病', 1, 1)", brand(store));
        // The brand is new to this test, so MAX(id) for it is the template just inserted.
        template = jdbc.queryForObject("SELECT MAX(id) FROM ps_chronic_disease_template WHERE pharmaceutical_id = ?", Long.class, brand(store));
        // the record: its group row (disease id -1) and one field row
        String record = "INSERT INTO ps_patient_disease_parameter (id, create_time, patient_id, disease_id, disease_option_id, submit_value,"
                + " status, account_id, first_record_time) VALUES (?, NOW(), ?, ?, ?, ?, 1, ?, NOW())";
        // Group row: disease_id -1, the template id as option id and no value; the next row is the
        // field row under disease_id = template with value "7.1".
        jdbc.update(record, "dp" + uid(), patient, -1, template, null, clerk.id);
        jdbc.update(record, "dp" + uid(), patient, template, template + 1000, "7.1", clerk.id);
        // The returned BMI quota id serves as both quota_parent_id and quota_id below.
        int bmi = quota(brand(store), null, "BMI", "BMI", 1);
        jdbc.update("INSERT INTO ps_threshold_patient_data (id, create_time, patient_id, patient_name, create_person, create_name, store_id,"
                + " store_name, quota_parent_id, quota_id, quota_value, exception_flag, status) VALUES (?, NOW(), ?, '患者', ?, '店员', ?, '店', ?, ?,"
                + " '170@@##&&65@@##&&22.5', 1, 1)", "d" + uid(), patient, clerk.id, store, bmi, bmi);
    }

    @Test
    void medicalRecordStatistics() throws Exception {
        clerkWithWork();
        // a second clerk of the store with no record is listed too, at 0 (named to sort after the first)
        jdbc.update("UPDATE ps_account_info SET login_name = '空闲店员' WHERE id = ?", signIn(store).id);
        // empOrStore 1 with empStoreId set to the store asks for one row per staff member of that
        // store.
        String query = "{\"empOrStore\":1,\"empStoreId\":\"" + store + "\",\"pageIndex\":1,\"pageSize\":10}";
        JsonNode list = ok(manage(post(API + "manage/v1/empAddChronicInfo"), query)).get("list");
        JsonNode staff = list.get(0);
        assertEquals("1", staff.get("药历总数").asText(), list.toString());
        // One 糖尿病 record out of one total gives 100.00%; the clerk with no records gets 0.00%
        // rather than an error.
        assertEquals("100.00%", staff.get("糖尿病药历比例").asText());
        assertEquals("0", list.get(1).get("药历总数").asText());
        assertEquals("0.00%", list.get(1).get("糖尿病药历比例").asText());
        // With pageSize 1, the single listed row is paged against a total of 2, giving 2 pages.
        JsonNode onePerPage = ok(manage(post(API + "manage/v1/empAddChronicInfo"), query.replace("\"pageSize\":10", "\"pageSize\":1")));
        assertEquals(1, onePerPage.get("list").size(), onePerPage.toString());
        assertEquals(2, onePerPage.get("total").asInt(), "both clerks count, one per page");
        assertEquals(2, onePerPage.get("pages").asInt());
        JsonNode heads = ok(manage(get(API + "manage/v1/getHeads?empOrStore=2&empStoreId=" + store), ""));
        // The heads include a ratio column named after the template.
        assertTrue(heads.toString().contains("糖尿病药历比例"), heads.toString());
        // An unknown store id yields this message ("no pharmaceutical company found").
        assertEquals("没有查询到药商", manage(post(API + "manage/v1/empAddChronicInfo"), query.replace(store, "nowhere")).get("msg").asText());

        Sheet export = sheet(post(API + "manage/v1/exportExcelChronicInfo"), query);
        assertEquals("员工建档统计", export.getSheetName());
        // Row 0 is the header and rows 1 and 2 are the two clerks; column 7 is 药历总数 and column 9
        // the 糖尿病 ratio.
        assertEquals("1", export.getRow(1).getCell(7).getStringCellValue(), "药历总数");
        assertEquals("0.00%", export.getRow(2).getCell(9).getStringCellValue(), "糖尿病药历比例 of the clerk with no record");
    }

    @Test
    void checkAndArchiveStatistics() throws Exception {
        clerkWithWork();
        // chronicExportFlag is varied below: "3" for the queries, "7" which must fail with 9999,
        // and "4" for the staff export.
        String check = "{\"checkStartTime\":\"" + TODAY + "\",\"checkEndTime\":\"" + TODAY + "\",\"storeId\":\"" + store
                + "\",\"pageIndex\":1,\"pageSize\":10,\"chronicExportFlag\":\"3\"}";
        JsonNode detail = ok(manage(post(API + "manage/v1/queryChronicCheckDetailInfo"), check));
        assertEquals("BMI", detail.get("list").get(0).get("checkItemName").asText(), detail.toString());
        assertEquals("170/65/22.5", detail.get("list").get(0).get("checkValue").asText());
        JsonNode byStaff = ok(manage(post(API + "manage/v1/queryChronicCheckInfoByStaff"), check)).get("list").get(0);
        assertEquals("1", byStaff.get("bmiCheckNums").asText(), byStaff.toString());
        // One BMI check by this clerk gives a count of 1 and a ratio of 100.00%.
        assertEquals("100.00%", byStaff.get("bmiCheckRatio").asText());
        assertEquals("1", ok(manage(post(API + "manage/v1/queryChronicCheckInfoByStore"), check)).get("list").get(0).get("checkAllNums").asText());
        assertEquals("9999", manage(post(API + "manage/v1/queryChronicCheckDetailInfo"), check.replace("\"3\"", "\"7\"")).get("code").asText());
        Sheet staffSheet = sheet(post(API + "manage/v1/exportChronicCheckInfo"), check.replace("\"3\"", "\"4\""));
        assertEquals("员工统计检测信息", staffSheet.getSheetName());
        // Last row index 1 means a header plus one staff row.
        assertEquals(1, staffSheet.getLastRowNum());

        String archive = "{\"recodeCreateTime\":\"" + TODAY + "\",\"recodeEndTime\":\"" + TODAY + "\",\"storeId\":\"" + store
                + "\",\"pageIndex\":1,\"pageSize\":10}";
        assertEquals(1, ok(postJson(API + "query/queryStaffRecodeList", clerk.token, archive)).get("list").get(0).get("recodePatientNums").asInt());
        assertEquals(1, ok(postJson(API + "query/queryStoreRecodeList", clerk.token, archive)).get("list").get(0).get("recodePatientNums").asInt());
        // Unlike sheet(), this request is sent without remote(), and only the sheet name is
        // checked.
        byte[] stores = download(post(API + "export/exportStoreRecodeList").header("token", clerk.token)
                .contentType(MediaType.APPLICATION_JSON).content(archive));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(stores))) {
            assertEquals("门店建档统计", workbook.getSheetName(0));
        }
    }

    @Test
    void combinedStatistics() throws Exception {
        clerkWithWork();
        String merge = "{\"queryMergeType\":1,\"empStoreId\":\"" + store + "\",\"storeId\":\"" + store + "\",\"pageIndex\":1,\"pageSize\":10}";
        JsonNode combined = ok(postJson(API + "query/queryChronicMergeStaticsList", clerk.token, merge));
        JsonNode row = combined.get("dataList").get(0);
        assertEquals(1, row.get("recordNums").asInt(), combined.toString());
        // Records are also counted per template under the key "id-num-" + template id.
        assertEquals("1", row.get("id-num-" + template).asText());
        assertEquals("1", row.get("bmiCheckNums").asText());
        assertEquals(1, combined.get("chronicMergeTotalVo").get("checkTotalSize").asInt());
        assertEquals("9999", postJson(API + "query/queryChronicMergeStaticsList", clerk.token, merge.replace("\"queryMergeType\":1,", ""))
                .get("code").asText());
        JsonNode heads = ok(manage(get(API + "manage/v1/getChronicMergeNewHeads?empOrStore=1&empStoreId=" + store), ""));
        // The heads map that same key to the template name followed by 药历.
        assertEquals("糖尿病药历", heads.get("id-num-" + template).asText(), heads.toString());

        Sheet export = sheet(post(API + "manage/v1/exportChronicStaticsMergeInfo"), merge);
        assertEquals("员工统计", export.getSheetName());
        // Column 8 holds 建档会员数 in the header and the fixture's single archived member in row 1.
        assertEquals("建档会员数", export.getRow(0).getCell(8).getStringCellValue());
        assertEquals("1", export.getRow(1).getCell(8).getStringCellValue());
    }
}
