/*
 * Maps a row of ps_call_agent: one call-center seat with its contact data, staff number, the
 * center's last change time, a validity status and a count of uses in progress.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_call_agent")
public class CallAgent {
    /**
     * callAgentId maps to the id column, which the database generates on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer callAgentId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "name")
    @ApiModelProperty(value = "坐席名称")
    private String name;

    @Column(name = "mail")
    @ApiModelProperty(value = "坐席邮箱")
    private String mail;

    @Column(name = "phone")
    @ApiModelProperty(value = "坐席电话号码")
    private String phone;

    @Column(name = "nick")
    @ApiModelProperty(value = "坐席昵称")
    private String nick;

    @Column(name = "staff_number")
    @ApiModelProperty(value = "坐席工号")
    private String staffNumber;

    /**
     * lastModifyTimestamp holds the call center's own change time and is kept apart from
     * updateTime, which tracks this row.
     */
    @Column(name = "last_modify_timestamp")
    @ApiModelProperty(value = "通话中心坐席最后修改时间")
    private Date lastModifyTimestamp;

    @Column(name = "status")
    @ApiModelProperty(value = "数据是否有效1：有效-1：无效2：异常")
    private Integer status;

    /**
     * quantityUsed is only a plain column here, and this class keeps no rule on its range.
     */
    @Column(name = "quantity_used")
    @ApiModelProperty(value = "坐席使用中数量")
    private Integer quantityUsed;
}
