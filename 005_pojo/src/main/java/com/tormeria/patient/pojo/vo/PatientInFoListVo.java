/*
 * Holds a patient list's paging values, filter values and a group of nested criteria objects, each
 * field described for Swagger through @ApiModelProperty. Lombok generates the accessors, toString,
 * equals and hashCode, so the class itself has no logic.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * The generated equals and hashCode cover every field, including both lists and the nested
 * objects. Those nested parts are compared through their own equals methods.
 */
@ApiModel(value = "患者列表VO")
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PatientInFoListVo implements Serializable {

    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;

    @ApiModelProperty(value = "页容量")
    private Integer pageSize;

    @ApiModelProperty(value = "患者标识")
    private Integer isPatient;

    @ApiModelProperty(value = "会员标识")
    private Integer isMember;

    @ApiModelProperty(value = "搜索内容")
    private String searchContent;

    @ApiModelProperty(value = "患者id")
    private String patientInfoId;

    @ApiModelProperty(value = "病种集合")
    private List<String> icdCodes;

    @ApiModelProperty(value = "药房id")
    private String storeId;

    @ApiModelProperty(value = "药房名称")
    private String storeName;

    private String userId;

    @ApiModelProperty(value = "建档人")
    private String archivist;

    @ApiModelProperty(value = "所属病种")
    private String diseaseType;

    @ApiModelProperty(value = "性别 1 男 2 女")
    private Integer gender;

    /**
     * Unlike gender, this field holds its codes as text, for example "1" rather than 1.
     */
    @ApiModelProperty(value = "是否有处方 1 有处方 2 无处方")
    private String hasPrescription;

    /**
     * The start and end times are plain Strings, and this class enforces no date format or order
     * between them.
     */
    @ApiModelProperty(value = "建档开始时间")
    private String startTime;

    @ApiModelProperty(value = "建档结束时间")
    private String endTime;

    @ApiModelProperty(value = "人员类型：1：患者；2：会员")
    private Integer splitType;

    @ApiModelProperty(value = "患者信息")
    private QueryPatientVo queryPatientVo;

    @ApiModelProperty(value = "会员画像")
    private QueryPatientPortraitVo queryPatientPortraitVo;

    @ApiModelProperty(value = "药历信息")
    private QueryMedicineVo queryMedicineVo;

    @ApiModelProperty(value = "处方信息")
    private QueryPrescriptionVo queryPrescriptionVo;

    @ApiModelProperty(value = "消费信息")
    private QueryConsumptionVo queryConsumptionVo;

    @ApiModelProperty(value = "药品信息")
    private QueryDrugInfoVo queryDrugInfoVo;

    @ApiModelProperty(value = "剔除方式")
    private QueryDeleteMethodVo queryDeleteMethodVo;

    @ApiModelProperty(value = "慢病信息")
    private QueryChronicVo queryChronicVo;

    @ApiModelProperty(value = "健康检测")
    private QueryHealthyVo queryHealthyVo;

    @ApiModelProperty(value = "门诊统筹信息")
    private QueryMedicalInsuranceVo queryMedicalInsuranceVo;

    /**
     * This field is an Integer wrapper like the other numeric fields, so it can stay null when
     * unset.
     */
    @ApiModelProperty(value = "导出患者数据大小")
    private Integer totalPatientSize;

    @ApiModelProperty(value = "患者ids")
    private List<String> patientIds;

    @ApiModelProperty(value = "小程序-我负责的")
    private String accountId;

    @ApiModelProperty(value = "建档人id")
    private String archivistId;

    @ApiModelProperty(value = "门诊统筹建档人")
    private String mztcCreateId;

    /**
     * This field is a Boolean wrapper, so besides true and false it can also be null.
     */
    @ApiModelProperty(value = "全部会员标识")
    private Boolean allFlag;
}
