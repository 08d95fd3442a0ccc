/*
 * Serves SMS record listing and export under /api/smsRecord. Both handlers resolve the token
 * header to a user id through TokenUtil, write it onto the SmsRecordVo and pass that object to
 * ISmsRecordBusiness. The list handler returns a PageInfo page in a success envelope. The export
 * returns nothing and leaves the output to the business call that writes to the servlet response.
 */
package com.tormeria.patient.controller.follow;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.annotation.OptionAuthProcess;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.SmsRecordDto;
import com.tormeria.patient.pojo.vo.SmsRecordVo;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 短信记录
 */
@Api(tags = "短信记录")
@RequestMapping("/api/smsRecord")
@RestController
public class SmsRecordController {

    @Autowired
    TokenUtil tokenUtil;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;

    /**
     * 短信记录列表
     */
    @PostMapping("/manage/v1/getList")
    @ApiOperation(value = "短信记录列表", notes = "短信记录列表")
    public BaseResponse<PageInfo<SmsRecordDto>> getlist(@RequestHeader("token") String token,
                                                        @RequestBody @Valid SmsRecordVo smsRecordVo, BindingResult bindingResult) {

        // BindingResult follows the @Valid body directly, so validation errors land here rather
        // than being thrown, and the first field error's message is returned before any token
        // lookup happens.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The user id comes from the token, not the request body, and overwrites any value the
        // client sent.
        smsRecordVo.setUserId(tokenEntity.getId());
        return BaseResponse.success(iSmsRecordBusiness.getSmsRecordList(smsRecordVo));
    }

    /**
     * 导出短信记录
     */
    @OptionAuthProcess("drug-study-sms-template")
    @PostMapping("/manage/v1/exportList")
    @ApiOperation(value = "导出短信记录", notes = "导出短信记录")
    public void getexportlist(@RequestHeader("token") String token, @RequestBody @Valid SmsRecordVo smsRecordVo, HttpServletResponse response, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        smsRecordVo.setUserId(tokenEntity.getId());
        // The method is void and takes the servlet response, so whatever the export writes through
        // that response is the whole reply body.
        iSmsRecordBusiness.excelSmsRecordList(smsRecordVo, response);
    }
}
