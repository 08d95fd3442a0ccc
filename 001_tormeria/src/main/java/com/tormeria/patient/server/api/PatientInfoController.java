/*
 * Exposes patient-record operations over HTTP, with each handler turning query parameters or a
 * JSON body into one call on the injected PatientInfoService. The outcome is wrapped with the
 * BaseController helpers returnSucceed and returnFailure. Handlers that catch PatientInfoException
 * turn it into a failure result carrying the exception's message, while the rest let any exception
 * leave the controller. Input is validated here only for mobile numbers and ID cards, through
 * ValiedIdCard, before the service is reached. Several list and count lookups report an empty or
 * zero result as success with only a message, and some arguments (status 1 and the relationship
 * constant) are fixed by the controller rather than the client.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.PageResult;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.common.dto.PatientInfoDTO;
import com.tormeria.patient.common.model.PatientInfoEntity;
import com.tormeria.patient.common.vo.PatientConsulVO;
import com.tormeria.patient.common.vo.PatientInfoAdminVO;
import com.tormeria.patient.common.vo.PatientInfoVO;
import com.tormeria.patient.server.exception.PatientInfoException;
import com.tormeria.patient.server.service.PatientInfoService;
import com.tormeria.patient.server.utils.CommonUtils;
import com.tormeria.patient.server.utils.ValiedIdCard;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 患者信息接口
 */
@Api(tags = "患者信息接口")
@RestController
@RequestMapping("/api/v1/patient_patientinfo")
public class PatientInfoController extends BaseController {

    /**
     * Used by the handlers that log a PatientInfoException message; the consultation and lookup
     * handlers print the stack trace instead.
     */
    private static final Logger log = LoggerFactory.getLogger(PatientInfoController.class);
    /**
     * Relationship code passed to the service when fetching the patient bound to the user; it is
     * public, so other classes can refer to it.
     */
    public static final Integer USER_PATIENT_RELATIONSHIP_SELF = 301;

    /**
     * Field injection: Spring sets this after construction, so every handler depends on it being
     * wired.
     */
    @Autowired
    PatientInfoService patientInfoService;

    @ApiOperation("通过患者id,userId删除patientInfo")
    @ApiImplicitParams({@ApiImplicitParam(name="id",value="id",required = true,dataType = "Long",paramType = "query"),
            @ApiImplicitParam(name="userId",value="userId",required = true,dataType = "Long",paramType = "query"),
            @ApiImplicitParam(name="hospitalId",value="hospitalId",required = true,dataType = "Long",paramType = "query")
    })
    @PostMapping("/remove_patient_user_relationship")
    public ResultInfo<Integer> deletePatientUserByIdAndUserIdAndHosId(@RequestParam("id") Long id,
                                                                      @RequestParam("userId") Long userId,
                                                                      @RequestParam("hospitalId") Long hospitalId) {
        // The service call returns nothing, so success is inferred only from the absence of a
        // PatientInfoException; other exception types are not caught here.
        try {
            patientInfoService.deletePatientUserByIdAndUserIdAndHosId(id, userId, hospitalId);
        } catch (PatientInfoException p) {
            log.error("解绑患者失败： "+p.getMessage());
            return returnFailure(p.getMessage());
        }
        return returnSucceed("删除成功");
    }

    @ApiOperation("添加patientInfoEntity")
    @PostMapping("/savepatientinfo")
    public ResultInfo<Integer> savePatientInfo(@RequestBody PatientInfoVO patientInfoVO) {
        // Stays null only on the exception path, which returns early, so by the success return it
        // holds the service's count.
        Integer n = null;
        try {
            n = patientInfoService.insertPatientInfo(patientInfoVO);
            // A count of zero is reported as failure; any other count, for example 1, is sent back
            // as the result data.
            if (n == 0) {
                return returnFailure("保存失败");
            }
        } catch (PatientInfoException p) {
            log.error(p.getMessage());
            return returnFailure(p.getMessage());
        }
        return returnSucceed(n, "保存成功");
    }

