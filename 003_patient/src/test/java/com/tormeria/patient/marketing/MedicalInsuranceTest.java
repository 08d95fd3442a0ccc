/*
 * Checks the outpatient-pooling endpoints: the member list with summed consumer amounts and its
 * spreadsheet export, the per-patient split of pooled pay, and the pooling archive of diagnoses
 * and drugs. Orders reach the list through the integrate service, while rows for the amount detail
 * are written straight into ps_drug_order with jdbc. The archive tests add an archive, change it
 * with update and read it back per patient, checking both the stored icd_ids column and the
 * returned lists.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Outpatient-pooling list and amounts, its export, the pooling archive. */
class MedicalInsuranceTest extends MarketingTestSupport {

    @Test
    void poolingListAmountsAndExport() throws Exception {
        Account account = signIn();
        String name = "统筹会员" + uid();
        String patient = patient(name);
        // Two orders for one patient, of 2376.00 and 100.00, only the first with pooled pay. The
        // list therefore sums them to 2476.00 and flags the patient with haveMedicalFlag 1.
        integrate("order", Arrays.asList(
                map("orderId", uid(), "patientId", patient, "patientName", name, "storeCode", "3145275", "storeName", "樟树店", "orderAmount", "2376.00", "coordinatedPay", "1000"),
                map("orderId", uid(), "patientId", patient, "patientName", name, "storeCode", "3145275", "storeName", "樟树店", "orderAmount", "100.00", "coordinatedPay", "0")));
        // patientInfo filters on the unique name, so row 0 is this patient.
        JsonNode list = call(json(post("/api/medical/insurance/queryMedicalInsuranceList"), account, map("pageIndex", 1, "pageSize", 10, "patientInfo", name)));
        JsonNode row = list.path("data").path("list").path(0);
        assertEquals(name, row.path("patientName").asText(), list.toString());
        assertEquals("1", row.path("haveMedicalFlag").asText());
        assertEquals("2476.00", row.path("consumerAmount").asText());
        // The export takes the same filter without paging, and its sheet must carry both the name
        // and the summed amount.
        String sheet = text(sheet(json(post("/api/medical/insurance/exportMedicalInsuranceList"), account, map("patientInfo", name))));
        assertTrue(sheet.contains(name) && sheet.contains("2476.00"), sheet);

        // Adds three orders: a paid type-2 order with 1000.00 pooled, a paid type-1 order with
        // 50.00 pooled, and an unpaid status-0 order of 999.00. The expected 1000.00 on-line and
        // 50.00 off-line split follows order_main_type. The 999.00 row adds nothing to any of the
        // three figures.
        jdbc.update("INSERT INTO ps_drug_order (id, patient_id, status, pay_amount, coordinated_pay, order_main_type, create_time) VALUES"
                + " (?, ?, 1, 2376.00, 1000.00, 2, NOW()), (?, ?, 1, 100.00, 50.00, 1, NOW()), (?, ?, 0, 999.00, 999.00, 1, NOW())",
                uid(), patient, uid(), patient, uid(), patient);
        JsonNode amounts = ok(send("/api/medical/insurance/queryMedicalInsuranceDetail", account, map("patientId", patient, "splitType", 2)));
        assertEquals("2476.00", amounts.path("consumerAmount").asText(), amounts.toString());
        assertEquals("1000.00", amounts.path("onLineCoordinatedPay").asText());
        assertEquals("50.00", amounts.path("offLineCoordinatedPay").asText());
    }

    @Test
    void poolingArchiveIsAddedUpdatedAndShownPerPatient() throws Exception {
        Account account = signIn();
        String patient = patient("统筹档案");
        // add answers with the new archive id as text, and its single ICD code is stored in
        // icd_ids.
        String id = ok(send("/api/medical/insurance/add", account, map("patientId", patient,
                "medicalInsuranceIcdRegQos", Collections.singletonList(map("icdCode", "L40.0", "icdName", "寻常型银屑病")),
                "medicalInsuranceDrugQos", Collections.singletonList(map("id", "D1001327", "productName", "司库奇尤单抗注射液"))))).asText();
        assertEquals("L40.0", jdbc.queryForObject("SELECT icd_ids FROM ps_patient_medical_insurance WHERE id = ?", String.class, id));

        // update is keyed by patientId, not by the archive id. It sends two ICD codes and a
        // different drug, and the read below shows the drug list replaced.
        assertTrue(ok(send("/api/medical/insurance/update", account, map("patientId", patient,
                "medicalInsuranceIcdRegQos", Arrays.asList(map("icdCode", "L40.0", "icdName", "寻常型银屑病"), map("icdCode", "L20.9", "icdName", "特应性皮炎")),
                "medicalInsuranceDrugQos", Collections.singletonList(map("id", "D96866", "productName", "度普利尤单抗注射液"))))).asBoolean());
        JsonNode archive = ok(send("/api/medical/insurance/query/detail", account, map("patientId", patient)));
        // The archive keeps the id it got from add, so update changed that archive in place.
        assertEquals(id, archive.path("medicalPrimaryId").asText(), archive.toString());
        assertEquals("L20.9", archive.path("medicalInsuranceIcdRegQos").path(1).path("icdCode").asText());
        assertEquals("度普利尤单抗注射液", archive.path("medicalInsuranceDrugQos").path(0).path("productName").asText());
        // The modifier shown is the name of the signed-in test account.
        assertEquals("测试账号", archive.path("archivesModifyPerson").asText());

        // A patient without an archive still gets a successful answer, with an empty id and null
        // lists.
        JsonNode none = ok(send("/api/medical/insurance/query/detail", account, map("patientId", patient("无档案"))));
        assertEquals("", none.path("medicalPrimaryId").asText(), none.toString());
        assertTrue(none.path("medicalInsuranceIcdRegQos").isNull());
    }

    /** An archive whose last drug was saved without a name is shown with that drug and an empty name. */
    @Test
    void poolingArchiveWithUnnamedLastDrug() throws Exception {
        Account account = signIn();
        String patient = patient("统筹空名");
        // Drugs are sent in order and read back by position, so index 1 is D96866.
        ok(send("/api/medical/insurance/add", account, map("patientId", patient,
                "medicalInsuranceIcdRegQos", Collections.singletonList(map("icdCode", "L40.0", "icdName", "寻常型银屑病")),
                "medicalInsuranceDrugQos", Arrays.asList(map("id", "D1001327", "productName", "司库奇尤单抗注射液"), map("id", "D96866", "productName", "")))));
        JsonNode archive = ok(send("/api/medical/insurance/query/detail", account, map("patientId", patient)));
        assertEquals("D96866", archive.path("medicalInsuranceDrugQos").path(1).path("id").asText(), archive.toString());
        assertEquals("", archive.path("medicalInsuranceDrugQos").path(1).path("productName").asText());
    }
}
