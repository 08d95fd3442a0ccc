/*
 * Records patient follow-up visits and starts the outbound phone calls that go with them. Each
 * call-starting method first inserts a visit record under a fresh unique number.
 * insertConfirmReturnVisit and callFollowVisit then reserve a free seat and return an SDK login
 * token. confirmReturnVisitV2 instead places the call itself through yiXinCallCenterClient from a
 * randomly picked ecp number and writes a call log. In every case the record number goes back to
 * the caller as uui, and the later save methods use it to find the record, write the visit content
 * and close the seat. The detail and text-update methods join a record to its call log and
 * recordings, and the list and export methods share the same optionally paged query.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.config.ProjProperties;
import com.tormeria.patient.common.config.WXOutBoundConfig;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.dao.BiCallLogDao;
import com.tormeria.patient.dao.BiCallRecordingDao;
import com.tormeria.patient.dao.BiEcpNumberDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientFollowVisitRecordDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.manage.WXOutboundManage;
import com.tormeria.patient.pojo.bo.CallAgentBO;
import com.tormeria.patient.pojo.bo.CallLogBO;
import com.tormeria.patient.pojo.bo.CallRecordingBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientFollowVisitExportBO;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordBO;
import com.tormeria.patient.pojo.bo.PatientFollowVisitRecordSaveBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.callcenter.EcpNumberBO;
import com.tormeria.patient.pojo.bo.callcenter.ResponseData;
import com.tormeria.patient.pojo.bo.callcenter.StartCallReqBo;
import com.tormeria.patient.pojo.dto.CallLogDto;
import com.tormeria.patient.pojo.dto.CallRecordingDto;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalDto;
import com.tormeria.patient.pojo.dto.FollowUpOutboundCalPCDto;
import com.tormeria.patient.pojo.dto.FollowVisitDetailsDto;
import com.tormeria.patient.pojo.qo.CallLogQO;
import com.tormeria.patient.pojo.qo.CallRecordingQO;
import com.tormeria.patient.pojo.qo.PatientFollowVisitRecordQO;
import com.tormeria.patient.pojo.vo.PatientFollowVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordSaveVO;
import com.tormeria.patient.pojo.vo.PatientFollowVisitRecordVO;
import com.tormeria.patient.pojo.vo.main.wx.WxOutBoundVO;
import com.tormeria.patient.pojo.vo.threshold.PatientFollowRecordTextQo;
import com.tormeria.patient.service.ICallAgentBusiness;
import com.tormeria.patient.service.IPatientFollowVisitRecordBusiness;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.service.yxcall.YiXinCallCenterClient;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.tencentcloudapi.ccc.v20200210.models.CreateSDKLoginTokenResponse;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 患者随访记录表(PatientFollowVisitRecord)服务实现类
 * </p>
 */
@Service
public class PatientFollowVisitRecordBusiness implements IPatientFollowVisitRecordBusiness {

    private static final Logger log = LoggerFactory.getLogger(PatientFollowVisitRecordBusiness.class);
 
    /**
     *接通状态
     */
    public static final String END_STATUS_OK = "ok"; 

    /**
     * 注入DAO
     */
    @Autowired
    private BiPatientFollowVisitRecordDao biPatientFollowVisitRecordDao;

    /**
     * Supplies a free seat through getseats before a call, and releases a seat through closeSeats
     * when a visit is saved.
     */
    @Autowired
    private ICallAgentBusiness iCallAgentBusiness;

    /**
     * Exchanges the seat's mail and the credentials copied from wxOutBoundConfig for an SDK login
     * token. The token (and, in callFollowVisit, its SDK URL) is passed back to the client.
     */
    @Autowired
    private WXOutboundManage wxOutboundManage;

    @Autowired
    private BiCallLogDao biCallLogDao;

    @Autowired
    private WXOutBoundConfig wxOutBoundConfig;

    @Autowired
    private BiCallRecordingDao biCallRecordingDao;

    /**
     * Lists a store's ecp numbers. confirmReturnVisitV2 dials only through numbers whose status
     * and active flags are both 1.
     */
    @Resource
    private BiEcpNumberDao biEcpNumberDao;

    /**
     * Supplies the blacklisted ids that callFollowVisit checks before any record is written.
     */
    @Resource
    private SmsCommService smsCommService;

    /**
     * Starts calls for confirmReturnVisitV2. Its response carries a success flag, a message and
     * the call sid that links the call log to this call.
     */
    @Resource
    private YiXinCallCenterClient yiXinCallCenterClient;

    /**
     * Provides the domain that is prefixed to YX_CALL_BACK to build the call status and CSDR
     * callback URLs.
     */
    @Resource
    private ProjProperties properties;


