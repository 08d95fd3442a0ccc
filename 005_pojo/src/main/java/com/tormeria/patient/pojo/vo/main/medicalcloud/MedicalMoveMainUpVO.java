/*
 * Request body for editing a prescription: the inherited prescription fields plus drug remarks, a
 * delivery choice, and recipient and address details.
 */
package com.tormeria.patient.pojo.vo.main.medicalcloud;

import com.tormeria.medicalcloud.pojo.vo.push.DrugRemarkEntityPushVO;
import com.tormeria.medicalcloud.pojo.vo.push.MedicalMoveMainVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 修改处方请求实体类
 **/
@Getter
@Setter
public class MedicalMoveMainUpVO extends MedicalMoveMainVO {

    private List<DrugRemarkEntityPushVO> drugRemarkEntityPushVOS;

    /**
     * Documented values are 1 for self pickup and 2 for logistics; it is an Integer, so it is null
     * when not sent.
     */
    @ApiModelProperty(value = "物流类型  1 自提  2 物流")
    private Integer logisticsType;
    @ApiModelProperty(value = "收货人")
    private String destName;
    @ApiModelProperty(value = "收货电话")
    private String destPhone;
    /**
     * Province, city and district are separate strings, completed by the detailed address line.
     */
    @ApiModelProperty(value = "省")
    private String destProvince;
    @ApiModelProperty(value = "市")
    private String destCity;
    @ApiModelProperty(value = "区")
    private String destDistrict;
    @ApiModelProperty(value = "详细地址")
    private String destDetailAddress;

}
