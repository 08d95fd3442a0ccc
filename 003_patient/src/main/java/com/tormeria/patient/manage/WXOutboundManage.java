/*
 * Wraps single calls to Tencent Cloud SDK services. CccClient covers staff, login tokens, staff
 * status and skill groups, and AsrClient creates a recording-recognition task. Every method
 * follows the same path: build a Credential and endpoint from the WxOutBoundVO, create a fresh
 * client with an empty region string, fill one request object, call the SDK, log and return the
 * raw response. No client or credential is cached and no state is shared, so the methods are
 * independent and can be called in any order. A TencentCloudSDKException is logged at info level
 * and replaced by a BusinessException with a fixed message. Other runtime exceptions pass through
 * unchanged.
 */
package com.tormeria.patient.manage;

import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.vo.main.wx.WxOutBoundVO;
import com.tencentcloudapi.asr.v20190614.AsrClient;
import com.tencentcloudapi.asr.v20190614.models.CreateRecTaskRequest;
import com.tencentcloudapi.asr.v20190614.models.CreateRecTaskResponse;
import com.tencentcloudapi.ccc.v20200210.CccClient;
import com.tencentcloudapi.ccc.v20200210.models.BindStaffSkillGroupListRequest;
import com.tencentcloudapi.ccc.v20200210.models.BindStaffSkillGroupListResponse;
import com.tencentcloudapi.ccc.v20200210.models.CreateSDKLoginTokenRequest;
import com.tencentcloudapi.ccc.v20200210.models.CreateSDKLoginTokenResponse;
import com.tencentcloudapi.ccc.v20200210.models.CreateStaffRequest;
import com.tencentcloudapi.ccc.v20200210.models.CreateStaffResponse;
import com.tencentcloudapi.ccc.v20200210.models.DescribeSkillGroupInfoListRequest;
import com.tencentcloudapi.ccc.v20200210.models.DescribeSkillGroupInfoListResponse;
import com.tencentcloudapi.ccc.v20200210.models.DescribeStaffInfoListRequest;
import com.tencentcloudapi.ccc.v20200210.models.DescribeStaffInfoListResponse;
import com.tencentcloudapi.ccc.v20200210.models.DescribeStaffStatusMetricsRequest;
import com.tencentcloudapi.ccc.v20200210.models.DescribeStaffStatusMetricsResponse;
import com.tencentcloudapi.ccc.v20200210.models.SeatUserInfo;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * 微信外呼
 **/
@Slf4j
@Component
public class WXOutboundManage {


    /**
     * 获取座席信息列表
     */
    public DescribeStaffInfoListResponse getTheSeatInformationList(WxOutBoundVO wxOutBoundVO) {
        try {
            // Secret id and key are read from the VO on every call, so each invocation can target
            // a different account. Nothing is reused between calls.
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            // The endpoint also comes from the VO, and the same VO field feeds both CccClient and
            // AsrClient calls. The caller must therefore supply the host matching the service
            // being called.
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            DescribeStaffInfoListRequest req = new DescribeStaffInfoListRequest();
            // SdkAppId selects the contact-center application whose staff are listed.
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            // Page size and page number pass straight through with no defaults or range checks
            // here. Null or out-of-range values are left for the SDK or service to handle.
            req.setPageSize(wxOutBoundVO.getPageSize());
            req.setPageNumber(wxOutBoundVO.getPageNumber());
            // 返回的resp是一个DescribeStaffInfoListResponse的实例，与请求对象对应
            DescribeStaffInfoListResponse resp = client.DescribeStaffInfoList(req);
            // 输出json格式的字符串回包
            log.info("获取坐席信息列表 : {}", DescribeStaffInfoListResponse.toJsonString(resp));
            // The full SDK response object is returned unchanged, and callers read its fields
            // directly.
            return resp;
        } catch (TencentCloudSDKException e) {
            // The SDK error text survives only in this log line. The BusinessException below
            // carries a fixed message and no cause.
            log.info("获取坐席信息列表错误 : {}", e.toString());
            // 抛异常
            throw new BusinessException("获取坐席信息异常");
        }
    }


