/*
 * Stores and updates call-log records keyed by session id, and charges voice usage against an
 * account. insertCallLog handles a pushed call report: it releases the seat, skips sessions
 * already stored, maps the fields, deducts balance and inserts. updateCallStatus and
 * updateCallLogByYxCallBack use the Redis keys "CALL_CENTER:"+sessionId (status) and
 * "CALL_CENTER_CALL_BACK:"+sessionId (a 30-minute marker) to stop repeated processing.
 * getCallLogStatusStrBySessionId reads that cached status before the database. For each deduction,
 * dealTelReduce looks up a "brand#creator" string for the uui, runs dealVoiceInfo asynchronously,
 * waits on a latch, and then resets the brand's account.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.payAccount.PackageTypeEnum;
import com.tormeria.patient.dao.BiCallLogDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.CallLogBO;
import com.tormeria.patient.pojo.bo.WxPushBoundBo;
import com.tormeria.patient.pojo.bo.callcenter.CallBackReqBo;
import com.tormeria.patient.pojo.qo.CallLogQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.service.ICallAgentBusiness;
import com.tormeria.patient.service.ICallLogBusiness;
import com.tormeria.patient.service.payAccount.PayAccountService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class CallLogBusiness implements ICallLogBusiness {
    private static final Logger log = LoggerFactory.getLogger(CallLogBusiness.class) ;
    private static final Integer ONE = 1;
    private static final Integer SIXTY = 60;
    @Autowired
    private BiCallLogDao biCallLogDao;

    @Autowired
    private ICallAgentBusiness iCallAgentBusiness;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private PayAccountService payAccountService;



    @Override
    public CallLogBO getCallLogById(Long callLogId) {
        CallLogBO callLogBO = biCallLogDao.getCallLogByPid(callLogId);
        return callLogBO;
    }

    @Override
    public CallLogBO getCallLogBySessionId(String sessionId, String uid) {
        CallLogQO qo = new CallLogQO();
        qo.setSessionId(sessionId);
        qo.setPatientFollowVisitRecordId(uid);
        CallLogBO callLogBO = biCallLogDao.getCallLogBySessionId(qo);
        return callLogBO;
    }

    @Override
    public PageInfo<CallLogBO> getCallLogList(PageVO pageVO, CallLogQO callLogQO) {
        // startPage must come directly before the query so that PageHelper pages it.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<CallLogBO> callLogBOList = biCallLogDao.getCallLogList(callLogQO);
        PageInfo<CallLogBO> callLogBOPageInfo = new PageInfo<>(callLogBOList);
        return callLogBOPageInfo;
    }

    @Override
    public synchronized void insertCallLog(WxPushBoundBo wxPushBoundBo) {
        log.info("新增通话记录");
        if (ObjectUtils.isEmpty(wxPushBoundBo)) {
            log.error("新增通话记录失败，参数空");
            throw new BusinessException("新增通话记录表失败");
        }
        //1.判断是否需要关闭坐席
        if (!StringUtil.isEmpty(wxPushBoundBo.getSeatUser().getMail())){
            log.info("有坐席id，关闭坐席:{}",wxPushBoundBo.getSeatUser().getMail());
            iCallAgentBusiness.closeSeats(wxPushBoundBo.getSeatUser().getMail());
        }
        CallLogQO callLog = new CallLogQO();
        callLog.setSessionId(wxPushBoundBo.getSessionId());
        CallLogBO callLogBySessionId = biCallLogDao.getCallLogBySessionId(callLog);
        // A session already stored ends the call here, with no deduction and no insert.
        if (!ObjectUtils.isEmpty(callLogBySessionId)) {
            log.info("通话记录已存在,sessionId:{}",wxPushBoundBo.getSessionId());
            return;
        }

        //2.保存通话记录
        CallLogBO bo = new CallLogBO();
        // The record key is a new UUID. The session id is kept only as a lookup field.
        bo.setCallLogId(UUIDUtils.getUUID());
        bo.setUui(wxPushBoundBo.getUui());
        bo.setSessionId(wxPushBoundBo.getSessionId());
        bo.setDirection(wxPushBoundBo.getDirection());

        bo.setStartTimestamp(DateUtils.getDateToString(wxPushBoundBo.getStartTimestamp()));
        bo.setEndedTimestamp(DateUtils.getDateToString(wxPushBoundBo.getEndedTimestamp()));
        bo.setDuration(wxPushBoundBo.getDuration());
        bo.setIvdrUration(wxPushBoundBo.getIVRDuration());
        bo.setEndStatusString(wxPushBoundBo.getEndStatusString());
        bo.setHungUpSide(wxPushBoundBo.getHungUpSide());
        bo.setCaller(wxPushBoundBo.getCaller());
        bo.setCallee(wxPushBoundBo.getCallee());

        bo.setUserRemark(wxPushBoundBo.getUserRemark());
        bo.setTelLocation(wxPushBoundBo.getCallerLocation());
        bo.setMail(wxPushBoundBo.getSeatUser().getMail());
        bo.setCountry(wxPushBoundBo.getTelLocation().getCountry());
        bo.setProvince(wxPushBoundBo.getTelLocation().getProvince());
        bo.setCity(wxPushBoundBo.getTelLocation().getCity());
        bo.setOperator(wxPushBoundBo.getTelLocation().getOperator());
        bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());

        //调用扣减服务
        dealTelReduce(bo, wxPushBoundBo.getUui());
        Integer insert = biCallLogDao.insert(bo);
        log.info("通话记录保存操作完成，添加记录数:{}", insert);

    }

    private void dealTelReduce(CallLogBO bo, String uui){
        try {
            // A count of one is released either by dealVoiceInfo when it finishes or by the
            // exceptionally handler when it throws. In both cases await returns.
            CountDownLatch countDownLatch = new CountDownLatch(ONE);
            //1、获取品牌id与创建人
            String brandIdAndCreatePerson = biCallLogDao.getBrandIdAndCreatePerson(uui);
            // Element 0 of the "#"-separated value is the pharmaceutical id, used for the account
            // reset after the wait.
            List<String> asList = Arrays.asList(brandIdAndCreatePerson.split("#"));
            //2、扣减，等待异步扣减完成
            CompletableFuture.runAsync(() -> dealVoiceInfo(bo, countDownLatch, brandIdAndCreatePerson)).exceptionally(e -> { countDownLatch.countDown(); return null; });
            // Waits without a timeout. Under insertCallLog this also keeps the bean's monitor held
            // until the deduction ends.
            countDownLatch.await();
            payAccountService.resetPharmaceuticalAccount(asList.get(0));
        }catch (Exception e){
            // Any failure, such as a missing lookup value, a split without "#" or an interrupt, is
            // only printed. The caller still saves the record, without telOrderId.
            e.printStackTrace();
        }
    }

    private void dealVoiceInfo(CallLogBO bo, CountDownLatch countDownLatch, String brandIdAndCreatePerson) {
        //1.拆分品牌id与创建人,约定后面是工号
        List<String> asList = Arrays.asList(brandIdAndCreatePerson.split("#"));
        //2.进行处理
        DeductionBalanceVo deductionBalanceVo = new DeductionBalanceVo();
        // By convention element 1 is the creator's staff number and element 0 the pharmaceutical
        // id.
        deductionBalanceVo.setCreatePerson(asList.get(1));
        deductionBalanceVo.setPharmaceuticalId(asList.get(0));
        deductionBalanceVo.setPackageType(PackageTypeEnum.VOICE.getValue());
        // Duration is divided by SIXTY through BigDecimalUtil, and the resulting string is parsed
        // with Integer.valueOf, so it must have no fractional digits.
        String divide = BigDecimalUtil.divide(String.valueOf(bo.getDuration()),String.valueOf(SIXTY),0,2);
        assert divide != null;
        deductionBalanceVo.setCount(Integer.valueOf(divide));
        Map map = payAccountService.deductionBalance(deductionBalanceVo);
        if (ObjectUtil.isNotEmpty(map)){
            // The first key of the returned map is taken as the order id for this call.
            String telOrderId = (String)map.keySet().stream().findFirst().orElseGet(null);
            bo.setTelOrderId(telOrderId);
        }
        // Counting down last means the waiting thread sees telOrderId already set on bo when await
        // returns.
        countDownLatch.countDown();
    }

    /*
     *
     * 更新通话状态
     *
     * */
    @Override
    public int updateCallStatus(String sessionId, String endStatusStr) {

        // A cached "ok" means the call end was already recorded, so 0 is returned without reading
        // the database.
        Object o = redisUtil.get("CALL_CENTER:" + sessionId);
        /* 如果获取不为空，判断缓存值为不为 ok，是的话，不再更新数据库 */
        if (Objects.nonNull(o)) {
            if (Objects.equals("ok", o.toString())) {
                return 0;
            }
        }
        // The cache is written before the record is looked up, so even an unknown session gets a
        // cached status. For example, "End" is cached as "ok", while "Ringing" is cached as
        // "Ringing" for 3600.
        String value = Objects.equals(endStatusStr, "End") ? "ok" : endStatusStr;
        redisUtil.set("CALL_CENTER:" + sessionId, value, 3600L);
        //1.根据sessionid获取通话记录
        CallLogQO callLog = new CallLogQO();
        callLog.setSessionId(sessionId);
        CallLogBO callLogBO = biCallLogDao.getCallLogBySessionId(callLog);
        if (ObjectUtils.isEmpty(callLogBO)) {
            log.info("通话记录不存在,sessionId:{}",sessionId);
            return 0;
        }
        //2.修改状态
        callLogBO.setEndStatusString(endStatusStr);
        return biCallLogDao.updateByPrimaryKey(callLogBO);
    }

    @Override
    public int updateCallLogByYxCallBack(CallBackReqBo callBackReqBo) {
        //1.根据sessionid获取通话记录
        CallLogQO callLog = new CallLogQO();
        callLog.setSessionId(callBackReqBo.getCallSid());
        CallLogBO callLogBO = biCallLogDao.getCallLogBySessionId(callLog);
        if (ObjectUtils.isEmpty(callLogBO)) {
            log.info("通话记录不存在,sessionId:{}",callBackReqBo.getCallSid());
            return 0;
        }
        // Only the first callback for a session while the marker lives updates the record. Later
        // ones return ONE without touching the database.
        Object o = redisUtil.get("CALL_CENTER_CALL_BACK:" + callBackReqBo.getCallSid());
        if (ObjectUtil.isEmpty(o)){
            redisUtil.set("CALL_CENTER_CALL_BACK:" + callBackReqBo.getCallSid(), String.valueOf(ONE),30L,TimeUnit.MINUTES);
            //0、设置相关时间
            callLogBO.setStartTimestamp(DateUtils.getDateBy13Timestamp(callBackReqBo.getEntry().getStartTime()));
            callLogBO.setEndedTimestamp(DateUtils.getDateBy13Timestamp(callBackReqBo.getEntry().getEndTime()));
            callLogBO.setDuration(callBackReqBo.getEntry().getDuration());
            callLogBO.setCaller(callBackReqBo.getEntry().getFrom());
            callLogBO.setCallee(callBackReqBo.getEntry().getTo());
            // Only a call with a positive duration is marked "ok" and charged. Caching "ok" here
            // also makes later updateCallStatus calls for this session return 0.
            if (callLogBO.getDuration() > 0){
                callLogBO.setEndStatusString("ok");
                redisUtil.set("CALL_CENTER:" + callBackReqBo.getCallSid(), "ok", 3600L);
                //1、扣费
                dealTelReduce(callLogBO,callLogBO.getUui());
            }
            return biCallLogDao.updateByPrimaryKey(callLogBO);
        }
        // A repeated callback still reports 1, as if a row had been updated.
        return ONE;
    }

    @Override
    public String getCallLogStatusStrBySessionId(String sessionId) {
        Object statusStr = redisUtil.get("CALL_CENTER:" + sessionId);
        // A cached status takes precedence over the database, which is read only when the key is
        // absent or expired.
        if (statusStr != null) {
            return statusStr.toString();
        }
        /* 缓存未获取到时，去库中查询 */
        CallLogBO callLogBySessionId = getCallLogBySessionId(sessionId, null);
        if (Objects.nonNull(callLogBySessionId)) {
            return callLogBySessionId.getEndStatusString();
        }
        return null;
    }

    // 13位转日期工具类
    private Date getDate(long timestamp){
        long timestampInSeconds = timestamp /1000; // 将13位时间戳转换为10位时间戳

        // 创建Date对象，并传入10位时间戳作为参数
        Date date = new Date(timestampInSeconds);
        return date;
    }
}
