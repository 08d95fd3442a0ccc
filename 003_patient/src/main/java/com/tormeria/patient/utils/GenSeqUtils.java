/*
 * Builds identifier strings from a type prefix, an optional caller sequence, random digits and a
 * time string from DateUtils.getDate. Most generators put the random digits before the time.
 * genDealSeq and genOrderSeq instead insert a SnowflakeIdWorker.nextId value and end with the
 * random digits. All random digits come from one shared SecureRandom through genRandomSeq.
 */
package com.tormeria.patient.utils;

import java.security.SecureRandom;

public class GenSeqUtils {



    public final static int DEFAULT_LEN = 4;

    private static final SecureRandom random = new SecureRandom();

    /**
     * Any len below 1 falls back to DEFAULT_LEN, so genRandomSeq(0) returns four digits. Each
     * digit is 0 to 9, so leading zeros are kept and the result is text, not a number.
     */
    public static String genRandomSeq(int len) {
        len = (len < 1) ? DEFAULT_LEN : len;
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String genRandomSeq() {
        return genRandomSeq(DEFAULT_LEN);
    }


    /**
     * One- or two-character prefixes, each placed first in the ids of one generator.
     */
    public static final String PREFIX_DEAL = "01";

    public static final String PREFIX_BILL = "02";

    public static final String PREFIX_ORDER = "03";

    public static final String PREFIX_PAYLIST = "04";

    public static final String PREFIX_CUSTOMER = "05";

    public static final String PREFIX_BANKCARD_ACCREDIT = "06";

    public static final String PREFIX_AUTHID = "a";

    public static final String PREFIX_CCBPAY_QUERY = "cq";

    public static final String PREFIX_PAYMENT = "pm";

    /**
     * Uses no caller input: "cq", then the random part, then a yyMMddHHmmssSSS time.
     */
    public static String genCcbPayQuery() {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyMMddHHmmssSSS");
        return PREFIX_CCBPAY_QUERY + randomSeq + time;
    }

    public static String genCustomerSeq(String bizSysOrderSeq) {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyyyMMddHHmmssSSS");
        // The id is "05" + bizSysOrderSeq + four random digits + a yyyyMMddHHmmssSSS time; a null
        // bizSysOrderSeq is appended as the text "null".
        return PREFIX_CUSTOMER + bizSysOrderSeq + randomSeq + time;
    }

    public static String genPaylistSeq(String bizSysOrderSeq) {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyyyMMddHHmmssSSS");
        return PREFIX_PAYLIST + bizSysOrderSeq + randomSeq + time;
    }

    public static String genDealSeq(String bizSysOrderSeq) {
        long tsLong = SnowflakeIdWorker.nextId();
        String time = DateUtils.getDate("yyMMddhh");
        // The id is "01", the caller sequence, the snowflake number in decimal, a yyMMddhh time
        // and four random digits.
        return PREFIX_DEAL + bizSysOrderSeq + tsLong + time + genRandomSeq(DEFAULT_LEN);
    }


    public static String genBillSeq(String bizSysOrderSeq) {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyyyMMddHHmmssSSS");
        return PREFIX_BILL + bizSysOrderSeq + randomSeq + time;
    }
    public static String genOrderSeq(String bizSysOrderSeq) {
        long tsLong = SnowflakeIdWorker.nextId();
        // Same layout as genDealSeq, but with prefix "03" and the shorter MMddhh time.
        String time = DateUtils.getDate("MMddhh");
        return PREFIX_ORDER + bizSysOrderSeq + tsLong + time + genRandomSeq(DEFAULT_LEN);
    }

    public static String genAccreditSeq(String bizSysOrderSeq){
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyyyMMddHHmmssSSS");
        return PREFIX_BANKCARD_ACCREDIT + bizSysOrderSeq + randomSeq + time;
    }

    public static String genAuthId(String bizSysSeq) {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyMMddHHmmssSSS");
        // bizSysSeq is not used; the id is "a" + random digits + time.
        return PREFIX_AUTHID + randomSeq + time;
    }

    public static String genPaymentSeq(String merchantSeq) {
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyMMddHHmmssSSS");
        return PREFIX_PAYMENT + merchantSeq + randomSeq + time;
    }

    public static String genThreeMainNo(){
        String randomSeq = GenSeqUtils.genRandomSeq(DEFAULT_LEN);
        String time = DateUtils.getDate("yyyyMMddHHmmss");
        // No prefix: the time comes first, followed by the random digits.
        return time+randomSeq;
    }

    public static String getUniqueNo() {
        // Passes an empty caller sequence, so the id is "01" + snowflake number + time + random
        // digits.
        return  genDealSeq("");
    }

    public static void main(String[] args) {

        // Prints 100 sample unique numbers and order-id lengths for manual inspection.
        for (int i = 0; i < 100; i++) {
            System.out.println(getUniqueNo());
            System.out.println(genOrderSeq("").length());
        }
    }
}
