/*
 * Maps one row of the ps_coupon_market_info table onto a mutable object whose fields are bound to
 * columns by their @Column names and reached through plain getters and setters that neither check
 * nor convert values. A new record is filled through the setters and inserted, after which the
 * database supplies its id. Amounts, grant time, condition text and the patient id string are kept
 * as raw Strings, and most flags and types as Integer, so any parsing or meaning is left to the
 * code that reads the record. Every field is a wrapper or reference type, so any field never set
 * is null.
 */
package com.tormeria.patient.pojo.model.coupon;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table is named here once while each field names its own column, so queries against this
 * table must use the column names, which differ from the Java names in places such as brandId and
 * smsConditions.
 */
@Table(name = "ps_coupon_market_info")
public class CouponMarketDo {
    /**
     * With IDENTITY generation the database assigns this key when the row is inserted, so a record
     * built in memory has a null id until then.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty("主键id")
    private Long id;
    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;
    @ApiModelProperty("录入人员")
    @Column(name = "create_person")
    private String createPerson;
    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
    /**
     * The Java name brandId is bound to the pharmaceutical_id column; the annotation, not the
     * field name, decides the column, so renaming the field alone leaves the mapping unchanged.
     */
    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;
    /**
     * Kept as a nullable Integer like the other flag and type fields; unboxing one to int when it
     * was never set throws NullPointerException, and this class fixes no allowed range.
     */
    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;
    @ApiModelProperty("营销主题")
    @Column(name = "market_theme")
    private String marketTheme;
    @ApiModelProperty("营销类型")
    @Column(name = "market_type")
    private Integer marketType;
    /**
     * Nothing here checks that activityStartTime comes before activityEndTime or that either is
     * set; callers must keep that order themselves.
     */
    @ApiModelProperty("活动开始时间")
    @Column(name = "activity_start_time")
    private Date activityStartTime;
    @ApiModelProperty("活动结束时间")
    @Column(name = "activity_end_time")
    private Date activityEndTime;
    @ApiModelProperty("生效门店类型")
    @Column(name = "effect_store_type")
    private Integer effectStoreType;
    @ApiModelProperty("生效会员类型")
    @Column(name = "effect_patient_type")
    private Integer effectPatientType;
    @ApiModelProperty("生效药品类型")
    @Column(name = "effect_drug_type")
    private Integer effectDrugType;
    @ApiModelProperty("短信发送开通标志位")
    @Column(name = "sms_send_flag")
    private Integer smsSendFlag;
    /**
     * One String column holds this value although its label speaks of patient ids; nothing here
     * splits, trims or validates it.
     */
    @ApiModelProperty("发送的患者id")
    @Column(name = "patient_id_str")
    private String patientIdStr;
    /**
     * The plural field name maps to the singular sms_condition column, and the condition names sit
     * apart in sms_condition_names; the two are separate columns and nothing keeps them in step.
     */
    @ApiModelProperty("模版变量条件")
    @Column(name = "sms_condition")
    private String smsConditions;
    @ApiModelProperty(name = "短信主题")
    @Column(name = "sms_theme")
    private String smsTheme;
    @ApiModelProperty(name = "发送内容")
    @Column(name = "sms_template_content")
    private String smsTemplateContent;
    @ApiModelProperty("模版变量条件名称")
    @Column(name = "sms_condition_names")
    private String smsConditionNames;
    /**
     * Target and actual counts are independent columns; nothing here keeps fatalSendPersonNums at
     * or below targetSendPersonNums, and both are null until set.
     */
    @ApiModelProperty("目标发放人数")
    @Column(name = "target_send_person_nums")
    private Integer targetSendPersonNums;
    @ApiModelProperty("实际发放人数")
    @Column(name = "fatal_send_person_nums")
    private Integer fatalSendPersonNums;
    /**
     * The threshold is a String rather than a number, so comparing it with an amount needs
     * parsing, and non-numeric text is accepted here unchanged.
     */
    @ApiModelProperty("消费门槛")
    @Column(name = "one_consumer_amount")
    private String oneConsumerAmount;
    @ApiModelProperty("消费后最大赠送次数")
    @Column(name = "send_coupon_nums")
    private Integer sendCouponNums;
    /**
     * Unlike the Date columns above, grantTime is a String, so its format is whatever the writer
     * stored and it cannot be compared as a time without parsing.
     */
    @ApiModelProperty("生成时间")
    @Column(name = "grant_time")
    private String grantTime;

    @Column(name = "condition_total_flag")
    private Integer conditionTotalFlag;

    /**
     * Held as raw text; no parsing happens on get or set, so malformed JSON is stored and returned
     * as is.
     */
    @Column(name = "condition_json")
    private String conditionJson;

    @Column(name = "is_all")
    private Integer isAll;

    @Column(name = "type")
    private Integer type;

    // 到访人群
    @Column(name = "visit_person_type")
    private Integer visitPersonType;

