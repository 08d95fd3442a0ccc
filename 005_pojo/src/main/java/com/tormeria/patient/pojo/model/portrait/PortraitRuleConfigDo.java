/*
 * Maps one row of ps_portrait_rule_config: a named rule for a store and scene type that carries a
 * tag name, a rule code and a single value or a low/up pair. All the values are stored as strings.
 * Accessors read and write the fields directly with no parsing or validation, so whoever evaluates
 * a rule must convert and compare the values. storeId, tagName and sceneType use the same column
 * names as PortraitStaticsDo.
 */
package com.tormeria.patient.pojo.model.portrait;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_portrait_rule_config")
public class PortraitRuleConfigDo {

    /**
     * With GenerationType.IDENTITY the database's identity column supplies the key. A newly built
     * object therefore holds a null id until the insert assigns one.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "主键id")
    private Long id;

    /**
     *创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 数据状态
     */
    @ApiModelProperty(value = "数据状态")
    @Column(name = "status")
    private Integer status;

    /**
     * 场景类型
     */
    @ApiModelProperty(value = "场景类型")
    @Column(name = "scene_type")
    private Integer sceneType;
    /**
     * 规则名称
     */
    @ApiModelProperty(value = "规则名称")
    @Column(name = "rule_name")
    private String ruleName;
    /**
     * 规则类型
     */
    @ApiModelProperty(value = "规则类型")
    @Column(name = "rule_type")
    private Integer ruleType;
    /**
     * 规则值
     */
    @ApiModelProperty(value = "规则值")
    @Column(name = "rule_value")
    private String ruleValue;
    /**
     * 规则最小值
     */
    @ApiModelProperty(value = "规则最小值")
    @Column(name = "rule_low_value")
    private String ruleLowValue;

    /**
     * 规则最大值
     */
    @ApiModelProperty(value = "规则最大值")
    @Column(name = "rule_up_value")
    private String ruleUpValue;
    /**
     * 门店id
     */
    @ApiModelProperty(value = "门店id")
    @Column(name = "store_id")
    private String storeId;
    /**
     * 标签名称
     */
    @ApiModelProperty(value = "标签名称")
    @Column(name = "tag_name")
    private String tagName;

    /**
     * 规则编码
     */
    @ApiModelProperty(value = "标签名称")
    @Column(name = "rule_code")
    private String ruleCode;

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    /**
     * ruleValue, ruleLowValue and ruleUpValue are Strings, so comparing them directly is
     * lexicographic. For example, "10".compareTo("9") is negative, so a range from 9 to 10 looks
     * reversed. Parse the values to numbers before testing a value against the low and up bounds.
     */
    public String getRuleValue() {
        return ruleValue;
    }

    public String getRuleLowValue() {
        return ruleLowValue;
    }

    /**
     * Nothing in this class checks that ruleLowValue is at or below ruleUpValue, or that either
     * one is set. Both getters can return null.
     */
    public String getRuleUpValue() {
        return ruleUpValue;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * ruleCode is a column of its own beside ruleName and tagName. No method here derives one of
     * these from another.
     */
    public String getRuleCode() {
        return ruleCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    /**
     * The low and up setters store their argument as given, null included. Clearing one bound does
     * not clear the other or ruleValue.
     */
    public void setRuleLowValue(String ruleLowValue) {
        this.ruleLowValue = ruleLowValue;
    }

    public void setRuleUpValue(String ruleUpValue) {
        this.ruleUpValue = ruleUpValue;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }
}
