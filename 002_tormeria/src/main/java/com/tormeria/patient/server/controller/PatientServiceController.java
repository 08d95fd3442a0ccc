/*
 * Implements PatientServiceApi as a REST controller for patient profile operations: update, lookup
 * by request, batch listing, lookup by credential number with or without credential type, and
 * save. Each method forwards its validated request body to IPatienInfoService and returns that
 * service's BaseResponse unchanged, so success and error wrapping are decided by the service, not
 * here. No request mappings are declared in this class itself.
 */
package com.tormeria.patient.server.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.api.PatientServiceApi;
import com.tormeria.patient.common.vo.BasePatientRespVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoAndTypeReqVO;
import com.tormeria.patient.common.vo.GetPatientInfoByCrednoReqVO;
import com.tormeria.patient.common.vo.PatientInfoListReqVO;
import com.tormeria.patient.common.vo.PatientInfoListRespVO;
import com.tormeria.patient.common.vo.PatientInfoReqVO;
import com.tormeria.patient.common.vo.PatientInfoRespVO;
import com.tormeria.patient.common.vo.SavePatientInfoReqVo;
import com.tormeria.patient.common.vo.UpdatePatientInfoReqVO;
import com.tormeria.patient.server.service.IPatienInfoService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(description = "患者服务操作API")
public class PatientServiceController implements PatientServiceApi {

    private static final Logger log = LoggerFactory.getLogger(PatientServiceController.class);

    @Autowired
    private IPatienInfoService patienInfoService;

    @Override
    public BaseResponse<BasePatientRespVO> updatePatientInfo(@RequestBody @Validated UpdatePatientInfoReqVO updatePatientInfoReqVO) {
        return patienInfoService.updatePatientInfo(updatePatientInfoReqVO);
    }

    @Override
    public BaseResponse<PatientInfoRespVO> getPatientInfo(@RequestBody @Validated PatientInfoReqVO patientInfoReqVO) {
        // The interface method getPatientInfo is served by the service's findPatientInfo.
        return patienInfoService.findPatientInfo(patientInfoReqVO);
    }

    @Override
    public BaseResponse<List<PatientInfoListRespVO>> listPersonByIds(@RequestBody @Validated PatientInfoListReqVO patientInfoListReqVO) {
        // The interface method listPersonByIds is served by the service's listPatientInfo.
        return patienInfoService.listPatientInfo(patientInfoListReqVO);
    }

    /**
     * 根据身份证号获取患者详情
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse<PatientInfoRespVO> getPatientInfoBycredNo(
            @RequestBody @Validated GetPatientInfoByCrednoReqVO reqVO) {
        return patienInfoService.getPatientInfoBycredNo(reqVO);
    }

    /**
     * 根据证件号和证件类型获取患者详情
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse<PatientInfoRespVO> getpatientinfobycrednoAndType(
            @RequestBody @Validated GetPatientInfoByCrednoAndTypeReqVO reqVO) {
        return patienInfoService.getpatientinfobycrednoAndType(reqVO);
    }

    /**
     * 保存患者信息
     * @param reqVO
     * @return
     */
    @Override
    public BaseResponse<BasePatientRespVO> savePatientInfo(@RequestBody @Validated SavePatientInfoReqVo reqVO) {
        return patienInfoService.savePatientInfo(reqVO);
    }
}
