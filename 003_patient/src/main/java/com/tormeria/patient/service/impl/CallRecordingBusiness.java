/*
 * Saves call-recording rows that arrive from two kinds of callback, copies each recording's audio
 * into object storage, and asks Tencent Cloud ASR for a transcript; a later callback then attaches
 * that transcript. insertCallRecording and insertCallRecordByYxCallBack follow the same path: skip
 * the call if a row for it already exists, build a row in initial status, upload the audio under a
 * Redis lock shared by both methods with up to three attempts, request recognition, then insert.
 * The task id stored at insert time is the key insertCallRecordingText uses to find the row again.
 * The two read methods pass through to the DAO, and the list is paged with PageHelper.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.config.NodeConfig;
import com.tormeria.patient.common.config.WXOutBoundConfig;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiCallRecordingDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXOutboundManage;
import com.tormeria.patient.pojo.bo.CallRecordingBO;
import com.tormeria.patient.pojo.bo.WxPushBoundBo;
import com.tormeria.patient.pojo.bo.WxPushBoundTextBo;
import com.tormeria.patient.pojo.bo.callcenter.CallBackReqBo;
import com.tormeria.patient.pojo.qo.CallRecordingQO;
import com.tormeria.patient.pojo.vo.main.wx.WxOutBoundVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICallRecordingBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.ValidateMatch;
import com.tormeria.patient.utils.oss.OssManageUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tencentcloudapi.asr.v20190614.models.CreateRecTaskResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class CallRecordingBusiness implements ICallRecordingBusiness {

  private static final Logger log = LoggerFactory.getLogger(CallRecordingBusiness.class);
  /**
   * Key read from the map that OssManageUtil.uploadArchiveByUrl returns. If the key is absent,
   * ossUrl is set to null and no error is raised.
   */
  public static final String URLPATH= "urlpath";
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Used only for the atomic setIfAbsent that takes the upload lock; redisUtil deletes the same
     * key to free it.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    @Autowired
    private BiCallRecordingDao biCallRecordingDao;

    @Autowired
    private NodeConfig nodeConfig;
    @Autowired
    private WXOutboundManage wxOutboundManage;

    @Autowired
    private WXOutBoundConfig wxOutBoundConfig;


    @Override
    public CallRecordingBO getCallRecordingById(Long callRecordingId) {
        CallRecordingBO callRecordingBO = biCallRecordingDao.getCallRecordingByPid(callRecordingId);
        return callRecordingBO;
    }

    @Override
    public PageInfo<CallRecordingBO> getCallRecordingList(PageVO pageVO, CallRecordingQO callRecordingQO) {
        // PageHelper.startPage applies to the next query on this thread, so it must stay directly
        // before the DAO call. intValue throws NullPointerException if the page index or size is
        // null.
        PageHelper.startPage(pageVO.getPageIndex().intValue(), pageVO.getPageSize().intValue());
        List<CallRecordingBO> callRecordingBOList = biCallRecordingDao.getCallRecordingList(callRecordingQO);
        PageInfo<CallRecordingBO> callRecordingBOPageInfo = new PageInfo<CallRecordingBO>(callRecordingBOList);
        return callRecordingBOPageInfo;
    }

    @Override
    public void insertCallRecording(WxPushBoundBo wxPushBoundBo) throws InterruptedException {
        log.info("新增通话录音记录");
        // For a plain bean, Spring's ObjectUtils.isEmpty is true only for null.
        if (ObjectUtils.isEmpty(wxPushBoundBo)) {
            log.error("新增通话录音记录失败，参数空");
            throw new BusinessException("新增通话录音记录失败");
        }
        // A repeated push for the same session and record ids returns without error, so the
        // callback can be delivered more than once without making duplicate rows.
        CallRecordingBO callRecordingBySessionId = biCallRecordingDao.getCallRecordingBySessionId(wxPushBoundBo.getSessionId(), wxPushBoundBo.getRecordId());
        if(!ObjectUtils.isEmpty(callRecordingBySessionId)){
            log.info("通话录音已存在,sessionId:{}",wxPushBoundBo.getSessionId());
            return ;
        }
        CallRecordingBO callRecordingBO = new CallRecordingBO();
        callRecordingBO.setCallRecordingId(UUIDUtils.getUUID());
        callRecordingBO.setSessionId(wxPushBoundBo.getSessionId());
        callRecordingBO.setRecordId(wxPushBoundBo.getRecordId());
        callRecordingBO.setRecordTimestamp(DateUtils.getDateToString(wxPushBoundBo.getTimestamp()));
        callRecordingBO.setEndpointUser(wxPushBoundBo.getEndpointUser());
        callRecordingBO.setRecordURL(wxPushBoundBo.getRecordURL());
        callRecordingBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // With an empty recordURL the row is still inserted, but with no ossUrl and no taskId.
        if(!StringUtil.isEmpty(wxPushBoundBo.getRecordURL())){
            // The attempt count runs from 1 to 3, and success sets it to 4 to leave the loop.
            // Example: attempt 1 fails, the thread sleeps 3 s and the count becomes 2; attempt 2
            // succeeds and the count becomes 4. After three failures the count is also 4, and the
            // row is saved without ossUrl and without throwing.
            int retryCount =1;
            while (retryCount<= 3){
                // Reset on each attempt so the finally block deletes the key only when this
                // attempt set it.
                boolean locked = false;
                try{
                    log.info("===>录音文件转存oss:{}",wxPushBoundBo.getRecordURL());
                    // wait until no other upload holds the shared lock, and take it in the same step; it lapses
                    // after ten minutes, well past one upload, should the holder stop before freeing it
                    while (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent("byh-patient-platform:upload_file_lock:","1",10L,TimeUnit.MINUTES))){
                        // This wait has no limit beyond the key's ten-minute expiry. An interrupt
                        // here is caught below and counts as a failed attempt.
                        Thread.sleep(500);
                    }
                    locked = true;
                    Map<String, Object> stringObjectMap = OssManageUtil.uploadArchiveByUrl(wxPushBoundBo.getRecordURL());
                    callRecordingBO.setOssUrl((String) stringObjectMap.get(URLPATH));
                    retryCount =4;
                }catch (Exception e){
                    log.info("===>录音文件转存oss错误"+e);
                    log.info("===>3秒后重试,重试次数:"+retryCount);
                    // This sleep sits outside the try, so an interrupt here leaves the method as
                    // InterruptedException and no row is inserted.
                    Thread.sleep(3000);
                    retryCount++;
                } finally {
                    // free the lock only if this attempt took it
                    if (locked) {
                        redisUtil.del("byh-patient-platform:upload_file_lock:");
                    }
                }

            }
            // Recognition is skipped when endpointUser is empty or passes
            // ValidateMatch.isMobileSimple. It uses the original recordURL, not the OSS copy, so
            // it is requested even when every upload attempt failed.
            if (!StringUtil.isEmpty(wxPushBoundBo.getEndpointUser()) && !ValidateMatch.isMobileSimple(wxPushBoundBo.getEndpointUser())){
                try{
                    log.info("录音文件转文字识别");
                    WxOutBoundVO wxOutBoundVO = new WxOutBoundVO();
                    wxOutBoundVO.setSecretId(wxOutBoundConfig.getSecretId());
                    wxOutBoundVO.setSecretKey(wxOutBoundConfig.getSecretKey());
                    wxOutBoundVO.setSdkAppId(wxOutBoundConfig.getSdkAppId());
                    wxOutBoundVO.setEndpoint(wxOutBoundConfig.getCallbackEndpoint());
                    wxOutBoundVO.setCllbackUrl(wxOutBoundConfig.getCallbackUrl());
                    wxOutBoundVO.setUrl(wxPushBoundBo.getRecordURL());
                    CreateRecTaskResponse resp = wxOutboundManage.recordingToText(wxOutBoundVO);
                    log.info("请求微信获取语音识别完成 : {}", CreateRecTaskResponse.toJsonString(resp));
                    // This task id is what insertCallRecordingText later matches against the
                    // result's request id.
                    callRecordingBO.setTaskId(String.valueOf(resp.getData().getTaskId()));
                }catch (Exception e){
                    // A failed request is only logged. The row is still inserted without a taskId,
                    // so no transcript can be attached to it later.
                    log.info("===>录音文件转文字请求错误"+e);
                }
            }

        }
        Integer insert = biCallRecordingDao.insert(callRecordingBO);
        // Logs the row count returned by the DAO insert.
        log.info("通话录音保存操作完成，添加记录数:{}", insert);
    }

    @Override
    public void insertCallRecordingText(WxPushBoundTextBo wxPushBoundTextBo) {
        log.info("保存通话录音文本记录");
        if (ObjectUtils.isEmpty(wxPushBoundTextBo)) {
            log.error("保存通话录音文本记录失败，参数空");
            throw new BusinessException("保存通话录音文本记录失败，参数空");
        }
        //通过taskId检索该行记录
        CallRecordingBO callRecordingBySessionId = biCallRecordingDao.getCallRecordingByTaskId(wxPushBoundTextBo.getRequestId());
        // A result for an unknown task id is logged and dropped without an error.
        if(ObjectUtils.isEmpty(callRecordingBySessionId)){
            log.info("通话录音找不到，存储语音文本失败,RequestId:{}",wxPushBoundTextBo.getRequestId());
            return;
        }
        // This only logs. The fields below are overwritten whether or not the text is empty, so a
        // repeated result callback leaves the last values in place.
        if(!StringUtil.isEmpty(wxPushBoundTextBo.getText())){
            log.info("保存通话录音文本记录重新覆盖");
        }
        callRecordingBySessionId.setUpdateTime(new Date());
        callRecordingBySessionId.setTaskText(wxPushBoundTextBo.getText());
        callRecordingBySessionId.setTaskAudioTime(wxPushBoundTextBo.getAudioTime());
        callRecordingBySessionId.setRemarks(wxPushBoundTextBo.getMessage());
        //在更新该行记录语音文本
        Integer insert = biCallRecordingDao.updateByPrimaryKey(callRecordingBySessionId);
        log.info("保存通话录音文本记录操作完成，添加记录数:{}", insert);

    }

    @Override
    public int insertCallRecordByYxCallBack(CallBackReqBo callBackReqBo) throws InterruptedException {
        log.info("话单回调-----新增通话录音记录");
        // CallSid serves as both session id and record id, both for the duplicate check and in the
        // new row.
        CallRecordingBO callRecording = biCallRecordingDao.getCallRecordingBySessionId(callBackReqBo.getCallSid(), callBackReqBo.getCallSid());
        if(!ObjectUtils.isEmpty(callRecording)){
            log.info("通话录音已存在,sessionId:{}",callBackReqBo.getCallSid());
            return 0 ;
        }
        CallRecordingBO callRecordingBO = new CallRecordingBO();
        callRecordingBO.setCallRecordingId(UUIDUtils.getUUID());
        callRecordingBO.setSessionId(callBackReqBo.getCallSid());
        callRecordingBO.setRecordId(callBackReqBo.getCallSid());
        // The answer time from the callback entry becomes the record timestamp through
        // DateUtils.getDateBy13Timestamp.
        callRecordingBO.setRecordTimestamp(DateUtils.getDateBy13Timestamp(callBackReqBo.getEntry().getAnswerTime()));
        callRecordingBO.setEndpointUser(callBackReqBo.getEntry().getFrom());
        callRecordingBO.setRecordURL(callBackReqBo.getEntry().getRecordUrl());
        callRecordingBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        // Runs the same locked upload with three attempts as insertCallRecording, including its
        // interrupt behaviour.
        if(StringUtil.isNotEmpty(callBackReqBo.getEntry().getRecordUrl())){
            int retryCount =1;
            while (retryCount<= 3){
                boolean locked = false;
                try{
                    log.info("===>录音文件转存oss:{}",callBackReqBo.getEntry().getRecordUrl());
                    // wait until no other upload holds the shared lock, and take it in the same step; it lapses
                    // after ten minutes, well past one upload, should the holder stop before freeing it
                    while (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent("byh-patient-platform:upload_file_lock:","1",10L,TimeUnit.MINUTES))){
                        Thread.sleep(500);
                    }
                    locked = true;
                    Map<String, Object> stringObjectMap = OssManageUtil.uploadArchiveByUrl(callBackReqBo.getEntry().getRecordUrl());
                    callRecordingBO.setOssUrl((String) stringObjectMap.get(URLPATH));
                    retryCount =4;
                }catch (Exception e){
                    log.info("===>录音文件转存oss错误"+e);
                    log.info("===>3秒后重试,重试次数:"+retryCount);
                    Thread.sleep(3000);
                    retryCount++;
                } finally {
                    // free the lock only if this attempt took it
                    if (locked) {
                        redisUtil.del("byh-patient-platform:upload_file_lock:");
                    }
                }

            }
            // Unlike insertCallRecording, endpointUser is not checked here, so recognition is
            // requested for every entry that has a record URL.
            try{
                log.info("录音文件转文字识别");
                WxOutBoundVO wxOutBoundVO = new WxOutBoundVO();
                wxOutBoundVO.setSecretId(wxOutBoundConfig.getSecretId());
                wxOutBoundVO.setSecretKey(wxOutBoundConfig.getSecretKey());
                wxOutBoundVO.setSdkAppId(wxOutBoundConfig.getSdkAppId());
                wxOutBoundVO.setEndpoint(wxOutBoundConfig.getCallbackEndpoint());
                wxOutBoundVO.setCllbackUrl(wxOutBoundConfig.getCallbackUrl());
                wxOutBoundVO.setUrl(callBackReqBo.getEntry().getRecordUrl());
                CreateRecTaskResponse resp = wxOutboundManage.recordingToText(wxOutBoundVO);
                log.info("请求微信获取语音识别完成 : {}", CreateRecTaskResponse.toJsonString(resp));
                callRecordingBO.setTaskId(String.valueOf(resp.getData().getTaskId()));
            }catch (Exception e){
                // As in the other path, a failed request leaves the row with no taskId, and no
                // transcript can reach it.
                log.info("===>录音文件转文字请求错误"+e);
            }
        }

        Integer insert = biCallRecordingDao.insert(callRecordingBO);
        log.info("通话录音保存操作完成，添加记录数:{}", insert);
        // Returns the DAO's inserted-row count; a duplicate call returns 0 earlier.
        return insert;

    }


}
