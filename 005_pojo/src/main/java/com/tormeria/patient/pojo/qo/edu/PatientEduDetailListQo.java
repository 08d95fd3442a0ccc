/*
 * Carries a paged request for the patients of one patient-education activity, with optional
 * filters on patient, staff member and opening stores, and Lombok generates its accessors and
 * constructors.
 */
package com.tormeria.patient.pojo.qo.edu;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * @Description 获取患教服务患者列表请求参数
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientEduDetailListQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;

    // 筛选条件
    @ApiModelProperty("患者信息")
    private String patientInfo; //患者信息

    @ApiModelProperty("所属店员")
    private String staffName; // 所属店员

    @ApiModelProperty("开卡门店ids")
    private String openStoreIds; // 开卡门店列表

    @ApiModelProperty("主键id")
    private Long patientEduId;

    /**
     * Holds store ids as a list beside the single string field above, and nothing here keeps the
     * two in step.
     */
    @ApiModelProperty("开卡门店ids")
    private List<String> openStoreIdsStr;
}
