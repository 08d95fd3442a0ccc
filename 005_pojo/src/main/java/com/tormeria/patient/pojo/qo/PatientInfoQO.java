/*
 * Holds the criteria for a patient information query. It has its own page index and size, and flat
 * filters such as name, phone, store, gender and archive time range. Nested Query*Vo objects group
 * further filters by topic, such as portrait, prescription, consumption and insurance. Lombok
 * generates only getters and setters, and Jackson leaves null fields out when this object is
 * serialized, so unset criteria do not appear in its JSON.
 */
package com.tormeria.patient.pojo.qo;

import com.tormeria.patient.pojo.vo.QueryChronicVo;
import com.tormeria.patient.pojo.vo.QueryConsumptionVo;
import com.tormeria.patient.pojo.vo.QueryDeleteMethodVo;
import com.tormeria.patient.pojo.vo.QueryDrugInfoVo;
import com.tormeria.patient.pojo.vo.QueryHealthyVo;
import com.tormeria.patient.pojo.vo.QueryMedicalInsuranceVo;
import com.tormeria.patient.pojo.vo.QueryMedicineVo;
import com.tormeria.patient.pojo.vo.QueryPatientPortraitVo;
import com.tormeria.patient.pojo.vo.QueryPatientVo;
import com.tormeria.patient.pojo.vo.QueryPrescriptionVo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

/**
 * 患者信息查询条件
 */
@Getter
@Setter
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientInfoQO implements Serializable {
    /**
     * 筛选条件
     * 当前页
     */
    @ApiModelProperty("当前页")
    private Integer pageIndex;

    /**
     * 页容量
     */
    @ApiModelProperty("页容量")
    private Integer pageSize;
	/**
	 * These flags are Integers rather than booleans, so null is distinct from any set value and is
	 * dropped from JSON output.
	 */
	@ApiModelProperty("患者标识")
	private Integer isPatient;

	/**
	 * 会员标识
	 */
	@ApiModelProperty("会员标识")
	private Integer isMember;

	/**
	 * A free-text searchContent sits beside the specific identity fields below, and none of these
	 * carry Swagger descriptions.
	 */
	private String searchContent;
	private String patientInfoId;
	private String patientPhone;
	private String patientMemberNo;
	private String patientName;
	/**
	 * A list of ICD codes, where null and an empty list are different states for a caller to
	 * check.
	 */
	private List<String> icdCodes;
	/**
	 * 所属商家ID
	 */
	private String storeId;

	/**
	 * 所属商家名称
	 */
	private String storeName;

	/**
	 * 用户ID
	 */
	private String userId;

	private String patientIdCard;
	private String pharmaceuticalCompanyId;

	/**
	 * 建档人
	 */
	@ApiModelProperty("建档人")
	private String archivist;
	/**
	 * 所属病种
	 */
	@ApiModelProperty("所属病种")
	private String diseaseType;

	/**
	 * 性别 1男 2女
	 */
	@ApiModelProperty("性别 1 男 2 女")
	private Integer gender;
	/**
	 * 是否有处方
	 */
	@ApiModelProperty("是否有处方")
	private String hasPrescription;
	/**
	 * 建档开始时间
	 */
	@ApiModelProperty("建档开始时间")
	private String startTime;
	/**
	 * 建档结束时间
	 */
	@ApiModelProperty("建档结束时间")
	private String endTime;

	/**
	 * 患者信息
	 */
	@ApiModelProperty("患者信息")
	private QueryPatientVo queryPatientVo;
	/**
	 * 会员画像
	 */
	@ApiModelProperty("会员画像")
	private QueryPatientPortraitVo queryPatientPortraitVo;
	/**
	 * 药历信息
	 */
	@ApiModelProperty("药历信息")
	private QueryMedicineVo queryMedicineVo;
	/**
	 *  处方信息
	 */
	@ApiModelProperty("处方信息")
	private QueryPrescriptionVo queryPrescriptionVo;
	/**
	 * 消费信息
	 */
	@ApiModelProperty("消费信息")
	private QueryConsumptionVo queryConsumptionVo;
	/**
	 * 药品信息
	 */
	@ApiModelProperty("药品信息")
	private QueryDrugInfoVo queryDrugInfoVo;
	/**
	 * 剔除方式
	 */
	@ApiModelProperty("剔除方式")
	private QueryDeleteMethodVo queryDeleteMethodVo;
	/**
	 * 慢病信息
	 */
	@ApiModelProperty("慢病信息")
	private QueryChronicVo queryChronicVo;
	/**
	 * 健康检测
	 */
	@ApiModelProperty("健康检测")
	private QueryHealthyVo queryHealthyVo;
	/**
	 * 患者ids
	 */
	@ApiModelProperty("患者ids")
	private List<String> patientIds;
	/**
	 * 小程序-我负责的
	 */
	@ApiModelProperty("小程序-我负责的")
	private String accountId;

	/**
	 * 门诊统筹信息
	 */
	@ApiModelProperty("门诊统筹信息")
	private QueryMedicalInsuranceVo queryMedicalInsuranceVo;

	/**
	 * Names of chronic disease types as a list, separate from the single diseaseType string.
	 */
	private List<String> chronicTypeNames;

	/**
	 * A Boolean wrapper, so it can be null as well as true or false.
	 */
	@ApiModelProperty("全部会员标识")
	private Boolean allFlag;

	/**
	 * Uses 1 for patient and 2 for member, unlike splitType in PatientFollowVisitRecordQO.
	 */
	@ApiModelProperty("人员类型：1：患者；2：会员")
	private Integer splitType;
}
