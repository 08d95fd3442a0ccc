/*
 * Tests the device registry for insulated boxes, ice packs and thermometers. It covers adding with
 * duplicate-number checks, listing with status codes shown as labels, updating, deleting,
 * brand-scoped deletion, and bulk import from workbooks with a downloadable sheet of failed rows.
 * manager fills the token, store and storeCode fields that send and the import helpers read, so
 * each test calls it first. The brand-scope test calls it twice to switch to a manager of another
 * brand.
 */
package com.tormeria.patient.cold;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Insulated boxes, ice packs and thermometers, one by one and by workbook import. */
class ColdChainDeviceTest extends PatientTestSupport {

    private static final String DEVICES = "/api/coldChain";

    /**
     * Set by manager and read by send and by the import uploads; a second manager call overwrites
     * all three.
     */
    private String token;
    private String store;
    private String storeCode;

    /** A signed-in manager bound to a new store of a new brand. */
    private void manager() {
        Account account = signIn();
        token = account.token;
        store = "st" + System.nanoTime();
        // Each store gets the brand "br" plus its own id, so two manager calls yield two brands.
        storeCode = "C" + store;
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "一号店", storeCode, "br" + store);
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store, account.id);
    }

    private JsonNode send(String path, String body) throws Exception {
        // Every device request goes as a JSON POST carrying the current manager's token.
        return call(post(DEVICES + path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** The brand's devices of one kind as listed, newest first. */
    private JsonNode list(String kind) throws Exception {
        // Only the first page is read, so a device just added must be among the 50 newest of its
        // kind.
        JsonNode page = send("/select/" + kind, "{\"pageIndex\":1,\"pageSize\":50}").get("data");
        return page.get("list");
    }

    private long id(String table, String column, String number) {
        // Table and column are pasted into the SQL, so only the test's own names may be passed;
        // queryForObject fails unless exactly one row matches.
        return jdbc.queryForObject("SELECT id FROM " + table + " WHERE " + column + " = ?", Long.class, number);
    }

    @Test
    void insulatedBoxes() throws Exception {
        manager();
        String number = "BX" + System.nanoTime();
        String box = "{\"boxNumber\":\"" + number + "\",\"storeId\":\"" + store + "\",\"storeName\":\"一号店\",\"manufacturer\":\"海尔\",\"boxStatus\":\"1\"}";
        // The second insert of the same body is refused with the duplicate box-number message.
        assertEquals("1", send("/insert/box", box).get("code").asText());
        assertEquals("保温箱编号重复！", send("/insert/box", box).get("msg").asText());
        JsonNode listed = list("box");
        assertEquals(number, listed.get(0).get("boxNumber").asText(), listed.toString());
        // Status "1" is stored as a code and listed as the normal label.
        assertEquals("正常", listed.get(0).get("boxStatus").asText());

        long id = id("ps_cold_chain_box", "box_number", number);
        String other = "BX" + System.nanoTime();
        // A second box is added only so its number can be collided with on update.
        send("/insert/box", box.replace(number, other));
        // Renaming to the other box's number is refused, while keeping its own number below is
        // accepted, and the new status code 3 is stored as sent.
        assertEquals("保温箱编号重复！", send("/update/box", "{\"id\":" + id + ",\"boxNumber\":\"" + other + "\"}").get("msg").asText());
        assertEquals("1", send("/update/box", "{\"id\":" + id + ",\"boxNumber\":\"" + number + "\",\"boxStatus\":\"3\"}").get("code").asText());
        assertEquals("3", jdbc.queryForObject("SELECT box_status FROM ps_cold_chain_box WHERE id = ?", String.class, id));
        // Deletion is a GET with the id in the path and the token header.
        assertEquals("1", call(get(DEVICES + "/delete/box/" + id).header("token", token)).get("code").asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_box WHERE id = ?", Integer.class, id));
    }

    @Test
    void icePacks() throws Exception {
        manager();
        String number = "IC" + System.nanoTime();
        String raft = "{\"raftNumber\":\"" + number + "\",\"storeId\":\"" + store + "\",\"storeName\":\"一号店\",\"raftStatus\":\"2\"}";
        assertEquals("1", send("/insert/raft", raft).get("code").asText());
        assertEquals("冰排编号重复！", send("/insert/raft", raft).get("msg").asText());
        JsonNode listed = list("raft");
        assertEquals(number, listed.get(0).get("raftNumber").asText(), listed.toString());
        // Status "2" is listed as the abnormal label.
        assertEquals("异常", listed.get(0).get("raftStatus").asText());

        long id = id("ps_cold_chain_raft", "raft_number", number);
        // An update sent with the pack's own number is not treated as a duplicate.
        assertEquals("1", send("/update/raft", "{\"id\":" + id + ",\"raftNumber\":\"" + number + "\",\"manufacturer\":\"冰厂\"}").get("code").asText());
        assertEquals("冰厂", jdbc.queryForObject("SELECT manufacturer FROM ps_cold_chain_raft WHERE id = ?", String.class, id));
        call(get(DEVICES + "/delete/raft/" + id).header("token", token));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_raft WHERE id = ?", Integer.class, id));
    }

    @Test
    void thermometers() throws Exception {
        manager();
        String number = "TM" + System.nanoTime();
        String imei = "86" + System.nanoTime();
        String thermometer = "{\"thermometerNumber\":\"" + number + "\",\"equipmentIem\":\"" + imei + "\",\"equipmentGroupNumber\":\"G1\","
                + "\"storeId\":\"" + store + "\",\"storeName\":\"一号店\",\"thermometerStatus\":\"1\",\"purpose\":\"1\",\"deviceType\":\"2\"}";
        assertEquals("1", send("/insert/thermometer", thermometer).get("code").asText());
        // When both number and equipmentIem collide the number message is given; changing only the
        // number then fails on equipmentIem, so both must be unique.
        assertEquals("温度计编号重复！", send("/insert/thermometer", thermometer).get("msg").asText());
        assertEquals("设备IEM重复！", send("/insert/thermometer", thermometer.replace(number, number + "b")).get("msg").asText());
        JsonNode listed = list("thermometer").get(0);
        assertEquals(number, listed.get("thermometerNumber").asText(), listed.toString());
        // Purpose "1" and device type "2" are listed as their labels.
        assertEquals("配送监控", listed.get("purpose").asText());
        assertEquals("温度监控", listed.get("deviceType").asText());

        long id = id("ps_cold_chain_thermometer", "thermometer_number", number);
        // Sending its own number and equipmentIem is accepted, so only the group number changes.
        assertEquals("1", send("/update/thermometer", "{\"id\":" + id + ",\"thermometerNumber\":\"" + number + "\",\"equipmentIem\":\""
                + imei + "\",\"equipmentGroupNumber\":\"G2\"}").get("code").asText());
        assertEquals("G2", jdbc.queryForObject("SELECT equipment_group_number FROM ps_cold_chain_thermometer WHERE id = ?", String.class, id));
        call(get(DEVICES + "/delete/thermometer/" + id).header("token", token));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_thermometer WHERE id = ?", Integer.class, id));
    }

    /** A manager of another brand deletes none of this brand's devices. */
    @Test
    void anotherBrandsDevicesStay() throws Exception {
        manager();
        // The same nanoTime id is used in all three tables, each bound to the first manager's
        // store.
        long id = System.nanoTime();
        for (String kind : new String[] {"box", "raft", "thermometer"}) {
            jdbc.update("INSERT INTO ps_cold_chain_" + kind + " (id, store_id) VALUES (?, ?)", id, store);
        }
        // This second call swaps token, store and storeCode for a manager of another brand.
        manager();
        for (String kind : new String[] {"box", "raft", "thermometer"}) {
            // The delete answer is not checked; only the surviving row count is.
            call(get(DEVICES + "/delete/" + kind + "/" + id).header("token", token));
            assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_" + kind + " WHERE id = ?", Integer.class, id), kind);
        }
    }

    private static Sheet sheet(byte[] body) throws Exception {
        // Parses the bytes as a workbook and answers its first sheet.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(body));
        return book.getSheetAt(0);
    }

    private byte[] download(String path) throws Exception {
        // Downloads go without the token header; the template path carries token as a query
        // parameter and the fail path carries failId.
        return mvc.perform(get(DEVICES + path)).andReturn().getResponse().getContentAsByteArray();
    }

    /**
     * Imports a good row, a row with an unknown status text and a row whose number exists, then reads back the
     * failed rows; answers the failed-rows sheet.
     */
    private Sheet importThree(String kind, String[] header, String[] good, String[] badStatus, String[] existing) throws Exception {
        // The template must start with the same first header that the upload uses.
        assertEquals(header[0], sheet(download("/download/" + kind + "?token=x")).getRow(0).getCell(0).getStringCellValue());
        // The multipart part is named file, and the header and three rows are written in the order
        // given.
        MockMultipartFile file = new MockMultipartFile("file", kind + ".xlsx", null, workbook(header, good, badStatus, existing));
        JsonNode result = call(multipart(DEVICES + "/import/" + kind).file(file).header("token", token)).get("data");
        assertEquals(1, result.get("successCount").asInt(), result.toString());
        assertEquals(2, result.get("failCount").asInt());
        // The fail-download path capitalises the kind, so box gives /download/failBox with the
        // failId from the import answer.
        String fail = "/download/fail" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "?failId=" + result.get("failId").asText();
        Sheet failed = sheet(download(fail));
        // Three physical rows are the header plus the two failed rows.
        assertEquals(3, failed.getPhysicalNumberOfRows());
        return failed;
    }

    @Test
    void importBoxes() throws Exception {
        manager();
        String number = "BX" + System.nanoTime();
        // Pre-inserted so the third import row's number already exists.
        jdbc.update("INSERT INTO ps_cold_chain_box (id, box_number) VALUES (?, ?)", System.nanoTime(), number + "e");
        Sheet failed = importThree("box", new String[] {"保温箱编号*", "所属门店*", "门店编码*", "生产厂家", "保温箱状态*"},
                new String[] {number, "一号店", storeCode, "海尔", "正常"}, new String[] {number + "s", "一号店", storeCode, "海尔", "坏了"},
                new String[] {number + "e", "一号店", storeCode, "海尔", "停用"});
        // The first failed row is the one with the unknown status text, the first failure in input
        // order.
        assertEquals(number + "s", failed.getRow(1).getCell(0).getStringCellValue());
        // The good row carries only a store name and code, yet it is bound to the manager's store
        // id.
        assertEquals(store, jdbc.queryForObject("SELECT store_id FROM ps_cold_chain_box WHERE box_number = ?", String.class, number));
    }

    @Test
    void importIcePacks() throws Exception {
        manager();
        String number = "IC" + System.nanoTime();
        jdbc.update("INSERT INTO ps_cold_chain_raft (id, raft_number) VALUES (?, ?)", System.nanoTime(), number + "e");
        // Here the bad row leaves the status empty, while the good row's normal label is stored as
        // code "1".
        importThree("raft", new String[] {"冰排编号*", "所属门店*", "门店编码*", "生产厂家", "冰排状态*"},
                new String[] {number, "一号店", storeCode, "冰厂", "正常"}, new String[] {number + "s", "一号店", storeCode, "冰厂", ""},
                new String[] {number + "e", "一号店", storeCode, "冰厂", "正常"});
        assertEquals("1", jdbc.queryForObject("SELECT raft_status FROM ps_cold_chain_raft WHERE raft_number = ?", String.class, number));
    }

    @Test
    void importThermometers() throws Exception {
        manager();
        String number = "TM" + System.nanoTime();
        String imei = "86" + System.nanoTime();
        // Pre-inserts both a number and an equipmentIem value, so the third row below has a new
        // number but that equipmentIem, with blank purpose and type.
        jdbc.update("INSERT INTO ps_cold_chain_thermometer (id, thermometer_number, equipment_iem) VALUES (?, ?, ?)", System.nanoTime(), number + "e", imei + "e");
        importThree("thermometer", new String[] {"温度计编号*", "设备分组号*", "设备IEMI*", "所属门店*", "门店编码*", "生产厂家", "用途", "设备类型", "温度计状态*"},
                new String[] {number, "G1", imei, "一号店", storeCode, "厂", "冷藏柜监控", "双温双湿监控", "正常"},
                new String[] {number + "s", "G1", imei + "s", "一号店", storeCode, "厂", "冷藏柜监控", "双温双湿监控", "未知"},
                new String[] {number + "x", "G1", imei + "e", "一号店", storeCode, "厂", "", "", "正常"});
        // The good row's labels are stored as purpose 2 and device type 3.
        assertEquals("2|3", jdbc.queryForObject("SELECT CONCAT(purpose, '|', device_type) FROM ps_cold_chain_thermometer WHERE thermometer_number = ?",
                String.class, number));
        // The third row is counted among the failures and is not stored.
        assertTrue(jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_thermometer WHERE thermometer_number = ?", Integer.class, number + "x") == 0);
    }
}
