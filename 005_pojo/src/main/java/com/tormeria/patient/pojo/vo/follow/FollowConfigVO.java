/*
 * One request shape is shared by listing, viewing and changing the status of follow-up
 * configurations. Which fields are required depends on the operation, as the Swagger text notes,
 * and this class enforces none of them.
 */
package com.tormeria.patient.pojo.vo.follow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("回访配置请求")
public class FollowConfigVO {

    /**
     * The paging values have no defaults, so both stay null unless the caller sends them.
     */
    @ApiModelProperty("当前页")
    private Integer pageIndex;
    @ApiModelProperty("页容量")
    private Integer pageSize;
    /**
     * 品牌id
     */
    @ApiModelProperty("品牌id【查询列表必传】")
    private String pharmaceuticalId;
    @ApiModelProperty("id【查询详情必传】【变更状态时必传】")
    private String patientFollowConfigId;

    /**
     * 状态 -1： 无效  1：  已开启  2：已关闭
     */
    @ApiModelProperty("状态【变更状态时必传】 -1：无效 1： 已开启 2：已关闭")
    private Integer status;
    /**
     * 回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访|4.药事回访-用药指导|5.药事回访-复购提醒]
     */
    @ApiModelProperty("回访类型[1.患者购药后|2.患者用药到期|3.患者用药脱落回访|4.药事回访-用药指导|5.药事回访-复购提醒]")
    private List<Integer> followTypeList;
    /**
     * 创建者
     */
    private String userId;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getPatientFollowConfigId() {
        return patientFollowConfigId;
    }

    /**
     * Status codes are -1 for invalid, 1 for enabled and 2 for disabled; no other value is
     * rejected here.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * This returns the list as stored. A null or empty list is passed on unchanged, and the code
     * that reads it decides what it means as a filter.
     */
    public List<Integer> getFollowTypeList() {
        return followTypeList;
    }

    /**
     * userId is the only field here without a Swagger annotation.
     */
    public String getUserId() {
        return userId;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setPatientFollowConfigId(String patientFollowConfigId) {
        this.patientFollowConfigId = patientFollowConfigId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setFollowTypeList(List<Integer> followTypeList) {
        this.followTypeList = followTypeList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
