/*
 * Records that a patient carries a named tag within a store and scene type, one row of
 * ps_portrait_statics_info per instance. The Long ids are generated by the database. storeId,
 * tagName and sceneType use the same column names as PortraitRuleConfigDo. Accessors only read and
 * write single fields.
 */
package com.tormeria.patient.pojo.model.portrait;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_portrait_statics_info")
public class PortraitStaticsDo {

    /**
     * IDENTITY generation lets the database assign id at insert time. Until then a freshly built
     * object keeps a null id.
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
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    @Column(name = "patient_id")
    private String patientId;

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
     * 场景
     */
    @ApiModelProperty(value = "场景")
    @Column(name = "scene_type")
    private Integer sceneType;

    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date instance, not a copy, as getUpdateTime does too. Mutating the result
     * changes this object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * status is the row's data-state flag and is independent of sceneType. Both are boxed and may
     * be null when their columns are empty.
     */
    public Integer getStatus() {
        return status;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTagName() {
        return tagName;
    }

    public Integer getSceneType() {
        return sceneType;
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

    /**
     * Setters store values as given. Nothing here stops two rows from sharing the same patient,
     * store, tag and scene, so any uniqueness has to come from the table or from callers.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }
}
