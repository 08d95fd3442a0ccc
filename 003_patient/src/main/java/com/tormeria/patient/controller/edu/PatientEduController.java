/*
 * Serves the patient-education HTTP API under /api/patient/edu, where every endpoint is a POST
 * that binds a JSON body to a query object and hands it to IPatientEduService. Every handler
 * except sendMessage first reads the required token header, resolves it through TokenUtil to a
 * TokenEntity and writes that entity's id into the query object as the user id. This means the
 * service always sees the caller's id rather than any userId sent in the body. Results go back
 * inside BaseResponse.success. The three export endpoints instead pass the servlet response to the
 * service and return an empty success.
 */
package com.tormeria.patient.controller.edu;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.qo.edu.PatientEduConditionQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduDetailListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduListQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduSendMessageQo;
import com.tormeria.patient.pojo.qo.edu.PatientEduUpdateQo;
import com.tormeria.patient.pojo.qo.edu.SignConditionQo;
import com.tormeria.patient.pojo.vo.edu.PatientEduDetailVo;
import com.tormeria.patient.pojo.vo.edu.PatientEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientOnlineEduListVo;
import com.tormeria.patient.pojo.vo.edu.PatientSendEduListVo;
import com.tormeria.patient.service.edu.IPatientEduService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "患教服务API")
@RequestMapping("/api/patient/edu")
@RestController
public class PatientEduController {

    /**
     * Used by every handler except sendMessage to turn the token header into a TokenEntity whose
     * id becomes the request's user id.
     */
    @Resource
    private TokenUtil tokenUtil;

    /**
     * Holds all the business logic; the controller only prepares the query object and wraps the
     * service's return value.
     */
    @Resource
    private IPatientEduService iPatientEduService;

    /**
     * @Description 保存患教服务信息(新增)
     */
    @ApiOperation("患教服务新增接口")
    @PostMapping("/add")
    public BaseResponse<Long> savePatientEduInfo(@RequestHeader(value = "token") String token,
                                                 @RequestBody @Validated PatientEduConditionQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // This overwrites any userId in the body, so the new record is tied to the token's owner.
        // The Long from the service is returned as it stands inside the success wrapper.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.savePatientEduInfo(conditionDto));
    }


    /**
     * @Description 保存患教服务信息(修改)
     */
    @ApiOperation("患教服务更新接口")
    @PostMapping("/update")
    public BaseResponse<Long> updatePatientEduInfo(@RequestHeader(value = "token") String token,
                                                  @RequestBody @Validated PatientEduConditionQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Takes the same PatientEduConditionQo as the add endpoint; the only difference here is
        // which service method receives it.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.updatePatientEduInfo(conditionDto));
    }

    /**
     * @Description 患教服务废除/上传图片修改/参与人员修改
     */
    @ApiOperation("患教服务废除/上传图片修改/参与人员修改接口")
    @PostMapping("/delete")
    public BaseResponse<Boolean> deletePatientEduInfo(@RequestHeader(value = "token") String token,
                                                      @RequestBody @Validated PatientEduUpdateQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // One endpoint covers cancelling, changing uploaded images and changing participants. The
        // controller does not branch on which one is meant and forwards the whole
        // PatientEduUpdateQo.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.deletePatientEduInfo(conditionDto));
    }

    /**
     * @Description 患者服务详情
     */
    @ApiOperation("患者服务详情接口")
    @PostMapping("/getPatientEduDetailById")
    public BaseResponse<PatientEduDetailVo> getPatientEduDetailById(@RequestHeader(value = "token") String token,
                                                   @RequestBody @Validated PatientEduUpdateQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Reuses PatientEduUpdateQo as the lookup request, so the detail query carries the same
        // fields as the update call.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.getPatientEduDetailById(conditionDto));
    }

    /**
     * @Description 患教服务列表查询
     */
    @ApiOperation("患教服务列表查询")
    @PostMapping("/queryPatientEduList")
    public BaseResponse<PageInfo<PatientEduListVo>> queryPatientEduList(@RequestHeader(name = "appCode", required = false) String appCode,
                                                                        @RequestHeader(value = "token") String token,
                                                                        @RequestBody @Validated PatientEduListQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The list query stamps both the user id and the optional appCode header.
        conditionDto.setUserId(tokenEntity.getId());
        // The appCode header is optional, so this sets null when it is absent. The export at
        // /downloadPatientEduList uses the same PatientEduListQo type but never sets appCode.
        conditionDto.setAppCode(appCode);
        return BaseResponse.success(iPatientEduService.queryPatientEduList(conditionDto));
    }

