/*
 * Derives the birth date, age and gender code from fixed character positions of an 18-character id
 * card.
 */
package com.tormeria.patient.server.utils;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    /**
     * 根据18位身份证号取出生日期、年龄、性别
     * @return birthday(yyyy-MM-dd), age, genderCode(1男 2女)
     */
    public static Map<String, String> getBirAgeSex(String idCard) {
        // Characters 6 to 13 are the birth date as yyyyMMdd; a date the calendar lacks, such as
        // day 31 of a 30-day month, makes the parse throw.
        LocalDate birthday = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        // An odd digit at index 16 gives 1 and an even one gives 2; the test card ending in 1X
        // yields 1.
        int genderCode = Character.getNumericValue(idCard.charAt(16)) % 2 == 1 ? 1 : 2;
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthday.toString());
        map.put("age", String.valueOf(Period.between(birthday, LocalDate.now()).getYears()));
        map.put("genderCode", String.valueOf(genderCode));
        return map;
    }
}