    @ApiOperation("通过id查询patientInfo")
    @ApiImplicitParam(name="id",value="id",required = true,dataType = "Long",paramType = "query")
    @GetMapping("/getbyid")
    public ResultInfo<PatientInfoDTO> getPatientInfoById(@RequestParam("id") Long id) {
        // A missing id does not produce a failure.
        PatientInfoDTO patientInfo = patientInfoService.selectPatientInfoById(id);
        if (patientInfo == null) {
            // Substituting an empty DTO means the caller gets success with an empty object rather
            // than null data.
            patientInfo = new PatientInfoDTO();
        }
        return returnSucceed(patientInfo, "查询成功");
    }

    @ApiOperation("通过id可选的修改patientInfoEntity属性")
    @PostMapping("/updatebyidselective")
    public ResultInfo<Integer> updatePatientInfoByIdSelective(@RequestBody PatientInfoVO patientInfoVO) {
        //手机号与身份证格式校验
        String idCard = patientInfoVO.getIdCard();
        // The mobile number is checked before the ID card, so a body with both invalid gets only
        // the mobile-number message; isBlank also covers null, so the validators never see null.
        String mobileNumber = patientInfoVO.getMobileNumber();
        if (StringUtils.isBlank(mobileNumber) || !ValiedIdCard.checkMobilePhone(mobileNumber)) {
            return returnFailure("手机号格式不正确");
        }
        if (StringUtils.isBlank(idCard) || !ValiedIdCard.cardCodeVerifySimple(idCard)) {
            return returnFailure("身份证格式不正确");
        }
        // Age and gender are derived from the validated card, parsed from the strings under the
        // keys "age" and "genderCode", and overwrite whatever the client sent.
        Map<String, String> map = CommonUtils.getBirAgeSex(idCard);
        patientInfoVO.setAge(Integer.valueOf(map.get("age")));
        patientInfoVO.setGender(Integer.valueOf(map.get("genderCode")));
        // Zero updated rows is reported as failure.
        int n = patientInfoService.updatePatientInfoByIdSelective(patientInfoVO);
        if (n == 0) {
            return returnFailure("修改失败");
        }
        return returnSucceed("修改成功");
    }

    @ApiOperation("通过id修改patientInfoEntity")
    @PostMapping("/updatebyid")
    public ResultInfo<Integer> updatePatientInfoById(@RequestBody PatientInfoVO patientInfoVO) {
        // Unlike the selective update, nothing is validated or derived here; the body goes to the
        // service as received.
        Integer n = patientInfoService.updatePatientInfoById(patientInfoVO);
        if (n == 0) {
            return returnFailure("修改失败");
        }
        return returnSucceed(n, "修改成功");
    }

    @ApiOperation("查询所有可用的patientInfo")
    @GetMapping("/getallvalidpatientinfo")
    public ResultInfo<List<PatientInfoDTO>> getAllValidPatientInfo() {
        // The status value 1 is fixed by the controller. An empty list still returns success,
        // through the message-only overload, so no list is sent.
        List<PatientInfoDTO> patientInfoEntityList = patientInfoService.selectPatientInfoByStatus(1);
        if (patientInfoEntityList.size() == 0) {
            return returnSucceed("可用患者不存在");
        }
        return returnSucceed(patientInfoEntityList, "查询成功");
    }

