/*
 * Exposes two GET endpoints under /api/v1/patient_user that pass their query parameters to
 * PatientUserService and wrap the outcome in ResultInfo through BaseController's returnSucceed and
 * returnFailure. The first returns the list of patient ids for a user, and the patient filter is
 * optional. The second checks the id card format locally before asking the service whether the
 * user may bind another patient at the hospital. A false answer from the service becomes a failure
 * result that says the bound-patient limit is exceeded.
 */
package com.tormeria.patient.server.api;

import com.tormeria.framework.api.BaseController;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.patient.server.common.CommonConstant;
import com.tormeria.patient.server.service.PatientUserService;
import com.tormeria.patient.server.utils.ValiedIdCard;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *      用户患者关联控制层
 * </p>
 *
 */
@Api(tags = "患者用户关联控制层")
@RestController
@RequestMapping("/api/v1/patient_user")
public class PatientUserController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PatientUserController.class);

    @Autowired
    private PatientUserService patientUserService;


    @ApiOperation("根据id查询有效患者id")
    @GetMapping("findlistbyuseridandpatientid")
    public ResultInfo<List<Long>> findListByUserIdAndPatientId(@RequestParam("userId")Long userId,
                                                               @RequestParam(value = "patientId",required = false) Long patientId){
        // patientId is optional, so it reaches the service as null when the query string omits it.
        // Spring rejects the request before this method runs if the required userId is missing.
        List<Long> ids = patientUserService.findListByUserIdAndPatientId(userId, patientId);
        return returnSucceed(ids,CommonConstant.SELECT_SUCCESS);
    }
    @ApiOperation("查询用户是否绑定最大就诊人")
    @GetMapping("findcountbyuseridandhospitalidandidcard")
    public ResultInfo<Boolean> findCountByUserIdAndHospitalIdAndIdCard(@RequestParam("userId")Long userId,
                                                                        @RequestParam("hospitalId")Long hospitalId,
                                                                        @RequestParam("idCard")String idCard){
        log.info(String.format("%s >>> %s", "请求名：findcountbyuseridandhospitalidandidcard", "请求参数：hospitalId:"+hospitalId+",idCard:"+idCard+",userId:"+userId));
        // isBlank is tested first, so a null or whitespace id card never reaches
        // cardCodeVerifySimple. Either failure returns before the service is called.
        if (StringUtils.isBlank(idCard)||!ValiedIdCard.cardCodeVerifySimple(idCard)){
            return returnFailure("身份证号输入不合法");
        }
        // The Boolean is unboxed by the if below, so the service must not return null. True means
        // the user is still under the bound-patient limit; false produces the over-limit failure
        // message.
        Boolean count = patientUserService.findCountByUserIdAndHospiatlIdAndIdCard(userId,hospitalId,idCard);
        if (count){
            return returnSucceed(count,CommonConstant.SELECT_SUCCESS);
        }else {
            return returnFailure("已超过用户绑定最大就诊人人数");
        }

    }
}
