/*
 * Filter parameters for listing medication consultations, inheriting paging fields from PageVO and
 * adding text, drug, pharmacist, store, time-range and user filters. Lombok gives only getters and
 * setters here, so no equals, hashCode or toString is generated.
 */
package com.tormeria.patient.pojo.vo;

import com.tormeria.patient.pojo.vo.page.PageVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ApiModel("用药咨询传入参数")
public class GetPatientMedicationConsultVO extends PageVO {

    @ApiModelProperty("咨询指导id")
    private Long patientMedicationId;

    @ApiModelProperty("搜索文本")
    private String patientSearch;

    @ApiModelProperty("药品名称搜索")
    private String drugName;

    /**
     * The time bounds are kept as strings, so binding the request checks no date format.
     */
    @ApiModelProperty("咨询时间开始")
    private String consultTimeStartString;

    @ApiModelProperty("咨询时间结束")
    private String consultTimeEndString;

    @ApiModelProperty("咨询药师名称")
    private String consultDoctorName;

    @ApiModelProperty("门店名称搜索")
    private String storeNameSearch;

    @ApiModelProperty("登陆人id")
    private String userId;

    @ApiModelProperty("药品id")
    private String drugId;


}
