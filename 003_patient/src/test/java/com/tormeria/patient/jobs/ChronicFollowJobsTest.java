/*
 * Integration tests for four chronic-drug jobs. Each test seeds rows with plain JDBC, then runs
 * one job once, synchronously, through switchedOn with that job's boolean switch field set. It
 * then reads back the rows the job wrote or flagged. brandWithChronicDrug must run first in every
 * test, because config, line and task read the brand, store and drug fields it sets. Every id
 * carries a System.nanoTime suffix, so rows from earlier tests or runs never match these queries.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.ChronicSmsScanningTask;
import com.tormeria.patient.rabbitmq.FollowOverdoseVisitTask;
import com.tormeria.patient.rabbitmq.OrderFirstBuyDrugTask;
import com.tormeria.patient.rabbitmq.RebuyUpdateStatusTask;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The chronic-drug follow-up jobs (re-buy SMS, overdose visits, re-buy follow-up, first purchases). */
class ChronicFollowJobsTest extends JobsTestSupport {

    /**
     * The four job beans; switchedOn unwraps any Spring proxy before toggling their switch fields.
     */
    @Autowired
    private ChronicSmsScanningTask chronicSms;
    @Autowired
    private FollowOverdoseVisitTask overdose;
    @Autowired
    private RebuyUpdateStatusTask rebuy;
    @Autowired
    private OrderFirstBuyDrugTask firstBuy;

    /**
     * Null until brandWithChronicDrug runs, and replaced on each call; the helpers below build on
     * whatever values are current.
     */
    private String brand;
    private String store;
    private String drug;

