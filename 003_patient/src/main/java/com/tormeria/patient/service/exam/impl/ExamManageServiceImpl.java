/*
 * Handles the exam workflow: creating and editing exam records, publishing them, assigning
 * accounts as examinees, grading submitted answers, and building statistics, answer reviews and
 * Excel exports. Most list methods call PageHelper.startPage immediately before a single DAO
 * query, which pages that query, and then wrap the rows in PageInfo. Exams are created as awaiting
 * publish and moved to published by publishExamInfo or updateExamInfo; list views then label
 * published exams as in progress or ended from the current time. Each examinee row starts as not
 * attended and is rewritten on submission, and every submitted answer is stored as a
 * PsEmpExamQuestion row linked to that examinee row.
 */
package com.tormeria.patient.service.exam.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.exam.EmpExamStatusEnum;
import com.tormeria.patient.common.enums.exam.ExamStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.exam.EmpExamInfoDao;
import com.tormeria.patient.dao.exam.EmpExamQuestionDao;
import com.tormeria.patient.dao.exam.ExamManageDao;
import com.tormeria.patient.dao.exam.ExamPaperDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.exam.AddEmpExamReqDto;
import com.tormeria.patient.pojo.dto.exam.AddExamInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.EmpExamResultDto;
import com.tormeria.patient.pojo.dto.exam.EmpExamStatisticsDto;
import com.tormeria.patient.pojo.dto.exam.EmpExamStatisticsReq;
import com.tormeria.patient.pojo.dto.exam.EmpExamSubmitReqDto;
import com.tormeria.patient.pojo.dto.exam.ExamAnalyzeDto;
import com.tormeria.patient.pojo.dto.exam.ExamTaskInfoDto;
import com.tormeria.patient.pojo.dto.exam.GetEmpExamDetialInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.GetEmpExamInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.GetExamInfoReqDto;
import com.tormeria.patient.pojo.dto.exam.ImportEmpExamDto;
import com.tormeria.patient.pojo.dto.exam.PaperDetailDto;
import com.tormeria.patient.pojo.dto.exam.PsEmpExamAccountVoDetail;
import com.tormeria.patient.pojo.dto.exam.PsEmpExamInfoVoDetail;
import com.tormeria.patient.pojo.dto.exam.QueryEmpExamOptionReqDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.exam.PsEmpExamInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsEmpExamQuestion;
import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperVo;
import com.tormeria.patient.service.exam.ExamManageService;
import com.tormeria.patient.service.exam.ExamPaperService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.SnowflakeIdWorker;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.database.JdbcTemplateDao;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean that all exam controllers share. Its only per-instance state is the injected
 * collaborators, so each method works from its arguments and the database, Redis and RabbitMQ.
 */
@Service
public class ExamManageServiceImpl implements ExamManageService {

    private static final Logger log = LoggerFactory.getLogger(ExamManageServiceImpl.class);

    @Autowired
    ExamManageDao examManageDao;

    @Autowired
    EmpExamInfoDao empExamInfoDao;

    @Autowired
    ExamPaperDao examPaperDao;

    @Autowired
    EmpExamQuestionDao empExamQuestionDao;
    /**
     * Supplies the paper detail, including the correct answer for each question, used both for
     * grading and for answer review.
     */
    @Autowired
    ExamPaperService examPaperService;

    @Autowired
    JdbcTemplateDao jdbcTemplateDao;

    @Autowired
    BiAccountInfoDao biAccountInfoDao;
    /**
     * Holds failed import rows under the key prefix "uploadFailedData:" between importEmpExamInfo
     * and downloadFail.
     */
    @Autowired
    RedisUtil redisUtil;

    /**
     * Passed to RabbitMqUtils.examSendSmsTaskRouting whenever an exam's notice is scheduled.
     */
    @Resource
    private RabbitTemplate rabbitTemplate;

    /**
     * Chooses one of three queries by the requested status: published, ended, or none. The status
     * on each returned row is changed in memory for display only and is never written back.
     */
    @Override
    public BaseResponse<PageInfo<PsExamInfoVo>> getExamInfoList(PageRequest<GetExamInfoReqDto> dataReq) {

        // 查询已发布的考试列表 状态分为已结束和进行中
        if (null != dataReq.getQuery().getStatus()) {
            // 查询已发布未结束的的考试列表
            if (ExamStatusEnum.EXAM_IS_PUBLISH.getValue() ==dataReq.getQuery().getStatus()) {
                // PageHelper pages only the next query run on this thread, so startPage must stay
                // directly before the DAO call.
                PageHelper.startPage(dataReq.getPageNum(), dataReq.getPageSize());
                List<PsExamInfoVo> list = examManageDao.publishExamInfoList(dataReq.getQuery());
                // Both times are normalized by DateUtils.getThisDateTime before comparison. A
                // published exam whose window contains the current time is shown as in progress;
                // otherwise it keeps the published label.
                list.stream().forEach(i -> {
                    Date now = DateUtils.getThisDateTime(new Date());
                    Date begin = DateUtils.getThisDateTime(i.getExamBeginTime());
                    Date end = DateUtils.getThisDateTime(i.getExamEndTime());
                    boolean effectiveDate = DateUtils.isEffectiveDate(now, begin, end);
                    if (effectiveDate) {
                        i.setStatus(ExamStatusEnum.EXAM_IS_ING.getValue());
                    }
                });
                return BaseResponse.success(new PageInfo<>(list));
            }
            // Every row from the ended query is labelled ended, whatever status is stored for it.
            if (ExamStatusEnum.EXAM_IS_END.getValue() ==dataReq.getQuery().getStatus()) {
                PageHelper.startPage(dataReq.getPageNum(), dataReq.getPageSize());
                List<PsExamInfoVo> list = examManageDao.endExamInfoList(dataReq.getQuery());
                list.stream().forEach(i -> {
                    i.setStatus(ExamStatusEnum.EXAM_IS_END.getValue());
                });
                return BaseResponse.success(new PageInfo<>(list));
            }
        }
        // Reached when no status is given, or when the status matches neither published nor ended.
        PageHelper.startPage(dataReq.getPageNum(), dataReq.getPageSize());
        List<PsExamInfoVo> examInfoList = examManageDao.getExamInfoList(dataReq.getQuery());
        // Only published rows are relabelled. For a window of 09:00 to 10:00, a time of 09:30
        // gives in progress, 11:00 gives ended, and 08:00 leaves it published.
        examInfoList.stream().forEach(item -> {
            if (ExamStatusEnum.EXAM_IS_PUBLISH.getValue() == item.getStatus()) {
                Date now = DateUtils.getThisDateTime(new Date());
                Date begin = DateUtils.getThisDateTime(item.getExamBeginTime());
                Date end = DateUtils.getThisDateTime(item.getExamEndTime());
                boolean effectiveDate = DateUtils.isEffectiveDate(now, begin, end);
                if (effectiveDate) {
                    item.setStatus(ExamStatusEnum.EXAM_IS_ING.getValue());
                }else if (now.after(end)){
                    item.setStatus(ExamStatusEnum.EXAM_IS_END.getValue());
                }
            }
        });
        PageInfo<PsExamInfoVo> pageInfo = new PageInfo<>(examInfoList);
        return BaseResponse.success(pageInfo);
    }

