/*
 * Holds one patient follow-up task per spreadsheet row for export. easypoi turns each @Excel field
 * into a column headed by the annotation's name, so the header text is set only in these
 * annotations. Every field is a String, so callers must turn times, codes and answers into display
 * text before filling the object.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field.
 */
@Data
@ApiModel("导出患者回访任务数据返回对象")
public class DownloadPatientFollowTaskV2ExcelDto {

    @Excel(name = "任务生成类型")
    private String buildTypeName;

    @Excel(name = "患者姓名")
    private String patientName;

    @Excel(name = "电话")
    private String patientPhone;

    @Excel(name = "回访人员")
    private String visitName;

    @Excel(name = "门店编码")
    private String storeCode;

    @Excel(name = "所属门店")
    private String storeName;

    /**
     * Sale and task times are plain strings with no format attribute, so they are written exactly
     * as the caller supplied them.
     */
    @Excel(name = "销售时间")
    private String sellTime;

    @Excel(name = "销售单号")
    private String salesOrder;

    @Excel(name = "任务开始时间")
    private String visitStarttime;

    @Excel(name = "任务结束时间")
    private String visitEndtime;

    @Excel(name = "处方医院")
    private String presHospitalName;

    @Excel(name = "回访完成时间")
    private String visitCompletetime;

    @Excel(name = "药品名称")
    private String productName;

    @Excel(name = "药品编码")
    private String productCode;

    @Excel(name = "关联处方")
    private String threeMainNo;

    @Excel(name = "适应症")
    private String indication;

    /**
     * Several chosen options must share this one text cell, so the caller joins them into a single
     * string.
     */
    @Excel(name = "不良反应(多选)")
    private String adverseReactionsSelect;

    @Excel(name = "本月未购药原因(多选)")
    private String noBuyDrugSelect;

    @Excel(name = "延迟用药原因")
    private String delayUsedDrugReason;

    @Excel(name = "不良体验(多选)")
    private String adverseReactions;

    @Excel(name = "最近一次复诊情况")
    private String lastVisit;

    @Excel(name = "最新用法用量")
    private String usageDosage;

    @Excel(name = "用药依从性")
    private String drugCompliance;

    @Excel(name = "停药原因(多选)")
    private String drugWithdrawal;

    @Excel(name = "是否遵照用药时间要求")
    private String medicationRequirements;

    @Excel(name = "运动情况")
    private String sports;

    @Excel(name = "体重情况")
    private String weight;

    @Excel(name = "情绪状况")
    private String emotion;

    @Excel(name = "身心改善(多选)")
    private String mentalChanges;

    @Excel(name = "是否完成前置服务")
    private String finishBeforeService;

    @Excel(name = "其他回访内容")
    private String otherFollowup;

    /**
     * The task ID is written as text like every other column.
     */
    @Excel(name = "任务ID")
    private String taskId;
}
