/*
 * Exposes REST endpoints for creating, reading, updating and deleting patient case records. Each
 * request is passed to PatientCaseInfoService, and the result is wrapped with BaseController's
 * returnSucceed or returnFailure helpers. Handlers turn service outcomes into responses: a zero
 * count or a null result usually becomes a failure, though several lookups report a missing record
 * as a success with a message. The update endpoint reads the stored record first so that it can
 * block changes to one case type. The PUCT endpoint accepts multipart file uploads together with
 * form fields.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.common.vo.CaseVO;
import com.tormeria.patient.common.vo.PatientCaseInfoVO;
import com.tormeria.patient.common.vo.PuctPatientCaseInfoVO;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.PatientCaseInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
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
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 病历信息CURD相关接口
 */
@Api(tags = "患者病例信息接口")
@RestController
@RequestMapping("/api/v1/patient_patientcaseinfo")
public class PatientCaseInfoController extends BaseController {

    /**
     * Used only by the id-list lookup, to record the incoming ids.
     */
    private static final Logger log = LoggerFactory.getLogger(PatientCaseInfoController.class);

    /**
     * Injected by Spring; every handler here goes through this service, and the controller keeps
     * no other state.
     */
    @Autowired
    PatientCaseInfoService patientCaseInfoService;

    //执行病历的删除方法
    @ApiOperation("根据id删除PatientCaseInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id", required = true, dataType = "Long", paramType = "query")
    })
    @PostMapping("/deletebyid")
    public ResultInfo<Integer> deletePatientCaseInfoById(@RequestParam(value = "id") Long id) {
        Integer count = patientCaseInfoService.deletePatientCaseInfoById(id);
        // A count of 0 means no row was removed, for example for an unknown id, and it is reported
        // as a failure rather than as a success carrying 0.
        if (count == 0) {
            return returnFailure("删除失败");
        }
        return returnSucceed(count, "删除成功");
    }

    //执行病历的保存方法
    @ApiOperation("添加patientInfoEntity")
    @PostMapping("/save")
    public ResultInfo<PatientCaseInfoVO> savePatientCaseInfo(@RequestBody PatientCaseInfoVO patientCaseInfoVO) {
        PatientCaseInfoVO patientCaseInfo = patientCaseInfoService.insertPatientCaseInfo(patientCaseInfoVO);
        // The service signals a failed insert with null; otherwise the saved object it returns is
        // sent back to the caller.
        if (patientCaseInfo == null) {
            return returnFailure("保存失败");
        }
        return returnSucceed(patientCaseInfo, "保存成功");
    }

    @ApiOperation("保存patientCaseInfo列表")
    @PostMapping("/save_patient_case_info_list")
    public ResultInfo<List<PatientCaseInfoVO>> savePatientCaseInfoList(@RequestBody List<PatientCaseInfoVO> patientCaseInfoVO) {
        // Inserts entries one by one in request order and collects each saved result; an empty
        // request list yields success with an empty list.
        List<PatientCaseInfoVO> patientCaseInfoVOList = new ArrayList<>();
        for (PatientCaseInfoVO patientCaseInfo : patientCaseInfoVO) {
            PatientCaseInfoVO patientCaseInfo1 = patientCaseInfoService.insertPatientCaseInfo(patientCaseInfo);
            // Stops at the first null result: with three entries where the second fails, the first
            // has already been handed to the service, the third is never attempted, and the caller
            // gets only a failure message without the saved entries.
            if (patientCaseInfo1 == null) {
                return returnFailure("保存失败");
            }
            patientCaseInfoVOList.add(patientCaseInfo1);
        }
        return returnSucceed(patientCaseInfoVOList, "保存成功");
    }

    //执行可选择的保存方法
    @ApiOperation("可选择的保存patientCaseInfo属性")
    @PostMapping("/saveselective")
    public ResultInfo<PatientCaseInfoVO> savePatientCaseInfoSelective(@RequestBody PatientCaseInfoVO patientCaseInfoVO) {
        // Calls the same insertPatientCaseInfo as the plain save endpoint, so both endpoints store
        // a request the same way.
        PatientCaseInfoVO patientCaseInfo = patientCaseInfoService.insertPatientCaseInfo(patientCaseInfoVO);
        if (patientCaseInfo == null) {
            return returnFailure("保存失败");
        }
        return returnSucceed(patientCaseInfo, "保存成功");
    }

    //根据id查询PatientCaseInfo
    @ApiOperation("通过id查询PatientCaseInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id", required = true, dataType = "Long", paramType = "query")
    })
    @GetMapping("/getbyid")
    public ResultInfo<PatientCaseInfoDTO> getPatientCaseInfoById(@RequestParam(value = "id") Long id) {
        PatientCaseInfoDTO patientCaseInfo = patientCaseInfoService.selectPatientCaseInfoById(id);
        // A missing case goes through the message-only returnSucceed overload rather than
        // returnFailure, so callers must check the returned data and not only the outcome.
        if (patientCaseInfo == null) {
            return returnSucceed("患者病例不存在");
        }
        return returnSucceed(patientCaseInfo, "查询成功");
    }

    //    通过id查询患者病例详情
    @ApiOperation("通过id查询患者病例详情")
    @GetMapping("/findPatientCaseInfoById")
    public ResultInfo<PatientCaseInfoDTO> findPatientCaseInfoById(@RequestParam(value = "id") Long id) {
        // Uses a different service lookup from getbyid, but its null handling is the same,
        // reporting a missing case as a success with a message.
        PatientCaseInfoDTO patientCaseInfo = patientCaseInfoService.findPatientCaseInfoById(id);
        if (patientCaseInfo == null) {
            return returnSucceed("患者病例不存在");
        }
        return returnSucceed(patientCaseInfo, "查询成功");
    }

    //通过多个id查询患者病例信息列表
    @ApiOperation("通过多个id查询患者病例信息列表")
    @PostMapping("/get_patient_case_info_list_by_ids")
    public ResultInfo<List<PatientCaseInfoDTO>> getPatientCaseInfoById(@RequestBody List<Long> ids) {
        // Shares the getbyid handler's method name but takes a JSON array of ids in the body, e.g.
        // [3, 7]; the ids are logged before the lookup.
        log.info("输入参数："+ids.toString());
        List<PatientCaseInfoDTO> patientCaseInfo = patientCaseInfoService.findPatientCaseInfoListByIds(ids);
        // Only a null list is treated as a failure; an empty list is returned as a successful
        // result.
        if (patientCaseInfo == null) {
            return returnFailure("查询失败");
        }
        return returnSucceed(patientCaseInfo, "查询成功");
    }

    @ApiOperation("获取所有可用的的PatientCaseInfo")
    @GetMapping("/getallvalid")
    public ResultInfo<List<PatientCaseInfoDTO>> getAllValidPatientCaseInfo() {
        // Fetches records by the fixed status value 1; a null list becomes a success with a
        // message, while an empty list is returned as data.
        List<PatientCaseInfoDTO> patientCaseInfoList = patientCaseInfoService.selectPatientCaseInfoByStatus(1);
        if (patientCaseInfoList == null) {
            return returnSucceed("没有查询到相应患者的病例");
        }
        return returnSucceed(patientCaseInfoList, "查询成功");
    }

    //执行可选择的修改方法
    @ApiOperation("通过id可选择的修改patientCaseInfo属性")
    @PostMapping("/updatebyid")
    public ResultInfo<Integer> updatePatientCaseInfoByIdSelective(@RequestBody PatientCaseInfoVO patientCaseInfoVO) {
        // Loads the stored record by the incoming id first, so an unknown id fails before any
        // update is attempted.
        PatientCaseInfoDTO storedCaseInfo = patientCaseInfoService.selectPatientCaseInfoById(patientCaseInfoVO.getId());
        if (storedCaseInfo == null) {
            return returnFailure("修改失败");
        }
        // The case type is read from the stored record, not from the request body, so records of
        // PUCT_TYPE stay unchangeable even if the body carries another type.
        if (storedCaseInfo.getCaseType() == PatientCaseInfoDTO.PUCT_TYPE) {
            return returnFailure("此类型病例不能被更改");
        }
        Integer count = patientCaseInfoService.updatePatientCaseInfoByIdSelective(patientCaseInfoVO);
        // A zero count from the selective update is reported as a failure.
        if (count == 0) {
            return returnFailure("修改失败");
        }
        return returnSucceed(count, "修改成功");
    }

    //    根据患者id与病例类型与科室与时间查询患者病例列表
    @ApiOperation("根据患者id与病例类型与科室与时间查询患者病例列表")
    @GetMapping("/findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime")
    public ResultInfo<List<CaseVO>> findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(@RequestParam(value = "patientId") Long patientId,
                                                                                                    @RequestParam(value = "deptId", required = false) Long deptId,
                                                                                                    @RequestParam(value = "caseType", required = false) Integer caseType,
                                                                                                    @RequestParam(value = "startTime", required = false) String startTime,
                                                                                                    @RequestParam(value = "endTime", required = false) String endTime) {
        // Optional filters arrive as null when omitted and are passed on unchanged, with start and
        // end times kept as raw strings; the list is returned without a null check.
        List<CaseVO> patientCaseInfoDTOList = patientCaseInfoService.findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime(patientId, deptId, caseType, startTime, endTime);
        return returnSucceed(patientCaseInfoDTOList, "查询成功");
    }

    //    根据用户id患者id医院id输入时间查询患者病例列表
    @ApiOperation("根据用户id患者id医院id输入时间查询患者病例列表")
    @GetMapping("/findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate")
    public ResultInfo<List<PatientCaseInfoDTO>> findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(@RequestParam(value = "userId") Long userId,
                                                                                                                  @RequestParam(value = "patientId", required = false) Long patientId,
                                                                                                                  @RequestParam(value = "hospitalId") Long hospitalId,
                                                                                                                  @RequestParam(value = "inputDate", required = false) String inputDate) {
        // userId and hospitalId are required while patientId and inputDate may be null; the
        // service result is returned as given.
        List<PatientCaseInfoDTO> patientCaseInfoDTOList = patientCaseInfoService.findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate(userId, patientId, hospitalId, inputDate);
        return returnSucceed(patientCaseInfoDTOList, "查询成功");
    }

    //    保存puct患者与病例
    @ApiOperation("保存puct患者与病例")
    @PostMapping("/savePuctPatientCase")
    public ResultInfo savePuctPatientCase(@RequestParam(value = "files", required = false) List<CommonsMultipartFile> files, PuctPatientCaseInfoVO puctPatientCaseInfoVO) {
        // The VO has no @RequestBody, so Spring binds it from the multipart form fields alongside
        // the optional files part.
        try {
            Integer count = patientCaseInfoService.savePuctPatientCase(files, puctPatientCaseInfoVO);
            // A zero count from the service is reported as a failure.
            if (count == 0) {
                return returnFailure("保存失败");
            }
        } catch (PatientInfoException e) {
            // The message of a PatientInfoException becomes the failure text sent to the caller;
            // other exceptions are not caught here.
            e.printStackTrace();
            return returnFailure(e.getMessage());
        }
        return returnSucceed("保存成功");
    }

    @ApiOperation("根据患者id与医院id查询病例")
    @GetMapping("/findPatientCaseByHospitalIdAndPatientId")
    public ResultInfo<PageResult<CaseVO>> findPatientCaseByHospitalIdAndPatientId(@RequestParam(value = "patientId") Long patientId,
                                                                                  @RequestParam(value = "hospitalId") Long hospitalId,
                                                                                  @RequestParam(value = "pageNum", defaultValue = "1") int pageNum,
                                                                                  @RequestParam(value = "pageSize", defaultValue = "10") int pageSize) {
        // pageNum and pageSize default to 1 and 10 when omitted, so a request without them asks
        // for the first ten cases; both values are forwarded unchanged.
        PageResult<CaseVO> patientCaseInfoDTOList = patientCaseInfoService.findPatientCaseByHospitalIdAndPatientId(patientId, hospitalId, pageNum, pageSize);
        return returnSucceed(patientCaseInfoDTOList, "查询成功");
    }

}
