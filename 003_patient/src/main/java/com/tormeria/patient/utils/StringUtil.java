package com.tormeria.patient.utils;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * commons-lang3 StringUtils (isEmpty, isBlank, ...) plus the project's own helpers.
 */
public class StringUtil extends StringUtils {

    /**
     * "a,b" gives "'a','b'", for SQL in-lists. Blank input is returned as it is.
     */
    public static String convertToStringWithSingleQuote(String str) {
        if (isBlank(str)) {
            return str;
        }
        return Arrays.stream(str.split(",")).map(s -> "'" + s.trim() + "'").collect(Collectors.joining(","));
    }

    /**
     * Reads a 15- or 18-digit id card: "birthday" (yyyy-MM-dd), "age" and "sexCode" ("0" male,
     * "1" female). Any other input gives an empty map.
     */
    public static Map<String, String> getBirAgeSex(String idCard) {
        Map<String, String> map = new HashMap<>(4);
        if (isBlank(idCard)) {
            return map;
        }
        String card = idCard.trim();
        String birth;
        char sexDigit;
        if (card.length() == 18) {
            birth = card.substring(6, 14);
            sexDigit = card.charAt(16);
        } else if (card.length() == 15) {
            birth = "19" + card.substring(6, 12);
            sexDigit = card.charAt(14);
        } else {
            return map;
        }
        if (!Character.isDigit(sexDigit)) {
            return map;
        }
        Date birthDate;
        try {
            birthDate = DateUtils.parseDateStrictly(birth, "yyyyMMdd");
        } catch (ParseException e) {
            return map;
        }
        map.put("birthday", DateUtils.formatDate(birthDate));
        map.put("age", String.valueOf(DateUtils.getAgeByBirthDay(birthDate)));
        map.put("sexCode", (sexDigit - '0') % 2 == 1 ? "0" : "1");
        return map;
    }
}
