/*
 * Serves the follow-up visit configuration endpoints under /api/follow/config: paged config lists,
 * config details, linked and trigger-time updates, status changes, per-store follow-up settings
 * and drug-specific follow-up rules. Validated handlers read constraint failures from
 * BindingResult and return the first field message as an error. Otherwise they forward the request
 * to IPatientFollowConfigBusiness, IPatientStoreBusiness or IHrSpecFollowConfigBusiness and wrap
 * the result with BaseResponse.success. The list endpoints first put the token's user id into the
 * query object. One GET endpoint skips the business layer: it reads tasks through
 * BiPatientFollowTaskDao and pushes them to FollowDelayedStartReceiver.
 */
package com.tormeria.patient.controller.follow;

import cn.hutool.core.bean.BeanUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.model.HrSpecFollowTask;
import com.tormeria.patient.pojo.vo.HrSpecFollowTaskVo;
import com.tormeria.patient.pojo.vo.PatientStoreVO;
import com.tormeria.patient.pojo.vo.follow.ChangeFollowConfigVO;
import com.tormeria.patient.pojo.vo.follow.ChangeTriggerTimeVO;
import com.tormeria.patient.pojo.vo.follow.FollowConfigVO;
import com.tormeria.patient.rabbitmq.FollowDelayedStartReceiver;
import com.tormeria.patient.service.IHrSpecFollowConfigBusiness;
import com.tormeria.patient.service.IPatientFollowConfigBusiness;
import com.tormeria.patient.service.IPatientStoreBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "回访配置")
@RequestMapping(value = "/api/follow/config")
@RestController
public class PatientFollowConfigController {
    @Autowired
    TokenUtil tokenUtil;


    @Autowired
    private IPatientFollowConfigBusiness patientFollowConfigBusiness;
    /**
     * Used only by the task-id endpoint, to register delayed follow-up tasks.
     */
    @Autowired
    private FollowDelayedStartReceiver followDelayedStartReceiver;
    /**
     * Read directly by the task-id endpoint to load each follow-up task by id.
     */
    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;
    @Autowired
    private IHrSpecFollowConfigBusiness ihrSpecFollowConfigBusiness;

    @Autowired
    private IPatientStoreBusiness iPatientStoreBusiness;

    @GetMapping("/manage/v1/test")
    @ApiOperation(value = "测试", notes = "测试")
    public void addFollowDelayedMedicineReceiver(@RequestParam("taskId") String taskIds) {
        // The parameter is a comma-separated list: "t1,t2" yields two ids, each handled in order.
        // No trimming is done, so "t1, t2" passes " t2" with its leading space.
        String[] split = taskIds.split(",");
        for (int i = 0; i < split.length; i++) {
            PatientFollowTaskBO patientFollowTaskByPid = biPatientFollowTaskDao.getPatientFollowTaskByPid(split[i]);
            VisitTasBO visitTasBO = new VisitTasBO();
            // Hutool copies the properties whose names match from the loaded task into the
            // VisitTasBO the receiver expects; VisitTasBO properties with no match stay unset.
            BeanUtil.copyProperties(patientFollowTaskByPid, visitTasBO);
            // Each task is handed on as soon as it is copied, so a failure partway through leaves
            // the earlier ids already registered.
            followDelayedStartReceiver.addFollowDelayedMedicineReceiver(visitTasBO);
        }

    }


    /**
     * 获取回访配置
     *
     * @param followConfigVO
     * @param bindingResult
     * @return
     */
    @PostMapping("/manage/v1/callback")
    @ApiOperation(value = "获取回访配置【可根据品牌区别回访配置（当前默认品牌）】", notes = "获取回访配置")
    public BaseResponse<PageInfo<PatientFollowConfigBO>> getCallbackConfiguration(@RequestHeader(value = "token",required = true) String token,@RequestBody @Valid FollowConfigVO followConfigVO, BindingResult bindingResult) {
        // Spring fills BindingResult instead of throwing on @Valid failures, and only the first
        // field error's message reaches the client.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id always comes from the token and overwrites any value in the body, so the
        // business layer receives the caller's id rather than one the client chose.
        followConfigVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(patientFollowConfigBusiness.getCallbackConfiguration(followConfigVO));
    }


    /**
     * 回访配置详情
     *
     * @param followConfigVO
     * @param bindingResult
     * @return
     */
    @PostMapping("/manage/v1/callback/details")
    @ApiOperation(value = "查询回访配置详情", notes = "获取回访配置")
    public BaseResponse<PatientFollowConfigBO> getCallbackConfigDetails(@RequestBody @Valid FollowConfigVO followConfigVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Unlike the list endpoint, no token is read here, so the details query carries only what
        // the client put in the body.
        return BaseResponse.success(patientFollowConfigBusiness.getCallbackConfigDetails(followConfigVO));
    }