    /**
     * Checks fields in a fixed order and returns the first error found, so nothing is stored
     * unless every required value is present.
     */
    @Override
    public BaseResponse addExamInfo(PsExamInfoVo addExamInfoReqDto) {
        if (StringUtil.isBlank(addExamInfoReqDto.getExamName())) {
            return BaseResponse.error("考试名称不可为空");
        }
        if (StringUtil.isBlank(addExamInfoReqDto.getExamPaperName())) {
            return BaseResponse.error("试卷名称不可为空");
        }
        if (StringUtil.isBlank(addExamInfoReqDto.getExamPaperId())) {
            return BaseResponse.error("试卷id不可为空");
        }
        if (addExamInfoReqDto.getPublicAnswerFlag() == null) {
            return BaseResponse.error("答案是否公开不可为空");
        }
        if (addExamInfoReqDto.getExamCount() == null) {
            return BaseResponse.error("考试次数不可为空");
        }
        if (StringUtil.isBlank(addExamInfoReqDto.getBrandId())) {
            return BaseResponse.error("品牌id不可为空");
        }
        if(addExamInfoReqDto.getExamBeginTime() == null){
            return BaseResponse.error("考试开始试卷不可为空");
        }
        if(addExamInfoReqDto.getExamEndTime() == null){
            return BaseResponse.error("考试结束时间不可为空");
        }
        if(addExamInfoReqDto.getNoticeFlag() == null){
            return BaseResponse.error("通知标识不可为空");
        }
        // A notice flag of 1 needs both content and a time in the form yyyy-MM-dd HH:mm:ss. Any
        // other flag value skips these checks.
        if (addExamInfoReqDto.getNoticeFlag() == 1) {
            if (StringUtil.isBlank(addExamInfoReqDto.getNoticeContent()) || StringUtil.isBlank(addExamInfoReqDto.getNoticeTime())) {
                return BaseResponse.error("通知信息不完善");
            }
            try {
                DateUtils.parseDate(addExamInfoReqDto.getNoticeTime(), "yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
                return BaseResponse.error("通知时间格式不正确");
            }
        } else {
            // Clears the notice fields so that the stored exam carries no notice data when the
            // flag is not 1.
            addExamInfoReqDto.setNoticeTime(null);
            addExamInfoReqDto.setNoticeContent(null);
        }
        // The id is a Snowflake number stored as a string. Every new exam starts as awaiting
        // publish, whatever status the request carried.
        addExamInfoReqDto.setId(String.valueOf(SnowflakeIdWorker.nextId()));
        addExamInfoReqDto.setCreateTime(new Date());
        addExamInfoReqDto.setUpdateTime(new Date());
        addExamInfoReqDto.setStatus(ExamStatusEnum.EXAM_AWAIT_PUBLISH.getValue());
        examManageDao.addExamInfo(addExamInfoReqDto);
        // A notice task is queued only when the notice time is still in the future. A past notice
        // time is stored, but nothing is scheduled for it.
        Date date = new Date();
        try {
            if (addExamInfoReqDto.getNoticeFlag() == 1 && date.getTime() < DateUtils.parseDate(addExamInfoReqDto.getNoticeTime(), "yyyy-MM-dd HH:mm:ss").getTime()) {
                // The delay passed to RabbitMQ is the gap between now and the notice time, as
                // computed by DateUtils.getSecondOfTwoDate. The exam id identifies which exam the
                // notice is for.
                RabbitMqUtils.examSendSmsTaskRouting(rabbitTemplate, addExamInfoReqDto.getId(), DateUtils.getSecondOfTwoDate(new Date(), DateUtils.parseYMDFullDateTime(addExamInfoReqDto.getNoticeTime())));
            }
        } catch (ParseException e) {
            // A parse failure here is printed, and the exam is still reported as added because it
            // was already inserted.
            e.printStackTrace();
        }
        return BaseResponse.success();
    }

    /**
     * A status equal to the delete value removes the exam. Any other value is written as its
     * string form, with no check on which state the exam is moving from.
     */
    @Override
    public BaseResponse updateExamInfoById(String id, Integer status) {
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(id);
        if (Objects.isNull(psExamInfoVo)) {
            return BaseResponse.error("没有找到考试信息");
        }
        if (ExamStatusEnum.EXAM_DELETE.getValue() == status) {
            examManageDao.deleteExamInfo(id);
        }else{
            examManageDao.updateExamStatusInfoById(id, String.valueOf(status));
    }
        return BaseResponse.success();
    }

    /**
     * Publishing requires three things: the exam exists, it has at least one examinee row, and its
     * end time has not passed. The current status is not checked.
     */
    @Override
    public BaseResponse publishExamInfo(String id) {
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(id);
        if (Objects.isNull(psExamInfoVo)) {
            return BaseResponse.error("没有找到考试信息");
        }
        List<PsEmpExamInfoVo> psEmpExamInfoVos = empExamInfoDao.selectEmpExamByExamId(id);
        if(CollectionUtils.isEmpty(psEmpExamInfoVos)){
            return BaseResponse.error("请先添加考试人员");
        }
        if(new Date().after(psExamInfoVo.getExamEndTime())){
            return BaseResponse.error("请修改考试结束时间");
        }
        examManageDao.updateExamStatusInfoById(id,ExamStatusEnum.EXAM_IS_PUBLISH.getValue().toString());
        return BaseResponse.success();
    }

    /**
     * Runs two separate passes. The first stops at the first exam id that has no examinees. The
     * second loads all the exams and rejects the whole batch if any of them fails the checks.
     */
    @Override
    public BaseResponse updateExamInfo(List<String> ids) {
        for (String id : ids) {
            List<PsEmpExamInfoVo> psEmpExamInfoVos = empExamInfoDao.selectEmpExamByExamId(id);
            if (CollectionUtils.isEmpty(psEmpExamInfoVos)){
                return BaseResponse.error("有未添加考试人员的选项请检查");
            }
        }
        List<PsExamInfoVo> examInfoListByIds = examManageDao.getExamInfoListByIds(ids);
        // Keeps the offending exams, meaning those not awaiting publish or already past their end
        // time. A non-empty result blocks the update for every id.
        List<PsExamInfoVo> collect = examInfoListByIds.stream().filter(i -> i.getStatus() != ExamStatusEnum.EXAM_AWAIT_PUBLISH.getValue() || new Date().after(i.getExamEndTime())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)) {
            return BaseResponse.error("选中考试必须都为待发布状态并且当前时间不能大于考试结束时间");
        }
        // Runs only after both checks pass, so this method updates either all the listed ids or
        // none of them.
        examManageDao.updateExamInfo(ids);
        return BaseResponse.success();
    }

