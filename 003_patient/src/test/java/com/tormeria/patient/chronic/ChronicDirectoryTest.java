/*
 * Exercises the chronic-disease category tree through its manage endpoints and Excel imports,
 * using a store and signed-in admin from ChronicTestSupport. manage() adds remote(), the admin
 * token and a JSON body to each request. The imports go through multipart with sheet() building an
 * in-memory xlsx, and node() reads back the active row id by name so later calls can name parents
 * and children. The first test builds a two-level tree and checks that a drug filed under a node
 * blocks children and deletion and follows renames. The second imports tree rows and per-drug
 * service settings, and the third grades blood-pressure pairs.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The category tree and its import, drug-service settings, drug usage, blood-pressure grading. */
class ChronicDirectoryTest extends ChronicTestSupport {

    private static final String API = "/api/chronicDisease/";

    /**
     * An empty body "" is passed for the list and query-string endpoints.
     */
    private JsonNode manage(MockHttpServletRequestBuilder request, Account account, String body) throws Exception {
        return call(request.with(remote()).header("token", account.token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** An xlsx: a header row, then the rows given. */
    private static MockMultipartFile sheet(String[] header, Object[]... rows) throws Exception {
        // Both the workbook and the stream are closed when the block ends; the bytes are copied
        // out before that.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            // Header goes at index 0 and data rows follow shifted by one, so sheet row i is
            // all[i]; a header plus one data row gives sheet rows 0 and 1.
            Object[][] all = new Object[rows.length + 1][];
            all[0] = header;
            System.arraycopy(rows, 0, all, 1, rows.length);
            for (int i = 0; i < all.length; i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < all[i].length; j++) {
                    // Numbers become numeric cells (30 is written as 30.0), null leaves the cell
                    // uncreated, and anything else is written as its toString text.
                    if (all[i][j] instanceof Number) {
                        row.createCell(j).setCellValue(((Number) all[i][j]).doubleValue());
                    } else if (all[i][j] != null) {
                        row.createCell(j).setCellValue(all[i][j].toString());
                    }
                }
            }
            workbook.write(out);
            // The part name "file" is the multipart field the import endpoints are called with.
            return new MockMultipartFile("file", "data.xlsx", "application/octet-stream", out.toByteArray());
        }
    }

    /**
     * Counts only active rows; queryForObject throws when there is no match or more than one, so
     * each name must be unique, hence the uid suffixes.
     */
    private int node(String name) {
        return jdbc.queryForObject("SELECT id FROM ps_chronic_disease WHERE illness_name = ? AND status = 1", Integer.class, name);
    }

    @Test
    void categoryTreeIsKeptWithTheDrugsFiledUnderIt() throws Exception {
        String store = store();
        Account admin = signIn(store);
        String root = "高血压" + uid().substring(0, 6);
        ok(manage(post(API + "manage/v1/addDirectory"), admin, "{\"id\":0,\"illnessName\":\"" + root + "\",\"level\":1}"));
        assertEquals("分类名称重复，不可添加",
                manage(post(API + "manage/v1/addDirectory"), admin, "{\"id\":0,\"illnessName\":\"" + root + "\",\"level\":1}").get("msg").asText());
        ok(manage(post(API + "manage/v1/addDirectory"), admin, "{\"id\":" + node(root) + ",\"illnessName\":\"" + root + "-原发\",\"level\":2}"));
        int child = node(root + "-原发");

        JsonNode tree = ok(manage(post(API + "manage/v1/getDirectoryList"), admin, ""));
        // Exactly one root is expected even though other tests add roots, so the list holds only
        // what this new store's admin sees.
        assertEquals(1, tree.size(), tree.toString());
        assertEquals(root + "-原发", tree.get(0).get("children").get(0).get("illnessName").asText());
        // getSuperiorList for the child returns its ancestors, with the root first.
        assertEquals(root, ok(manage(post(API + "manage/v1/getSuperiorList?id=" + child), admin, "")).get(0).get("illnessName").asText());

        // a drug filed under the child: it cannot get children or be deleted, and a rename follows into the drug
        String drug = "d" + uid();
        // drug_category holds the comma-joined path of names, root then child, which is how the
        // drug is filed under the child.
        jdbc.update("INSERT INTO ps_drug_item (id, product_name, pharmaceutical_id, drug_category) VALUES (?, '降压片', ?, ?)",
                drug, brand(store), root + "," + root + "-原发");
        assertEquals("该慢病分类下面关联药品，不可再添加分类", manage(post(API + "manage/v1/addDirectory"), admin,
                "{\"id\":" + child + ",\"illnessName\":\"" + root + "-一级\",\"level\":3}").get("msg").asText());
        assertEquals("该慢病分类下面关联药品，该分类不可删除",
                manage(post(API + "manage/v1/delDirectory"), admin, "{\"id\":" + child + "}").get("msg").asText());
        // The rename must rewrite the child's name inside drug_category, checked on the next line.
        ok(manage(post(API + "manage/v1/updateDirectory"), admin, "{\"id\":" + child + ",\"illnessName\":\"" + root + "-继发\",\"level\":2}"));
        assertEquals(root + "," + root + "-继发", jdbc.queryForObject("SELECT drug_category FROM ps_drug_item WHERE id = ?", String.class, drug));

        // Removing the drug frees the child; the delete is soft, so the row only stops being
        // status 1.
        jdbc.update("DELETE FROM ps_drug_item WHERE id = ?", drug);
        ok(manage(post(API + "manage/v1/delDirectory"), admin, "{\"id\":" + child + "}"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_chronic_disease WHERE id = ? AND status = 1", Integer.class, child));
    }

    @Test
    void treeAndDrugServiceSettingsAreImported() throws Exception {
        String store = store();
        Account admin = signIn(store);
        ok(manage(post(API + "manage/v1/getDirectoryList"), admin, ""));
        String first = "糖尿病" + uid().substring(0, 6);
        // Four columns: the first two levels are required and the last two are optional.
        String[] head = {"父分类(一级分类,必填)", "二级分类(必填)", "三级分类(非必填)", "四级分类(非必填)"};
        // One row describing three levels; the null fourth cell stays empty.
        ok(call(multipart(API + "v1/importDirectoryExcel").file(sheet(head, new Object[] {first, first + "-2型", first + "-初发", null}))
                .header("token", admin.token)));
        int second = node(first + "-2型");
        // Each imported level's parent_id points at the level before it.
        assertEquals(node(first), jdbc.queryForObject("SELECT parent_id FROM ps_chronic_disease WHERE id = ?", Integer.class, second));
        assertEquals(second, jdbc.queryForObject("SELECT parent_id FROM ps_chronic_disease WHERE illness_name = ?", Integer.class, first + "-初发"));
        // pharmaceutical_id is set to the store's brand, which the import gets from the token.
        assertEquals(brand(store), jdbc.queryForObject("SELECT pharmaceutical_id FROM ps_chronic_disease WHERE id = ?", String.class, second));
        // A row without its first level is rejected with this message.
        assertEquals("导入数据异常或模版内容错误", call(multipart(API + "v1/importDirectoryExcel")
                .file(sheet(head, new Object[] {null, "孤儿" + uid(), null, null})).header("token", admin.token)).get("msg").asText());

        String drug = "d" + uid();
        String code = "D" + uid().substring(0, 8);
        jdbc.update("INSERT INTO ps_drug_item (id, product_name, product_code, pharmaceutical_id, status) VALUES (?, '二甲双胍', ?, ?, 1)",
                drug, code, brand(store));
        // Service columns: drug code, name, three 开/关 switches and the full-pack duration in days.
        String[] service = {"药品编码(必填)", "药品名称", "用药指导开关(必填)", "复购提醒开关(必填)", "过药回访开关(必填)", "药品整包装用药持续天数(必填)"};
        ok(call(multipart(API + "v1/importChronicServiceData").file(sheet(service, new Object[] {code, "二甲双胍", "开", "开", "关", 30}))
                .header("token", admin.token)));
        assertEquals(30, jdbc.queryForObject("SELECT whole_packing_duration FROM ps_drug_item WHERE id = ?", Integer.class, drug));
        // "开" in the rebuy column is stored as 1 in ps_patient_follow_drug.
        assertEquals(1, jdbc.queryForObject("SELECT rebuy_switch FROM ps_patient_follow_drug WHERE drug_id = ?", Integer.class, drug));
        assertEquals("导入数据模版内容错误", call(multipart(API + "v1/importChronicServiceData")
                .file(sheet(service, new Object[] {code, "二甲双胍", "开", "开", "关", 400})).header("token", admin.token)).get("msg").asText());
        assertEquals(30, jdbc.queryForObject("SELECT whole_packing_duration FROM ps_drug_item WHERE id = ?", Integer.class, drug));

        // drug usage: stored as given, read back
        ok(manage(post(API + "manage/v1/calculateUsageDay"), admin, "{\"id\":\"" + drug + "\",\"dayFrequency\":\"每日3次\",\"dosage\":\"0.5\","
                + "\"unit\":\"g\",\"duration\":10}"));
        JsonNode usage = ok(manage(post(API + "manage/v1/getDrugInfo?drugId=" + drug), admin, ""));
        assertEquals("每日3次", usage.get("dayFrequency").asText());
        // wholePackingDuration stays 30 from the import even though duration 10 was sent, so
        // saving usage does not overwrite it.
        assertEquals(30, usage.get("wholePackingDuration").asInt());
    }

    @Test
    void bloodPressureIsGraded() throws Exception {
        Account admin = signIn(store());
        // Each case is firstValue, secondValue and the expected grade label; for example 150/85
        // must read as 单纯收缩期.
        String[][] cases = {{"118", "78", "正常血压"}, {"150", "85", "单纯收缩期"}, {"165", "105", "2级高血压(中度)"}, {"125", "82", "高血压前期"}};
        for (String[] c : cases) {
            assertEquals(c[2], ok(call(get(API + "manage/v1/chronic/bloodPressure/grading").with(remote()).header("token", admin.token)
                    .param("firstValue", c[0]).param("secondValue", c[1]))).asText());
        }
        // With only firstValue sent, the call still succeeds, and the data carries the
        // out-of-range message.
        assertEquals("血压不在范围内", ok(call(get(API + "manage/v1/chronic/bloodPressure/grading").with(remote())
                .header("token", admin.token).param("firstValue", "120"))).asText());
    }
}
