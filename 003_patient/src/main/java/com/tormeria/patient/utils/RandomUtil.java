/*
 * Generates random numeric strings: a six-digit code drawn from SecureRandom, and batches of
 * distinct fixed-length codes that avoid a given list.
 */
package com.tormeria.patient.utils;

import com.alibaba.fastjson.JSON;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;

public class RandomUtil {

    private static SecureRandom randomSecure=new SecureRandom();



    public static String getRandom(){
        // 六位随机数（100000 ~ 999999）
        int random = (int) ((randomSecure.nextDouble()*9+1)*100000);
        return String.valueOf(random);
    }



    /**
     * 创建dockingId
     * @param num 生成的code数量
     * @param stringLength code字符串的长度
     * @param codes  已有的条码
     * @return
     */
    public static List<String> getRandomNumericTONum(int num,int stringLength,List<String> codes){
        // Non-positive arguments return the caller's own list rather than a new one. Otherwise
        // only the new codes are returned, without the existing ones.
        if(stringLength<=0|| num<=0){
            return codes;
        }
        List<String> newCodes=new ArrayList<>();

        // Draws until num unique codes exist, so num plus the existing codes must not exceed
        // 10^stringLength, or the loop never ends.
        while(newCodes.size()<num){
            String code = RandomStringUtils.randomNumeric(stringLength);
            if(!codes.contains(code) && !newCodes.contains(code)){
                newCodes.add(code);
            }
        }

        return newCodes;
    }

    /**
     * 创建dockingId
     * @param num 生成的code数量
     * @param stringLength code字符串的长度
     * @return
     */
    public static List<String> getRandomNumericTONum(int num,int stringLength){
        return getRandomNumericTONum(num,stringLength,new ArrayList<>());
    }


    public static void main(String[] args) {
        System.out.println(JSON.toJSONString(getRandomNumericTONum(5,4)));
    }
}
