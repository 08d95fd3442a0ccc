/*
 * Receives outbound-call push callbacks and passes them to the call-log and call-recording
 * business services. callbackCdr converts the JSON body into a WxPushBoundBo and routes it by the
 * action request parameter: "cdr" stores a call log, "record" stores a recording, and any other
 * value is only logged. speechRecognition stores recognized text for a recording and replies with
 * code 0 and "success".
 */
package com.tormeria.patient.controller.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.pojo.bo.WxPushBoundBo;
import com.tormeria.patient.pojo.bo.WxPushBoundTextBo;
import com.tormeria.patient.pojo.dto.wx.WxOutDto;
import com.tormeria.patient.service.ICallLogBusiness;
import com.tormeria.patient.service.ICallRecordingBusiness;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RequestMapping("/api/OutBound")
@RestController
public class WxOutBoundController {

    private static final Logger log = LoggerFactory.getLogger(WxOutBoundController.class);

    /**
     * The comparisons put these constants on the left of equals, so a missing action (null) fails
     * both checks instead of throwing; matching is case-sensitive.
     */
    public static final String CDR = "cdr";

    public static final String RECORD = "record";

    @Autowired
    private ICallLogBusiness iCallLogBusiness;
    @Autowired
    private ICallRecordingBusiness iCallRecordingBusiness;


    @PostMapping("/v1/callbackCDR")
    @ApiOperation(value = "微信请求回访回调CDR",notes = "微信请求回访回调CDR")
    public void callbackCdr(@RequestBody JSONObject jsonObject,String action,String version)throws InterruptedException {
        // The raw body is logged before conversion, so the payload is recorded even if conversion
        // fails.
        log.info("===>微信回访回调原始数据,action:{},version:{},CDR对象原始数据:{}",action,version,jsonObject.toJSONString());

       WxPushBoundBo wxPushBoundBo= JSON.toJavaObject(jsonObject,WxPushBoundBo.class);
        log.info("===>微信回访回调对象:{}",JSONArray.toJSONString(wxPushBoundBo));

       //判断是一次呼叫的cdr
        if(CDR.equals(action)){
            log.info("微信请求===>判断为CDR");
            // 入库操作
            iCallLogBusiness.insertCallLog(wxPushBoundBo);
        }

        //判断是录音消息
        if(RECORD.equals(action)){
            log.info("微信请求===>判断为录音");
            iCallRecordingBusiness.insertCallRecording(wxPushBoundBo);
        }
    }


    @ResponseBody
    @RequestMapping(value = "/v1/speechRecognition", method = {RequestMethod.GET, RequestMethod.POST})
    @ApiOperation(value = "微信请求语音识别回调",notes = "微信请求语音识别回调")
    public WxOutDto speechRecognition(WxPushBoundTextBo wxPushBoundTextBo){
        log.info("微信请求回调===>语音识别回调:{}", JSONArray.toJSONString(wxPushBoundTextBo));
        iCallRecordingBusiness.insertCallRecordingText(wxPushBoundTextBo);
        // This reply is sent only when the insert returns without throwing.
        return new WxOutDto(0,"success");
    }

}
