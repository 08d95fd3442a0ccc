/*
 * Covers medication guidance, package inserts, interaction and taboo lookups, the guidance sheet
 * of a prescription, and the spreadsheet import and export endpoints, all through MockMvc. Setup
 * rows come from JdbcTemplate or from the save endpoints. Results are checked in the JSON reply,
 * in the database, or in a downloaded workbook that sheetText() flattens into lines of cells
 * joined with '|'. Each import posts an xlsx built by workbook(), and its reply gives success and
 * fail counts plus a failId. The matching download endpoint turns that failId into a workbook of
 * the rejected rows.
 */
package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Guidance sheets, package inserts, interactions and taboos, their exports and imports. */
class DrugGuideTest extends DrugTestSupport {

    /**
     * Header row of the guidance import. Values in each data row take their meaning from this
     * column order, with the product code first.
     */
    private static final String[] GUIDE = {"商品编码", "药品名称", "使用时间", "使用的具体方法", "储存方法"};
    /**
     * Header row of the package-insert import, again with the product code first.
     */
    private static final String[] INSERT = {"商品编码", "成分", "规格"};

    /**
     * Reads back the product code drug() assigned, which the imports and the export match on.
     */
    private String codeOf(String drugId) {
        return jdbc.queryForObject("SELECT product_code FROM ps_drug_item WHERE id = ?", String.class, drugId);
    }

    /**
     * Returns the raw response bytes whatever the status, so an empty export shows as zero length
     * instead of failing; the token header is the literal none.
     */
    private byte[] download(String path) throws Exception {
        return mvc.perform(get(path).header("token", "none")).andReturn().getResponse().getContentAsByteArray();
    }

    /** A drug's guidance and package insert are saved once, then updated in place; no drug id is refused. */
    @Test
    void guidanceAndPackageInsert() throws Exception {
        // The staff brand differs from the drug's brand, and the test expects these save and query
        // calls to work by drugId regardless.
        Account staff = staff("B" + uid(), "main-edit-option", "drug-edit-option");
        String drugId = drug("B" + uid(), "司库奇尤单抗");
        Map<String, Object> guide = new HashMap<>();
        guide.put("drugId", drugId);
        guide.put("drugUseTime", "早餐后");
        // The first save inserts a guidance row and replies 1.
        assertEquals(1, send("/api/drugItem/manage/saveDrugDrugGuide", staff, guide).get("data").asInt());
        guide.put("storageMethod", "2-8℃冷藏");
        // Saving again with the same drugId replies 1 as well; the count query below checks that
        // the drug still has a single guidance row.
        assertEquals(1, send("/api/drugItem/manage/saveDrugDrugGuide", staff, guide).get("data").asInt());
        JsonNode read = send("/api/drugItem/manage/queryDrugDrugGuide", staff, Collections.singletonMap("drugId", drugId));
        assertEquals("2-8℃冷藏", read.at("/data/storageMethod").asText(), read.toString());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_medication_guidance WHERE drug_id = ?", Integer.class, drugId));
        // An empty body has no drugId and is refused with a message.
        assertEquals("药品id不能为空", send("/api/drugItem/manage/saveDrugDrugGuide", staff, Collections.emptyMap()).get("msg").asText());

        Map<String, Object> insert = new HashMap<>();
        insert.put("drugId", drugId);
        insert.put("drugComponent", "司库奇尤单抗");
        // Package inserts follow the same insert-then-update pattern, keyed by drugId.
        assertEquals(1, send("/api/drugItem/manage/saveDrugInstructions", staff, insert).get("data").asInt());
        insert.put("drugStorage", "2-8℃");
        assertEquals(1, send("/api/drugItem/manage/saveDrugInstructions", staff, insert).get("data").asInt());
        JsonNode insertRead = send("/api/drugItem/manage/queryDrugInstructions", staff, Collections.singletonMap("drugId", drugId));
        assertEquals("2-8℃", insertRead.at("/data/drugStorage").asText(), insertRead.toString());
        // The query side refuses a missing drugId with its own wording, not the one the guidance
        // save uses.
        assertEquals("药物编号为空", send("/api/drugItem/manage/queryDrugInstructions", staff, Collections.emptyMap()).get("msg").asText());

        // the export of the package inserts of chosen drugs
        String xlsx = sheetText(download("/api/drugItem/v1/exportDrugSpecification?drugIds=" + drugId + ",none"));
        // The id list also holds none, which matches no drug; the sheet row is expected to read
        // code, drug name, then the saved component, both 司库奇尤单抗 here.
        assertTrue(xlsx.contains(codeOf(drugId) + "|司库奇尤单抗|司库奇尤单抗|"), xlsx);
        // With an empty drugIds the response body is expected to be empty, not a workbook.
        assertEquals(0, download("/api/drugItem/v1/exportDrugSpecification?drugIds=").length, "no drugs, no file");
    }