    @ApiOperation("通过用户id与医院id获取所有的patientInfo")
    @GetMapping("/getallvalidbyuseridandhospitalid")
    public ResultInfo<List<PatientInfoDTO>> getAllValidByUserIdAndHospitalId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId) {
        // Same fixed status 1 and the same message-only success when the user has no patients for
        // that hospital.
        List<PatientInfoDTO> patientInfoEntityList = patientInfoService.getPatientInfoByUserIdAndHospitalId(1, userId, hospitalId);
        if (patientInfoEntityList.size() == 0) {
            return returnSucceed("此用户下的患者信息为空");
        }
        return returnSucceed(patientInfoEntityList, "查询成功");
    }

    @ApiOperation("通过用户id和医院id查询与用户本人绑定的patientInfo")
    @GetMapping("/getdefaultbyuseridandhospitalid")
    public ResultInfo<PatientInfoDTO> getDefaultPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId) {
        // Passes status 1 together with the relationship constant; no match yields success with a
        // message, not a failure.
        PatientInfoDTO patientInfoEntityList = patientInfoService.getDefaultPatientInfoByUserIdAndStatusAndHospitalId(1, userId, hospitalId, USER_PATIENT_RELATIONSHIP_SELF);
        if (patientInfoEntityList == null) {
            return returnSucceed("暂未绑定");
        }
        return returnSucceed(patientInfoEntityList, "查询成功");
    }
    @ApiOperation("通过用户id和医院id查询最新的patientInfo")
    @GetMapping("/getlastbindbyuseridandhospitalid")
    public ResultInfo<PatientInfoDTO> getLastBindPatientInfoByUserIdAndHospitalId(@RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId) {
        // As with the default lookup, a null result is still reported as success with only a
        // message.
        PatientInfoDTO patientInfoEntity = patientInfoService.getLastBindPatientInfoByUserIdAndHospitalId(1, userId, hospitalId);
        if (patientInfoEntity == null) {
            return returnSucceed("暂未绑定");
        }
        return returnSucceed(patientInfoEntity, "查询成功");
    }

    @ApiOperation("分页查询患者信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "createTimeSort", value = "createTimeSort", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "hospitalId", value = "hospitalId", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "mobileNumebrOrNickName", value = "mobileNumebrOrNickName", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNum", value = "pageNum", required = true, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "pageSize", required = true, dataType = "int", paramType = "query"),
    })
    @GetMapping("/getpagebyhospitalidandmobilenumberandnickname")
    public ResultInfo<PageResult> getPageByHospitalIdAndMobileNumberOrNickName(
            @RequestParam("createTimeSort") String createTimeSort,
            @RequestParam("hospitalId") Long hospitalId,
            @RequestParam(value = "mobileNumebrOrNickName", required = false) String mobileNumebrOrNickName,
            @RequestParam("pageNum") int pageNum,
            @RequestParam("pageSize") int pageSize
    ) {
        // All parameters go through unchanged; page numbers and sizes are not range-checked here,
        // and the search text is null when omitted.
        PageResult pageResult = patientInfoService.getPageByHospitalIdAndMobileNumberOrNickName(createTimeSort, hospitalId, mobileNumebrOrNickName, pageNum, pageSize);
        return returnSucceed(pageResult, "查询成功");
    }

    @ApiOperation("获取医院当日新增患者")
    @GetMapping("/getcurrentdatenewpatientnumbyhospitalid")
    public ResultInfo<Long> getNewPatientNum(@RequestParam("hospitalId") Long hospitalId) {
        Long newPatientCount=patientInfoService.getCurrentDateNewPatientNumByHospitalId(hospitalId);
        // The Long is unboxed for the comparison, so a zero count is returned as a message-only
        // success without the number.
        if (newPatientCount==0L){
            return returnSucceed("当日没有新增患者");
        }
        return returnSucceed(newPatientCount,"查询成功");
    }

    @ApiOperation("新增会诊串者")
    @PostMapping("/save/consultation")
    public ResultInfo<PatientConsulVO> saveCconsultation(@RequestBody PatientConsulVO consultatioVO){
        // A zero count is a failure; otherwise the request body object itself is echoed back as
        // the data, not a value read back from the service.
        Integer saveConsultPatien = patientInfoService.insertConsulPatient(consultatioVO);
        if(saveConsultPatien==0){
            return returnFailure("保存失败");
        }
        return returnSucceed(consultatioVO,"保存成功");
    }
    @ApiOperation("根据患者idList返回患者Map")
    @PostMapping("/get_patient_list")
    public ResultInfo<Map<Long, PatientInfoEntity>> getPatientMapListByIds(@RequestBody Long[] patientId) {
        // Arrays.asList wraps the array in a fixed-size list view without copying; an empty array
        // leads to an empty map and a message-only success.
        List<Long> patientIdList = Arrays.asList(patientId);
        Map<Long, PatientInfoEntity> patientInfoEntityMap = patientInfoService.selectPatientMapByIdList(patientIdList);
        if (patientInfoEntityMap.size() == 0) {
            return returnSucceed("患者不存在");
        }
        return returnSucceed(patientInfoEntityMap, "查询成功");
    }
    @ApiOperation("查询会诊患者是否存在如不存在则创建")
    @PostMapping("/patient_ishave")
    public ResultInfo<PatientInfoDTO> getPatientInfoIsHave(@RequestBody PatientConsulVO consultationVO){
        // On success the same message is returned whatever the service did; on
        // PatientInfoException the trace is printed and the message returned as failure.
        PatientInfoDTO patientInfo = null;
        try {
            patientInfo = patientInfoService.getPatientInfo(consultationVO);
        }catch (PatientInfoException e){
            e.printStackTrace();
            return returnFailure(e.getMessage());
        }
        return returnSucceed(patientInfo,"添加成功");
    }

    @ApiOperation("根据viewId查询患者信息")
    @GetMapping("/get/patientinfo/byviewid")
    public ResultInfo<PatientInfoDTO> getPatientinfoByViewId(@RequestParam("viewId") String viewId, @RequestParam("userId") Long userId, @RequestParam("hospitalId") Long hospitalId){
        PatientInfoDTO patientInfoDTO = null;
        try{
            // The view id is resolved together with the user and hospital ids; the service's
            // exception message becomes the failure text.
            patientInfoDTO = patientInfoService.getPatientinfoByViewId(viewId, userId, hospitalId);
        }catch (PatientInfoException e){
            e.printStackTrace();
            return returnFailure(e.getMessage());
        }
        return returnSucceed(patientInfoDTO,"查询成功");
    }
    @ApiOperation("根据患者name或者phoneNum查询患者")
    @GetMapping("/get/patient_info")
    public ResultInfo<List<PatientInfoDTO>> getPatientInfoByNameOrPhoneNum(@RequestParam("nameOrPhonNum") String nameOrPhonNum){
        List<PatientInfoDTO> patientInfo = null;
        try {
            // The single search string is passed unvalidated, and it is required, so a request
            // without it never reaches this line.
            patientInfo = patientInfoService.getPatientInfoByNameOrPhoneNum(nameOrPhonNum);
        }catch (PatientInfoException e){
            e.printStackTrace();
            return returnFailure(e.getMessage());
        }
        return returnSucceed(patientInfo,"查询成功");
    }
    @ApiOperation("根据患者idList返回ListEntity")
    @PostMapping("/get/patient_info/bylistid")
    public ResultInfo<List<PatientInfoDTO>> getPatientInfoList(@RequestBody Long[] idList){
        // Same array-to-list wrapping as the map lookup; an empty result becomes a message-only
        // success.
        List<Long> patientIdList = Arrays.asList(idList);
        List<PatientInfoDTO> list = patientInfoService.getPatientInfoList(patientIdList);
        if (list.size() == 0){
            return returnSucceed("患者不存在");
        }
        return returnSucceed(list,"查询成功");
    }
    @ApiOperation("根据查询返回分页数据")
    @GetMapping("fingpatientinfopagebynameormobilenumber")
    public ResultInfo<PageResult<PatientInfoAdminVO>> fingPatientInfoPageByNameOrMobileNumber(
            @RequestParam(value = "pageNo",defaultValue = "1") int pageNo,
            @RequestParam(value = "pageSize",defaultValue = "10") int pageSize,
            @RequestParam(value = "NameOrMobileNumber",required = false) String NameOrMobileNumber,
            @RequestParam("userViewId") String userViewId
    ){
        // When omitted, pageNo defaults to 1 and pageSize to 10; NameOrMobileNumber may be null,
        // while userViewId is always required.
        PageResult<PatientInfoAdminVO> patientInfoAdminVOPageResult = null;
        try{
            patientInfoAdminVOPageResult = patientInfoService.fingPatientInfoPageByNameOrMobileNumber(pageNo, pageSize, NameOrMobileNumber, userViewId);
        }catch (PatientInfoException e){
            log.error("查询管理医院信息失败： "+e.getMessage());
            return returnFailure(e.getMessage());
        }
        return returnSucceed(patientInfoAdminVOPageResult, "查询成功");
    }

    @ApiOperation("根据患者id返回信息")
    @GetMapping("findpatientadminvobyid")
    public ResultInfo<PatientInfoAdminVO> findPatientAdminVOById(@RequestParam("patientId") Long patientId){
        // The result is not null-checked, so an unknown id gives success with null data.
        PatientInfoAdminVO patientInfoAdminVO = patientInfoService.findPatientAdminVOById(patientId);
        return returnSucceed(patientInfoAdminVO,"查询成功");
    }
    @ApiOperation("根据患者id与医院id返回信息")
    @GetMapping("findPatientAdminVOByIdAndHospitalId")
    public ResultInfo<PatientInfoAdminVO> findPatientAdminVOByIdAndHospitalId(@RequestParam("patientId") Long patientId,@RequestParam("hospitalId") Long hospitalId){
        // Same as the lookup by id alone, with the hospital id narrowing the query; a null result
        // is still success.
        PatientInfoAdminVO patientInfoAdminVO = patientInfoService.findPatientAdminVOByIdAndHospitalId(patientId,hospitalId);
        return returnSucceed(patientInfoAdminVO,"查询成功");
    }
    @ApiOperation("根据医院id查询当前医院下所有患者")
    @GetMapping("find_patient_info_by_hospital_id")
    public ResultInfo<List<PatientInfoDTO>> findPatientInfoByHospitalId(@RequestParam("hospitalId") Long hospitalId){
        // Unlike the other list endpoints, an empty list is returned as data with no special
        // message.
        List<PatientInfoDTO> patientInfoEntities = patientInfoService.findPatientInfoByHospitalId(hospitalId);
        return returnSucceed(patientInfoEntities, "查询成功");
    }

    @ApiOperation("根据订单id查询患者名字")
    @GetMapping("findPatientByOrderViewId")
    public ResultInfo findPatientByOrderViewId(@RequestParam("viewId") String viewId){
        // The raw ResultInfo carries only the patient's name; a null lookup is a failure here,
        // unlike most single-record lookups in this controller.
        PatientInfoDTO patientInfoDTO = patientInfoService.findPatientByOrderViewId(viewId);
        if(null != patientInfoDTO){
            return returnSucceed(patientInfoDTO.getName(), "查询成功");
        }else{
            return returnFailure("查询失败");
        }
    }
    @ApiOperation("根据身份证号获取患者信息")
    @GetMapping("findPatientByIdCard")
    public ResultInfo<PatientInfoDTO> findPatientByIdCard(@RequestParam("idCard") String idCard){
        // Uses the same blank and format check as the selective update, so a malformed card number
        // never reaches the service.
        if (StringUtils.isBlank(idCard) || !ValiedIdCard.cardCodeVerifySimple(idCard)){
            return returnFailure("身份证格式不正确");
        }
        // The lookup result is not null-checked, so an unmatched card gives success with null
        // data.
        PatientInfoDTO patientInfoDTO = patientInfoService.findPatientByIdCard(idCard);
        return returnSucceed(patientInfoDTO, "查询成功");
    }

    @ApiOperation("根据身份证号或者患者名模糊搜索患者信息")
    @GetMapping("findPatientByIdCardOrNameAndHospitalId")
    public ResultInfo<List<PatientInfoDTO>> findPatientByIdCardOrNameAndHospitalId(@RequestParam("selectKeys") String selectKeys,
                                                                                    @RequestParam("hospitalId") Long hospitalId){
        // The search keys are passed as-is, with no validation or trimming, and the result list is
        // returned even when empty.
        List<PatientInfoDTO> patientInfoDTO = patientInfoService.findPatientByIdCardOrNameAndHospitalId(selectKeys, hospitalId);
        return returnSucceed(patientInfoDTO, "查询成功");
    }
}
