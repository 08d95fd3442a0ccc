/*
 * Declares the patient-information operations of the service layer: update, single lookup, list
 * query, group-enrolment save, and two lookups keyed by credno. Each call takes one request VO and
 * returns its result wrapped in the framework BaseResponse, so implementations report outcome and
 * payload together in one object.
 */
package com.tormeria.patient.server.service;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.vo.BasePatientRespVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoAndTypeReqVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoReqVO;
import com.tormeria.patient.common.vo.PatientInfoListReqVO;
import com.tormeria.patient.common.vo.PatientInfoListRespVO;
import com.tormeria.patient.common.vo.PatientInfoReqVO;
import com.tormeria.patient.common.vo.PatientInfoRespVO;
import com.tormeria.patient.common.vo.SavePatientInfoReqVo;
import com.tormeria.patient.common.vo.UpdatePatientInfoReqVO;

import java.util.List;

public interface IPatienInfoService {
    /**
     * 修改患者基本信息
     * @param updatePatientInfoReqVO
     * @return
     */
	BaseResponse<BasePatientRespVO> updatePatientInfo(UpdatePatientInfoReqVO updatePatientInfoReqVO);
	/**
     * 得到患者基础信息
     * @param patientInfoReqVO
     * @return
     */
	BaseResponse<PatientInfoRespVO> findPatientInfo(PatientInfoReqVO patientInfoReqVO);
	/**
     * 查询患者列表信息
     * @param patientInfoListReqVO
     * @return
     */
	BaseResponse<List<PatientInfoListRespVO>> listPatientInfo(PatientInfoListReqVO patientInfoListReqVO);
	/**
     * 群体建档保存患者信息(有数据累加，无数据新增)
     * @param savePatientInfoReqVo
     * @return
     */
	BaseResponse<BasePatientRespVO> savePatientInfo(SavePatientInfoReqVo savePatientInfoReqVo);
	/**
     * 根据身份证号、患者类别、机构id 查询患者信息
     * @param getPatientInfoByCrednoReqVO
     * @return
     */
	BaseResponse<PatientInfoRespVO> getPatientInfoBycredNo(GetPatientInfoByCrednoReqVO getPatientInfoByCrednoReqVO);

    /**
     * Like getPatientInfoBycredNo, this returns a single PatientInfoRespVO, but it takes a request
     * VO named for both credno and type; the criteria it carries are defined by that VO.
     */
    BaseResponse<PatientInfoRespVO>  getpatientinfobycrednoAndType(GetPatientInfoByCrednoAndTypeReqVO getPatientInfoByCrednoAndTypeReqVO);
}
