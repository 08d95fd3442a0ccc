/*
 * Exercises the pharmacy lookup, drug-group and drug-import endpoints for a freshly signed-in
 * account and its brand. Each test creates its own brand and, where needed, drugs whose codes are
 * made unique with uid(), so runs do not collide on shared data. The group test walks through
 * create, list, link removal and edit in order, because each later step checks the state the
 * earlier one left. The import test builds its spreadsheet in memory with drugCodes and posts it
 * as a multipart file.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Pharmacy lookup by ML code, drug groups, the group import template and the drug import. */
class MedicalCloudTest extends MarketingTestSupport {

    /**
     * Builds an .xlsx in memory. Its first sheet has a header row, with the code column first and
     * the name column second, then one data row per code. With no codes only the header is
     * written, and the import treats that sheet as having no data.
     */
    private static byte[] drugCodes(String... codes) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Row header = book.createSheet().createRow(0);
            header.createCell(0).setCellValue("商品编码(必填)");
            header.createCell(1).setCellValue("商品名称");
            for (int i = 0; i < codes.length; i++) {
                // The row index is i + 1 because row 0 holds the header. getSheetAt(0) is the
                // sheet created just above.
                Row row = book.getSheetAt(0).createRow(i + 1);
                row.createCell(0).setCellValue(codes[i]);
                row.createCell(1).setCellValue("药品" + i);
            }
            // The bytes are taken inside the try, before the workbook and the stream are closed by
            // try-with-resources.
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void pharmacyIsFoundByItsMlCode() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        // The brand's storeCode is sent as threeMlCode, and the answer's store name must be the
        // store prefix followed by that code.
        JsonNode store = ok(send("/api/drugstore/selectStoreByThreeMlCode", account, map("threeMlCode", brand.storeCode)));
        assertEquals("门店" + brand.storeCode, store.path("storeName").asText(), store.toString());
        // An empty code is refused with an error message, not answered with an empty result.
        error(send("/api/drugstore/selectStoreByThreeMlCode", account, map("threeMlCode", "")), "药房编码不能为空");
    }

    @Test
    void drugGroupsCollectTheBrandsDrugsByCode() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        String first = "1001327" + uid();
        String second = "96866" + uid();
        drug(brand, first, 1188);
        drug(brand, second, 3280);
        String groupName = "生物制剂" + uid();
        // The list holds first twice plus one code the brand has no drug for. The answer 2 shows
        // that a duplicate is linked once and an unknown code is skipped.
        assertEquals(2, ok(send("/api/groupmanage/operate", account, map("groupName", groupName, "drugCodes", Arrays.asList(first, second, first, "00000"))))
                .asInt());
        // Index 0 of the group list is taken as the group just made.
        JsonNode groups = ok(send("/api/groupmanage/select", account, map("pageIndex", 1, "pageSize", 10))).path("list");
        assertEquals(groupName, groups.path(0).path("groupName").asText(), groups.toString());
        assertEquals(brand.id, groups.path(0).path("companyId").asText());
        String groupId = groups.path(0).path("id").asText();
        // page is reused by the later link queries, so both read the same first page of ten.
        Map<String, Object> page = map("groupId", groupId, "pageIndex", 1, "pageSize", 10);
        // no paging sent: every row
        assertEquals(groupName, ok(send("/api/groupmanage/select", account, map())).path("list").path(0).path("groupName").asText());
        JsonNode links = ok(send("/api/groupmanage/querygroupdrug", account, map("groupId", groupId))).path("list");
        assertEquals(2, links.size(), links.toString());
        // Removes one of the two links by its link id with status 0, so the next query finds only
        // the remaining link.
        ok(send("/api/groupmanage/delgroupdrug", account, map("id", links.path(0).path("id").asLong(), "status", 0)));
        assertEquals(1, ok(send("/api/groupmanage/querygroupdrug", account, page)).path("list").size());
        // editing the group brings the removed drug back and leaves the kept one
        assertEquals(1, ok(send("/api/groupmanage/operate", account, map("id", groupId, "groupName", groupName, "drugCodes", Arrays.asList(first, second))))
                .asInt());
        // The edit returned 1 for the one drug it re-linked, and total now counts both links
        // again.
        assertEquals(2, ok(send("/api/groupmanage/querygroupdrug", account, page)).path("total").asInt());
    }

    @Test
    void drugImportTemplateAndImportMatchTheBrandsCodes() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        // The template is fetched with the token in a header, and only its header text is checked
        // for two column titles.
        String header = text(sheet(get("/api/groupmanage/download/drugTemplate").header("token", account.token)));
        assertTrue(header.contains("商品编码(必填)") && header.contains("生产厂家"), header);

        String code = "1001327" + uid();
        String drug = drug(brand, code, 1188);
        // The sheet lists the brand's code twice plus an unknown code. The answer has one entry,
        // whose drugId is the drug made above, so duplicates collapse and unknown codes drop out.
        JsonNode found = ok(call(multipart("/api/groupmanage/importDrugExcle").file(new MockMultipartFile("file", "drugs.xlsx", null,
                drugCodes(code, code, "99999"))).header("token", account.token)));
        assertEquals(1, found.size(), found.toString());
        assertEquals(drug, found.path(0).path("drugId").asText());
        // A sheet holding only the header row is refused.
        error(call(multipart("/api/groupmanage/importDrugExcle").file(new MockMultipartFile("file", "drugs.xlsx", null, drugCodes()))
                .header("token", account.token)), "数据不可为空");
    }
}