    /**
     * Patient lookup used by insertFollowTask when the build type is in CHRONIC_TASK_TYPE_LIST.
     */
    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Patient lookup used by insertFollowTask for every build type outside CHRONIC_TASK_TYPE_LIST.
     */
    @Resource
    private BiPatientSplitInfoDao biPatientSplitInfoDao;

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    /**
     * Store lookup that fills in the store code and name on a task created by
     * confirmReturnVisitV2.
     */
    @Resource
    private BiPatientStoreDao biPatientStoreDao;


    /**
     * 颐信呼叫回调路径
     */
    @Value("${yx.yx_call_back}")
    private String YX_CALL_BACK;

    /**
     * Visit or build types 6, 7, 9 and 10. insertFollowTask uses them to choose the patient table,
     * and exportPatientFollowRecordList uses them to choose the export file name.
     */
    private static List<Integer> CHRONIC_TASK_TYPE_LIST = Lists.newArrayList(6, 7, 9, 10);

    /**
     * Plain save without a call. With no record id it inserts a new record; otherwise it edits an
     * existing one. After either succeeds it closes the seat named in userId.
     */
    @Override
    public BaseResponse insertPatientFollowVisitRecord(PatientFollowVisitRecordSaveBO bo) {
        log.info("调用了普通保存回访{}", JSONArray.toJSONString(bo));
        if (ObjectUtils.isEmpty(bo.getPatientFollowVisitRecordId())) {
            // Errors in the insert branch are caught and returned as an error response, so the
            // seat is not closed in that case.
            log.info("没有PatientFollowVisitRecordId走新增");
            try {
                PatientFollowVisitRecordBO patientFollowVisitRecordBO = new PatientFollowVisitRecordBO();
                BeanUtils.copyProperties(bo, patientFollowVisitRecordBO);
                // The new record id comes from GenSeqUtils and not from the request, so any value
                // copied in by copyProperties is overwritten.
                patientFollowVisitRecordBO.setPatientFollowVisitRecordId(GenSeqUtils.getUniqueNo());
                biPatientFollowVisitRecordDao.insert(patientFollowVisitRecordBO);
            } catch (Exception e) {
                log.error("随访新增失败：{}", e);
                return BaseResponse.error("随访新增失败");
            }
        } else {
            // Only visitMethod and visitContent are taken from the request. The stored record
            // keeps all its other columns, and a missing record returns an error without touching
            // the seat.
            log.info("有PatientFollowVisitRecordId走修改");
            PatientFollowVisitRecordBO patientFollowVisitRecordBO =
                    biPatientFollowVisitRecordDao.getPatientFollowVisitRecordByPid(bo.getPatientFollowVisitRecordId());
            if (ObjectUtils.isEmpty(patientFollowVisitRecordBO)) {
                log.error("随访保存失败");
                return BaseResponse.error("随访保存失败");
            }
            patientFollowVisitRecordBO.setVisitMethod(bo.getVisitMethod());
            patientFollowVisitRecordBO.setVisitContent(bo.getVisitContent());
            biPatientFollowVisitRecordDao.updateByPrimaryKey(patientFollowVisitRecordBO);
        }
        if (!StringUtil.isEmpty(bo.getUserId())) {
            log.info("有坐席id，关闭坐席:{}", bo.getUserId());
            iCallAgentBusiness.closeSeats(bo.getUserId());
        }
        return BaseResponse.success("随访保存成功");
    }

    /**
     * Save that follows a phone call. The request's uui is the record id that the call methods
     * returned as uui, so the record inserted when the call started is found again here and its
     * content is filled in.
     */
    @Override
    public BaseResponse updatePatientFollowVisitRecord(PatientFollowVisitRecordSaveVO bo) {
        log.info("调用了电话保存回访{}", JSONArray.toJSONString(bo));
        PatientFollowVisitRecordBO patientFollowVisitRecordBO =
                biPatientFollowVisitRecordDao.getPatientFollowVisitRecordByPid(bo.getUui());
        if (ObjectUtils.isEmpty(patientFollowVisitRecordBO)) {
            log.error("随访保存失败");
            return BaseResponse.error("随访保存失败");
        }
        // Only visitContent is changed on this path, unlike insertPatientFollowVisitRecord, which
        // also writes visitMethod.
        patientFollowVisitRecordBO.setVisitContent(bo.getVisitContent());
        biPatientFollowVisitRecordDao.updateByPrimaryKey(patientFollowVisitRecordBO);
        if (!StringUtil.isEmpty(bo.getUserId())) {
            log.info("有坐席id，关闭坐席:{}", bo.getUserId());
            iCallAgentBusiness.closeSeats(bo.getUserId());
        }
        return BaseResponse.success("随访保存成功");
    }

