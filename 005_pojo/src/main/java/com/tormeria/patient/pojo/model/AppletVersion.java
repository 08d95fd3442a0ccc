/*
 * Maps a row of ps_applet_version to an object holding the version string, the update text, a
 * notice state and a force flag, each bound to its column through @Column, with Lombok generating
 * the accessors.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.persistence.Column;
import javax.persistence.Table;

@Data
@Table(name = "ps_applet_version")
public class AppletVersion {
    @Column(name = "is_notice")
    @ApiModelProperty(value = "是否通知状态【1，未通知，2，已通知 3，未获取到信息】")
    private Integer isNotice;

    @Column(name = "version")
    @ApiModelProperty(value = "版本号")
    private String version;

    @Column(name = "update_content")
    @ApiModelProperty(value = "更新内容")
    private String updateContent;

    @Column(name = "is_force")
    @ApiModelProperty(value = "是否强制更新版本【1，非强制2，强制更新】")
    private Integer isForce;
}