    //助手任务发放规则
    @Column(name = "assistant_grant_rule")
    private Integer assistantGrantRule;
    //助手任务中标签人群数量
    @Column(name = "assistant_task_count")
    private Integer assistantTaskCount;
    //患者任务发放规则
    @Column(name = "patient_grant_rule")
    private Integer patientGrantRule;
    @Column(name = "script")
    private String script;
    /**
     * An Integer with no unit given in this class; readers and writers must agree on one.
     */
    @Column(name = "duration")
    private Integer duration;

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getBrandId() {
        return brandId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMarketTheme() {
        return marketTheme;
    }

    public Integer getMarketType() {
        return marketType;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that changes it
     * changes this record; every Date getter and setter here hands over the same reference in the
     * same way.
     */
    public Date getActivityStartTime() {
        return activityStartTime;
    }

    public Date getActivityEndTime() {
        return activityEndTime;
    }

    public Integer getEffectStoreType() {
        return effectStoreType;
    }

    public Integer getEffectPatientType() {
        return effectPatientType;
    }

    public Integer getEffectDrugType() {
        return effectDrugType;
    }

    public Integer getSmsSendFlag() {
        return smsSendFlag;
    }

    public String getPatientIdStr() {
        return patientIdStr;
    }

    public String getSmsConditions() {
        return smsConditions;
    }

    public String getSmsTheme() {
        return smsTheme;
    }

    public String getSmsTemplateContent() {
        return smsTemplateContent;
    }

    public String getSmsConditionNames() {
        return smsConditionNames;
    }

    public Integer getTargetSendPersonNums() {
        return targetSendPersonNums;
    }

    public Integer getFatalSendPersonNums() {
        return fatalSendPersonNums;
    }

    public String getOneConsumerAmount() {
        return oneConsumerAmount;
    }

    public Integer getSendCouponNums() {
        return sendCouponNums;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public Integer getConditionTotalFlag() {
        return conditionTotalFlag;
    }

    public String getConditionJson() {
        return conditionJson;
    }

    public Integer getIsAll() {
        return isAll;
    }

    public Integer getType() {
        return type;
    }

    public Integer getVisitPersonType() {
        return visitPersonType;
    }

    public Integer getAssistantGrantRule() {
        return assistantGrantRule;
    }

    public Integer getAssistantTaskCount() {
        return assistantTaskCount;
    }

    public Integer getPatientGrantRule() {
        return patientGrantRule;
    }

    public String getScript() {
        return script;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setMarketTheme(String marketTheme) {
        this.marketTheme = marketTheme;
    }

    public void setMarketType(Integer marketType) {
        this.marketType = marketType;
    }

    public void setActivityStartTime(Date activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityEndTime(Date activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setEffectStoreType(Integer effectStoreType) {
        this.effectStoreType = effectStoreType;
    }

    public void setEffectPatientType(Integer effectPatientType) {
        this.effectPatientType = effectPatientType;
    }

    public void setEffectDrugType(Integer effectDrugType) {
        this.effectDrugType = effectDrugType;
    }

    public void setSmsSendFlag(Integer smsSendFlag) {
        this.smsSendFlag = smsSendFlag;
    }

    public void setPatientIdStr(String patientIdStr) {
        this.patientIdStr = patientIdStr;
    }

    public void setSmsConditions(String smsConditions) {
        this.smsConditions = smsConditions;
    }

    public void setSmsTheme(String smsTheme) {
        this.smsTheme = smsTheme;
    }

    public void setSmsTemplateContent(String smsTemplateContent) {
        this.smsTemplateContent = smsTemplateContent;
    }

    public void setSmsConditionNames(String smsConditionNames) {
        this.smsConditionNames = smsConditionNames;
    }

    public void setTargetSendPersonNums(Integer targetSendPersonNums) {
        this.targetSendPersonNums = targetSendPersonNums;
    }

    public void setFatalSendPersonNums(Integer fatalSendPersonNums) {
        this.fatalSendPersonNums = fatalSendPersonNums;
    }

    public void setOneConsumerAmount(String oneConsumerAmount) {
        this.oneConsumerAmount = oneConsumerAmount;
    }

    public void setSendCouponNums(Integer sendCouponNums) {
        this.sendCouponNums = sendCouponNums;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public void setConditionTotalFlag(Integer conditionTotalFlag) {
        this.conditionTotalFlag = conditionTotalFlag;
    }

    public void setConditionJson(String conditionJson) {
        this.conditionJson = conditionJson;
    }

    public void setIsAll(Integer isAll) {
        this.isAll = isAll;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisitPersonType(Integer visitPersonType) {
        this.visitPersonType = visitPersonType;
    }

    public void setAssistantGrantRule(Integer assistantGrantRule) {
        this.assistantGrantRule = assistantGrantRule;
    }

    public void setAssistantTaskCount(Integer assistantTaskCount) {
        this.assistantTaskCount = assistantTaskCount;
    }

    public void setPatientGrantRule(Integer patientGrantRule) {
        this.patientGrantRule = patientGrantRule;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
