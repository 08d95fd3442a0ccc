package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CallRecordingBO;
import com.tormeria.patient.pojo.bo.WxPushBoundBo;
import com.tormeria.patient.pojo.bo.WxPushBoundTextBo;
import com.tormeria.patient.pojo.bo.callcenter.CallBackReqBo;
import com.tormeria.patient.pojo.qo.CallRecordingQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * insertCallRecording and insertCallRecordByYxCallBack declare InterruptedException. A caller that
 * catches it should restore the thread's interrupt flag. The text insert declares no checked
 * exception.
 */
public interface ICallRecordingBusiness {

    /**
     * 根据id 获取通话分录信息对象
     * @param id
     * @return
     */
    CallRecordingBO getCallRecordingById(Long id);



    /**
     * 分页查询通话记录信息
     * @param pageVO
     * @param callRecordingQO
     * @return
     */
    PageInfo<CallRecordingBO> getCallRecordingList(PageVO pageVO, CallRecordingQO callRecordingQO);

    /**
     * 语音转入 ： 插入一条通话录信息
     * @param bo
     */
    void insertCallRecording(WxPushBoundBo bo) throws InterruptedException;

    /**
     * 智齿文本转入 插入一条通话记录
     * @param bo
     */
    void insertCallRecordingText(WxPushBoundTextBo bo);

    /**
     * 根据智齿语音转文本以及文本回调结果更新通话录
     * @param callBackReqBo
     */
    int insertCallRecordByYxCallBack(CallBackReqBo callBackReqBo) throws InterruptedException;


}
