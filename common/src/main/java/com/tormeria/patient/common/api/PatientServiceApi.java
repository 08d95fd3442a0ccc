/*
 * Declares the patient service's HTTP endpoints as an interface: each method maps to a POST path,
 * takes its request object as the JSON body and returns a BaseResponse around the result. The
 * lookups by request, by credential number, and by credential number with a type each return one
 * PatientInfoRespVO; listPersonByIds returns a list; update and save return a BasePatientRespVO.
 */
package com.tormeria.patient.common.api;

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

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 患者服务API (implemented by the patient service's PatientServiceController)
 */
public interface PatientServiceApi {

    @PostMapping("/updatePatientInfo")
    BaseResponse<BasePatientRespVO> updatePatientInfo(@RequestBody UpdatePatientInfoReqVO updatePatientInfoReqVO);

    @PostMapping("/getPatientInfo")
    BaseResponse<PatientInfoRespVO> getPatientInfo(@RequestBody PatientInfoReqVO patientInfoReqVO);

    /**
     * All wanted ids travel in one request body and come back as one list.
     */
    @PostMapping("/listPersonByIds")
    BaseResponse<List<PatientInfoListRespVO>> listPersonByIds(@RequestBody PatientInfoListReqVO patientInfoListReqVO);

    @PostMapping("/getPatientInfoBycredNo")
    BaseResponse<PatientInfoRespVO> getPatientInfoBycredNo(@RequestBody GetPatientInfoByCrednoReqVO reqVO);

    /**
     * The path is written lower-case apart from And, and callers must use this exact form.
     */
    @PostMapping("/getpatientinfobycrednoAndType")
    BaseResponse<PatientInfoRespVO> getpatientinfobycrednoAndType(@RequestBody GetPatientInfoByCrednoAndTypeReqVO reqVO);

    @PostMapping("/savePatientInfo")
    BaseResponse<BasePatientRespVO> savePatientInfo(@RequestBody SavePatientInfoReqVo reqVO);
}