    /**
     * Loads the stored exam and overwrites its editable fields from the request, so any field left
     * empty in the request is written as empty.
     */
    @Override
    public BaseResponse updatePsExamInfoById(AddExamInfoReqDto paramInfoVo) {
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(paramInfoVo.getId());
        if (Objects.isNull(psExamInfoVo)) {
            return BaseResponse.error("找不到该考试");
        }
        // Keeps the notice flag from before the update, which is needed below to detect the switch
        // from off to on.
        int noticeFlag=psExamInfoVo.getNoticeFlag();
        psExamInfoVo.setId(paramInfoVo.getId());
        psExamInfoVo.setExamName(paramInfoVo.getExamName());
        psExamInfoVo.setExamPaperId(paramInfoVo.getExamPaperId());
        psExamInfoVo.setExamPaperName(paramInfoVo.getExamPaperName());
        psExamInfoVo.setExamBeginTime(DateUtils.parseDate(paramInfoVo.getExamBeginTime()));
        psExamInfoVo.setExamEndTime(DateUtils.parseDate(paramInfoVo.getExamEndTime()));
        psExamInfoVo.setPublicAnswerFlag(paramInfoVo.getPublicAnswerFlag());
        psExamInfoVo.setAnswerView(paramInfoVo.getAnswerView());
        psExamInfoVo.setExamCount(paramInfoVo.getExamCount());
        psExamInfoVo.setNoticeFlag(paramInfoVo.getNoticeFlag());
        // The notice content and time are copied only when the new flag is 1. Otherwise the stored
        // content and time stay in place.
        if (Objects.equals(paramInfoVo.getNoticeFlag(), 1)) {
            psExamInfoVo.setNoticeContent(paramInfoVo.getNoticeContent());
            psExamInfoVo.setNoticeTime(paramInfoVo.getNoticeTime());
        }
        examManageDao.updatePsExamInfoById(psExamInfoVo);
        // A notice task is queued only when the flag changes from 0 to 1. Changing the notice time
        // on an exam that already has notice on queues nothing new.
        if (noticeFlag==0 && paramInfoVo.getNoticeFlag()==1){
            RabbitMqUtils.examSendSmsTaskRouting(rabbitTemplate, paramInfoVo.getId(), DateUtils.getSecondOfTwoDate(new Date(), DateUtils.parseYMDFullDateTime(paramInfoVo.getNoticeTime())));
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<PsExamInfoVo> selectById(String id) {
        // Returns success even when no exam has that id, in which case the data is null.
        return BaseResponse.success(examManageDao.selectById(id));
    }

    /**
     * Runs in two modes. An explicit list of account ids is used as given, while an empty list
     * means "select all" accounts that match the brand filters.
     */
    @Override
    public BaseResponse addEmpExamInfo(AddEmpExamReqDto addEmpExamReqDto) {
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(addEmpExamReqDto.getId());
        if (Objects.isNull(psExamInfoVo)) {
            return BaseResponse.error("没有找到考试信息");
        }
        List<PsEmpExamInfoVo> addPsEmpExamInfoVos = new ArrayList<>();
        if (CollectionUtils.isEmpty(addEmpExamReqDto.getEmpIds())) {
            if (StringUtil.isBlank(addEmpExamReqDto.getBrandId())) {
                return BaseResponse.error("全选时品牌id不可为空");
            }
            AccountInfoQO accountInfoQO = new AccountInfoQO();
            accountInfoQO.setBrandId(addEmpExamReqDto.getBrandId());
            // The store and role filters go through StringUtil.convertToStringWithSingleQuote
            // before reaching the account query. The name and telephone filters pass through
            // unchanged.
            if (StringUtil.isNotBlank(addEmpExamReqDto.getStoreId())) {
                accountInfoQO.setStoreId(StringUtil.convertToStringWithSingleQuote(addEmpExamReqDto.getStoreId()));
            }
            accountInfoQO.setAccountName(addEmpExamReqDto.getAccountName());
            accountInfoQO.setTelephone(addEmpExamReqDto.getTelephone());
            if (StringUtil.isNotBlank(addEmpExamReqDto.getRoleIds())) {
                accountInfoQO.setRoleIds(StringUtil.convertToStringWithSingleQuote(addEmpExamReqDto.getRoleIds()));
            }
            List<AccountInfoBO> infoByBrand = biAccountInfoDao.getAccountInfoByBrand(accountInfoQO);
            if (CollectionUtils.isEmpty(infoByBrand)) {
                return BaseResponse.error("没有可选人员");
            }
            List<String> emps = infoByBrand.stream().map(i -> i.getAccountInfoId()).collect(Collectors.toList());
            // The matched account ids are appended to the request's own list, so the same loop
            // below builds rows for both modes.
            addEmpExamReqDto.getEmpIds().addAll(emps);
        }
        // Each account gets a new examinee row with its own Snowflake id and a status of not
        // attended. This method does not check for rows the account already has.
        addEmpExamReqDto.getEmpIds().stream().forEach(item -> {
            PsEmpExamInfoVo psEmpExamInfoVo = new PsEmpExamInfoVo();
            psEmpExamInfoVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));
            psEmpExamInfoVo.setCreateTime(new Date());
            psEmpExamInfoVo.setUpdateTime(new Date());
            psEmpExamInfoVo.setAccountId(item);
            psEmpExamInfoVo.setExamInfoId(addEmpExamReqDto.getId());
            psEmpExamInfoVo.setStatus(EmpExamStatusEnum.EXAM_NO_ATTEND.getValue());
            addPsEmpExamInfoVos.add(psEmpExamInfoVo);
        });
        empExamInfoDao.addEmpExamInfoList(addPsEmpExamInfoVos);
        return BaseResponse.success();
    }

