package com.tormeria.patient.service;

import com.tormeria.patient.pojo.bo.CallLogBO;
import com.tormeria.patient.pojo.bo.WxPushBoundBo;
import com.tormeria.patient.pojo.bo.callcenter.CallBackReqBo;
import com.tormeria.patient.pojo.qo.CallLogQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.github.pagehelper.PageInfo;

/**
 * getCallLogBySessionId needs both sessionId and phone. updateCallStatus and
 * getCallLogStatusStrBySessionId key on sessionId alone. The two update methods return an int
 * count, while insertCallLog returns nothing.
 */
public interface ICallLogBusiness {

    /**
     * 获取CallLog
     * @param id
     * @return
     */
    CallLogBO getCallLogById(Long id);

    /**
     * 根据会话id 和号码获取CallLog
     * @param sessionId
     * @param phone
     * @return
     */
    CallLogBO getCallLogBySessionId(String sessionId,String phone);




    /**
     * 获取CallLog
     * @param pageVO
     * @param callLogQO
     * @return
     */
    PageInfo<CallLogBO> getCallLogList(PageVO pageVO, CallLogQO callLogQO);

    /**
     * 根据封装的blo插入 calllog
     * @param bo
     */
    void insertCallLog(WxPushBoundBo bo);

    /**
     * 更新坐席通话状态
     * @param sessionId
     * @param status
     * @return
     */
    int updateCallStatus(String sessionId, String status);

    /**
     * 根据网易智齿返回值更新log 表坐席状态
     * @param callBackReqBo
     * @return
     */
    int updateCallLogByYxCallBack(CallBackReqBo callBackReqBo);

    /**
     * 根据sessionId 获取状态的中文描述
     * @param sessionId
     * @return
     */
    String getCallLogStatusStrBySessionId(String sessionId);

}
