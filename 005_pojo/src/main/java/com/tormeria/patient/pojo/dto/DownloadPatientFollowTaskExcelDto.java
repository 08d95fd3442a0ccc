/*
 * Holds one row of an Excel export of patient follow-up visit tasks, with one spreadsheet column
 * per field through EasyPOI's @Excel annotation. Each column's header text comes from the
 * annotation's name, not from the field name. For example, adverseReactions fills the "不良体验(多选)"
 * column, while adverseReactionsSelect fills "不良反应(多选)". Every field is a String, so whoever fills
 * a row must already have turned times, codes and multi-select answers into display text. Cells
 * left null are simply written out empty.
 */
package com.tormeria.patient.pojo.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "导出患者回访任务数据返回对象")
public class DownloadPatientFollowTaskExcelDto {

    /**
     * 任务生成方式
     */
    @Excel(name = "任务生成类型")
    private String buildTypeName;



    //患者规范用药情况
    @Excel(name = "患者规范用药情况")
    private String standardMedicalSelect;

    //患者姓名
    @Excel(name = "患者姓名")
    private String patientName;
    //患者电话
    @Excel(name = "电话")
    private String patientPhone;
    //回访人员
    @Excel(name = "回访人员")
    private String visitName;
    //门店编码
    @Excel(name = "门店编码")
    private String storeCode;
    //所属门店
    @Excel(name = "所属门店")
    private String storeName;
    //销售时间
    @Excel(name = "销售时间")
    private String sellTime;
    //销售单号
    @Excel(name = "销售单号")
    private String salesOrder;
    //任务开始时间
    @Excel(name = "任务开始时间")
    private String visitStarttime;
    //任务结束时间
    @Excel(name = "任务结束时间")
    private String visitEndtime;
    //处方医院
    @Excel(name = "处方医院")
    private String presHospitalName;
    //回访完成时间
    @Excel(name = "回访完成时间")
    private String visitCompletetime;

    //药品名称
    @Excel(name = "药品名称")
    private String productName;
    //药品编码
    @Excel(name = "药品编码")
    private String productCode;
    //关联处方
    @Excel(name = "关联处方")
    private String threeMainNo;
    //适应症
    @Excel(name = "适应症")
    private String indication;
    //不良反应(多选)
    @Excel(name = "不良反应(多选)")
    private String adverseReactionsSelect;
    //本月未购药原因(多选)
    @Excel(name = "本月未购药原因(多选)")
    private String noBuyDrugSelect;
    //延迟用药原因
    @Excel(name = "延迟用药原因")
    private String delayUsedDrugReason;
    //不良体验(多选)
    @Excel(name = "不良体验(多选)")
    private String adverseReactions;
    //最近一次复诊情况
    @Excel(name = "最近一次复诊情况")
    private String lastVisit;
    //最新用法用量
    @Excel(name = "最新用法用量")
    private String usageDosage;
    //用药依从性
    @Excel(name = "用药依从性")
    private String drugCompliance;
    //停药原因(多选)
    @Excel(name = "停药原因(多选)")
    private String drugWithdrawal;
    //是否遵照用药时间要求
    @Excel(name = "是否遵照用药时间要求")
    private String medicationRequirements;
    //运动情况
    @Excel(name = "运动情况")
    private String sports;
    //体重情况
    @Excel(name = "体重情况")
    private String weight;
    //情绪状况
    @Excel(name = "情绪状况")
    private String emotion;
    //身心改善(多选)
    @Excel(name = "身心改善(多选)")
    private String mentalChanges;
    //是否完成前置服务
    @Excel(name = "是否完成前置服务")
    private String finishBeforeService;
    //其他回访内容
    @Excel(name = "其他回访内容")
    private String otherFollowup;

    //任务ID
    @Excel(name = "任务ID")
    private String taskId;


}