    /**
     * Imports examinees by telephone number. Rows whose phone matches an account become examinee
     * rows; the rest are cached in Redis so they can be downloaded as a failure list.
     */
    @Override
    public BaseResponse importEmpExamInfo(List<ImportEmpExamDto> list, String examId) {
        log.info("考试人员数据：{}", JSON.toJSONString(list));
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(examId);
        if (Objects.isNull(psExamInfoVo)) {
            return BaseResponse.error("没有找到考试信息");
        }
        if (!CollectionUtils.isEmpty(list)) {
            // When the first row's login name starts with the header text, it is treated as a
            // header row and dropped before processing.
            if (list.get(0).getLoginName().startsWith("姓名")) {
                list.remove(0);
            }
        }
        if (CollectionUtils.isEmpty(list)) {
            return BaseResponse.error("数据为空");
        }
        List<String> telephones = new ArrayList<>();
        for (ImportEmpExamDto importEmpExamDto : list) {
            // Rows with a blank phone are left out of the lookup, so they always end up in the
            // failure list.
            if (StringUtil.isNotBlank(importEmpExamDto.getTelephone())) {
                telephones.add(importEmpExamDto.getTelephone());
            }
        }
        List<AccountInfoBO> infoByBrand = biAccountInfoDao.batchAccountInfo(telephones);
        List<PsEmpExamInfoVo> addPsEmpExamInfoVos = new ArrayList<>();
        // One examinee row is built for each returned account. The success count is therefore the
        // number of accounts found, not the number of input rows.
        if (!CollectionUtils.isEmpty(infoByBrand)) {
            infoByBrand.stream().forEach(item -> {
                PsEmpExamInfoVo psEmpExamInfoVo = new PsEmpExamInfoVo();
                psEmpExamInfoVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));
                psEmpExamInfoVo.setCreateTime(new Date());
                psEmpExamInfoVo.setUpdateTime(new Date());
                psEmpExamInfoVo.setAccountId(item.getAccountInfoId());
                psEmpExamInfoVo.setExamInfoId(examId);
                psEmpExamInfoVo.setStatus(EmpExamStatusEnum.EXAM_NO_ATTEND.getValue());
                addPsEmpExamInfoVos.add(psEmpExamInfoVo);
            });
            empExamInfoDao.addEmpExamInfoList(addPsEmpExamInfoVos);
        }
        ImportColdChainDto result = new ImportColdChainDto();
        result.setSuccessCount(addPsEmpExamInfoVos.size());
        // The loop runs backward so that removing by index does not shift rows that are still to
        // be visited. For example, with rows A, B and C where only B's phone matched, the list
        // ends as A and C, giving a fail count of 2.
        for (int i = list.size() - 1; i >= 0; i--) {
            ImportEmpExamDto imp = list.get(i);
            for (int j = 0; j < infoByBrand.size(); j++) {
                if (infoByBrand.get(j).getTelephone().equals(imp.getTelephone())) {
                    list.remove(i);
                    break;
                }
            }
        }
        // 缓存导入失败数据
        if (!CollectionUtils.isEmpty(list)){
            // A fail id is set, and the rows are cached, only when some rows failed. The cached
            // JSON is stored with an expiry of 3600 under the key prefix that downloadFail reads.
            long failId = IdUtil.getSnowflakeNextId();
            result.setFailId((failId));
            redisUtil.set("uploadFailedData:" + failId, JSON.toJSONString(list), 3600L);
        }
        result.setFailCount(list.size());
        return BaseResponse.success(result);
    }

    /**
     * Reads the cached failure rows for the given fail id and writes them to the response as an
     * Excel sheet.
     */
    @Override
    public void downloadFail(String failId, HttpServletResponse response) throws IOException {
        // 获取缓存中的失败数据
        String data = (String)redisUtil.get("uploadFailedData:"+failId);
        // When the key is missing or has expired, the method returns without writing anything to
        // the response.
        if (Objects.isNull(data)){
            return;
        }
        List<ImportEmpExamDto> list = JSON.parseArray(data,ImportEmpExamDto.class);
        if (!CollectionUtils.isEmpty(list)){
        // 导出到excel文件中
        ExcelUtils.exportExcel(list, null,"导入失败人员", ImportEmpExamDto.class,"导入失败人员",true,response);
        }else{
            // An empty cached list still produces a sheet with only the header.
            ExcelUtils.exportExcel(new ArrayList(), null,"导入失败人员", ImportEmpExamDto.class,"导入失败人员",true,response);

        }
    }

    @Override
    public BaseResponse deleteEmpExamInfo(AddEmpExamReqDto addEmpExamReqDto) {
        // Hands the whole request to the DAO, with no check that the exam or its rows exist.
        empExamInfoDao.deleteEmpExamInfo(addEmpExamReqDto);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamInfoList(PageRequest<GetEmpExamInfoReqDto> dataReq) {
        // The exam id is required because the examinee list is always scoped to a single exam.
        if (StringUtil.isBlank(dataReq.getQuery().getExamId())) {
            return BaseResponse.error("考试id不可为空");
        }
        PageHelper.startPage(dataReq.getPageNum(), dataReq.getPageSize());
        List<PsEmpExamInfoVoDetail> psEmpExamInfoVoDetails = empExamInfoDao.queryEmpExamInfoList(dataReq.getQuery());
        PageInfo<PsEmpExamInfoVoDetail> pageInfo = new PageInfo<>(psEmpExamInfoVoDetails);
        return BaseResponse.success(pageInfo);
    }
    @Override
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamDetialInfo(PageRequest<GetEmpExamDetialInfoReqDto> dataReq) {
        // Unlike queryEmpExamInfoList, this method does not validate the query before the paged
        // call.
        PageHelper.startPage(dataReq.getPageNum(), dataReq.getPageSize());
        List<PsEmpExamInfoVoDetail> psEmpExamInfoVoDetails = empExamInfoDao.queryEmpExamDetialInfo(dataReq.getQuery());
        PageInfo<PsEmpExamInfoVoDetail> pageInfo = new PageInfo<>(psEmpExamInfoVoDetails);
        return BaseResponse.success(pageInfo);
    }
    @Override
    public void exportEmpExamDetialInfo(GetEmpExamDetialInfoReqDto paramVo, HttpServletResponse response) {
        // Both paths run the same query, with any selected ids carried inside paramVo. No paging
        // is started, so every matching row is exported.
        List<PsEmpExamInfoVoDetail> empExamInfoVoDetails = new ArrayList<>();
        if (!CollectionUtils.isEmpty(paramVo.getEmpExamIds())) {
            empExamInfoVoDetails = empExamInfoDao.queryEmpExamDetialInfo(paramVo);
        }
        else {
            empExamInfoVoDetails = empExamInfoDao.queryEmpExamDetialInfo(paramVo);
        }

        try {
            // Each row is an independent object, so formatting them in parallel touches no shared
            // state. The pass text is the status description from EmpExamStatusEnum.
            empExamInfoVoDetails.parallelStream().forEach(i->{
                i.setEmpExamBeginTimeSt(DateUtils.formatDateTime(i.getEmpExamBeginTime()));
                i.setEmpExamSubmitTimeSt(DateUtils.formatDateTime(i.getEmpExamSubmitTime()));
                i.setIsPass(EmpExamStatusEnum.getDesc(i.getStatus()));

            });
            //封装excel数据
            List<PsEmpExamAccountVoDetail> psEmpExamAccountVoDetails = Lists.newArrayList();
            if (!CollectionUtil.isEmpty(empExamInfoVoDetails)) {
                empExamInfoVoDetails.forEach(dto -> {
                    PsEmpExamAccountVoDetail voDetail = new PsEmpExamAccountVoDetail();
                    // BeanUtils.copyProperties copies properties by matching names and types into
                    // the export class, which decides which columns appear in the sheet.
                    BeanUtils.copyProperties(dto, voDetail);
                    psEmpExamAccountVoDetails.add(voDetail);
                });
            }
            ExcelUtils.exportExcel(psEmpExamAccountVoDetails, null,"员工考试记录", PsEmpExamAccountVoDetail.class,"员工考试记录", response);
        } catch (IOException ioException) {
            // An export I/O failure is logged but not rethrown, so the caller sees a normal
            // return.
            log.info("----------员工考试记录导出错误-------------");
            log.info(ioException.getMessage());
        }
    }

    @Override
    public BaseResponse<EmpExamStatisticsDto> getExamStatisitcsInfo(EmpExamStatisticsReq empExamStatisticsReq) {
        if(StringUtil.isBlank(empExamStatisticsReq.getExamId())){
            return BaseResponse.error("考试id不可为空");
        }
       // The base statistics come from one query. The attended and passed counts come from two
       // more queries run with the same request.
       EmpExamStatisticsDto examStatisitcsInfo =  empExamInfoDao.getExamStatisitcsInfo(empExamStatisticsReq);
       examStatisitcsInfo.setAttendEmpCount(empExamInfoDao.attendEmpCount(empExamStatisticsReq));
       examStatisitcsInfo.setPassEmpCount(empExamInfoDao.passEmpCount(empExamStatisticsReq));
       // The not-passed count is derived as attended minus passed, never queried directly.
       examStatisitcsInfo.setNoPassEmpCount(examStatisitcsInfo.getAttendEmpCount() - examStatisitcsInfo.getPassEmpCount());
        // 计算通过率
        String all = String.valueOf(examStatisitcsInfo.getPassEmpCount() + examStatisitcsInfo.getNoPassEmpCount());
        // The rate is passed divided by (passed plus not passed), which equals the attended count.
        // For example, 8 attended with 6 passed gives 6 divided by 8, or 0.75. With zero attendees
        // the rate is set to zero.
        if(!"0".equals(all)){
            String divide = BigDecimalUtil.divide(String.valueOf(examStatisitcsInfo.getPassEmpCount()), all, 2);
            // A blank result from BigDecimalUtil.divide also gives a rate of zero.
            examStatisitcsInfo.setPassScale(StringUtil.isBlank(divide)?BigDecimal.ZERO:new BigDecimal(divide));
        }else{
            examStatisitcsInfo.setPassScale(BigDecimal.ZERO);
        }
        return BaseResponse.success(examStatisitcsInfo);
    }

    @Override
    public BaseResponse<PageInfo<EmpExamStatisticsDto>> getExamStatisitcsList(PageRequest<EmpExamStatisticsReq> pageRequest) {
        PageHelper.startPage(pageRequest.getPageNum(), pageRequest.getPageSize());
        // Only this query is paged, because startPage is used up by the first query. The count
        // queries run for each row below are not paged.
        List<EmpExamStatisticsDto> examStatisitcsList = empExamInfoDao.getExamStatisitcsList(pageRequest.getQuery());
        for (EmpExamStatisticsDto examStatisitcsInfo : examStatisitcsList) {
            // Sets the row's store id on the shared query object so the counts are for that store
            // only. The request is left holding the last row's store id.
            pageRequest.getQuery().setStoreId(examStatisitcsInfo.getStoreId());
            examStatisitcsInfo.setAttendEmpCount(empExamInfoDao.attendEmpCount(pageRequest.getQuery()));
            examStatisitcsInfo.setPassEmpCount(empExamInfoDao.passEmpCount(pageRequest.getQuery()));
            examStatisitcsInfo.setNoPassEmpCount(examStatisitcsInfo.getAttendEmpCount() - examStatisitcsInfo.getPassEmpCount());
            // 计算通过率
            int allEmp = examStatisitcsInfo.getPassEmpCount() + examStatisitcsInfo.getNoPassEmpCount();
            // Uses the same pass-rate formula as getExamStatisitcsInfo, here per store.
            String divide = BigDecimalUtil.divide(String.valueOf(examStatisitcsInfo.getPassEmpCount()), String.valueOf(allEmp), 2);
            examStatisitcsInfo.setPassScale(StringUtil.isBlank(divide)?BigDecimal.ZERO:new BigDecimal(divide));
        }
        return BaseResponse.success(new PageInfo<EmpExamStatisticsDto>(examStatisitcsList));
    }

    @Override
    public BaseResponse<PageInfo<ExamTaskInfoDto>> getExamTaskList(PageRequest pageRequest,String userId) {
        PageHelper.startPage(pageRequest.getPageNum(), pageRequest.getPageSize());
        // Returns the given user's exam tasks, one page at a time.
        List<ExamTaskInfoDto> examTaskList = empExamInfoDao.getExamTaskList(userId);
        return BaseResponse.success(new PageInfo<>(examTaskList));
    }

    @Override
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamList(PageRequest<GetEmpExamDetialInfoReqDto> pageRequest) {
        PageHelper.startPage(pageRequest.getPageNum(), pageRequest.getPageSize());
        // Runs the paged query for one user. The filter below then removes rows in memory from the
        // returned page.
        List<PsEmpExamInfoVoDetail> psEmpExamInfoVoDetails = empExamInfoDao.queryEmpExamList(pageRequest.getQuery().getUserId());
        Iterator<PsEmpExamInfoVoDetail> iterator = psEmpExamInfoVoDetails.iterator();
        while(iterator.hasNext()){
         PsEmpExamInfoVoDetail vo = iterator.next();
            // A not-attended row is hidden while its exam has not yet ended. It appears once the
            // end time passes.
            if(EmpExamStatusEnum.EXAM_NO_ATTEND.getValue()==vo.getStatus()){
                if( new Date().before(DateUtils.parseDate(vo.getExamEndTime()))){
                    iterator.remove();
                }
            }
        }
        PageInfo<PsEmpExamInfoVoDetail> pageInfo = new PageInfo<>(psEmpExamInfoVoDetails);
        // The total is taken from the PageHelper Page, which counts rows before the in-memory
        // removal. This means a page can hold fewer rows than pageSize.
        pageInfo.setTotal(((Page<PsEmpExamInfoVoDetail>) psEmpExamInfoVoDetails).getTotal());
        return BaseResponse.success(pageInfo);
    }

    /**
     * Records and grades one submission in a single transaction, so any exception rolls back both
     * the examinee row and the answer rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<EmpExamResultDto> empExamSubmit(EmpExamSubmitReqDto empExamSubmitReqDto) {
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(empExamSubmitReqDto.getExamInfoId());
        // Submission is accepted only for an exam whose stored status is published.
        if (!ExamStatusEnum.EXAM_IS_PUBLISH.getValue().equals(psExamInfoVo.getStatus())) {
            return BaseResponse.error("该考试状态变更不是已发布状态");
        }
        List<PsEmpExamInfoVo> psEmpExamInfoVos = empExamInfoDao.queryEmpExamListByExamId(empExamSubmitReqDto.getUserId(), empExamSubmitReqDto.getExamInfoId());
        String empExamId;
        // When the user has exactly one examinee row and it is still not attended, that row is
        // updated. In every other case, such as a retake or a missing assignment, a new attended
        // row is inserted.
        if (psEmpExamInfoVos.size()==1 && psEmpExamInfoVos.get(0).getStatus() == EmpExamStatusEnum.EXAM_NO_ATTEND.getValue()) {
            PsEmpExamInfoVo psEmpExamInfoVo = psEmpExamInfoVos.get(0);
            psEmpExamInfoVo.setId(psEmpExamInfoVo.getId());
            empExamId = psEmpExamInfoVo.getId();
            psEmpExamInfoVo.setEmpExamBeginTime(DateUtils.parseDate(empExamSubmitReqDto.getEmpExamBeginTime()));
            psEmpExamInfoVo.setEmpExamSubmitTime(new Date());
            // The time taken is the difference from the client-supplied start time to the current
            // time, as computed by DateUtils.getSubtractSFM.
            psEmpExamInfoVo.setEmpExamTime(DateUtils.getSubtractSFM(empExamSubmitReqDto.getEmpExamBeginTime(),DateUtils.getDateTime()));
            psEmpExamInfoVo.setStatus(EmpExamStatusEnum.EXAM_ATTEND.getValue());
            empExamInfoDao.updateEmpExamInfo(psEmpExamInfoVo);
        }else {
            List<PsEmpExamInfoVo> list = new ArrayList<>();
            PsEmpExamInfoVo psEmpExamInfoVo = new PsEmpExamInfoVo();
            psEmpExamInfoVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));
            empExamId = psEmpExamInfoVo.getId();
            psEmpExamInfoVo.setCreateTime(new Date());
            psEmpExamInfoVo.setUpdateTime(new Date());
            psEmpExamInfoVo.setAccountId(empExamSubmitReqDto.getUserId());
            psEmpExamInfoVo.setExamInfoId(empExamSubmitReqDto.getExamInfoId());
            psEmpExamInfoVo.setEmpExamBeginTime(DateUtils.parseDate(empExamSubmitReqDto.getEmpExamBeginTime()));
            psEmpExamInfoVo.setEmpExamSubmitTime(new Date());
            psEmpExamInfoVo.setEmpExamTime(DateUtils.getSubtractSFM(empExamSubmitReqDto.getEmpExamBeginTime(),DateUtils.getDateTime()));
            psEmpExamInfoVo.setStatus(EmpExamStatusEnum.EXAM_ATTEND.getValue());
            list.add(psEmpExamInfoVo);
            empExamInfoDao.addEmpExamInfoList(list);
        }

        PsExamPaperVo psExamPaperVo = examPaperDao.getById(psExamInfoVo.getExamPaperId());
        // Each question is worth the total points divided by the number of questions, to two
        // places. For example, 100 points over 3 questions gives 33.33 each.
        String onePointSt = BigDecimalUtil.divide(String.valueOf(psExamPaperVo.getTotalPoint()), String.valueOf(psExamPaperVo.getTotalQuestions()), 2);
        BigDecimal onePointDe = new BigDecimal(onePointSt);
        BigDecimal allOptionPoint = BigDecimal.ZERO;
        Map<String, String> paperAnswers = getPaperAnswers(psExamInfoVo.getExamPaperId());
        List<QuestionSaveDto> questionSaveDtos = empExamSubmitReqDto.getQuestionSaveDtos();
        List<PsEmpExamQuestion> psEmpExamQuestions = new ArrayList<>();
        for (QuestionSaveDto item : questionSaveDtos) {
            String answer = paperAnswers.get(item.getId());
            String option = item.getOptionId();
            // An answer counts only if it exactly matches the key. A question id with no key on
            // the paper is counted as wrong.
            if(answer != null && Objects.equals(answer, option)){
                allOptionPoint =  allOptionPoint.add(onePointDe);
            }
            PsEmpExamQuestion psEmpExamQuestion = new PsEmpExamQuestion();
            psEmpExamQuestion.setId(String.valueOf(SnowflakeIdWorker.nextId()));
            psEmpExamQuestion.setAccountId(empExamSubmitReqDto.getUserId());
            psEmpExamQuestion.setEmpExamInfoId(empExamId);
            psEmpExamQuestion.setExamQuestionId(item.getId());
            psEmpExamQuestion.setAnswer(item.getOptionId());
            // 1:正确，2：答错
            psEmpExamQuestion.setResult(answer != null && answer.equals(option)?1:2);
            psEmpExamQuestion.setCreateTime(new Date());
            psEmpExamQuestion.setUpdateTime(new Date());
            psEmpExamQuestions.add(psEmpExamQuestion);
        }
        empExamQuestionDao.batchInsert(psEmpExamQuestions);
        // Reloads the examinee row just written so that the grade and status updates below apply
        // to the stored record, in both the update and the insert paths.
        PsEmpExamInfoVo psEmpExamInfoVo = empExamInfoDao.selectEmpExamById(empExamId);
        List<PsEmpExamQuestion> collect = psEmpExamQuestions.stream().filter(i -> i.getResult() == 2).collect(Collectors.toList());
        // When there are no wrong answers and the distinct answered question count equals the
        // paper's question count, the score is set to exactly 100.00. This covers rounding, where
        // three correct answers at 33.33 each would sum to 99.99.
        if (CollectionUtils.isEmpty(collect) && psEmpExamQuestions.stream().map(PsEmpExamQuestion::getExamQuestionId).distinct().count() == psExamPaperVo.getTotalQuestions()){
            allOptionPoint = new BigDecimal("100.00");
        }
        // The score is rounded half-up to a whole number. For example, two correct at 33.33 each
        // gives 66.66, which becomes 67.
        psEmpExamInfoVo.setGrade(allOptionPoint.setScale(0, BigDecimal.ROUND_HALF_UP));
        // A compareTo result of zero or less means the pass mark is at or below the grade. For
        // example, a pass mark of 60 and a grade of 60 is a pass.
        int i = new BigDecimal(psExamPaperVo.getPassPoint()).compareTo(psEmpExamInfoVo.getGrade());
        psEmpExamInfoVo.setStatus(i<=0?EmpExamStatusEnum.EXAM_IS_PASS.getValue():EmpExamStatusEnum.EXAM_NO_PASS.getValue());
        empExamInfoDao.updateEmpExamInfo(psEmpExamInfoVo);
        EmpExamResultDto empExamResultDto = new EmpExamResultDto();
        empExamResultDto.setGrade(psEmpExamInfoVo.getGrade());
        long count = psEmpExamQuestions.stream().filter(item -> item.getResult() == 1).count();
        // The reported scale is the number of correct answers divided by the paper's total
        // question count, not by the number of answers submitted.
        String divide = BigDecimalUtil.divide(String.valueOf(count), String.valueOf(psExamPaperVo.getTotalQuestions()), 2);
        empExamResultDto.setPassScale(new BigDecimal(divide));
        empExamResultDto.setTotalPoint(psExamPaperVo.getTotalPoint());
        empExamResultDto.setTotalQuestions(psExamPaperVo.getTotalQuestions());
        empExamResultDto.setPassPoint(psExamPaperVo.getPassPoint());
        empExamResultDto.setEmpExamTime(psEmpExamInfoVo.getEmpExamTime());
        return BaseResponse.success(empExamResultDto);
    }

    /**
     * Builds a map from question id to correct answer for the given paper. If the paper detail or
     * its question list is null, the map is empty, and every submitted answer is then graded
     * wrong.
     */
    private Map<String, String> getPaperAnswers(String examPaperId) {
        Map<String, String> answers = new HashMap<>();
        PaperDetailDto paperDetailDto = examPaperService.paperDetail(examPaperId, 1);
        if (paperDetailDto != null && paperDetailDto.getQuestionList() != null) {
            for (QuestionSaveDto question : paperDetailDto.getQuestionList()) {
                // If a question id appears more than once in the paper detail, the later answer
                // replaces the earlier one.
                answers.put(question.getId(), question.getAnswer());
            }
        }
        return answers;
    }

    @Override
    public BaseResponse<PsEmpExamInfoVoDetail> querEmpExamDetail(QueryEmpExamOptionReqDto pramVo) {
        PsEmpExamInfoVoDetail result = new PsEmpExamInfoVoDetail();
        PsExamInfoVo psExamInfoVo = examManageDao.selectById(pramVo.getExamInfoId());
        PaperDetailDto paperDetailDto = examPaperService.paperDetail(psExamInfoVo.getExamPaperId(), 1);
        // A send flag of 2 applies viewing rules in this order: not attended is refused,
        // unpublished answers are refused, and an answer-view setting of 1 also requires the
        // exam's end time to have passed. Any other flag skips all three checks.
        if ( 2 == pramVo.getSendFlag()) {
            // This check reads the status from the request, not from the stored examinee row.
            if ( EmpExamStatusEnum.EXAM_NO_ATTEND.getValue() == pramVo.getStatus()) {
                return BaseResponse.error("考试已过期，不可查看");
            }
            if (2 == psExamInfoVo.getPublicAnswerFlag()) {
                return BaseResponse.error("该考试暂未公开答案，不可查看");
            }
            if (1 == psExamInfoVo.getAnswerView() ) {
                if (new Date().before(psExamInfoVo.getExamEndTime()))
                return BaseResponse.error("考试截至后才可查看答案");
            }


        }
        List<PsEmpExamQuestion> psEmpExamQuestions = empExamQuestionDao.selectByEmpExamId(pramVo.getEmpExamId());
        result.setTotalPoint(paperDetailDto.getTotalPoint());
        result.setPassPoint(paperDetailDto.getPassPoint());
        String divide ="0";
        // The correct scale is the grade divided by the paper total, to two places. When no grade
        // is given it stays zero; for example, 75 of 100 gives 0.75.
        if(null!=pramVo.getGrade()){
            divide = BigDecimalUtil.divide(String.valueOf(pramVo.getGrade()), String.valueOf(result.getTotalPoint()), 2);
        }
        result.setCorrectScale(new BigDecimal(divide).setScale(2, RoundingMode.HALF_UP));
        // Collectors.toMap throws IllegalStateException on a duplicate key, so each question may
        // appear only once among this examinee's answer rows.
        Map<String, PsEmpExamQuestion> collect = psEmpExamQuestions.stream().collect(Collectors.toMap(i -> i.getExamQuestionId(), i -> i));
        List<QuestionSaveDto> questionList = paperDetailDto.getQuestionList();
        // The result holds the same question objects that the loop below fills in, so the answers
        // and flags it sets are visible in the response.
        result.setQuestionSaveDtos(questionList);
        for (QuestionSaveDto questionSaveDto : questionList) {
            PsEmpExamQuestion examQuestion = collect.get(questionSaveDto.getId());
            // An unanswered question gets an empty option and a result of 2, so it is treated the
            // same as a wrong answer.
            questionSaveDto.setOptionId(Objects.isNull(examQuestion)?"":examQuestion.getAnswer());
            questionSaveDto.setIsTrue(Objects.nonNull(examQuestion)?examQuestion.getResult():2);

        }
        // A no-pass flag of 1 narrows the list to the questions marked 2, that is, those answered
        // wrongly or not at all.
        if(pramVo.getNoPassFlag()!=null && 1 == pramVo.getNoPassFlag()){
            List<QuestionSaveDto> noPassList = questionList.stream().filter(i -> 2 == i.getIsTrue()).collect(Collectors.toList());
            result.setQuestionSaveDtos(noPassList);
            return BaseResponse.success(result);

        }
        return BaseResponse.success(result);

    }

    @Override
    public BaseResponse<PageInfo<ExamAnalyzeDto>> groupByQuestionId(PageRequest pageRequest,String examId) {
        if (StringUtil.isBlank(examId)) {
            return BaseResponse.error("考试id不可为空");
        }
        // Pages the grouped results, each of which holds one question's pass and no-pass counts
        // for the exam.
        PageHelper.startPage(pageRequest.getPageNum(), pageRequest.getPageSize());

        List<ExamAnalyzeDto> examAnalyzeDtos =  empExamQuestionDao.groupByQuestionId(examId);
        examAnalyzeDtos.stream().forEach(item->{
            String allCount = String.valueOf(item.getPassCount() + item.getNoPassCount());
            // The no-pass scale is the wrong count over all answers. For example, 3 wrong and 1
            // right gives 3 divided by 4, or 0.75.
            String divide = BigDecimalUtil.divide(item.getNoPassCount().toString(), allCount, 2);
            item.setNoPassScale(new BigDecimal(divide));
        });
        return BaseResponse.success(new PageInfo<>(examAnalyzeDtos));
    }

    @Override
    public BaseResponse exportEmpExamInfoList(PageRequest<GetEmpExamInfoReqDto> pageRequest, HttpServletResponse response) {
        if (StringUtil.isBlank(pageRequest.getQuery().getExamId())) {
            return BaseResponse.error("考试id不可为空");
        }
        // No paging is started here, so every examinee row for the exam is exported.
        List<PsEmpExamInfoVoDetail> psEmpExamInfoVoDetails = empExamInfoDao.queryEmpExamInfoList(pageRequest.getQuery());
        try {
            ExcelUtils.exportExcel(psEmpExamInfoVoDetails, null,"考试人员管理列表导出", PsEmpExamInfoVoDetail.class,"考试人员管理列表导出", true, response);
        } catch (IOException e) {
            log.error("考试人员管理列表导出", e);
        }
        // On this path the body has already been written to the response, and the method returns
        // null instead of a BaseResponse.
        return null;
    }


}
