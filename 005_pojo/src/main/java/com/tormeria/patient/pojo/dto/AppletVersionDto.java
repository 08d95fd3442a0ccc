/*
 * Describes the mini-program version shown to a client: the version number, update notes, whether
 * the user was notified and whether the update is forced. It has plain getters and setters and
 * Swagger annotations for the API docs.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "小程序版本信息")
public class AppletVersionDto {

    /**
     * Both status codes are boxed Integers, so a field left unset stays null rather than holding
     * one of the documented codes.
     */
    @ApiModelProperty(value = "是否通知状态【1，未通知，2，已通知 3，未获取到信息】")
    private Integer isNotice ;

    @ApiModelProperty(value = "版本号")
    private String version;

    @ApiModelProperty(value = "更新内容")
    private String updateContent;

    @ApiModelProperty(value = "是否强制更新版本【1，非强制2，强制更新】")
    private Integer isForce ;

    public Integer getIsNotice() {
        return isNotice;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public Integer getIsForce() {
        return isForce;
    }

    public void setIsNotice(Integer isNotice) {
        this.isNotice = isNotice;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setIsForce(Integer isForce) {
        this.isForce = isForce;
    }
}
