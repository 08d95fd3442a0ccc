package com.tormeria.patient.utils;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * Id-card birth dates; the age rule is DateUtils.getAgeByBirthDay.
 */
public class IdCardUtil {

    /** The yyyyMMdd birth-date part of an id card. */
    public static Date parse(String yyyyMMdd) {
        return DateUtil.parse(yyyyMMdd, "yyyyMMdd");
    }

    public static int getAge(Date birthDay) {
        return DateUtils.getAgeByBirthDay(birthDay);
    }
}
