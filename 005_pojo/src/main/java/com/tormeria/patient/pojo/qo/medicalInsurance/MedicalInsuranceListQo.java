/*
 * Collects the filters for listing member medical insurance records: paging, brand, organisation
 * and store scope, assigned clerks, free-text member and insurance searches, a purchase time
 * window and a coordinated-records flag.
 */
package com.tormeria.patient.pojo.qo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 会员医保 - 列表查询实体
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceListQo {

    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    @ApiModelProperty("所属品牌")
    private String brandId;

    @ApiModelProperty("门店信息")
    private List<String> storeIds;

    @ApiModelProperty("所属机构")
    private String orgId;

    @ApiModelProperty("所属店员")
    private List<String> accountIds;

    @ApiModelProperty("会员信息")
    private String patientInfo;

    @ApiModelProperty("医保信息")
    private String medicalInfo;

    /**
     * Purchase times are plain strings, so this class does not check their format.
     */
    @ApiModelProperty("购买开始时间")
    private String payStartTime;

    @ApiModelProperty("购买结束时间")
    private String payEndTime;

    /**
     * Boolean wrapper, so it can be null as well as true or false.
     */
    @ApiModelProperty("是否分页")
    private Boolean isPage;

    /**
     * Stored as a String, so its values are the text "1" or "2", not numbers.
     */
    @ApiModelProperty("统筹药历 1-有 2-无")
    private String haveMedicalFlag;

    @ApiModelProperty("机构ids")
    private List<String> orgIds;
}
