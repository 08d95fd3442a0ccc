/*
 * Carries the full detail of one patient follow-up visit task back to API callers, as a flat data
 * holder with no logic of its own. Lombok @Data generates getters, setters, equals, hashCode and
 * toString from every field. The Swagger annotations only describe the fields in the generated API
 * documentation. Most follow-up topics appear as three strings: a guidance script for the caller,
 * the patient's recorded answer, and the guidance opinion given. Patient disease codes and
 * purchase history are attached as nested lists.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.dto.PatientIcdDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@ApiModel("电话回访详情反参")
@Data
public class PatientFollowTaskDetailVO {

    @ApiModelProperty("id")
    private String patientFollowTaskId;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("录入人员")
    private String createPerson;
    @ApiModelProperty("更新时间")
    private Date updateTime;
    /**
     * Numeric code as the annotation lists: 1 drug trigger, 2 medication-record trigger, 3
     * medication dropout, 4 self-initiated visit.
     */
    @ApiModelProperty("生成类型[1.药品触发|2.药历触发|3.用药脱落|4.自主回访]")
    private Integer buildType;
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("患者姓名")
    private String patientName;
    @ApiModelProperty("患者电话")
    private String patientPhone;
    @ApiModelProperty("患者会员卡号")
    private String patientMemberNo;
    @ApiModelProperty("回访人员名称")
    private String visitPerson;
    /**
     * Per the annotations, visitName holds the visitor's id, while visitPerson above holds the
     * visitor's name.
     */
    @ApiModelProperty("回访人员id")
    private String visitName;
    @ApiModelProperty("回访门店id")
    private String storeId;
    @ApiModelProperty("回访门店名称")
    private String storeName;
    @ApiModelProperty("回访开始时间")
    private Date visitStarttime;
    @ApiModelProperty("回访结束时间")
    private Date visitEndtime;
    @ApiModelProperty("开方医院名称")
    private String presHospitalName;
    @ApiModelProperty("回访完成时间")
    private Date visitCompletetime;
    @ApiModelProperty("商品名")
    private String productName;
    @ApiModelProperty("药品商品编号")
    private String productCode;
    @ApiModelProperty("药品id")
    private String drugId;
    @ApiModelProperty("药品规格")
    private String drugSpec;
    @ApiModelProperty("生产企业")
    private String manufacturer;
    /**
     * Topic fields from here follow the order InstScript, answer, Guidance, e.g.
     * adverseReactionsInstScript, adverseReactions, adverseReactionsGuidance.
     */
    @ApiModelProperty("不良反应指导话术")
    private String adverseReactionsInstScript;
    @ApiModelProperty("不良反应及处理方法")
    private String adverseReactions;
    @ApiModelProperty("不良反应指导意见")
    private String adverseReactionsGuidance;
    @ApiModelProperty("最后一次复诊指导话术")
    private String lastVisitInstScript;
    @ApiModelProperty("最后一次复诊")
    private String lastVisit;
    @ApiModelProperty("最后一次复诊指导意见")
    private String lastVisitGuidance;
    @ApiModelProperty("依存性指导话术")
    private String drugComplianceInstScript;
    @ApiModelProperty("依存性")
    private String drugCompliance;
    @ApiModelProperty("依存性指导意见")
    private String drugComplianceGuidance;
    @ApiModelProperty("停药情况指导话术")
    private String drugWithdrawalInstScript;
    @ApiModelProperty("停药情况")
    private String drugWithdrawal;
    @ApiModelProperty("停药情况指导意见")
    private String drugWithdrawalGuidance;
    @ApiModelProperty("最新用法用量指导话术")
    private String usageDosageInstScript;
    @ApiModelProperty("最新用法用量")
    private String usageDosage;
    @ApiModelProperty("最新用法用量-指导意见")
    private String usageDosageGuidance;
    @ApiModelProperty("是否遵照用药要求指导话术")
    private String medicationRequirementsInstScript;
    @ApiModelProperty("是否遵照用药要求")
    private String medicationRequirements;
    @ApiModelProperty("是否遵照用药要求-指导意见")
    private String medicationRequirementsGuidance;
    @ApiModelProperty("运动状况指导话术")
    private String sportsInstScript;
    @ApiModelProperty("运动状况")
    private String sports;
    @ApiModelProperty("运动状况指导意见")
    private String sportsGuidance;
    @ApiModelProperty("体重情况指导话术")
    private String weightInstScript;
    @ApiModelProperty("体重情况")
    private String weight;
    @ApiModelProperty("体重情况指导意见")
    private String weightGuidance;
    @ApiModelProperty("情绪情况指导话术")
    private String emotionInstScript;
    @ApiModelProperty("情绪情况")
    private String emotion;
    @ApiModelProperty("情绪情况指导意见")
    private String emotionGuidance;
    @ApiModelProperty("身心改善指导话术")
    private String mentalChangesInstScript;
    @ApiModelProperty("身心改善")
    private String mentalChanges;
    @ApiModelProperty("身心改善指导意见")
    private String mentalChangesGuidance;
    /**
     * otherFollowup has a script but no matching Guidance field, so it does not form a full
     * triple.
     */
    @ApiModelProperty("其他随访内容")
    private String otherFollowup;
    @ApiModelProperty("其他随访内容指导话术")
    private String otherFollowupInstScript;
    /**
     * Unlike the Date time fields above, this is a String, so its format depends on whoever fills
     * it.
     */
    @ApiModelProperty("下次随访时间")
    private String nextFollowupTime;
    /**
     * Uses -1 for invalid and 1 for normal, per the annotation.
     */
    @ApiModelProperty("数据状态-1：无效1：正常")
    private Integer status;
    @ApiModelProperty("脱落原因")
    private String drugShedding;
    /**
     * Progresses through 1 initial, 2 in progress, 3 overdue and 4 completed, per the annotation.
     */
    @ApiModelProperty("回访状态 1 初始 2进行中 3已逾期 4 已完成")
    private Integer followStatus;
    @ApiModelProperty("随访方式:电话;微信;面谈;")
    private String followupType;
    /**
     * Stored as a String code, "1" male and "2" female, unlike the Integer codes elsewhere in this
     * class.
     */
    @ApiModelProperty("患者性别 1 男 2 女")
    private String patientSex;
    @ApiModelProperty("患者年龄")
    private String patientAge;
    /**
     * Neither list is initialized here, so both stay null until a caller sets them.
     */
    @ApiModelProperty(value = "病种")
    private List<PatientIcdDto> patientIcdDtos;
    @ApiModelProperty("购药情况信息")
    private List<DrugPurchaseVO> drugPurchaseVOList;
    @ApiModelProperty("通话记录id")
    private String callRecordId;
    @ApiModelProperty("营销主题")
    private String marketTheme;
    /**
     * These three fields carry no Swagger description, so they show up in the API docs without
     * explanation.
     */
    private Integer type;
    private String script;
    private String buildTypeName;
    //适应症
    private String indication;
    //未购药原因选择
    private String noBuyDrugSelect;
    //未购药原因说明
    private String noBuyDrugReason;

    private String adverseReactionsSelect;//不良反应选择
    private String adverseReactionsReason;//不良反应填写
    //延迟用药原因选择
    private String delayUsedDrugReason;
    //延迟用药原因说明
    private String delayUsedDrugStr;
    private String standardMedicalSelect;//是否遵照用药要求指导意见选择
    private String standardMedicalNotes;//是否遵照用药要求指导意见备注
    /**
     * Being an Integer wrapper rather than a primitive, it can be null when no value was set.
     */
    private Integer condition;//是否按时复诊
    private Integer followUpMedicalType;//复诊类型

    /**
     * This pair has an answer field and a guidance field but no InstScript field.
     */
    private String finishBeforeService;
    private String finishBeforeServiceGuidance;
}