    /**
     * 通过主键删除
     *
     * @param patientFollowVisitRecordId 主键
     * @return 是否成功
     */
    @Override
    public Integer deletePatientFollowVisitRecordById(Object patientFollowVisitRecordId) {
        // Rejects null with a BusinessException before reaching the DAO; any other value goes
        // straight to deleteByPrimaryKey.
        if (patientFollowVisitRecordId ==null) {
            log.error("校验失败:{}", "患者随访记录表Id不能为Null");
            throw new BusinessException("-1", "患者随访记录表Id不能为Null");
        }
        return biPatientFollowVisitRecordDao.deleteByPrimaryKey(patientFollowVisitRecordId);
    }

    /**
     * 通过 条件获取实体列表
     *
     * @param patientFollowVisitRecordQO 查询条件
     * @return 随访记录分页列表
     */
    @Override
    public PageInfo<PatientFollowVisitRecordBO>
    getPatientFollowVisitRecordList(PatientFollowVisitRecordQO patientFollowVisitRecordQO) {
        if (ObjectUtils.isEmpty(patientFollowVisitRecordQO)) {
            throw new BusinessException("参数为空");
        }
        // PageHelper pages only the next query on this thread. If either pageIndex or pageSize is
        // null, every matching row is returned and the PageInfo simply wraps the full list.
        if (null != patientFollowVisitRecordQO.getPageIndex()
                && null != patientFollowVisitRecordQO.getPageSize()) {
            PageHelper.startPage(patientFollowVisitRecordQO.getPageIndex(),
                    patientFollowVisitRecordQO.getPageSize());
        }
        List<PatientFollowVisitRecordBO> patientFollowVisitRecordBOList =
                biPatientFollowVisitRecordDao.getPatientFollowVisitRecordList(patientFollowVisitRecordQO);
        return new PageInfo<>(patientFollowVisitRecordBOList);
    }

