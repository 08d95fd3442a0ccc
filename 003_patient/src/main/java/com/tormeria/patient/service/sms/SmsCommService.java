/*
 * Reads SMS blacklist data through JdbcTemplate and reschedules an SMS record so it is sent inside
 * the 08:00–18:00 window. The two queries return, for one service type, either blacklisted patient
 * ids or the phones of active blacklisted patients. setSmsSendTime rewrites the record's
 * prescriptionInputTime in place according to the time of day of the date passed in. main is a
 * standalone demo of list operations.
 */
package com.tormeria.patient.service.sms;

import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.database.JdbcTemplateDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsCommService {

    /**
     * Number of days added when a send time falls at or after the end of the window.
     */
    private static final int ONE = 1;
    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;

    /**
     * Both bounds are compared as strings, which orders correctly only for zero-padded 24-hour
     * "HH:mm:ss" text.
     */
    private static final String SMS_START_TIME = "08:00:00";

    private static final String SMS_END_TIME = "18:00:00";

    public List<String> getBackListPerSenId(Integer type) {
        // Only blacklist rows with status=1 count; BlackListCommonService matches records against
        // these ids.
        String sql = "SELECT patient_id from ps_backlist_emp where service_type = ? and status=1 ";
        return jdbcTemplateDao.getSpringJdbcTemplate().queryForList(sql, new Object[]{type}, String.class);
    }

    public List<String> getBackListPerSenTelephone(Integer type) {
        // Here status is filtered on the patient row, not the blacklist row, so inactive blacklist
        // entries for active patients are still returned.
        String sql =
                "SELECT pa.patient_phone  from ps_backlist_emp ba " +
                        "INNER JOIN   ps_patient_info pa on ba.patient_id = pa.id and pa.`status` = 1 " +
                        "where service_type = ?";
        return jdbcTemplateDao.getSpringJdbcTemplate().queryForList(sql, new Object[]{type}, String.class);
    }

    public static void main(String[] args) {
        List<String> list1 = new ArrayList<>();
        list1.add("1");
        list1.add("2");
        list1.add("3");

        List<String> list2 = new ArrayList<>();
        list2.add("2");
        list2.add("3");
        list2.add("4");

        // 合并 list1 和 list2
        List<String> combinedList = new ArrayList<>();
        combinedList.addAll(list1);
        combinedList.addAll(list2);

        // 使用 Set 来找到重复元素
        Set<String> duplicates = new HashSet<>();
        List<String> distinctList = combinedList.stream()
                .filter(e -> !duplicates.add(e))
                .collect(Collectors.toList());

        // removeAll drops 2 and 3, so this prints [1].
        list1.removeAll(list2);
        System.out.println(list1); // 输出剔除重复元素后的 list1

    }


    /**
     * Mutates the record passed in and returns nothing.
     */
    public void setSmsSendTime(SmsRecordBO smsRecordBO, Date date, boolean isDtpSms) {
        this.dealSmsSendTime(smsRecordBO, date, isDtpSms);
    }

    private void dealSmsSendTime(SmsRecordBO smsRecordBO, Date date, boolean isDtpSms) {
        // The window is tested on date, but the rewritten value keeps the date part of
        // prescriptionInputTime, so the two can differ.
        boolean isSmsSendRange = DateUtils.getDateTimeV1(date).compareTo(SMS_START_TIME) > 0
                && DateUtils.getDateTimeV1(date).compareTo(SMS_END_TIME) < 0;
        //判断是否在非发送短信时间范围,挑选延迟发送消息,区间不含两端 8:00:00~18:00:00
        if (!isSmsSendRange) {
            // The time of day is taken from a random timestamp and joined with the record's own
            // date.
            Date randomTimestamp = DateUtils.generateRandomTimestamp();
            String formatDate1 = DateUtils.formatDate(randomTimestamp, "yyyy-MM-dd HH:mm:ss");
            // Index 1 after splitting "yyyy-MM-dd HH:mm:ss" on the space is the "HH:mm:ss" part.
            String hourAndMin = formatDate1.split(" ")[1];
            smsRecordBO.setPrescriptionInputTime(DateUtils.parseDate(DateUtils.getDateTimeY_M_D(smsRecordBO.
                    getPrescriptionInputTime()) + " " + hourAndMin));
            // From 18:00 on the send moves to the next day. Before 08:00 it stays on the same date.
            // Example: 19:30 with random time T gives the next day at T.
            if (DateUtils.getDateTimeV1(date).compareTo(SMS_END_TIME) >= 0) {
                smsRecordBO.setPrescriptionInputTime(DateUtils.addDay(smsRecordBO.getPrescriptionInputTime(), ONE));
            }
        } else {
            // Inside the window, only DTP messages change: they keep the record's date with the
            // time from DateUtils.getTime(). Other records are left untouched.
            if (isDtpSms) {
                smsRecordBO.setPrescriptionInputTime(DateUtils.parseDate(DateUtils.getDateTimeY_M_D(smsRecordBO.
                        getPrescriptionInputTime()) + " " + DateUtils.getTime()));
            }
        }
    }
}
