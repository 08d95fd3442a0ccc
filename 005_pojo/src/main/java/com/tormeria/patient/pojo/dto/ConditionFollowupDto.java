/*
 * Carries one medication follow-up record from a patient's condition data out of the service
 * layer, and its Swagger annotations describe each field for the generated API docs. The three
 * static converters form a chain: toDtoPageFromBoPage unwraps a PageHelper page and passes its
 * list to toDtoListFromList, which calls toDtoFromBo on each element; the page numbers are then
 * set on a new PageInfo. Field values move only through Spring's BeanUtils.copyProperties, which
 * matches getters on ConditionFollowupBO to setters here by property name. The getter/setter pairs
 * therefore decide what gets copied. No field is validated or transformed on the way.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * The ApiModel label is what the generated API docs show for this model; it plays no part in the
 * BO-to-DTO conversion.
 */
@ApiModel(value = "病情资料-用药随访")
public class ConditionFollowupDto {
    /**
     * The id is left null if ConditionFollowupBO has no id property of an assignable type, because
     * copyProperties skips unmatched properties without an error.
     */
    @ApiModelProperty(value = "id")
    private Integer id;

    /**
     * createTime and updateTime hold Date objects that copyProperties assigns by reference, so the
     * DTO and its BO share the same mutable Date instances.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * The annotation documents 1 as normal and -1 as disabled, but the Integer accepts any value,
     * including null, and nothing in this class checks it.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    /**
     * patientId is a String, unlike the Integer id, so a BO property of the same name is copied
     * only if its type is assignable to String.
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * followupTime and nextFollowupTime are free-text Strings, not Dates; no format is parsed or
     * enforced, so sorting or comparing them depends on the text callers write.
     */
    @ApiModelProperty(value = "随访时间")
    private String followupTime;

    /**
     * The annotation lists three contact channels, but the String is not restricted to them and
     * may hold any text.
     */
    @ApiModelProperty(value = "随访方式:电话;微信;面谈;")
    private String followupType;

    /**
     * From here on, most fields come in pairs: an observation and a matching Guidance field with
     * the advice for it. Each half is copied on its own, so one may be null while the other is
     * set.
     */
    @ApiModelProperty(value = "不良反应体征")
    private String adverseReactions;

    @ApiModelProperty(value = "不良反应体征-指导意见")
    private String adverseReactionsGuidance;

    @ApiModelProperty(value = "最近一次复诊情况")
    private String lastVisit;

    @ApiModelProperty(value = "最近一次复诊情况-指导意见")
    private String lastVisitGuidance;

    @ApiModelProperty(value = "用药依从性")
    private String drugCompliance;

    @ApiModelProperty(value = "用药依从性-指导意见")
    private String drugComplianceGuidance;

    @ApiModelProperty(value = "停药原因")
    private String drugWithdrawal;

    @ApiModelProperty(value = "停药原因-指导意见")
    private String drugWithdrawalGuidance;

    @ApiModelProperty(value = "最新用法用量")
    private String usageDosage;

    @ApiModelProperty(value = "最新用法用量-指导意见")
    private String usageDosageGuidance;

    @ApiModelProperty(value = "是否遵照用药要求")
    private String medicationRequirements;

    @ApiModelProperty(value = "是否遵照用药要求-指导意见")
    private String medicationRequirementsGuidance;

    @ApiModelProperty(value = "运动情况")
    private String sports;

    @ApiModelProperty(value = "运动情况-指导意见")
    private String sportsGuidance;

    /**
     * weight is stored as text, so a value such as a number with a unit is kept exactly as given
     * and never converted.
     */
    @ApiModelProperty(value = "体重情况")
    private String weight;

    @ApiModelProperty(value = "体重情况-指导意见")
    private String weightGuidance;

    @ApiModelProperty(value = "情绪情况")
    private String emotion;

    @ApiModelProperty(value = "情绪情况-指导意见")
    private String emotionGuidance;

    @ApiModelProperty(value = "身心改变")
    private String mentalChanges;

    @ApiModelProperty(value = "身心改变-指导意见")
    private String mentalChangesGuidance;

