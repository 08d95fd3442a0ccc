/*
 * Exposes save, update, lookup and delete endpoints under /api/v1/patient_other_info for
 * PatientOtherInfoEntity records. Each handler logs its input and then delegates to the injected
 * PatientOtherInfoService. Write handlers treat a returned count above zero as success and
 * anything else as failure; read handlers treat a null result as failure. The batch save calls the
 * single save once per element instead of a bulk service method.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;
import com.tormeria.patient.common.model.PatientOtherInfoEntity;
import com.tormeria.patient.server.service.PatientOtherInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"患者病例其他信息"})
@RestController
@RequestMapping("/api/v1/patient_other_info")
public class PatientOtherInfoController extends BaseController {
    // Used to log each handler's input at info level before the service call.
    private static final Logger log = LoggerFactory.getLogger(PatientOtherInfoController.class);
    @Autowired
    PatientOtherInfoService patientOtherInfoService;


    // On success the response carries the entity's id, read after the save, so it holds whatever
    // id the service set on this same object. A count of zero or less returns only the FAILURE
    // message.
    @ApiOperation("保存患者患者病例其他信息")
    @PostMapping("save")
    public ResultInfo save(@RequestBody PatientOtherInfoEntity patientOtherInfoEntity) {
        log.info("参数：" + patientOtherInfoEntity.toString());
        Long count = patientOtherInfoService.savePatientOtherInfo(patientOtherInfoEntity);
        if (count > 0) {
            return returnSucceed(patientOtherInfoEntity.getId(), ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Success carries no data, only the message; a count of zero or less yields the failure
    // response instead.
    @ApiOperation("更新患者患者病例其他信息")
    @PostMapping("update")
    public ResultInfo update(@RequestBody PatientOtherInfoEntity patientOtherInfoEntity) {
        log.info("参数：" + patientOtherInfoEntity.toString());
        Long count = patientOtherInfoService.updatePatientOtherInfo(patientOtherInfoEntity);
        if (count > 0) {
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // A null lookup result is the only case that produces the failure response.
    @ApiOperation("根据id查询患者病例其他信息")
    @GetMapping("find_patient_other_info_by_id")
    public ResultInfo<PatientOtherInfoEntity> findPatientOtherInfoById(@RequestParam("id") Long id) {
        log.info("参数：" + id);
        PatientOtherInfoEntity patientOtherInfoEntity = patientOtherInfoService.findPatientOtherInfoById(id);
        if (null != patientOtherInfoEntity) {
            return returnSucceed(patientOtherInfoEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Uses POST so the ids arrive as a JSON array body. An empty but non-null list from the
    // service still counts as success and is returned as is.
    @ApiOperation("根据多个id查询患者病例其他信息列表")
    @PostMapping("find_patient_other_info_list_by_ids")
    public ResultInfo<List<PatientOtherInfoEntity>> findPatientOtherInfoListByIds(@RequestBody List<Long> ids) {
        log.info("参数：" + ids.toString());
        List<PatientOtherInfoEntity> patientOtherInfoEntity = patientOtherInfoService.findPatientOtherInfoListByIds(ids);
        if (null != patientOtherInfoEntity) {
            return returnSucceed(patientOtherInfoEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // The id comes as a request parameter even though the mapping is POST; a count of zero or less
    // is reported as failure.
    @ApiOperation("根据id删除患者病例其他信息")
    @PostMapping("delete_patient_other_info_by_id")
    public ResultInfo deletePatientOtherInfoById(@RequestParam("id") Long id) {
        log.info("参数：" + id);
        Long count = patientOtherInfoService.deletePatientOtherInfoById(id);
        if (count > 0) {
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Saves one element at a time, sums the counts and collects the same entity objects for the
    // response. Success needs only a positive total. For example, counts 1, 0 and 1 total 2, so
    // all three entities are returned, including the one whose save reported zero. An empty array
    // totals 0 and returns failure.
    @ApiOperation("批量保存患者病例其他信息")
    @PostMapping("save_patient_other_info_list")
    public ResultInfo<List<PatientOtherInfoEntity>> savePatientOtherInfoList(@RequestBody List<PatientOtherInfoEntity> patientOtherInfoEntityList) {
        log.info("参数：" + patientOtherInfoEntityList.toString());
        List<PatientOtherInfoEntity> patientOtherInfoEntity = new ArrayList<>();
        Long count = 0L;
        for (PatientOtherInfoEntity patientOtherInfoEntity1 : patientOtherInfoEntityList) {
            Long count1 = patientOtherInfoService.savePatientOtherInfo(patientOtherInfoEntity1);
            count += count1;
            patientOtherInfoEntity.add(patientOtherInfoEntity1);
        }
        if (count > 0) {
            return returnSucceed(patientOtherInfoEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

}