    /**
     * 修改回访配置
     *
     * @param changeFollowConfigVO
     * @param bindingResult
     * @return
     */
    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/callback/update")
    @ApiOperation(value = "修改回访配置-联动", notes = "修改回访配置-联动")
    public BaseResponse<String> updateCallbackConfig(@RequestBody @Valid ChangeFollowConfigVO changeFollowConfigVO,
                                                     BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Applies the linked config change and returns the business layer's string as the data of
        // a success response.
        return BaseResponse.success(patientFollowConfigBusiness.updateCallbackConfig(changeFollowConfigVO));
    }

    /**
     * Tagged with the option key drug-study-server-config, unlike the follow-edit-option key on
     * the other update endpoints here.
     */
    @OptionAuthProcess("drug-study-server-config")
    @PostMapping("/manage/v1/callback/updateTime")
    @ApiOperation(value = "修改回访配置-修改触发时间", notes = "修改回访配置-普通修改")
    public BaseResponse<String> updateGeneralCallbackConfig(@RequestBody @Valid ChangeTriggerTimeVO changeTriggerTimeVO,
                                                            BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Uses updateTimeConfig, a business method separate from the linked update, with its own
        // request type ChangeTriggerTimeVO.
        return BaseResponse.success(patientFollowConfigBusiness.updateTimeConfig(changeTriggerTimeVO));
    }

    /**
     * 修改回访项状态
     *
     * @param followConfigVO
     * @param bindingResult
     * @return
     */
    @OptionAuthProcess("follow-edit-option")
    @PostMapping("/manage/v1/callback/updatestatus")
    @ApiOperation(value = "修改回访项状态", notes = "修改回访配置")
    public BaseResponse<String> updateStatusCallbackConfig(@RequestBody @Valid FollowConfigVO followConfigVO,
                                                           BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }

        // Reuses FollowConfigVO, the same type as the list and detail queries, to carry the status
        // change.
        return BaseResponse.success(patientFollowConfigBusiness.updateStatusCallbackConfig(followConfigVO));
    }


    /**
     * 药事回访门店列表
     *
     * @param patientStoreVO
     * @param bindingResult
     * @return
     */
    @PostMapping("/manage/v1/storeList")
    @ApiOperation(value = "药事回访门店列表", notes = "药事回访门店列表")
    public BaseResponse<PageInfo<PatientStoreBO>> getStoreList(@RequestHeader(value = "token",required = true) String token,@RequestBody @Valid PatientStoreVO patientStoreVO, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // As with the config list, the store list is handed the token's user id in place of any
        // value the client sent.
        patientStoreVO.setUserId(tokenEntity.getId());
        return BaseResponse.success(iPatientStoreBusiness.getStoreList(patientStoreVO));
    }


    @PostMapping("/manage/v1/updateStoreStatus")
    @ApiOperation(value = "修改门店回访设置", notes = "修改门店回访设置")
    public BaseResponse<Integer> updateStoreStatus(@RequestBody PatientStoreVO patientStoreVO) {

        return BaseResponse.success(iPatientStoreBusiness.updateStoreStatus(patientStoreVO));
    }


    /**
     * 特殊回访规则详情
     */
    @GetMapping("/spec/v1/specConfigDetail")
    @ApiOperation(value = "特殊回访规则详情", notes = "特殊回访规则详情")
    public BaseResponse<HrSpecFollowTaskVo> specConfigDetail(@RequestParam(value = "drugId") String drugId) {
        // Looks up the special rule by drug id alone; because drugId is a required parameter,
        // Spring rejects requests without it before this runs.
        return BaseResponse.success(ihrSpecFollowConfigBusiness.specConfigDetail(drugId));
    }


    /**
     * 修改特殊回访规则
     */
    @PostMapping("/spec/v1/updateSpecConfigByDrugId")
    @ApiOperation(value = "修改特殊回访规则", notes = "修改特殊回访规则")
    public BaseResponse<Integer> updateSpecConfigByDrugId(@RequestBody HrSpecFollowTask hrSpecFollowTask) {
        // Binds the request straight to the HrSpecFollowTask model without validation and returns
        // the business layer's integer result.
        return BaseResponse.success(ihrSpecFollowConfigBusiness.updateSpecConfigByDrugId(hrSpecFollowTask));
    }


}