    /**
     * otherFollowup has no Guidance partner, unlike the paired fields above it.
     */
    @ApiModelProperty(value = "其他随访内容")
    private String otherFollowup;

    @ApiModelProperty(value = "下次随访时间")
    private String nextFollowupTime;

    /**
     * Returns null for a null BO rather than an empty DTO, so toDtoListFromList and other callers
     * must accept nulls. Otherwise a new DTO is filled by name-matched copying, and properties
     * present on only one side are ignored.
     */
    public static ConditionFollowupDto toDtoFromBo(ConditionFollowupBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionFollowupDto detailsDto = new ConditionFollowupDto();
        // The source comes first and the target second; swapping the arguments would copy the
        // empty DTO's nulls onto the BO.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Keeps order and size: each input element maps to one output element at the same index, and a
     * null element becomes a null entry rather than being dropped. A null list yields null, while
     * an empty list yields a new empty ArrayList.
     */
    public static List<ConditionFollowupDto> toDtoListFromList(List<ConditionFollowupBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionFollowupDto> socialDetailsDtos = new ArrayList<>();
        for (ConditionFollowupBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Rebuilds a PageHelper page over converted DTOs. Example: a BO page with pageNum 3, pageSize
     * 10, pages 3, total 25 and 5 items gives a DTO page of 5 DTOs with the same four numbers.
     */
    public static PageInfo<ConditionFollowupDto> toDtoPageFromBoPage(PageInfo<ConditionFollowupBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        // If the source page's list is null, the null passes on to toDtoListFromList, which
        // returns null for it.
        List<ConditionFollowupBO> bOList = orderBOPageInfo.getList();
        List<ConditionFollowupDto> dtoList = toDtoListFromList(bOList);
        // The constructor knows only the converted list, so the four setters below must run after
        // it to restore the source page's numbers. Any other PageInfo fields are not taken from
        // the source and keep what the constructor set.
        PageInfo<ConditionFollowupDto> PageInfo = new PageInfo(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // total counts items across all pages (25 in the example above), not the 5 items held on
        // this page.
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public Date getCreateTime() {
        // Returns the field's own Date instance, so a caller that mutates it also changes this DTO
        // and any BO sharing that reference.
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return 更新时间
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取状态1正常-1禁用
     *
     * @return 状态1正常-1禁用
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取患者id
     *
     * @return 患者id
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 获取录入人员
     *
     * @return 录入人员
     */
    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * 获取随访时间
     *
     * @return 随访时间
     */
    public String getFollowupTime() {
        // Returns the raw text as stored; any parsing into a date is left to callers.
        return followupTime;
    }

    /**
     * 获取随访方式:电话;微信;面谈;
     *
     * @return 随访方式:电话;微信;面谈;
     */
    public String getFollowupType() {
        return followupType;
    }

    /**
     * 获取不良反应体征
     *
     * @return 不良反应体征
     */
    public String getAdverseReactions() {
        return adverseReactions;
    }

    /**
     * 获取不良反应体征-指导意见
     *
     * @return 不良反应体征-指导意见
     */
    public String getAdverseReactionsGuidance() {
        return adverseReactionsGuidance;
    }

    /**
     * 获取最近一次复诊情况
     *
     * @return 最近一次复诊情况
     */
    public String getLastVisit() {
        return lastVisit;
    }

    /**
     * 获取最近一次复诊情况-指导意见
     *
     * @return 最近一次复诊情况-指导意见
     */
    public String getLastVisitGuidance() {
        return lastVisitGuidance;
    }

    /**
     * 获取用药依从性
     *
     * @return 用药依从性
     */
    public String getDrugCompliance() {
        return drugCompliance;
    }

    /**
     * 获取用药依从性-指导意见
     *
     * @return 用药依从性-指导意见
     */
    public String getDrugComplianceGuidance() {
        return drugComplianceGuidance;
    }

    /**
     * 获取停药原因
     *
     * @return 停药原因
     */
    public String getDrugWithdrawal() {
        return drugWithdrawal;
    }

    /**
     * 获取停药原因-指导意见
     *
     * @return 停药原因-指导意见
     */
    public String getDrugWithdrawalGuidance() {
        return drugWithdrawalGuidance;
    }

    /**
     * 获取最新用法用量
     *
     * @return 最新用法用量
     */
    public String getUsageDosage() {
        return usageDosage;
    }

    /**
     * 获取最新用法用量-指导意见
     *
     * @return 最新用法用量-指导意见
     */
    public String getUsageDosageGuidance() {
        return usageDosageGuidance;
    }

    /**
     * 获取是否遵照用药要求
     *
     * @return 是否遵照用药要求
     */
    public String getMedicationRequirements() {
        return medicationRequirements;
    }

    /**
     * 获取是否遵照用药要求-指导意见
     *
     * @return 是否遵照用药要求-指导意见
     */
    public String getMedicationRequirementsGuidance() {
        return medicationRequirementsGuidance;
    }

    /**
     * 获取运动情况
     *
     * @return 运动情况
     */
    public String getSports() {
        return sports;
    }

    /**
     * 获取运动情况-指导意见
     *
     * @return 运动情况-指导意见
     */
    public String getSportsGuidance() {
        return sportsGuidance;
    }

    /**
     * 获取体重情况
     *
     * @return 体重情况
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 获取体重情况-指导意见
     *
     * @return 体重情况-指导意见
     */
    public String getWeightGuidance() {
        return weightGuidance;
    }

    /**
     * 获取情绪情况
     *
     * @return 情绪情况
     */
    public String getEmotion() {
        return emotion;
    }

    /**
     * 获取情绪情况-指导意见
     *
     * @return 情绪情况-指导意见
     */
    public String getEmotionGuidance() {
        return emotionGuidance;
    }

    /**
     * 获取身心改变
     *
     * @return 身心改变
     */
    public String getMentalChanges() {
        return mentalChanges;
    }

    /**
     * 获取身心改变-指导意见
     *
     * @return 身心改变-指导意见
     */
    public String getMentalChangesGuidance() {
        return mentalChangesGuidance;
    }

    /**
     * 获取其他随访内容
     *
     * @return 其他随访内容
     */
    public String getOtherFollowup() {
        return otherFollowup;
    }

    /**
     * 获取下次随访时间
     *
     * @return 下次随访时间
     */
    public String getNextFollowupTime() {
        return nextFollowupTime;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Integer id) {
        // copyProperties fills fields only through public setters like this one, so renaming a
        // setter without the matching BO getter stops that property from being copied.
        this.id = id;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        // Stores the caller's Date reference without copying it.
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置状态1正常-1禁用
     *
     * @param status 状态1正常-1禁用
     */
    public void setStatus(Integer status) {
        // No range check is made: 0, null or any other Integer is stored as given.
        this.status = status;
    }

    /**
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置录入人员
     *
     * @param createPerson 录入人员
     */
    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * 设置随访时间
     *
     * @param followupTime 随访时间
     */
    public void setFollowupTime(String followupTime) {
        // Any text is accepted; no date parsing or format check happens here.
        this.followupTime = followupTime;
    }

    /**
     * 设置随访方式:电话;微信;面谈;
     *
     * @param followupType 随访方式:电话;微信;面谈;
     */
    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    /**
     * 设置不良反应体征
     *
     * @param adverseReactions 不良反应体征
     */
    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    /**
     * 设置不良反应体征-指导意见
     *
     * @param adverseReactionsGuidance 不良反应体征-指导意见
     */
    public void setAdverseReactionsGuidance(String adverseReactionsGuidance) {
        // Guidance is stored independently of adverseReactions, so advice can exist without an
        // observation and vice versa.
        this.adverseReactionsGuidance = adverseReactionsGuidance;
    }

    /**
     * 设置最近一次复诊情况
     *
     * @param lastVisit 最近一次复诊情况
     */
    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    /**
     * 设置最近一次复诊情况-指导意见
     *
     * @param lastVisitGuidance 最近一次复诊情况-指导意见
     */
    public void setLastVisitGuidance(String lastVisitGuidance) {
        this.lastVisitGuidance = lastVisitGuidance;
    }

    /**
     * 设置用药依从性
     *
     * @param drugCompliance 用药依从性
     */
    public void setDrugCompliance(String drugCompliance) {
        this.drugCompliance = drugCompliance;
    }

    /**
     * 设置用药依从性-指导意见
     *
     * @param drugComplianceGuidance 用药依从性-指导意见
     */
    public void setDrugComplianceGuidance(String drugComplianceGuidance) {
        this.drugComplianceGuidance = drugComplianceGuidance;
    }

    /**
     * 设置停药原因
     *
     * @param drugWithdrawal 停药原因
     */
    public void setDrugWithdrawal(String drugWithdrawal) {
        this.drugWithdrawal = drugWithdrawal;
    }

    /**
     * 设置停药原因-指导意见
     *
     * @param drugWithdrawalGuidance 停药原因-指导意见
     */
    public void setDrugWithdrawalGuidance(String drugWithdrawalGuidance) {
        this.drugWithdrawalGuidance = drugWithdrawalGuidance;
    }

    /**
     * 设置最新用法用量
     *
     * @param usageDosage 最新用法用量
     */
    public void setUsageDosage(String usageDosage) {
        this.usageDosage = usageDosage;
    }

    /**
     * 设置最新用法用量-指导意见
     *
     * @param usageDosageGuidance 最新用法用量-指导意见
     */
    public void setUsageDosageGuidance(String usageDosageGuidance) {
        this.usageDosageGuidance = usageDosageGuidance;
    }

    /**
     * 设置是否遵照用药要求
     *
     * @param medicationRequirements 是否遵照用药要求
     */
    public void setMedicationRequirements(String medicationRequirements) {
        this.medicationRequirements = medicationRequirements;
    }

    /**
     * 设置是否遵照用药要求-指导意见
     *
     * @param medicationRequirementsGuidance 是否遵照用药要求-指导意见
     */
    public void setMedicationRequirementsGuidance(String medicationRequirementsGuidance) {
        this.medicationRequirementsGuidance = medicationRequirementsGuidance;
    }

    /**
     * 设置运动情况
     *
     * @param sports 运动情况
     */
    public void setSports(String sports) {
        this.sports = sports;
    }

    /**
     * 设置运动情况-指导意见
     *
     * @param sportsGuidance 运动情况-指导意见
     */
    public void setSportsGuidance(String sportsGuidance) {
        this.sportsGuidance = sportsGuidance;
    }

    /**
     * 设置体重情况
     *
     * @param weight 体重情况
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * 设置体重情况-指导意见
     *
     * @param weightGuidance 体重情况-指导意见
     */
    public void setWeightGuidance(String weightGuidance) {
        this.weightGuidance = weightGuidance;
    }

    /**
     * 设置情绪情况
     *
     * @param emotion 情绪情况
     */
    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    /**
     * 设置情绪情况-指导意见
     *
     * @param emotionGuidance 情绪情况-指导意见
     */
    public void setEmotionGuidance(String emotionGuidance) {
        this.emotionGuidance = emotionGuidance;
    }

    /**
     * 设置身心改变
     *
     * @param mentalChanges 身心改变
     */
    public void setMentalChanges(String mentalChanges) {
        this.mentalChanges = mentalChanges;
    }

    /**
     * 设置身心改变-指导意见
     *
     * @param mentalChangesGuidance 身心改变-指导意见
     */
    public void setMentalChangesGuidance(String mentalChangesGuidance) {
        this.mentalChangesGuidance = mentalChangesGuidance;
    }

    /**
     * 设置其他随访内容
     *
     * @param otherFollowup 其他随访内容
     */
    public void setOtherFollowup(String otherFollowup) {
        this.otherFollowup = otherFollowup;
    }

    /**
     * 设置下次随访时间
     *
     * @param nextFollowupTime 下次随访时间
     */
    public void setNextFollowupTime(String nextFollowupTime) {
        // nextFollowupTime is never compared with followupTime, so a next time earlier than the
        // current one is stored unchanged.
        this.nextFollowupTime = nextFollowupTime;
    }
}
