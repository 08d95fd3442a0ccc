package com.tormeria.patient.service;

import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneReqVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneResVO;
import com.tormeria.patient.pojo.vo.MedicalInsuranceZoneSearchReqVO;

import java.util.List;

/**
 * @ClassName: MedicalInsuranceZoneService
 * @Description: 医保区域服务
 */
public interface MedicalInsuranceZoneService {

    /**
     * 查询可用医保区域
     *
     * @param medicalInsuranceZoneReqVO
     * @return
     */
    List<MedicalInsuranceZoneResVO> getMedicalInsuranceZoneList(MedicalInsuranceZoneReqVO medicalInsuranceZoneReqVO);

    /**
     * 查询可用医保区域（根据地区搜索）
     *
     * @param medicalInsuranceZoneSearchReqVO
     * @return
     */
    List<MedicalInsuranceZoneResVO> getMedicalInsuranceZoneListByName(MedicalInsuranceZoneSearchReqVO medicalInsuranceZoneSearchReqVO);
}