    /** Interactions and taboos by search text (both query forms); paging is required. */
    @Test
    void interactionsAndTaboos() throws Exception {
        Account staff = staff("B" + uid());
        // The uid suffix makes the ingredient unique, so list index 0 is the row inserted here.
        String ingredient = "华法林" + uid();
        jdbc.update("INSERT INTO ps_drug_interaction (drug_pharmaceutical_ingredients, drug_interacting_component, status)"
                + " VALUES (?, '阿司匹林', 1)", ingredient);
        jdbc.update("INSERT INTO ps_drug_compatibility_taboo (drug_pharmaceutical_ingredients, drug_compatibility_taboo, status)"
                + " VALUES (?, '忌与钙剂同输', 1)", ingredient);
        // Runs the same search with smallFlag 0 and then 1, and both forms must find the
        // interaction and the taboo inserted above.
        for (int smallFlag = 0; smallFlag <= 1; smallFlag++) {
            Map<String, Object> query = new HashMap<>();
            query.put("pageIndex", 1);
            query.put("pageSize", 10);
            query.put("smallFlag", smallFlag);
            query.put("search", ingredient);
            JsonNode interactions = send("/api/drugItem/manage/queryDrugInteraction", staff, query);
            assertEquals("阿司匹林", interactions.at("/data/list/0/drugInteractingComponent").asText(), interactions.toString());
            JsonNode taboos = send("/api/drugItem/manage/queryDrugContraindications", staff, query);
            assertEquals("忌与钙剂同输", taboos.at("/data/list/0/drugCompatibilityTaboo").asText(), taboos.toString());
        }
        // A search without pageIndex and pageSize is refused.
        assertEquals("请输入分页参数", send("/api/drugItem/manage/queryDrugInteraction", staff, "{\"search\":\"x\"}").get("msg").asText());
    }