    /**
     * 生成外呼token
     */
    public CreateSDKLoginTokenResponse getOutBoundToken(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            CreateSDKLoginTokenRequest req = new CreateSDKLoginTokenRequest();
            // The seat user id names the staff member the token is issued for. Together with
            // SdkAppId it is the only input read from the VO besides credentials and endpoint.
            req.setSeatUserId(wxOutBoundVO.getSeatUserId());
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            // 返回的resp是一个CreateSDKLoginTokenResponse的实例，与请求对象对应
            CreateSDKLoginTokenResponse resp = client.CreateSDKLoginToken(req);
            // 只记录请求ID，不输出token本身
            log.info("生成外呼tocken, requestId : {}", resp.getRequestId());
            return resp;
        } catch (TencentCloudSDKException e) {
            // Logged at info rather than error level, like the other catch blocks in this class.
            log.info("生成tocken错误 : {}", e.toString());
            // 抛异常
            throw new BusinessException("生成tocken异常");
        }
    }


    /**
     * 获取座席实时状态
     */
    public DescribeStaffStatusMetricsResponse getExampleOfObtaining(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            DescribeStaffStatusMetricsRequest req = new DescribeStaffStatusMetricsRequest();
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            // The staff list from the VO limits which staff the status metrics are requested for.
            req.setStaffList(wxOutBoundVO.getStaffList());
            // 返回的resp是一个DescribeStaffStatusMetricsResponse的实例，与请求对象对应
            DescribeStaffStatusMetricsResponse resp = client.DescribeStaffStatusMetrics(req);
            // 输出json格式的字符串回包
            log.info("获取坐席实时状态 : {}", DescribeStaffStatusMetricsResponse.toJsonString(resp));
            return resp;
        } catch (TencentCloudSDKException e) {
            // Uses the same log text as the success path, so only the logged exception string
            // tells the two apart.
            log.info("获取坐席实时状态 : {}", e.toString());
            // 抛异常
            throw new BusinessException("获取坐席实时状态异常");
        }
    }

    /**
     * 增加客服
     */
    public CreateStaffResponse newCustomerService(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            CreateStaffRequest req = new CreateStaffRequest();
            // Only SdkAppId is taken from the VO. The staff record built below is fixed in code,
            // so every call submits the same name, mail, staff number and nick.
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            // The array holds exactly one SeatUserInfo, so each call requests one staff entry.
            SeatUserInfo[] seatUserInfos1 = new SeatUserInfo[1];
            SeatUserInfo seatUserInfo1 = new SeatUserInfo();
            seatUserInfo1.setName("开发测试10");
            seatUserInfo1.setMail("202023");
            seatUserInfo1.setStaffNumber("221017005");
            seatUserInfo1.setNick("昵称10");
            seatUserInfos1[0] = seatUserInfo1;
            // The staffs array must be fully populated before the request is sent, because the SDK
            // serialises it as given.
            req.setStaffs(seatUserInfos1);
            // 返回的resp是一个CreateStaffResponse的实例，与请求对象对应
            CreateStaffResponse resp = client.CreateStaff(req);
            // 输出json格式的字符串回包
            log.info("新增客服 : {}", CreateStaffResponse.toJsonString(resp));
            return resp;
        } catch (TencentCloudSDKException e) {
            // The thrown message is the bare operation name, with no error detail.
            log.info("新增客服 : {}", e.toString());
            // 抛异常
            throw new BusinessException("新增客服");
        }
    }


    /**
     * 获取技能组
     */
    public DescribeSkillGroupInfoListResponse acquireSkillGroup(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            DescribeSkillGroupInfoListRequest req = new DescribeSkillGroupInfoListRequest();
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            // Paging works as in getTheSeatInformationList: values pass through from the VO
            // unchecked.
            req.setPageSize(wxOutBoundVO.getPageSize());
            req.setPageNumber(wxOutBoundVO.getPageNumber());
            // 返回的resp是一个DescribeSkillGroupInfoListResponse的实例，与请求对象对应
            DescribeSkillGroupInfoListResponse resp = client.DescribeSkillGroupInfoList(req);
            // 输出json格式的字符串回包
            log.info("获取技能组 : {}", DescribeSkillGroupInfoListResponse.toJsonString(resp));
            return resp;
        } catch (TencentCloudSDKException e) {
            // Failures surface to callers as a BusinessException with a fixed message. The SDK
            // error appears only in this log.
            log.info("获取技能组 : {}", e.toString());
            // 抛异常
            throw new BusinessException("获取技能组异常");
        }
    }


    /**
     * 为座席增加技能分组权限关联
     */
    public BindStaffSkillGroupListResponse addPermissionToAssociate(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            CccClient client = new CccClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            BindStaffSkillGroupListRequest req = new BindStaffSkillGroupListRequest();
            // Apart from SdkAppId, the binding request is fixed in code. The staff e-mail and
            // skill-group ids below do not come from the VO.
            req.setSdkAppId(wxOutBoundVO.getSdkAppId());
            req.setStaffEmail("staff@mail.example");
            // The ids are set as a Long array. They replace whatever the request held, not a
            // per-call list.
            Long[] skillGroupList1 = {9959L, 9960L};
            req.setSkillGroupList(skillGroupList1);
            // 返回的resp是一个BindStaffSkillGroupListResponse的实例，与请求对象对应
            BindStaffSkillGroupListResponse resp = client.BindStaffSkillGroupList(req);
            // 输出json格式的字符串回包
            log.info("增加权限关联客服 : {}", BindStaffSkillGroupListResponse.toJsonString(resp));
            return resp;
        } catch (TencentCloudSDKException e) {
            // Logged at info level, and the original exception is dropped from the thrown
            // BusinessException.
            log.info("增加权限关联客服错误 : {}", e.toString());
            // 抛异常
            throw new BusinessException("增加权限关联客服异常");
        }
    }

    /**
     * 创建录音文件识别任务
     */

    public CreateRecTaskResponse recordingToText(WxOutBoundVO wxOutBoundVO) {
        try {
            // 实例化一个认证对象，入参需要传入腾讯云账户secretId，secretKey
            Credential cred = new Credential(wxOutBoundVO.getSecretId(), wxOutBoundVO.getSecretKey());
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            httpProfile.setEndpoint(wxOutBoundVO.getEndpoint());
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            AsrClient client = new AsrClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            CreateRecTaskRequest req = new CreateRecTaskRequest();
            // Engine model, channel count, result text format and source type are constants here.
            // Only the callback URL and the audio URL vary with the VO.
            req.setEngineModelType("8k_zh");
            req.setChannelNum(2L);
            req.setResTextFormat(2L);
            req.setSourceType(0L);
            // The VO getter is spelled getCllbackUrl. The service is handed this URL as the
            // callback for the recognition result.
            req.setCallbackUrl(wxOutBoundVO.getCllbackUrl());
            req.setUrl(wxOutBoundVO.getUrl());
            // 返回的resp是一个CreateRecTaskResponse的实例，与请求对象对应
            CreateRecTaskResponse resp = client.CreateRecTask(req);
            // Unlike the other methods, the response is returned without being logged. Callers get
            // the task-creation reply, not the recognised text.
            return resp;
        } catch (TencentCloudSDKException e) {
            // Failures here are logged and rethrown the same way as in the CccClient methods,
            // despite using AsrClient.
            log.info("请求微信获取语音识别异常 : {}", e.toString());
            // 抛异常
            throw new BusinessException("请求微信获取语音识别异常");
        }
    }

}
