/*
 * Builds a string of n random decimal digits from SecureRandom and keeps leading zeros; n of zero
 * or less gives an empty string.
 */
package com.tormeria.patient.utils;

import java.security.SecureRandom;

public class RandomUtils {

    private static SecureRandom random=new SecureRandom();

    /**
     * 获取随机数字
     * @param n
     * @return
     */
    public static String generateRandom(int n){
        String result="";

        for( int i=0;i<n;i++ ){
            result += random.nextInt(10);
        }

        return result;
    }
}
