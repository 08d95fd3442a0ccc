/*
 * Ties one account to one training by their ids and keeps that account's training status, with
 * create and update times.
 */
package com.tormeria.patient.pojo.vo.exam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * (PsExamTrainAccountRecord)实体类: one employee's assignment to a training.
 */
@Data
public class PsExamTrainAccountRecordVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private Date createTime;
    private Date updateTime;
    private String trainId;
    private String accountId;
    /**
     * The status is kept per account, so each account on the same training has its own value.
     */
    @ApiModelProperty(value = "培训状态")
    private Integer trainStatus;
}