    /**
     * Starts a seat-based call. It inserts the visit record, reserves a seat, fetches an SDK login
     * token for that seat and returns everything the client needs to dial.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FollowUpOutboundCalDto insertConfirmReturnVisit(PatientFollowVisitRecordSaveBO bo) {
        log.info("调用了确认回访{}", JSONArray.toJSONString(bo));
        //判断必填参数
        if (ObjectUtils.isEmpty(bo) || StringUtil.isEmpty(bo.getCalleePhone())) {
            throw new BusinessException("参数为空");
        }
        Date newdate = new Date();
        String patientFollowVisitRecordId = GenSeqUtils.getUniqueNo();
        PatientFollowVisitRecordBO patientFollowVisitRecordBO = new PatientFollowVisitRecordBO();
        BeanUtils.copyProperties(bo, patientFollowVisitRecordBO);
        patientFollowVisitRecordBO.setPatientFollowVisitRecordId(patientFollowVisitRecordId);
        //回访时间
        patientFollowVisitRecordBO.setVisitTime(newdate);
        // The record is inserted before the seat check. When no seat is free, the
        // BusinessException rolls the insert back under rollbackFor = Exception.class.
        biPatientFollowVisitRecordDao.insert(patientFollowVisitRecordBO);
        //获取坐席id
        CallAgentBO getseats = iCallAgentBusiness.getseats();
        if (ObjectUtils.isEmpty(getseats)) {
            log.error("没有可用坐席客服：{}", JSONArray.toJSONString(getseats));
            throw new BusinessException("抱歉！当前没有可用坐席客服，请稍后再试！");
        }
        WxOutBoundVO wxOutBoundVO = new WxOutBoundVO();
        wxOutBoundVO.setSecretId(wxOutBoundConfig.getSecretId());
        wxOutBoundVO.setSecretKey(wxOutBoundConfig.getSecretKey());
        wxOutBoundVO.setSdkAppId(wxOutBoundConfig.getSdkAppId());
        wxOutBoundVO.setEndpoint(wxOutBoundConfig.getEndpoint());
        // The seat's mail serves as the seat user id both for the token request and for the userId
        // returned to the client, which is what a later save passes to closeSeats.
        wxOutBoundVO.setSeatUserId(getseats.getMail());
        CreateSDKLoginTokenResponse outBoundToken = wxOutboundManage.getOutBoundToken(wxOutBoundVO);
        FollowUpOutboundCalDto follow = new FollowUpOutboundCalDto();
        follow.setSdkAppId(String.valueOf(wxOutBoundConfig.getSdkAppId()));
        follow.setUserId(getseats.getMail());
        follow.setCalleePhone(bo.getCalleePhone());
        follow.setCalleeRemark("电话回访");
        // uui carries the new record id back to the client, so that updatePatientFollowVisitRecord
        // can find this record after the call.
        follow.setUui(patientFollowVisitRecordId);
        follow.setToken(outBoundToken.getToken());
        // Skill group, caller number and serving number groups are sent as empty strings, and the
        // phone encode type is sent as null.
        follow.setSkillGroupId("");
        follow.setCallerPhoneNumber("");
        follow.setServingNumberGroupIds("");
        follow.setPhoneEncodeType(null);
        follow.setVisitMethod(bo.getVisitMethod());
        follow.setVisitTime(newdate);
        log.info("确认回访字段follow={}", JSON.toJSONString(follow));
        return follow;

    }

    /**
     * Starts a call directly, without a seat. Both phone numbers are required. It may first create
     * a follow task, then inserts the record, dials through a random usable ecp number, and logs
     * the call as not yet connected.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FollowUpOutboundCalDto confirmReturnVisitV2(PatientFollowVisitRecordSaveBO bo) {
        log.info("调用了确认回访{}", JSONArray.toJSONString(bo));
        //判断必填参数
        if (ObjectUtils.isEmpty(bo) || StringUtil.isEmpty(bo.getCalleePhone()) || StringUtil.isEmpty(bo.getCallerPhone())) {
            throw new BusinessException("呼叫必要参数为空");
        }
        Date newdate = new Date();
        String patientFollowVisitRecordId = GenSeqUtils.getUniqueNo();
        PatientFollowVisitRecordBO patientFollowVisitRecordBO = new PatientFollowVisitRecordBO();
        PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
        BeanUtils.copyProperties(bo, patientFollowVisitRecordBO);
        // The request's taskId is kept when it is present. Otherwise a UUID task is built from the
        // request and insertFollowTask stores it, and the record is linked to it through
        // setTaskId.
        patientFollowTaskBO.setPatientFollowTaskId(bo.getTaskId());
        // 如果任务id为空，则创建一个任务数据
        if (ObjectUtil.isEmpty(bo.getTaskId())){
            patientFollowTaskBO.setPatientFollowTaskId(UUIDUtils.getUUID());
            patientFollowTaskBO.setBuildType(bo.getVisitType());
            patientFollowTaskBO.setPatientId(bo.getPatientId());
            patientFollowVisitRecordBO.setTaskId(patientFollowTaskBO.getPatientFollowTaskId());
            patientFollowTaskBO.setVisitPerson(bo.getVisitPerson());
            patientFollowTaskBO.setVisitName(bo.getVisitPersonName());
            patientFollowTaskBO.setVisitTelephone(bo.getCallerPhone());
            patientFollowTaskBO.setStoreId(bo.getStoreId());
            // The store is looked up only when a new task is created, so that its code and name
            // can be copied onto that task.
            PatientStoreBO patientStoreByPid = biPatientStoreDao.getPatientStoreByPid(bo.getStoreId());
            patientFollowTaskBO.setStoreCode(patientStoreByPid.getStoreCode());
            patientFollowTaskBO.setStoreName(patientStoreByPid.getStoreName());
            // 初次随访编辑
            insertFollowTask(patientFollowTaskBO, newdate);
        }

        patientFollowVisitRecordBO.setPatientFollowVisitRecordId(patientFollowVisitRecordId);
        patientFollowVisitRecordBO.setVisitTime(newdate);
        biPatientFollowVisitRecordDao.insert(patientFollowVisitRecordBO);
        List<EcpNumberBO> ecpNumberList = biEcpNumberDao.getEcpNumberList(bo.getStoreId());
        //设备在线&&设备状态
        ecpNumberList = ecpNumberList.stream().filter(ecpNumber -> ecpNumber.getStatus() == 1
                        && ecpNumber.getActive() == 1)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ecpNumberList)){
            log.error("没有可用ecp能力号码：{}", JSONArray.toJSONString(ecpNumberList));
            throw new BusinessException("抱歉！当前没有可用ecp能力号码，请稍后再试！");
        }
        // The upper bound is exclusive, so with 3 usable numbers the index is 0, 1 or 2. Each call
        // therefore picks one number uniformly.
        int randomIndex = ThreadLocalRandom.current().nextInt(0, ecpNumberList.size());
        EcpNumberBO ecpNumberBO = ecpNumberList.get(randomIndex);
        StartCallReqBo startCallReqBo = new StartCallReqBo();
        startCallReqBo.setFrom(bo.getCallerPhone());
        startCallReqBo.setTo(bo.getCalleePhone());
        // The status callback and the CSDR callback both go to the same URL, the configured domain
        // followed by the yx.yx_call_back path.
        startCallReqBo.setStatusUrl(properties.getTormeriaDomain()+this.YX_CALL_BACK);
        startCallReqBo.setCsdrUrl(properties.getTormeriaDomain()+this.YX_CALL_BACK);
        startCallReqBo.setRecorded(1);
        startCallReqBo.setMaxDuration(7200);
        startCallReqBo.setEcpNumber(ecpNumberBO.getEcpNumber());
        ResponseData responseData =yiXinCallCenterClient.startCall(startCallReqBo);
        // A failed start throws with the client's message. The transaction then rolls back the
        // record and task, so no orphan record is left for a call that never began.
        if(!responseData.isSuccess()){
            log.error("呼叫失败：{}", JSONArray.toJSONString(responseData));
            throw new BusinessException(responseData.getMsg());
        }
        CallLogBO callLogBO = new CallLogBO();
        // The call log's uui is the record id and its session id is the call sid.
        // followVisitDetails and updatePatientFollowRecordText find the log by this record id, and
        // recordings are matched by this session id.
        callLogBO.setCallLogId(UUIDUtils.getUUID());
        callLogBO.setUui(patientFollowVisitRecordId);
        callLogBO.setSessionId(responseData.getData().getCallSid());
        callLogBO.setDirection(1);
        callLogBO.setCaller(bo.getCallerPhone());
        callLogBO.setCallee(bo.getCalleePhone());
        // The log starts as "unconnected" with the initial status. followVisitDetails shows
        // recordings only once the end status reads "ok".
        callLogBO.setEndStatusString("unconnected");
        callLogBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        biCallLogDao.insert(callLogBO);
        FollowUpOutboundCalDto follow = new FollowUpOutboundCalDto();
        follow.setSdkAppId("");
        // On this path userId holds the ecp number and the token is empty. A save that passes this
        // userId back will therefore hand the ecp number to closeSeats.
        follow.setUserId(ecpNumberBO.getEcpNumber());
        follow.setCallSid(responseData.getData().getCallSid());
        follow.setCalleePhone(bo.getCalleePhone());
        follow.setCalleeRemark("电话回访");
        follow.setUui(patientFollowVisitRecordId);
        follow.setToken("");
        follow.setSkillGroupId("");
        follow.setCallerPhoneNumber(bo.getCallerPhone());
        follow.setServingNumberGroupIds("");
        follow.setPhoneEncodeType(null);
        follow.setVisitMethod(bo.getVisitMethod());
        follow.setVisitTime(newdate);
        // Returns either the request's taskId or the id of the task just created.
        follow.setTaskId(patientFollowTaskBO.getPatientFollowTaskId());
        log.info("确认回访字段follow={}", JSON.toJSONString(follow));
        return follow;

    }

    /**
     * 初次随访编辑
     * @param patientFollowTaskBO
     * @param now
     */
    private void insertFollowTask(PatientFollowTaskBO patientFollowTaskBO, Date now) {
        // createTime uses the caller's timestamp, while the visit start, end and complete times
        // each get a fresh Date.
        patientFollowTaskBO.setCreateTime(now);
        patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        PatientInfoBO patientInfoBO;
        //查询患者信息
        if (CHRONIC_TASK_TYPE_LIST.contains(patientFollowTaskBO.getBuildType())){
            patientInfoBO = biPatientInfoDao.getPatientInfoByPid(patientFollowTaskBO.getPatientId());
        }else {
            patientInfoBO = biPatientSplitInfoDao.getPatientInfoByPid(patientFollowTaskBO.getPatientId());
        }
        log.info("查询患者信息{}", JSON.toJSONString(patientInfoBO));
        //设置任务关联患者信息
        patientFollowTaskBO.setPatientId(patientInfoBO.getPatientInfoId());
        patientFollowTaskBO.setPatientName(patientInfoBO.getPatientName());
        patientFollowTaskBO.setPatientPhone(patientInfoBO.getPatientPhone());
        patientFollowTaskBO.setPatientMemberNo(patientInfoBO.getPatientMemberNo());
        //设置任务完成时间，补充字段，非空

        patientFollowTaskBO.setVisitStarttime(new Date());
        patientFollowTaskBO.setVisitEndtime(new Date());
        patientFollowTaskBO.setVisitCompletetime(new Date());
        // Marks the task as an independent return visit in both the follow status and the other
        // field. Its start, end and complete times are all set to the moment of creation.
        patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.INDEPENDENT_RETURN_VISIT.getValue());
        patientFollowTaskBO.setOther(FollowBuildTypeEnum.INDEPENDENT_RETURN_VISIT.getDesc());
        biPatientFollowTaskDao.insert(patientFollowTaskBO);
    }

    /**
     * Same seat-and-token flow as insertConfirmReturnVisit, with a blacklist check first. It also
     * returns the token's SDK URL.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FollowUpOutboundCalPCDto callFollowVisit(PatientFollowVO vo) {
        log.info("调用了拨打回访电话{}", JSONArray.toJSONString(vo));

        //判断必填参数
        if (ObjectUtils.isEmpty(vo) || StringUtil.isEmpty(vo.getCalleePhone())) {
            throw new BusinessException("参数为空");
        }
        //查询黑名单里是否存在
        List<String> listPerSenId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.MAN_BING_YAO_SHI.getValue());
        if(!CollectionUtil.isEmpty(listPerSenId)){
            if(listPerSenId.contains(vo.getPatientId())){
                throw new BusinessException("该患者是黑名单用户");
            }

        }

        // The record is written only after the blacklist check passes. Its insert is rolled back
        // if no seat is free.
        String patientFollowVisitRecordId = GenSeqUtils.getUniqueNo();
        PatientFollowVisitRecordBO patientFollowVisitRecordBO = new PatientFollowVisitRecordBO();
        BeanUtils.copyProperties(vo, patientFollowVisitRecordBO);
        patientFollowVisitRecordBO.setPatientFollowVisitRecordId(patientFollowVisitRecordId);
        patientFollowVisitRecordBO.setVisitTime(new Date());
        biPatientFollowVisitRecordDao.insert(patientFollowVisitRecordBO);
        //获取坐席id
        CallAgentBO getseats = iCallAgentBusiness.getseats();
        if (ObjectUtils.isEmpty(getseats)) {
            log.error("没有可用坐席客服：{}", JSONArray.toJSONString(getseats));
            throw new BusinessException("抱歉！当前没有可用坐席客服，请稍后再试！");
        }
        WxOutBoundVO wxOutBoundVO = new WxOutBoundVO();
        wxOutBoundVO.setSecretId(wxOutBoundConfig.getSecretId());
        wxOutBoundVO.setSecretKey(wxOutBoundConfig.getSecretKey());
        wxOutBoundVO.setSdkAppId(wxOutBoundConfig.getSdkAppId());
        wxOutBoundVO.setEndpoint(wxOutBoundConfig.getEndpoint());
        wxOutBoundVO.setSeatUserId(getseats.getMail());
        CreateSDKLoginTokenResponse outBoundToken = wxOutboundManage.getOutBoundToken(wxOutBoundVO);
        FollowUpOutboundCalPCDto follow = new FollowUpOutboundCalPCDto();
        follow.setSdkAppId(String.valueOf(wxOutBoundConfig.getSdkAppId()));
        follow.setUserId(getseats.getMail());
        follow.setCalleePhone(vo.getCalleePhone());
        follow.setCalleeRemark("电话回访");
        follow.setUui(patientFollowVisitRecordId);
        follow.setToken(outBoundToken.getToken());
        follow.setSdkURL(outBoundToken.getSdkURL());
        follow.setSkillGroupId("");
        follow.setCallerPhoneNumber("");
        follow.setServingNumberGroupIds("");
        follow.setPhoneEncodeType(null);
        follow.setVisitMethod(vo.getVisitMethod());
        // The returned visitTime is a new Date, taken separately from the one stored on the
        // record.
        follow.setVisitTime(new Date());
        return follow;

    }

    /**
     * Returns a record together with its call log, plus its recordings when the call ended as
     * "ok".
     */
    @Override
    public FollowVisitDetailsDto followVisitDetails(PatientFollowVisitRecordVO patientFollowVisitRecordVO) {
        log.error("回访查询：{}", JSONArray.toJSONString(patientFollowVisitRecordVO));
        // A missing request or a blank id gives an empty DTO instead of an error. A non-blank id
        // with no matching record throws "暂无内容！".
        if (ObjectUtils.isEmpty(patientFollowVisitRecordVO) || StringUtils.isBlank(patientFollowVisitRecordVO.getPatientFollowVisitRecordId())) {
            return new FollowVisitDetailsDto();
        }
        PatientFollowVisitRecordBO patientFollowVisitRecordByPid =
                biPatientFollowVisitRecordDao.getPatientFollowVisitRecordByPid(patientFollowVisitRecordVO.getPatientFollowVisitRecordId());
        if(ObjectUtils.isEmpty(patientFollowVisitRecordByPid)){
            throw new BusinessException("暂无内容！");
        }
        FollowVisitDetailsDto followVisitDetailsDto=new FollowVisitDetailsDto();
        BeanUtils.copyProperties(patientFollowVisitRecordByPid,followVisitDetailsDto);
        //呼叫记录
        CallLogQO callLogQO=new CallLogQO();
        callLogQO.setPatientFollowVisitRecordId(patientFollowVisitRecordVO.getPatientFollowVisitRecordId());
        // The query is filled with the record id, which matches the uui that confirmReturnVisitV2
        // stores on the call log. Recordings are then looked up by that log's session id.
        CallLogBO callLog =biCallLogDao.getCallLogBySessionId(callLogQO);
        if(!ObjectUtils.isEmpty(callLog)){
            followVisitDetailsDto.setCallLogDto(CallLogDto.toDtoFromBo(callLog));
            //通话记录
            CallRecordingQO callRecordingQO=new CallRecordingQO();
            callRecordingQO.setSessionId(callLog.getSessionId());
            List<CallRecordingBO> callRecordingBOList =biCallRecordingDao.getCallRecordingList(callRecordingQO);
            // Recordings are attached only when the list is non-empty and the log's end status
            // equals END_STATUS_OK. A log still marked "unconnected" shows no recordings.
            if((!ObjectUtils.isEmpty(callRecordingBOList)) && END_STATUS_OK.equals(callLog.getEndStatusString())){
                followVisitDetailsDto.setCallRecordingDtoList(CallRecordingDto.toDtoListFromList(callRecordingBOList));
            }
        }
        return followVisitDetailsDto;
    }

    /**
     * Exports the same optionally paged query as getPatientFollowVisitRecordList to an Excel
     * download written to the response.
     */
    @Override
    public void exportPatientFollowRecordList(PatientFollowVisitRecordQO patientFollowVisitRecordQO, HttpServletResponse response) {
        if (ObjectUtils.isEmpty(patientFollowVisitRecordQO)) {
            throw new BusinessException("参数为空");
        }
        if (null != patientFollowVisitRecordQO.getPageIndex()
                && null != patientFollowVisitRecordQO.getPageSize()) {
            PageHelper.startPage(patientFollowVisitRecordQO.getPageIndex(),
                    patientFollowVisitRecordQO.getPageSize());
        }
        List<PatientFollowVisitRecordBO> patientFollowVisitRecordBOList =
                biPatientFollowVisitRecordDao.getPatientFollowVisitRecordList(patientFollowVisitRecordQO);
        List<PatientFollowVisitExportBO> patientFollowVisitExportBOS = Lists.newArrayList();
        patientFollowVisitRecordBOList.forEach(patientFollowVisitRecordBO -> {
            PatientFollowVisitExportBO patientFollowVisitExportBO = new PatientFollowVisitExportBO();
            BeanUtils.copyProperties(patientFollowVisitRecordBO, patientFollowVisitExportBO);
            // Example: name N, sex F and age 30 give "N/F/30". An empty name gives "--" whatever
            // the sex and age are.
            patientFollowVisitExportBO.setPatientInfo(ObjectUtil.isEmpty(patientFollowVisitRecordBO.getPatientName())
                    ?
                    "--" : patientFollowVisitRecordBO.getPatientName() + "/" + patientFollowVisitRecordBO.getPatientSex() + "/" + patientFollowVisitRecordBO.getPatientAge());
            patientFollowVisitExportBOS.add(patientFollowVisitExportBO);
        });
        try {
            // The visit types in the query are intersected with CHRONIC_TASK_TYPE_LIST. For
            // example, [1, 7] gives [7], which is non-empty, so the chronic-disease file name is
            // chosen; [1, 2] gives the DTP name.
            List<Integer> subtract = (List<Integer>) CollectionUtil.intersection(patientFollowVisitRecordQO.getVisitTypes(), CHRONIC_TASK_TYPE_LIST);
            //判断导出的表名 subtract 里面有值就是慢病
            String fileName;
            if (CollectionUtil.isNotEmpty(subtract)) {
                fileName = "慢病通话记录表导出";
            } else {
                fileName = "DTP通话记录表导出";
            }
            // The same string serves as the sheet name and the file name. An IOException from
            // writing is logged and rethrown as a BusinessException.
            ExcelUtils.exportExcel(patientFollowVisitExportBOS, null, fileName, PatientFollowVisitExportBO.class, fileName, true, response);
        } catch (IOException e) {
            log.error("导出错误", e);
            throw new BusinessException("导出错误");
        }
    }

    /**
     * Stores processed recognition text on the first recording of a record's call. It returns
     * false for a missing request or blank id and throws when the record does not exist.
     */
    @Override
    public Boolean updatePatientFollowRecordText(PatientFollowRecordTextQo patientFollowVisitRecordVO) {
        log.error("更新回访通信记录：{}", JSONArray.toJSONString(patientFollowVisitRecordVO));
        if (ObjectUtils.isEmpty(patientFollowVisitRecordVO) || StringUtils.isBlank(patientFollowVisitRecordVO.getPatientFollowVisitRecordId())) {
            return false;
        }
        PatientFollowVisitRecordBO patientFollowVisitRecordByPid =
                biPatientFollowVisitRecordDao.getPatientFollowVisitRecordByPid(patientFollowVisitRecordVO.getPatientFollowVisitRecordId());
        if(ObjectUtils.isEmpty(patientFollowVisitRecordByPid)){
            throw new BusinessException("暂无内容！");
        }
        FollowVisitDetailsDto followVisitDetailsDto=new FollowVisitDetailsDto();
        BeanUtils.copyProperties(patientFollowVisitRecordByPid,followVisitDetailsDto);
        //呼叫记录
        CallLogQO callLogQO=new CallLogQO();
        callLogQO.setPatientFollowVisitRecordId(patientFollowVisitRecordVO.getPatientFollowVisitRecordId());
        CallLogBO callLog =biCallLogDao.getCallLogBySessionId(callLogQO);
        if(!ObjectUtils.isEmpty(callLog)){
            followVisitDetailsDto.setCallLogDto(CallLogDto.toDtoFromBo(callLog));
            //通话记录
            CallRecordingQO callRecordingQO=new CallRecordingQO();
            callRecordingQO.setSessionId(callLog.getSessionId());
            List<CallRecordingBO> callRecordingBOList =biCallRecordingDao.getCallRecordingList(callRecordingQO);
            // The text is written only when recordings exist and the call ended as "ok". Otherwise
            // it still returns true without updating anything.
            if((!ObjectUtils.isEmpty(callRecordingBOList)) && END_STATUS_OK.equals(callLog.getEndStatusString())){
                // Only the first recording in the list is updated, even when the session has
                // several.
                String callRecordingId = callRecordingBOList.get(0).getCallRecordingId();
                CallRecordingBO callRecordingBySessionId = new CallRecordingBO();
                // A fresh object carries only the id, the update time and the converted text into
                // updateByPrimaryKey.
                callRecordingBySessionId.setUpdateTime(new Date());
                //词处理，结果转换
                callRecordingBySessionId.setTaskText(updatewordProcessing(patientFollowVisitRecordVO.getTaskText()));
                callRecordingBySessionId.setCallRecordingId(callRecordingId);
                biCallRecordingDao.updateByPrimaryKey(callRecordingBySessionId);
            }
        }
        return true;
    }

    /**
     * 词处理，结果转换
     */
    public static String updatewordProcessing(String msg) {
        String temp = msg;
        int start = 0;//中括号开始位置
        int startFlag = 0;//中括号开始标志
        int endFlag = 0;//中括号结束标志
        // Scans msg for outermost [...] groups and replaces each one in temp with [0] or [1].
        // Example: "ab[x店y]cd[z]" gives "ab[0]cd[1]". Inner brackets count toward nesting but are
        // never replaced on their own: for "x[a[b]c]", start stays at the first '[', and the whole
        // "[a[b]c]" becomes "[1]".
        for (int i = 0; i < msg.length(); i++) {
            if (msg.charAt(i) == '[') {
                startFlag++;
                // start moves only when this '[' opens a new outermost group, that is, when every
                // earlier '[' has already been closed.
                if (startFlag == endFlag + 1) { //只记录最外层括号，防止出现'xx[kk[ss]dd]ss'的字符串
                    start = i;
                }
            }else if (msg.charAt(i) == ']') {
                endFlag++;
                //计算出字符串中有几对中括号,就替换几次
                if (endFlag == startFlag) {
                    String substring = msg.substring(start+1, i);
                    // 括号内倒数第二个字符为'店'时替换为0，否则替换为1
                    if (!substring.isEmpty()) {
                        // Example: "北京店x" has length 4, and its character at index 2 is '店', so it
                        // becomes "[0]". A single-character group such as "z" always becomes
                        // "[1]".
                        temp = temp.replace("[" + substring + "]", "[" + ((substring.length() > 1 && substring.charAt(substring.length()-2)=='店') ? "0" : "1") + "]");
                    }
                }
            }
        }
        return temp;
    }
}
