/*
 * Exposes endpoints under /api/v1/patient_surgery_info to save, update, look up and delete
 * PatientSurgeryInfoEntity records through the injected PatientSurgeryInfoService. Each handler
 * logs its input and calls one service method; the list variant calls the single save in a loop.
 * It then maps the outcome: a count above zero or a non-null result goes to returnSucceed,
 * otherwise returnFailure with the FAILURE display text. Both save endpoints answer with ids
 * rather than whole entities.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.framework.enums.ReturnCodeEnum;
import com.tormeria.patient.common.model.PatientSurgeryInfoEntity;
import com.tormeria.patient.server.service.PatientSurgeryInfoService;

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

@Api(tags = {"患者手术信息"})
@RestController
@RequestMapping("/api/v1/patient_surgery_info")
public class PatientSurgeryInfoController extends BaseController {
    // Used to log each handler's input at info level before the service is called.
    private static final Logger log = LoggerFactory.getLogger(PatientSurgeryInfoController.class);
    @Autowired
    PatientSurgeryInfoService patientSurgeryInfoService;

    // The id is read from the entity after savePatientSurgeryInfo returns, so it reflects any id
    // the service assigned to this object. A count of zero or less returns only the failure
    // message.
    @ApiOperation("保存患者手术信息")
    @PostMapping("save_patient_surgery_info")
    public ResultInfo<Long> save(@RequestBody PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
        log.info("参数：" + patientSurgeryInfoEntity.toString());
        Long count = patientSurgeryInfoService.savePatientSurgeryInfo(patientSurgeryInfoEntity);
        if (count > 0) {
            return returnSucceed(patientSurgeryInfoEntity.getId(), ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }
    // Saves each element separately and collects each entity's id in input order. Success only
    // needs the summed count to be positive. For example, two entities with counts 1 and 0 total
    // 1, so both ids are still returned. An empty array totals 0 and returns failure.
    @ApiOperation("保存患者手术信息")
    @PostMapping("save_patient_surgery_info_list")
    public ResultInfo<List<Long>> saveList(@RequestBody List<PatientSurgeryInfoEntity> patientSurgeryInfoEntity) {
        log.info("参数：" + patientSurgeryInfoEntity.toString());
        List<Long> ids = new ArrayList<>();
        Long count = 0L;
        for (PatientSurgeryInfoEntity patientSurgeryInfoEntity1 : patientSurgeryInfoEntity) {
            Long count1 = patientSurgeryInfoService.savePatientSurgeryInfo(patientSurgeryInfoEntity1);
            count += count1;
            ids.add(patientSurgeryInfoEntity1.getId());
        }
        if (count > 0) {
            return returnSucceed(ids, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Success returns just the message, with no data; a count of zero or less from the service
    // returns the failure response.
    @ApiOperation("更新患者手术信息")
    @PostMapping("update_patient_surgery_info")
    public ResultInfo update(@RequestBody PatientSurgeryInfoEntity patientSurgeryInfoEntity) {
        log.info("参数：" + patientSurgeryInfoEntity.toString());
        Long count = patientSurgeryInfoService.updatePatientSurgeryInfo(patientSurgeryInfoEntity);
        if (count > 0) {
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Only a null result from the service turns into a failure; any found entity is returned whole
    // as the data.
    @ApiOperation("根据id查询患者手术信息")
    @GetMapping("find_patient_surgery_info_by_id")
    public ResultInfo<PatientSurgeryInfoEntity> findPatientSurgeryInfoById(@RequestParam("id") Long id) {
        log.info("参数：" + id);
        PatientSurgeryInfoEntity patientSurgeryInfoEntity = patientSurgeryInfoService.findPatientSurgeryInfoById(id);
        if (null != patientSurgeryInfoEntity) {
            return returnSucceed(patientSurgeryInfoEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // Takes the ids as a JSON array in a POST body. An empty but non-null result list counts as
    // success and is passed back unchanged.
    @ApiOperation("根据多个id查询患者手术信息列表")
    @PostMapping("find_patient_surgery_info_list_by_ids")
    public ResultInfo<List<PatientSurgeryInfoEntity>> findPatientSurgeryInfoListByIds(@RequestBody List<Long> ids) {
        log.info("参数：" + ids.toString());
        List<PatientSurgeryInfoEntity> patientSurgeryInfoEntity = patientSurgeryInfoService.findPatientSurgeryInfoListByIds(ids);
        if (null != patientSurgeryInfoEntity) {
            return returnSucceed(patientSurgeryInfoEntity, ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }

    // The id is read as a request parameter even though the mapping is POST. A deletion count of
    // zero or less gives the failure message.
    @ApiOperation("根据id删除患者手术信息")
    @PostMapping("delete_patient_surgery_info_by_id")
    public ResultInfo deletePatientSurgeryInfoById(@RequestParam("id") Long id) {
        log.info("参数：" + id);
        Long count = patientSurgeryInfoService.deletePatientSurgeryInfoById(id);
        if (count > 0) {
            return returnSucceed(ReturnCodeEnum.SUCCEED.getDisplay());
        } else {
            return returnFailure(ReturnCodeEnum.FAILURE.getDisplay());
        }
    }
}
