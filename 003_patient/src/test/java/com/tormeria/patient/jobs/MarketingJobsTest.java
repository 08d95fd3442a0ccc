/*
 * Tests the marketing jobs and listeners against seeded brands, stores, members, coupons and
 * campaigns. brandWithCoupon must run first, because member and campaign read the brand, store and
 * coupon fields it sets. Birthday and consumer campaigns are granted by running the coupon job
 * once through switchedOn. The accurate campaign is created over HTTP and granted by a listener at
 * its grant time. The member-day plan sends real texts through the brand's SMS sub-account, with
 * delivery callbacks routed back through the relay.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.CouponMarketBirthDayAndConsumerTask;
import com.tormeria.patient.rabbitmq.MemberDayMarketingTest;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Birthday and consumer campaigns, accurate campaigns at their grant time, member-day
 * SMS plans.
 */
class MarketingJobsTest extends JobsTestSupport {

    @Autowired
    private CouponMarketBirthDayAndConsumerTask couponTask;
    @Autowired
    private MemberDayMarketingTest memberDayTask;

    /**
     * Set by brandWithCoupon and replaced on each call.
     */
    private String brand;
    private String store;
    private long coupon;

    private void brandWithCoupon() {
        String n = String.valueOf(System.nanoTime());
        brand = "br" + n;
        store = "st" + n;
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status) VALUES (?, ?, ?, 1)", brand, "品牌" + n, "APP" + n);
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, '营销门店', ?, ?, 1)",
                store, "C" + n, brand);
        // A 20-unit coupon with no minimum spend, valid 30 days; its id is generated, so it is
        // looked up next by its unique name.
        jdbc.update("INSERT INTO ps_coupon_config (coupon_code, pharmaceutical_id, coupon_name, coupon_amount, coupon_min_limit_amount, valid_days,"
                + " apply_store_type, apply_drug_type, coupon_status, status) VALUES (?, ?, ?, 20, 0, 30, 1, 1, 2, 1)", "H" + n, brand, "券" + n);
        coupon = jdbc.queryForObject("SELECT id FROM ps_coupon_config WHERE coupon_name = ?", Long.class, "券" + n);
    }

    /** A member of the brand born on the given date; answers the id. */
    private String member(String birthday) {
        // Every member gets the same phone number unless a test rewrites it, as memberDaySms does.
        String id = "pi" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, patient_birthday, status) VALUES (?, '会员', '13700003333', ?, 1)",
                id, birthday);
        // Registration ties the member to the current store and brand, which is how the campaigns
        // below find members.
        jdbc.update("INSERT INTO ps_patient_store_reg (store_id, patient_id, pharmaceutical_company_id, status) VALUES (?, ?, ?, 1)", store, id, brand);
        return id;
    }

    /** A running coupon campaign of the brand granting one coupon; answers its id. */
    private long campaign(int marketType, LocalDateTime start, String oneConsumerAmount) {
        String theme = "营销" + System.nanoTime();
        jdbc.update("INSERT INTO ps_coupon_market_info (brand_id, status, market_theme, market_type, type, activity_start_time, activity_end_time,"
                + " effect_store_type, effect_patient_type, effect_drug_type, sms_send_flag, grant_time, one_consumer_amount, send_coupon_nums)"
                + " VALUES (?, 2, ?, ?, 1, ?, ?, 1, 1, 1, 0, '0', ?, 2)", brand, theme, marketType, Timestamp.valueOf(start),
                Timestamp.valueOf(LocalDate.now().plusDays(30).atStartOfDay()), oneConsumerAmount);
        // The theme is unique, so it finds the generated campaign id.
        long id = jdbc.queryForObject("SELECT id FROM ps_coupon_market_info WHERE market_theme = ?", Long.class, theme);
        jdbc.update("INSERT INTO ps_coupon_market_coupon_reg (coupon_market_id, coupon_id, coupon_nums, status) VALUES (?, ?, 1, 1)", id, coupon);
        return id;
    }

    private int coupons(long campaign, String patient) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM ps_coupon_patient_reg WHERE coupon_market_id = ? AND patient_id = ?", Integer.class,
                campaign, patient);
    }

    /** Campaign statuses follow their dates; birthday members and members whose order reaches the amount get the coupon. */
    @Test
    void birthdayAndConsumerCampaigns() throws Exception {
        brandWithCoupon();
        // The birthday and consumer campaigns began a month ago; the later one starts tomorrow.
        LocalDateTime monthAgo = LocalDate.now().minusDays(30).atStartOfDay();
        long birthday = campaign(3, monthAgo, null);
        long consumer = campaign(2, monthAgo, "100");
        long later = campaign(3, LocalDate.now().plusDays(1).atStartOfDay(), null);
        // The first member's birthday is today; the second's is two days later in the year and
        // must not match.
        String birthdayMember = member(LocalDate.now().minusYears(30).toString());
        String otherMember = member(LocalDate.now().minusYears(30).plusDays(2).toString());
        String buyer = member("1980-01-01");
        String small = member("1980-01-01");
        // The buyer's order of 150 reaches the consumer threshold of 100; the other member's 50
        // does not.
        jdbc.update("INSERT INTO ps_drug_order (id, store_id, status, patient_id, pay_amount, pay_time) VALUES (?, ?, 1, ?, 150, NOW()), (?, ?, 1, ?, 50, NOW())",
                "or" + System.nanoTime(), store, buyer, "or" + System.nanoTime(), store, small);

        switchedOn(couponTask, "open", couponTask::dealCouponMarketBirthDay);
        // The campaign starting tomorrow ends at status 1, unlike the inserted 2 of the running
        // ones.
        assertEquals(1, jdbc.queryForObject("SELECT status FROM ps_coupon_market_info WHERE id = ?", Integer.class, later));
        assertEquals(1, coupons(birthday, birthdayMember));
        assertEquals(0, coupons(birthday, otherMember));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_coupon_market_patient_bak WHERE coupon_market_id = ? AND patient_id = ?",
                Integer.class, birthday, birthdayMember));
        assertEquals(1, coupons(consumer, buyer));
        assertEquals(0, coupons(consumer, small));
        // The consumer grant also writes a backup row with fatal_send_count 1 for the buyer.
        assertEquals(1, jdbc.queryForObject("SELECT fatal_send_count FROM ps_coupon_market_patient_bak WHERE coupon_market_id = ? AND patient_id = ?",
                Integer.class, consumer, buyer));
        // Only the member born today counts toward the birthday campaign's target, so the total is
        // 1.
        assertEquals(1, jdbc.queryForObject("SELECT target_send_person_nums FROM ps_coupon_market_info WHERE id = ?", Integer.class, birthday));
    }

    /** An accurate campaign saved with a grant time gives its chosen members the coupon at that time. */
    @Test
    void accurateCampaign() throws Exception {
        brandWithCoupon();
        Account account = signIn();
        // Ties the signed-in account to the brand's store, so the campaign created with its token
        // belongs to that brand.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store, account.id);
        String member = member("1980-01-01");
        String theme = "精准" + System.nanoTime();
        // The grant time is 3 s from now, formatted to the second.
        String grant = LocalDateTime.now().plusSeconds(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Type 4 with effectPatientType 2 targets only the members listed in
        // couponMarketPatientRegDtos, here the one member created above.
        String body = "{\"marketTheme\":\"" + theme + "\",\"marketType\":4,\"activityStartTime\":\"2024-06-01\",\"activityEndTime\":\"2099-12-31\","
                + "\"effectStoreType\":1,\"effectPatientType\":2,\"effectDrugType\":1,\"grantTime\":\"" + grant + "\","
                + "\"couponMarketCouponRegDtos\":[{\"couponId\":" + coupon + ",\"couponName\":\"券\",\"couponAmount\":20,\"couponNums\":1}],"
                + "\"couponMarketPatientRegDtos\":[{\"patientId\":\"" + member + "\",\"patientName\":\"会员\"}]}";
        // A response code of "1" means the campaign was saved.
        assertEquals("1", call(post("/api/coupon/market/add").with(remote()).header("token", account.token)
                .contentType(MediaType.APPLICATION_JSON).content(body)).get("code").asText());
        long campaign = jdbc.queryForObject("SELECT id FROM ps_coupon_market_info WHERE market_theme = ?", Long.class, theme);
        try {
            await("coupon granted", 20, () -> coupons(campaign, member) > 0);
            // Waiting 12 s more, longer than the receiver's 10-second re-queue, checks that no
            // second grant follows the first.
            Thread.sleep(12_000);
            assertEquals(1, coupons(campaign, member), "granted once");
        } finally {
            // a campaign that is gone ends the receiver's 10-second re-queue
            jdbc.update("DELETE FROM ps_coupon_market_info WHERE id = ?", campaign);
        }
    }

    /**
     * The day before a store's member day, a running plan texts the store's members (those who did not buy on
     * member days) at the plan's time of day, from the brand's SMS account.
     */
    @Test
    void memberDaySms() throws Exception {
        brandWithCoupon();
        String[] account = smsAccount(brand);
        Account user = signIn();
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store, user.id);
        // member_day is tomorrow's ISO day of week, Monday being 1; if today is Tuesday, tomorrow
        // is Wednesday and the value is "3".
        jdbc.update("UPDATE ps_patient_store SET member_day = ? WHERE id = ?", String.valueOf(LocalDate.now().plusDays(1).getDayOfWeek().getValue()), store);
        String[] members = {member("1980-01-01"), member("1981-01-01")};
        // Each member gets 136 plus the last 8 characters of its id, so the two phones differ and
        // each text is counted separately.
        jdbc.update("UPDATE ps_patient_info SET patient_phone = CONCAT('136', RIGHT(id, 8)) WHERE id IN (?, ?)", members[0], members[1]);
        // The plan's time of day is one minute ahead, at minute precision, so sending can take up
        // to about two minutes; the await allows 90 s.
        LocalDateTime at = LocalDateTime.now().plusMinutes(1);
        // The plan runs from yesterday to tomorrow at a one-day interval, has is_consumer_member
        // 0, lists the store as a JSON array and belongs to the signed-in user.
        jdbc.update("INSERT INTO ps_member_sms_marketing (star_time, end_time, interval_day, is_consumer_member, store_id_item, sms_theme,"
                + " template_content, interval_time, user_id) VALUES (?, ?, 1, 0, ?, '会员日', '明日会员日全场九折', ?, ?)",
                Timestamp.valueOf(LocalDate.now().minusDays(1).atStartOfDay()), Timestamp.valueOf(LocalDate.now().plusDays(1).atStartOfDay()),
                "[\"" + store + "\"]", at.format(DateTimeFormatter.ofPattern("HH:mm")), user.id);
        // The send requires delivery callbacks, so sms.callback points to the relay for the
        // duration of these steps.
        withSmsCallback(() -> {
            switchedOn(memberDayTask, "open", memberDayTask::orderFirstBuyDrugTask);
            // Both members must have a send-detail row with an sms_id and the plan's text.
            await("member-day SMS sent", 90, () -> jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_send_detail WHERE pharmaceutical_id = ?"
                    + " AND sms_id IS NOT NULL AND content = '明日会员日全场九折'", Integer.class, brand) == 2);
        });
        // The sub-account's report must show exactly the two member-day messages.
        assertEquals(2, smsReport(account).getJSONArray("list").size());
    }
}
