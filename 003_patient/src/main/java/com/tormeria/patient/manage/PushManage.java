/*
 * Sends an SMS through a remote push service. iSMSPush first calls getClientCode to fetch the
 * app's "sms" configuration from a user service, then takes a client code out of that
 * configuration's JSON. It then posts the SMS request as JSON and maps the reply onto SmsResultBO.
 * Both calls build their URL from the NodeConfig address and go through HttpUtils.doPost with a
 * UTF-8 JSON body. Both methods catch every exception, log it and return null, so callers must
 * treat null as failure.
 */
package com.tormeria.patient.manage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.dto.UcConfigurationDTO;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.tormeria.patient.common.config.NodeConfig;
import com.tormeria.patient.common.enums.ReturnCodeEnum;
import com.tormeria.patient.pojo.bo.SmsResultBO;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.push.pojo.alisms.AliSmsSendAuthCodeReqPhoneVO;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Service;

/**
 * @description: 短信推送业务处理类
 **/
@Service
@EnableAsync
public class PushManage {


    private static final Logger log = LoggerFactory.getLogger(PushManage.class);


    /**
     * Supplies the base address that both endpoint paths are appended to.
     */
    @Autowired
    private NodeConfig nodeConfig;

    /**
     * 短信推送
     *
     * @param appSdkType  应用类型
     * @param appCode 应用code
     * @param signCode   短信签名code
     * @param templateCode   短信模板code
     * @param phone  手机号
     * @param param   参数
     * @return 推送结果，异常时返回null
     */
    public SmsResultBO iSMSPush(String appSdkType, String appCode, String signCode, String templateCode, String phone, Map param){
        log.info("======>短信推送appSdkType={},appCode={},signCode={},templateCode={},phone={},param={}",appSdkType,appCode,signCode,templateCode,phone, JSON.toJSONString(param));
        String url = new StringBuffer(nodeConfig.getAddress()).append("cloud/push/alismsapi/sendAuthCodeWithPhone").toString();
        log.info("短信推送url----------->{}",url);
        try {
            AliSmsSendAuthCodeReqPhoneVO aliSmsSendAuthCodeReqPhoneVO=new AliSmsSendAuthCodeReqPhoneVO();
            aliSmsSendAuthCodeReqPhoneVO.setAppSdkType(appSdkType);
            // The lookup always asks for the "sms" type. It runs inside the try, so a null or
            // unreadable configuration ends as a logged exception and a null result.
            UcConfigurationVO configurationVO=getClientCode(appCode,"sms");
            // The configuration's clientCode field is itself a JSON string, so it is parsed again
            // and its "clientCode" key becomes the SMS app code.
            String clientCode = JSONObject.parseObject(configurationVO.getClientCode()).getString("clientCode");
            aliSmsSendAuthCodeReqPhoneVO.setSmsAppCode(clientCode);
            aliSmsSendAuthCodeReqPhoneVO.setSignCode(signCode);
            aliSmsSendAuthCodeReqPhoneVO.setTemplateCode(templateCode);
            aliSmsSendAuthCodeReqPhoneVO.setPhone(phone);
            aliSmsSendAuthCodeReqPhoneVO.setParams(param);
            log.info("=======>短信推送参数----->{}",JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO));
            // Blocks until the push service replies, and the reply is converted straight to
            // SmsResultBO with no status check here. Whether the send succeeded must therefore be
            // read from fields of the returned object.
            String httpResult = HttpUtils.doPost(url,JSON.toJSONString(aliSmsSendAuthCodeReqPhoneVO), Consts.UTF_8.name(),ContentType.APPLICATION_JSON.getMimeType());
            log.info("=======>短信推送返回结果----->{}",httpResult);
            JSONObject jsonObject=JSON.parseObject(httpResult);
            SmsResultBO smsResultResultBO = JSON.toJavaObject(jsonObject,SmsResultBO.class);
            return smsResultResultBO;
        }catch (Exception e){
            // Any failure, whether in the lookup, the JSON parsing or the HTTP post, ends here
            // with null rather than a thrown exception.
            log.error("=======>短信推送 - 获取异常", e);
            return null;
        }
    }

    /**
     * 获取推送client_code参数
     * @param appCode
     * @param type
     * @return
     */
    public UcConfigurationVO getClientCode(String appCode,String type){
        log.info("获取推送client_code参数======>appCode={},type={}",appCode,type);
        try {
            // Posts appCode and type to the user service's configuration detail endpoint.
            String url = new StringBuffer(nodeConfig.getAddress()).append("/cloud/doctoruser/configuration/getdetail").toString();
            log.info("获取推送client_code的url----------->{}",url);
            UcConfigurationDTO ucConfigurationDTO=new UcConfigurationDTO();
            ucConfigurationDTO.setAppCode(appCode);
            ucConfigurationDTO.setType(type);
            log.info("=======>获取推送client_code参数----->{}", JSON.toJSONString(ucConfigurationDTO));
            String httpResult = HttpUtils.doPost(url,JSON.toJSONString(ucConfigurationDTO), Consts.UTF_8.name(),ContentType.APPLICATION_JSON.getMimeType());
            log.info("=======>获取推送client_code返回结果----->{}",httpResult);
            // A configuration is returned only when the body is non-empty, its "code" equals
            // ReturnCodeEnum.SUCCEED, and "data" is a JSON object.
            if (StringUtils.isNotEmpty(httpResult)){
                if (ReturnCodeEnum.SUCCEED.getValue().equals(JSONObject.parseObject(httpResult).getString("code"))){
                    //data的json数据转换成对象
                    if (null==JSONObject.parseObject(httpResult).getJSONObject("data")){
                        return null;
                    }
                    // The body is parsed once more, and only its "data" node is bound onto
                    // UcConfigurationVO.
                    UcConfigurationVO ucConfigurationVO= JSONObject.parseObject(JSONObject.parseObject(httpResult).getString("data"),UcConfigurationVO.class);
                    return ucConfigurationVO;
                }
            }
        }catch (Exception e){
            log.error("=======>获取推送client_code - 获取异常", e);
            return null;
        }
        // Reached for an empty body or a code other than success.
        return null;
    }

}