    /** A new brand whose store sells a chronic drug lasting 30 days a pack, followed up (re-buy switch on). */
    private void brandWithChronicDrug() {
        // One suffix is shared by brand, store and drug, so the three ids of a test are unique
        // together and can be told apart by prefix.
        String n = String.valueOf(System.nanoTime());
        brand = "br" + n;
        store = "st" + n;
        drug = "di" + n;
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, '慢病门店', ?, ?, 1)",
                store, "C" + n, brand);
        // whole_packing_duration 30 is the days one pack lasts; every expected date below is
        // counted from the prescription input time plus these 30 days.
        jdbc.update("INSERT INTO ps_drug_item (id, product_name, whole_packing_duration) VALUES (?, '二甲双胍', 30)", drug);
        jdbc.update("INSERT INTO ps_patient_follow_drug (pharmaceutical_id, drug_id, status, business_type, rebuy_switch) VALUES (?, ?, 1, 2, 1)",
                brand, drug);
    }

    /**
     * Adds an active follow configuration for the current brand with a fixed duration of 5, used
     * as days in overdoseVisit; the three arguments pass straight into the row, and triggerTime
     * counts days before the pack runs out.
     */
    private void config(int followType, int scenario, int triggerTime) {
        jdbc.update("INSERT INTO ps_patient_follow_config (id, follow_type, trigger_scenario, trigger_time, duration, status, pharmaceutical_id)"
                + " VALUES (?, ?, ?, ?, 5, 1, ?)", "fc" + System.nanoTime(), followType, scenario, triggerTime, brand);
    }

    /** A paid order of one pack of the drug, its prescription entered at the given time; answers the prescription line id. */
    private String line(String patient, LocalDateTime entered, LocalDateTime rebuyRemind) {
        // Order, prescription and detail share this suffix, so the detail's order_id and main_id
        // point at the rows inserted just before it.
        String n = String.valueOf(System.nanoTime());
        // The patient is stored as patient_split_id, and create_time equals the prescription input
        // time, so the order date and the entered date are the same.
        jdbc.update("INSERT INTO ps_drug_order (id, store_id, status, patient_split_id, create_time) VALUES (?, ?, 1, ?, ?)", "or" + n, store, patient, Timestamp.valueOf(entered));
        jdbc.update("INSERT INTO ps_drug_prescription (id, order_id, patient_id, patient_name, patient_phone, store_id, prescription_input_time, status)"
                + " VALUES (?, ?, ?, '慢病患者', '13900002222', ?, ?, 1)", "pr" + n, "or" + n, patient, store, Timestamp.valueOf(entered));
        // Amount 1 is a single pack; a null rebuyRemind leaves rebuy_drug_remind_date NULL rather
        // than calling Timestamp.valueOf on null.
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, main_id, order_id, drug_id, amount, status, rebuy_drug_remind_date)"
                + " VALUES (?, ?, ?, ?, 1, 1, ?)", "dt" + n, "pr" + n, "or" + n, drug, rebuyRemind == null ? null : Timestamp.valueOf(rebuyRemind));
        return "dt" + n;
    }

    /**
     * Noon of today shifted by days, negative for the past; the tests compare it with stored
     * timestamps, which works because line stores these exact values.
     */
    private static LocalDateTime noon(int days) {
        return LocalDate.now().plusDays(days).atTime(12, 0);
    }

    /**
     * Table and column are concatenated into the SQL, so only literal names from this class are
     * passed. The raw JDBC object is returned, so assertEquals with an int literal needs the
     * driver to return an Integer.
     */
    private Object column(String table, String column, String id) {
        return jdbc.queryForObject("SELECT " + column + " FROM " + table + " WHERE id = ?", Object.class, id);
    }

    /** A re-buy reminder is planned 7 days before the pack runs out; a past date and a blacklisted patient get none. */
    @Test
    void chronicSmsScan() throws Exception {
        brandWithChronicDrug();
        // The 7 is the trigger time: the reminder is planned 7 days before the pack runs out.
        config(9, 20, 7);
        String n = String.valueOf(System.nanoTime());
        // Entered 2 days ago: the pack ends 28 days from now and the reminder falls 21 days from
        // now at noon.
        String due = line("pa" + n, noon(-2), null);
        // Entered 40 days ago: the pack ended 10 days ago, so its reminder date of 17 days ago is
        // already past.
        String late = line("pb" + n, noon(-40), null);
        // Same dates as the due line; only the blacklist row below makes it differ.
        String blocked = line("pc" + n, noon(-2), null);
        jdbc.update("INSERT INTO ps_backlist_emp (id, patient_id, service_type, status) VALUES (?, ?, 4, 1)", "bl" + n, "pc" + n);
        switchedOn(chronicSms, "chronicSmsScanOpen", chronicSms::ChronicSmsScanningInfo);

        Map<String, Object> record = jdbc.queryForMap("SELECT sms_type, send_status, sending_time, sms_content, main_id FROM ps_sms_record"
                + " WHERE patient_id = ?", "pa" + n);
        // noon(21) is noon(-2) plus 30 pack days minus 7 trigger days; the time of day is carried
        // over from the input time.
        assertEquals(noon(21), record.get("sending_time"), record.toString());
        assertEquals(2, record.get("sms_type"));
        assertEquals(1, record.get("send_status"));
        assertTrue(record.get("sms_content").toString().startsWith("慢病门店提醒：您好，二甲双胍x1.0用药即将到复购时间"), record.toString());
        // The SMS record's main_id holds the order id, not the detail id.
        assertEquals(column("ps_drug_prescription_detail", "order_id", due), record.get("main_id"));
        // The three outcomes leave three flag values: 1 when a reminder is planned, -1 when its
        // date is past, and NULL for the blacklisted line the scan left alone.
        assertEquals(1, column("ps_drug_prescription_detail", "rebuy_sms_flag", due));
        assertEquals(-1, column("ps_drug_prescription_detail", "rebuy_sms_flag", late));
        assertNull(column("ps_drug_prescription_detail", "rebuy_sms_flag", blocked));
        // Neither the late nor the blocked patient gets an SMS record.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_record WHERE patient_id IN (?, ?)", Integer.class, "pb" + n, "pc" + n));
    }

    /** A line past its re-buy date gets one overdose visit from 3 days before the pack runs out, for 5 days. */
    @Test
    void overdoseVisit() throws Exception {
        brandWithChronicDrug();
        config(10, 16, 3);
        // Entered 20 days ago with a re-buy remind date of yesterday, so the line is past its
        // re-buy date when the job runs.
        String line = line("pd" + System.nanoTime(), noon(-20), noon(-1));
        switchedOn(overdose, "overdoseVisitOpen", overdose::calOverdoseVisitInfo);
        Map<String, Object> task = jdbc.queryForMap("SELECT build_type, follow_status, visit_starttime, visit_endtime, main_id"
                + " FROM ps_patient_follow_task WHERE order_detail_id = ?", line);
        assertEquals(10, task.get("build_type"), task.toString());
        assertEquals(1, task.get("follow_status"));
        // The pack ends 10 days from now (−20 + 30); the visit starts 3 trigger days earlier, at
        // +7, and ends 5 duration days later, at +12, both at midnight.
        assertEquals(LocalDate.now().plusDays(7).atStartOfDay(), task.get("visit_starttime"));
        assertEquals(LocalDate.now().plusDays(12).atStartOfDay(), task.get("visit_endtime"));
        assertEquals(1, column("ps_drug_prescription_detail", "overdose_visit_flag", line));
        // A second run must not create another task, because the line's overdose_visit_flag is
        // already 1.
        switchedOn(overdose, "overdoseVisitOpen", overdose::calOverdoseVisitInfo);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_task WHERE order_detail_id = ?", Integer.class, line));
    }

    /**
     * Inserts a follow task for the current drug with build type 1; tasks given the same main
     * count as siblings in rebuyFollow.
     */
    private String task(String patient, String main, int followStatus, LocalDateTime created) {
        String id = "ft" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, follow_status, patient_id, drug_id, main_id, status, create_time)"
                + " VALUES (?, 1, ?, ?, ?, ?, 1, ?)", id, followStatus, patient, drug, main, Timestamp.valueOf(created));
        return id;
    }

    /** Open drug follow-ups of a patient who bought the drug again are closed with a "lost contact" record, with their siblings. */
    @Test
    void rebuyFollow() throws Exception {
        brandWithChronicDrug();
        String patient = "pe" + System.nanoTime();
        String main = "m" + System.nanoTime();
        // The open task (status 2) was created 3 days ago, before the re-buy inserted below.
        String open = task(patient, main, 2, noon(-3));
        // The sibling shares patient and main but is still at status 1 and is created tomorrow, so
        // it can only be closed through its link to the open task.
        String sibling = task(patient, main, 1, noon(1));
        // A different patient and main: the re-buy must leave this one untouched.
        String other = task("pf" + System.nanoTime(), "m2", 1, noon(-3));
        // The re-buy: a new paid line of the same drug for the same patient, entered yesterday.
        line(patient, noon(-1), null);
        switchedOn(rebuy, "rebuyFollowTaskOpen", rebuy::rebuyFollowTask);
        assertEquals(4, column("ps_patient_follow_task", "follow_status", open));
        assertEquals(4, column("ps_patient_follow_task", "follow_status", sibling));
        assertEquals(1, column("ps_patient_follow_task", "follow_status", other));
        // The column name is back-quoted because CONDITION is a reserved word in MySQL; the job
        // writes the value "2" for the open task.
        assertEquals("2", jdbc.queryForObject("SELECT `condition` FROM ps_condition_followup WHERE follow_task_id = ?", String.class, open));
        // The sibling also gets exactly one follow-up record.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_condition_followup WHERE follow_task_id = ?", Integer.class, sibling));
    }

    /** The first purchase of a drug by a patient at a store is recorded once; a later purchase is not a first one. */
    @Test
    void firstBuyDrug() throws Exception {
        brandWithChronicDrug();
        String patient = "pg" + System.nanoTime();
        // Two purchases of the same drug at the same store by the same patient, yesterday and
        // today; only yesterday's may count as the first.
        String first = line(patient, noon(-1), null);
        String again = line(patient, noon(0), null);
        switchedOn(firstBuy, "orderFirstBuyDrug", firstBuy::orderFirstBuyDrugTask);
        // The first-buy row is keyed by pre_detail_id, the prescription detail id returned by
        // line.
        Map<String, Object> row = jdbc.queryForMap("SELECT patient_id, store_id, drug_id, buy_time FROM ps_order_first_buy_drug WHERE pre_detail_id = ?", first);
        assertEquals(patient, row.get("patient_id"));
        assertEquals(store, row.get("store_id"));
        // buy_time is the prescription input time of the first line.
        assertEquals(noon(-1), row.get("buy_time"));
        assertEquals(1, column("ps_drug_prescription_detail", "first_buy_drug_flag", first));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_order_first_buy_drug WHERE patient_id = ?", Integer.class, patient));
        // Running the job again must still not record today's purchase as a first buy.
        switchedOn(firstBuy, "orderFirstBuyDrug", firstBuy::orderFirstBuyDrugTask);
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_order_first_buy_drug WHERE pre_detail_id = ?", Integer.class, again));
    }
}
