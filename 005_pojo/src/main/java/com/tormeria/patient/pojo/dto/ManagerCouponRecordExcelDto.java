/*
 * Defines one flat spreadsheet row for exporting coupon redemption records with easypoi. Each
 * @Excel name becomes a column header, and orderNum (0 to 13) sets the column position. The
 * amount, status, time and channel fields are Strings, so whoever fills this object must turn the
 * typed values from ManagerCouponRecordDto into display text first.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

@Data
public class ManagerCouponRecordExcelDto {

    @Excel(name = "会员姓名",orderNum = "0" )
    private String patientName;

    @Excel(name = "手机号",orderNum = "1")
    private String patientPhone;

    @Excel(name = "会员卡号",orderNum = "2")
    private String patientMemberNo;

    @Excel(name = "优惠券名称",orderNum = "3")
    private String couponName;

    @Excel(name = "优惠券码",orderNum = "4")
    private String couponNumber;

    /**
     * Text rather than Double, so the amount appears exactly as the caller formatted it.
     */
    @Excel(name = "优惠金额",orderNum = "5")
    private String couponAmountStr;

    /**
     * Holds a readable label instead of the numeric status code.
     */
    @Excel(name = "核销状态",orderNum = "6")
    private String couponRegStatusStr;

    @Excel(name = "消费金额",orderNum = "7")
    private String orderAmountStr;

    @Excel(name = "核销人",orderNum = "8")
    private String checkUserName;

    @Excel(name = "核销门店",orderNum = "9")
    private String storeName;

    /**
     * The GMT+8 pattern on the Date field does not apply here, so the caller formats the time.
     */
    @Excel(name = "核销时间",orderNum = "10")
    private String checkTimeStr;

    @Excel(name = "订单编号",orderNum = "11")
    private String orderSeq;

    @Excel(name = "领取途径",orderNum = "12")
    private String useChannelStr;

    @Excel(name = "所签订合约",orderNum = "13")
    private String contractName;



}