    /**
     * @Description 患教服务列表导出
     */
    @ApiOperation("患教服务列表导出")
    @PostMapping("/downloadPatientEduList")
    public BaseResponse<Void> downloadPatientEduList(@RequestHeader(value = "token") String token,
                                               @RequestBody @Validated PatientEduListQo conditionDto,
                                                      HttpServletResponse response){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // The service writes the export into the servlet response itself; the BaseResponse
        // returned afterwards carries no data.
        iPatientEduService.downloadPatientEduList(conditionDto,response);
        return BaseResponse.success();
    }

    /**
     * @Description 患教服务-发送患者列表查询
     */
    @ApiOperation("患教服务-发送患者列表查询")
    @PostMapping("/querySendPatientEduList")
    public BaseResponse<PageInfo<PatientSendEduListVo>> querySendPatientEduList(@RequestHeader(value = "token") String token,
                                                                           @RequestBody @Validated PatientEduDetailListQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // PatientEduDetailListQo is shared by the sent-patients list, the online sign-up list and
        // both of their exports, each stamped with the caller's id in the same way.
        conditionDto.setUserId(tokenEntity.getId());
       return BaseResponse.success(iPatientEduService.querySendPatientEduList(conditionDto));
    }


    /**
     * @Description 患教服务-发送患者列表导出
     */
    @ApiOperation("患教服务-发送患者列表导出")
    @PostMapping("/downloadSendPatientEduList")
    public BaseResponse<Void> downloadSendPatientEduList(@RequestHeader(value = "token") String token,
                                                        @RequestBody @Validated PatientEduDetailListQo conditionDto,
                                                         HttpServletResponse response){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Same pattern as the course-list export. The file is written straight to the response,
        // and the handler returns an empty success.
        iPatientEduService.downloadSendPatientEduList(conditionDto,response);
        return BaseResponse.success();
    }

    /**
     * @Description 患教服务-查询在线报名列表查询
     */
    @ApiOperation("患教服务-查询在线报名列表查询")
    @PostMapping("/queryOnlinePatientEduList")
    public BaseResponse<PageInfo<PatientOnlineEduListVo>> queryOnlinePatientEduList(@RequestHeader(value = "token") String token,
                                                                                @RequestBody @Validated PatientEduDetailListQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Returns a PageInfo page of PatientOnlineEduListVo; the paging fields come from the bound
        // PatientEduDetailListQo.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.queryOnlinePatientEduList(conditionDto));
    }

    /**
     * @Description 患教服务-查询在线报名列表导出
     */
    @ApiOperation("患教服务-查询在线报名列表导出")
    @PostMapping("/downloadOnlinePatientEduList")
    public BaseResponse<Void> downloadOnlinePatientEduList(@RequestHeader(value = "token") String token,
                                                         @RequestBody @Validated PatientEduDetailListQo conditionDto,
                                                           HttpServletResponse response){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        conditionDto.setUserId(tokenEntity.getId());
        // Export counterpart of the online sign-up list, taking the same query type and writing to
        // the servlet response.
        iPatientEduService.downloadOnlinePatientEduList(conditionDto,response);
        return BaseResponse.success();
    }

    /**
     * @Description 患教服务-报名/签到接口
     */
    @ApiOperation("患教服务-报名/签到接口")
    @PostMapping("/saveOrUpdateOnlinePatientInfo")
    public BaseResponse<Long> saveOrUpdateOnlinePatientInfo(@RequestHeader(value = "token") String token,
                                                            @RequestBody @Validated SignConditionQo conditionDto){
        // 解析userId
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // One endpoint handles both sign-up and check-in using SignConditionQo. The Long the
        // service returns is passed back unchanged.
        conditionDto.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientEduService.saveOrUpdateOnlinePatientInfo(conditionDto));
    }

    /**
     * 发送订阅模版消息
     * @param patientEduSendMessageQo 参数
     * @return 发送结果
     */
    @PostMapping("/send/message")
    @ApiOperation(value = "发送订阅模版消息", notes = "发送订阅模版消息")
    public BaseResponse<Boolean> sendMessage(@RequestBody PatientEduSendMessageQo patientEduSendMessageQo){

        // Takes only the request body, with no token header and no @Validated, so no user id is
        // stamped and the body goes to the service as received.
        return BaseResponse.success(iPatientEduService.sendMessage(patientEduSendMessageQo));
    }

}
