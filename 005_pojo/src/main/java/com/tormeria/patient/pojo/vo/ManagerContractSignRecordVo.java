/*
 * Holds user id, pharmaceuticalId, paging values and sign-record filters: member info, contract
 * name, stage number, a signing time range and sign info; Lombok @Data generates the accessors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ManagerContractSignRecordVo {

    private String userId;
    private String pharmaceuticalId;
    private Integer pageIndex;
    private Integer pageSize;

    @ApiModelProperty("会员信息")
    private String patientInfo;
    @ApiModelProperty("合约名称")
    private String contractName;
    @ApiModelProperty("签约期数")
    private String contractStageNum;
    /**
     * The begin and end are two independent strings, and nothing here checks their order or
     * format.
     */
    @ApiModelProperty("签约时间开始")
    private String signTimeBegin;
    @ApiModelProperty("签约时间结束")
    private String signTimeEnd;
    @ApiModelProperty("签约信息")
    private String signInfo;
}
