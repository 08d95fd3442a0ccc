/*
 * Holds six Integer counts of newly added records for a DTP patient index view, with Lombok
 * generating accessors, equals, hashCode and toString. Each count is a wrapper type, so an absent
 * figure stays null rather than zero.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class QueryDTPPatientIndexVO {

    /**
     * 新增DTP患者数
     */
    @ApiModelProperty(value = "新增DTP患者数")
    private Integer patient;

    /**
     * 新增DTP药历(人)数
     */
    @ApiModelProperty(value = "新增DTP药历(人)数")
    private Integer condition;

    /**
     * 新增DTP处方数
     */
    @ApiModelProperty(value = "新增DTP处方数")
    private Integer prescription;

    /**
     * 新增会员总数
     */
    @ApiModelProperty(value = "新增会员总数")
    private Integer member;

    /**
     * 新增慢病建档会员总数
     */
    @ApiModelProperty(value = "新增慢病建档会员总数")
    private Integer chronicMember;

    /**
     * 新增门诊统筹会员总数
     */
    @ApiModelProperty(value = "新增门诊统筹会员总数")
    private Integer outpatientMember;
}