    /** The guidance sheet of a prescription, and of chosen lines; no prescription id is refused. */
    @Test
    void guidanceSheet() throws Exception {
        String brand = "B" + uid();
        // The prescription below is placed in this account's store through storeOf().
        Account staff = staff(brand, "main-edit-option");
        String drugId = drug(brand, "甲氨蝶呤片");
        String mainId = "P" + uid();
        String lineId = "L" + uid();
        // patient_sex 1 is expected to come back on the sheet as 男.
        jdbc.update("INSERT INTO ps_drug_prescription (id, patient_name, patient_sex, patient_age, store_id, status, main_status,"
                + " prescription_input_time) VALUES (?, '张三', 1, 40, ?, 1, 10, '2024-05-01')", mainId, storeOf(staff));
        // The sheet joins single_dose and unit, usage, frequency and duration into one dosage
        // text: 2 and 片, 口服, 每日3次 and 7 give 每次2片,口服,每日3次,7天.
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, main_id, drug_id, drug_name, amount, single_dose,"
                + " measure_unit_name, usage_desc, frequency_desc, duration, status) VALUES (?, ?, ?, '甲氨蝶呤片', 2.5, '2', '片',"
                + " '口服', '每日3次', 7, 1)", lineId, mainId, drugId);
        // A guidance row for the drug supplies the sheet line's drugUseTime.
        jdbc.update("INSERT INTO ps_patient_medication_guidance (drug_id, drug_use_time, status) VALUES (?, '饭后', 1)", drugId);
        JsonNode sheet = send("/api/drugItem/manage/getInstructionSheet", staff, Collections.singletonMap("mainId", mainId));
        assertEquals("男", sheet.at("/data/patientSex").asText(), sheet.toString());
        assertEquals("每次2片,口服,每日3次,7天", sheet.at("/data/patientMedicationDtoList/0/dosage").asText());
        // Amount 2.5 must come back as the text 2.5, so the decimal part is kept.
        assertEquals("2.5", sheet.at("/data/patientMedicationDtoList/0/amount").asText());
        assertEquals("饭后", sheet.at("/data/patientMedicationDtoList/0/drugUseTime").asText());
        // The drugIds key carries detail line ids here, and the sheet is expected to reach the
        // prescription through the line's main_id.
        JsonNode byLines = send("/api/drugItem/manage/getDrugInstrionSheetByIds", staff, "{\"drugIds\":[\"" + lineId + "\"]}");
        assertEquals("张三", byLines.at("/data/patientName").asText(), byLines.toString());
        assertEquals("请输入处方id", send("/api/drugItem/manage/getInstructionSheet", staff, "{}").get("msg").asText());
    }

    /** Template, an import with a good and a bad row, the failed rows; an unknown brand is refused. */
    @Test
    void drugImport() throws Exception {
        String brand = "B" + uid();
        Account staff = staff(brand);
        // The template is flattened to text and checked for the header of the required code
        // column.
        String template = sheetText(download("/api/drugItem/download/drugTemplate"));
        assertTrue(template.contains("药品编码*"), template);

        // Headers ending in * mark required columns. The last column names the brand by its
        // display name, 品牌 plus the id, as store() creates it.
        String[] header = {"药品编码*", "药品名称*", "规格*", "价格*", "销售单位*", "最小单位数量*", "计量单位*", "生产厂家*",
                "批准文号*", "药品类型*", "所属品牌"};
        String code = "I" + uid();
        // No title row here, unlike the guidance imports. The second row leaves the approval
        // number empty, so it should fail while the first row succeeds.
        byte[] file = workbook(false, header,
                new String[]{code, "司库奇尤单抗", "150mg", "1188", "盒", "1", "mg", "Novartis", "S20190023", "西药", "品牌" + brand},
                new String[]{"X" + uid(), "缺批准文号", "150mg", "10", "盒", "1", "mg", "Novartis", null, "西药", "品牌" + brand});
        // The upload carries the staff token, and the file part has no content type.
        JsonNode imported = call(multipart("/api/drugItem/import/drug").file(new MockMultipartFile("file", "d.xlsx", null, file))
                .header("token", staff.token));
        assertEquals(1, imported.at("/data/successCount").asInt(), imported.toString());
        assertEquals(1, imported.at("/data/failCount").asInt());
        // The imported drug is expected under the brand's id and online, with drug_type 1 for the
        // type text in the row.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_item WHERE product_code = ? AND pharmaceutical_id = ?"
                + " AND drug_type = 1 AND online_status = 1", Integer.class, code, brand));
        // The failId from the import reply fetches a workbook of the rejected rows, which still
        // holds the failed row's name.
        String failed = sheetText(download("/api/drugItem/download/failDrug?failId=" + imported.at("/data/failId").asText()));
        assertTrue(failed.contains("缺批准文号"), failed);

        // A brand name that no company has; the whole import is refused with a message instead of
        // a failed row being counted.
        byte[] unknownBrand = workbook(false, header, new String[]{code, "x", "x", "1", "盒", "1", "mg", "x", "x", "西药", "无此品牌" + uid()});
        assertEquals("导入的品牌不存在", call(multipart("/api/drugItem/import/drug")
                .file(new MockMultipartFile("file", "d.xlsx", null, unknownBrand)).header("token", staff.token)).get("msg").asText());
    }

    /** Guidance and package-insert imports for the user's brand; rows without a code or with a code the brand
     * lacks come back as failed rows. */
    @Test
    void guidanceAndPackageInsertImports() throws Exception {
        String brand = "B" + uid();
        Account staff = staff(brand);
        String drugId = drug(brand, "度普利尤单抗");
        // The title row is on. The second row has no product code and is expected back among the
        // failed rows.
        byte[] guides = workbook(true, GUIDE, new String[]{codeOf(drugId), "度普利尤单抗", "每2周", "皮下注射", "冷藏"},
                new String[]{null, "无编码", "x", "x", "x"});
        JsonNode guided = call(multipart("/api/drugItem/importMedicalGuidance")
                .file(new MockMultipartFile("file", "g.xlsx", null, guides)).header("token", staff.token));
        assertEquals(1, guided.at("/data/successCount").asInt(), guided.toString());
        // The fourth column of the first row is expected in drug_use_method of the drug's guidance
        // row.
        assertEquals("皮下注射", jdbc.queryForObject("SELECT drug_use_method FROM ps_patient_medication_guidance WHERE drug_id = ?",
                String.class, drugId));
        String failed = sheetText(download("/api/drugItem/download/failMedicalGuidance?failId=" + guided.at("/data/failId").asText()));
        assertTrue(failed.contains("商品编码为空"), failed);

        // The second row's code belongs to no drug of the brand.
        byte[] inserts = workbook(true, INSERT, new String[]{codeOf(drugId), "度普利尤单抗", "300mg"},
                new String[]{"N" + uid(), "他药", "1mg"});
        JsonNode described = call(multipart("/api/drugItem/importMedicalDescription")
                .file(new MockMultipartFile("file", "i.xlsx", null, inserts)).header("token", staff.token));
        // Only that row fails, and the first row's spec is written to the drug's package insert.
        assertEquals(1, described.at("/data/failCount").asInt(), described.toString());
        assertEquals("300mg", jdbc.queryForObject("SELECT drug_spec FROM ps_patient_medication_instructions WHERE drug_id = ?",
                String.class, drugId));
        failed = sheetText(download("/api/drugItem/download/failMedicalDescription?failId=" + described.at("/data/failId").asText()));
        assertTrue(failed.contains("该品牌下不存在该药品"), failed);
    }
}
