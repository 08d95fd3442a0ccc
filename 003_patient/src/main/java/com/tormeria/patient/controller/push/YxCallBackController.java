/*
 * Handles callbacks from the call center and exposes small helpers around it. callback converts
 * the JSON body to a CallBackReqBo and dispatches on its numeric cmd. Code 1001 updates the call
 * status by callSid. Code 1003 first updates the call log and then inserts a recording from the
 * same object. Code 1005 is only logged. getCallStatus reads a stored status string by session id.
 * The two ecp endpoints forward a number, and for activation also a captcha, to
 * YiXinCallCenterClient and wrap its ResponseData.
 */
package com.tormeria.patient.controller.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.callcenter.CallBackReqBo;
import com.tormeria.patient.pojo.bo.callcenter.ResponseData;
import com.tormeria.patient.service.ICallLogBusiness;
import com.tormeria.patient.service.ICallRecordingBusiness;
import com.tormeria.patient.service.yxcall.YiXinCallCenterClient;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Desc 翼信云呼叫中心回调请求的接口
 **/

@CrossOrigin
@RequestMapping("/api/callCenter")
@RestController
public class YxCallBackController {

    private static final Logger log = LoggerFactory.getLogger(YxCallBackController.class);

    /**
     * cmd codes this controller recognises. Any other code passes all three checks and is only
     * logged.
     */
    private static final int call_status_cmd = 1001;

    private static final int call_result_cmd = 1003;

    private static final int caller_record_cmd = 1005;



    @Autowired
    private ICallLogBusiness iCallLogBusiness;
    @Autowired
    private ICallRecordingBusiness iCallRecordingBusiness;
    @Resource
    private YiXinCallCenterClient yiXinCallCenterClient;



    @PostMapping("/v1/callback")
    @ApiOperation(value = "翼信云呼叫回调",notes = "翼信云呼叫状态回调")
    public void callback(@RequestBody JSONObject jsonObject)throws InterruptedException {
        log.info("===>翼信云呼叫回调原始数据:{}",jsonObject.toJSONString());

        CallBackReqBo callBackReqBo= JSON.toJavaObject(jsonObject,CallBackReqBo.class);

        // If conversion yields null, the callback is dropped without an error.
        if(null == callBackReqBo){
            return;
        }
        log.info("===>翼信云呼叫回调对象:{}", JSONArray.toJSONString(callBackReqBo));

        // 1001 一次呼叫中，呼叫状态变更
        if(call_status_cmd == callBackReqBo.getCmd()){
            log.info("翼信云呼叫中心回调请求===>判断为状态回调");
            // A status callback must carry an entry, whose status is stored against the log found
            // by callSid.
            iCallLogBusiness.updateCallStatus(callBackReqBo.getCallSid(),callBackReqBo.getEntry().getStatus());
        }

        //1003 一次呼叫结束后，生成话单
        if(call_result_cmd == callBackReqBo.getCmd()){
            log.info("翼信云呼叫中心回调请求===>判断为话单回调");
            // Both services receive the whole request object. The log update comes before the
            // recording insert.
            iCallLogBusiness.updateCallLogByYxCallBack(callBackReqBo);
            iCallRecordingBusiness.insertCallRecordByYxCallBack(callBackReqBo);
        }

        //1005 主叫话单，仅记录日志
        if(caller_record_cmd == callBackReqBo.getCmd()){
            // Nothing is stored for this code, only the log line.
            log.info("翼信云呼叫中心回调请求===>判断为主叫话单回调");

        }

    }

    @GetMapping("/v1/getCallStatus")
    @ApiOperation(value = "查询呼叫状态",notes = "查询呼叫状态")
    public BaseResponse<String> getCallStatus(@RequestParam String callId){
        // callId is used as the session id of the stored call log. Whatever string comes back is
        // wrapped in success.
        String statusStrBySessionId = iCallLogBusiness.getCallLogStatusStrBySessionId(callId);
        return BaseResponse.success(statusStrBySessionId);
    }


    @GetMapping("/v1/sendActivateEcpCaptcha")
    @ApiOperation(value = "激活号码,发验证码",notes = "激活号码,发验证码")
    public BaseResponse<ResponseData> sendActivateEcpCaptcha(@RequestParam String ecpNum){
        // Each request asks the client to send a captcha for the given number. Its ResponseData is
        // returned inside BaseResponse.success without being inspected.
        return BaseResponse.success(yiXinCallCenterClient.sendActivateEcpCaptcha(ecpNum));
    }

    @GetMapping("/v1/activateEcp")
    @ApiOperation(value = "激活号码",notes = "激活号码")
    public BaseResponse<ResponseData> sendActivateEcpCaptcha(@RequestParam String ecpNum,@RequestParam String captcha){
        return BaseResponse.success(yiXinCallCenterClient.activateEcp(ecpNum,captcha));
    }


}
