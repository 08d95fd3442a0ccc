/*
 * Drives four scheduled jobs straight against the database through JobsTestSupport's jdbc, seeding
 * rows whose keys end in System.nanoTime() so each run works on fresh rows. Each test inserts the
 * rows a job looks for, calls the job method (directly or through switchedOn with "open"), and
 * reads the changed columns back. The contract, coupon and activity helpers insert one row and
 * return its generated id, read back by a name or batch-and-sort pair that is unique to the run.
 * The expired-coupon test polls through await because the job's own scheduled run can hold its
 * lock.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.ScheduledPatientInValidTask;
import com.tormeria.patient.rabbitmq.StoreActivityTesk;
import com.tormeria.patient.rabbitmq.WxMemberCardTask;
import com.tormeria.patient.service.impl.ContractConfigBusiness;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Member-card stores, expired contract coupons, store-activity and contract statuses. */
class StatusJobsTest extends JobsTestSupport {

    @Autowired
    private WxMemberCardTask memberCardTask;
    @Autowired
    private ScheduledPatientInValidTask invalidTask;
    @Autowired
    private StoreActivityTesk storeActivityTask;
    @Autowired
    private ContractConfigBusiness contractConfigBusiness;

    /**
     * Spring's queryForObject throws when no row matches, so a missing row fails the test here
     * instead of unboxing a null.
     */
    private int intOf(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** Members who opened a brand's WeChat member card get the store of the staff who made their archive. */
    @Test
    void memberCardStores() throws Exception {
        // One nanoTime suffix ties the brand, app code, store, patient and registration rows of
        // this run together and keeps them apart from earlier runs.
        String n = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status) VALUES (?, ?, ?, 1)", "br" + n, "卡" + n, "APP" + n);
        jdbc.update("INSERT INTO ps_member_card_config (app_code, status) VALUES (?, 1)", "APP" + n);
        Account staff = signIn();
        // The staff member's store is what the job is expected to copy onto the patient's store
        // registration, because this staff member is the archive creator.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", "st" + n, staff.id);
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, archives_create_person, status) VALUES (?, '开卡会员', ?, 1)", "pi" + n, staff.id);
        jdbc.update("INSERT INTO ps_patient_store_reg (patient_id, pharmaceutical_company_id, status) VALUES (?, ?, 1)", "pi" + n, "br" + n);
        switchedOn(memberCardTask, "open", memberCardTask::dealWxMemberCardTask);
        assertEquals("st" + n, jdbc.queryForObject("SELECT store_id FROM ps_patient_store_reg WHERE patient_id = ?", String.class, "pi" + n));
    }

    /**
     * Inserts a released contract with unlock_type 1 and contract_status 2; couponInvalid 2 makes
     * an expiry end the whole contract, 1 makes it unlock the next coupon.
     */
    private long contract(int couponInvalid, LocalDateTime end) {
        String name = "合约" + System.nanoTime();
        jdbc.update("INSERT INTO ps_contract_config (contract_name, unlock_type, contract_status, coupon_invalid, activity_end_time, status)"
                + " VALUES (?, 1, 2, ?, ?, 1)", name, couponInvalid, Timestamp.valueOf(end));
        return jdbc.queryForObject("SELECT id FROM ps_contract_config WHERE contract_name = ?", Long.class, name);
    }

    private long coupon(long contract, long couponId, int sort, int state, LocalDateTime invalid) {
        // All coupons of one contract share the batch "b" plus the contract id, so the id lookup
        // below needs coupon_sort to be unique within a contract.
        String batch = "b" + contract;
        jdbc.update("INSERT INTO ps_coupon_patient_reg (coupon_id, batch_num, contract_id, coupon_number, coupon_sort, coupon_reg_status, patient_id,"
                + " invalid_time, status) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 1)", couponId, batch, String.valueOf(contract), "N" + System.nanoTime(), sort,
                state, "pc" + contract, invalid == null ? null : Timestamp.valueOf(invalid));
        return jdbc.queryForObject("SELECT id FROM ps_coupon_patient_reg WHERE batch_num = ? AND coupon_sort = ?", Long.class, batch, sort);
    }

    private int couponState(long id) {
        return intOf("SELECT coupon_reg_status FROM ps_coupon_patient_reg WHERE id = ?", id);
    }

    /**
     * An expired contract coupon is marked expired; then either the whole contract ends (coupon_invalid 2) or the
     * contract's next locked coupon is unlocked, valid for the coupon's days.
     */
    @Test
    void expiredContractCoupons() throws InterruptedException {
        String name = "券" + System.nanoTime();
        // valid_days 30 is the validity the job gives a coupon it unlocks, checked in the
        // invalid_time assertion below.
        jdbc.update("INSERT INTO ps_coupon_config (coupon_name, coupon_amount, valid_days, status) VALUES (?, 10, 30, 1)", name);
        long couponId = jdbc.queryForObject("SELECT id FROM ps_coupon_config WHERE coupon_name = ?", Long.class, name);
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1);
        // Both contracts end 30 days ahead, so only the coupon's past invalid time, not the
        // contract's own end, can trigger the job.
        long ending = contract(2, LocalDateTime.now().plusDays(30));
        long endingExpired = coupon(ending, couponId, 1, 1, yesterday);
        long endingLocked = coupon(ending, couponId, 2, 2, null);
        long going = contract(1, LocalDateTime.now().plusDays(30));
        long goingExpired = coupon(going, couponId, 1, 1, yesterday);
        long goingLocked = coupon(going, couponId, 2, 2, null);
        // The job's own five-minute run may hold its lock at this moment, which makes this call return at once.
        await("expired coupons handled", 30, () -> {
            invalidTask.invalidPatientCoupon();
            return intOf("SELECT contract_status FROM ps_contract_config WHERE id = ?", ending) == 3 && couponState(goingLocked) == 1;
        });
        // In the ending contract every coupon becomes 4 and the contract 3; in the going contract
        // only the expired coupon becomes 4, the locked one becomes 1 and the contract stays 2.
        assertEquals(4, couponState(endingExpired));
        assertEquals(4, couponState(endingLocked));
        assertEquals(3, intOf("SELECT contract_status FROM ps_contract_config WHERE id = ?", ending));
        assertEquals(4, couponState(goingExpired));
        assertEquals(1, couponState(goingLocked));
        // The unlocked coupon runs from today's midnight for 30 days: a run on June 1 expects
        // invalid_time July 1 00:00.
        assertEquals(LocalDate.now().plusDays(30).atStartOfDay(),
                jdbc.queryForObject("SELECT invalid_time FROM ps_coupon_patient_reg WHERE id = ?", LocalDateTime.class, goingLocked));
        assertEquals(2, intOf("SELECT contract_status FROM ps_contract_config WHERE id = ?", going));
    }

    private int activity(LocalDate start, LocalDate end) {
        String name = "活动" + System.nanoTime();
        // Dates are stored as yyyy-MM-dd text from LocalDate.toString.
        jdbc.update("INSERT INTO ps_store_activity (activity_name, start_date, end_date, status) VALUES (?, ?, ?, 1)", name, start.toString(), end.toString());
        return intOf("SELECT id FROM ps_store_activity WHERE activity_name = ?", name);
    }

    /** Store activities and contracts follow their dates. */
    @Test
    void activityAndContractStatuses() {
        LocalDate today = LocalDate.now();
        // An activity whose end date is today is expected at 2 like a running one, so the end date
        // counts as inside the activity; one that ended yesterday is expected at 3, one starting
        // tomorrow at 1.
        int running = activity(today.minusDays(1), today);
        int over = activity(today.minusDays(3), today.minusDays(1));
        int coming = activity(today.plusDays(1), today.plusDays(2));
        storeActivityTask.dealStoreActivityTesk();
        String status = "SELECT status FROM ps_store_activity WHERE id = ?";
        assertEquals(2, intOf(status, running));
        assertEquals(3, intOf(status, over));
        assertEquals(1, intOf(status, coming));

        // An end one minute in the past is enough to reach 3, so the contract job compares times,
        // not just dates.
        long ended = contract(1, LocalDateTime.now().minusMinutes(1));
        long current = contract(1, LocalDateTime.now().plusDays(1));
        contractConfigBusiness.editContractStatusJob();
        assertEquals(3, intOf("SELECT contract_status FROM ps_contract_config WHERE id = ?", ended));
        assertEquals(2, intOf("SELECT contract_status FROM ps_contract_config WHERE id = ?", current));
    }
}
