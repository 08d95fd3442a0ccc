/*
 * Checks the two telephone-marketing jobs: TelephoneMarketTask turns a campaign's registered
 * members into rows of ps_patient_follow_task, and TelephoneMarketDelayTask settles waiting rows
 * of ps_patient_follow_task_bak by writing their deal_status. The campaign helper seeds
 * ps_coupon_market_info with a 3-day call duration, and waiting seeds a follow-up row whose window
 * has already closed. The expected visit windows are derived from today's midnight plus that
 * duration.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.TelephoneMarketDelayTask;
import com.tormeria.patient.rabbitmq.TelephoneMarketTask;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Telephone-marketing campaigns turning into follow-up calls, at once or after a waiting window. */
class TelephoneJobsTest extends JobsTestSupport {

    @Autowired
    private TelephoneMarketTask telephoneTask;
    @Autowired
    private TelephoneMarketDelayTask delayTask;

    /** A telephone campaign of a new brand in the given status and kind, calls lasting 3 days, assigned to the member's archive creator. */
    private long campaign(int marketType, int status, Integer visitPersonType) {
        String theme = "电话营销" + System.nanoTime();
        jdbc.update("INSERT INTO ps_coupon_market_info (brand_id, status, market_theme, market_type, type, activity_start_time, activity_end_time,"
                + " visit_person_type, assistant_grant_rule, duration) VALUES (?, ?, ?, ?, 2, ?, ?, ?, 1, 3)", "br" + System.nanoTime(), status, theme,
                marketType, Timestamp.valueOf(LocalDate.now().minusDays(10).atStartOfDay()),
                Timestamp.valueOf(LocalDate.now().plusDays(status == 3 ? -1 : 10).atStartOfDay()), visitPersonType);
        return jdbc.queryForObject("SELECT id FROM ps_coupon_market_info WHERE market_theme = ?", Long.class, theme);
    }

    /** An accurate telephone campaign gives its chosen member's archive creator a call task from tomorrow, once. */
    @Test
    void accurateTelephoneCampaign() throws Exception {
        Account staff = signIn();
        String member = "pi" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, archives_create_person, status) VALUES (?, '电话会员', '13500004444', ?, 1)",
                member, staff.id);
        // marketType 4 with status 2 and no visit-person type is the accurate kind this test
        // expects to become a call task.
        long campaign = campaign(4, 2, null);
        jdbc.update("INSERT INTO ps_coupon_market_patient_reg (coupon_market_id, patient_id, status) VALUES (?, ?, 1)", campaign, member);
        // The job runs twice on purpose: queryForMap below throws when more than one row matches,
        // so a second task for the same campaign fails the test.
        switchedOn(telephoneTask, "open", telephoneTask::dealTelephoneMarketTask);
        switchedOn(telephoneTask, "open", telephoneTask::dealTelephoneMarketTask);
        Map<String, Object> task = jdbc.queryForMap("SELECT build_type, follow_status, visit_person, patient_phone, visit_starttime, visit_endtime"
                + " FROM ps_patient_follow_task WHERE coupon_market_primary_id = ?", campaign);
        assertEquals(11, task.get("build_type"), task.toString());
        assertEquals(2, task.get("follow_status"));
        assertEquals(staff.id, task.get("visit_person"));
        assertEquals("13500004444", task.get("patient_phone"));
        // The call starts tomorrow at midnight and lasts the campaign's duration of 3 days, so it
        // ends at midnight four days from today.
        assertEquals(LocalDate.now().plusDays(1).atStartOfDay(), task.get("visit_starttime"));
        assertEquals(LocalDate.now().plusDays(4).atStartOfDay(), task.get("visit_endtime"));
    }

    private String waiting(long campaign, String patient) {
        // The waiting row's window runs from five days ago to today's midnight, so it is already
        // over; deal_status starts at 0 and build_type 11 matches the tasks the accurate job
        // builds.
        String id = "fb" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_follow_task_bak (id, build_type, patient_id, visit_starttime, visit_endtime, status, follow_status,"
                + " coupon_market_primary_id, duration, deal_status) VALUES (?, 11, ?, ?, ?, 1, 2, ?, 3, 0)", id, patient,
                Timestamp.valueOf(LocalDate.now().minusDays(5).atStartOfDay()), Timestamp.valueOf(LocalDate.now().atStartOfDay()), campaign);
        return id;
    }

    private int dealStatus(String waiting) {
        return jdbc.queryForObject("SELECT deal_status FROM ps_patient_follow_task_bak WHERE id = ?", Integer.class, waiting);
    }

    /** After its window, a waiting call of a member who bought in it becomes a task; one of an ended campaign is dropped. */
    @Test
    void delayedTelephoneCalls() throws Exception {
        // marketType 3 with visit-person type 4 is the delayed kind; status 2 keeps the campaign
        // running.
        long running = campaign(3, 2, 4);
        String buyer = "pb" + System.nanoTime();
        String bought = waiting(running, buyer);
        String notBought = waiting(running, "pn" + System.nanoTime());
        String ended = waiting(campaign(3, 3, 4), "pe" + System.nanoTime());
        // The order is two days old, inside the five-days-ago-to-today window, so only this member
        // counts as having bought.
        jdbc.update("INSERT INTO ps_drug_order (id, status, patient_id, create_time) VALUES (?, 1, ?, ?)", "or" + System.nanoTime(), buyer,
                Timestamp.valueOf(LocalDate.now().minusDays(2).atStartOfDay()));
        switchedOn(delayTask, "open", delayTask::dealTelephoneMarketDelayTask);
        // A buyer's row moves to 1, a non-buyer's stays 0, and a row of the ended status-3
        // campaign moves to 2.
        assertEquals(1, dealStatus(bought));
        assertEquals(0, dealStatus(notBought));
        assertEquals(2, dealStatus(ended));
        Map<String, Object> task = jdbc.queryForMap("SELECT build_type, visit_starttime, visit_endtime FROM ps_patient_follow_task"
                + " WHERE coupon_market_primary_id = ? AND patient_id = ?", running, buyer);
        // The created task starts today and lasts the campaign's 3 days.
        assertEquals(LocalDate.now().atStartOfDay(), task.get("visit_starttime"), task.toString());
        assertEquals(LocalDate.now().plusDays(3).atStartOfDay(), task.get("visit_endtime"));
    }
}
