/*
 * Holds one follow-up visit record for pushing: visit, company, shop, member and goods identifiers
 * and names, plus unit, symptom and visit time, all as strings.
 */
package com.tormeria.patient.pojo.dto.push;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the fields in declaration order, so reordering them changes its
 * signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class HrPushDto {

    /** 回访id**/
    private String hfid;
    /** 企业id **/
    private String companyid;
    /** 门店id **/
    private String shopid;
    /** 门店名称 **/
    private String shopname;
    /** 会员id **/
    private String memberid;
    /** 会员手机号 **/
    private String memberphone;
    /** 会员姓名 **/
    private String membername;
    /** 商品id **/
    private String goodsid;
    /** 商品名称**/
    private String goodsname;
    private String currencyname;
    /** 单位 **/
    private String unit;
    /** 症状 **/
    private String symptom;
    /** 回访时间 **/
    private String hftime;





}
