/*
 * Manages training tasks end to end: the admin side creates and edits trainings with their linked
 * questions and materials, moves them through status changes, enrolls staff accounts, and lists or
 * exports assessment records, while the employee side lists tasks, marks materials finished,
 * fetches shuffled questions and submits answers for scoring. Each method reads and writes through
 * the injected DAOs, and uses raw SQL for assessment attempts. Paged methods call
 * PageHelper.startPage right before the one query it should page, since that setting applies only
 * to the next query on the thread. A training's status decides which admin actions are allowed. A
 * submission writes an attempt row, its per-question rows and the enrollment status in one
 * transaction.
 */
package com.tormeria.patient.service.exam.impl;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.exam.ExamStatusEnum;
import com.tormeria.patient.common.enums.exam.QuestionStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.exam.ExamAnswerInfoDao;
import com.tormeria.patient.dao.exam.ExamPaperQuestionMergeDao;
import com.tormeria.patient.dao.exam.ExamQuestionBankDao;
import com.tormeria.patient.dao.exam.ExamTrainAccountRecordDao;
import com.tormeria.patient.dao.exam.ExamTrainDao;
import com.tormeria.patient.dao.exam.ExamTrainMaterialsDao;
import com.tormeria.patient.dao.exam.ExamTrainMaterialsMergeDao;
import com.tormeria.patient.dao.exam.ExamTrainQuestionMergeDao;
import com.tormeria.patient.dao.exam.ExamTrainQuestionRecordDao;
import com.tormeria.patient.dao.exam.ExamTrainRecordExamDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.exam.EmpExamResultDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainSubmitReqDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainTaskInfoDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.dto.exam.TrainAccountInsertDto;
import com.tormeria.patient.pojo.dto.exam.TrainAddAccountDto;
import com.tormeria.patient.pojo.dto.exam.TrainDetialDto;
import com.tormeria.patient.pojo.dto.exam.TrainExamDetailDto;
import com.tormeria.patient.pojo.dto.exam.TrainExamRecordDto;
import com.tormeria.patient.pojo.dto.exam.TrainListDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterOverReqDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordExamListDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordListDto;
import com.tormeria.patient.pojo.dto.exam.TrainSaveDto;
import com.tormeria.patient.pojo.model.AccountInfo;
import com.tormeria.patient.pojo.qo.AccountInfoQO;
import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainAccountRecordVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsRecord;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainQuestionRecordVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainRecordExamVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainVo;
import com.tormeria.patient.service.exam.TrainService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.SnowflakeIdWorker;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.database.JdbcTemplateDao;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose only instance fields are the injected DAOs, so one instance serves
 * every request.
 */
@Service
public class TrainServiceImpl implements TrainService {

    private static final Logger log = LoggerFactory.getLogger(TrainServiceImpl.class);

    @Autowired
    private ExamTrainDao examTrainDao;

    @Autowired
    private ExamTrainMaterialsMergeDao examTrainMaterialsMergeDao;

    @Autowired
    private ExamTrainQuestionMergeDao examTrainQuestionMergeDao;

    @Autowired
    private ExamTrainAccountRecordDao examTrainAccountRecordDao;

    @Autowired
    private ExamQuestionBankDao examQuestionBankDao;

    @Autowired
    private ExamAnswerInfoDao examAnswerInfoDao;

    @Autowired
    private ExamTrainQuestionRecordDao examTrainQuestionRecordDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private ExamTrainMaterialsDao examTrainMaterialsDao;

    @Autowired
    private ExamPaperQuestionMergeDao examPaperQuestionMergeDao;

    @Autowired
    private ExamTrainRecordExamDao examTrainRecordExamDao;

    /**
     * Runs the raw SQL queries that read assessment attempts directly from
     * ps_exam_train_record_exam.
     */
    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;

    /**
     * Lists trainings for a brand one page at a time; brandId is required.
     */
    @Override
    public PageInfo<PsExamTrainVo> getList(TrainListDto trainListDto) {
        String brandId = trainListDto.getBrandId();
        if (StringUtil.isEmpty(brandId)){
            throw new BusinessException("品牌id不能为空");
        }
        // The current time is stored on the query object, so the DAO query receives it along with
        // the other filters.
        Date time = new Date();
        trainListDto.setTime(time);
        // startPage paginates only the next query, so nothing may run between it and getList.
        PageHelper.startPage(trainListDto.getPageNum(), trainListDto.getPageSize());
        List<PsExamTrainVo> list = examTrainDao.getList(trainListDto);
        PageInfo<PsExamTrainVo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * Creates a training when the DTO has no id and otherwise replaces an existing one. For
     * assessed trainings (isExam 1), the stored question set is a random subset of the selected
     * questions. isExam must be non-null because it is compared as an int.
     */
    @Override
    public void save(TrainSaveDto trainSaveDto,String userId) {
        String id = trainSaveDto.getId();
        Integer isExam = trainSaveDto.getIsExam();
        List<String> questionIds = trainSaveDto.getQuestionIds();
        List<String> questionIdList = null;
        List<String> materialsIds = trainSaveDto.getMaterialsIds();
        // Rules: the selected list is non-empty, totalQuestions is within 1 to 999 and not above
        // the selection size, and examCounts is within 1 to 5.
        if (1 == isExam) {
            int totalQuestions = trainSaveDto.getTotalQuestions();
            if (CollectionUtils.isEmpty(questionIds)){
                throw new BusinessException("已选试题不能为空");
            }
            if (totalQuestions < 1 || totalQuestions > 999){
                throw new BusinessException("总题数应该在1~999");
            }
            if (totalQuestions > questionIds.size()){
                throw new BusinessException("总题数不能大于已选题数");
            }
            int examCounts = trainSaveDto.getExamCounts();
            if (examCounts < 1 || examCounts > 5){
                throw new BusinessException("测评次数最少为1次，最多为5次");
            }
            // Shuffling reorders the DTO's own list, and then the first totalQuestions ids are
            // kept. For example, 20 selected ids with totalQuestions 8 yields 8 random ids.
            Collections.shuffle(questionIds);
            questionIdList = questionIds.stream().limit(totalQuestions).collect(Collectors.toList());
        }
        // When isExam is not 1, questionIdList stays null and no question links are written.
        if (StringUtil.isEmpty(id)){

            PsExamTrainVo psExamTrainVo = new PsExamTrainVo();
            BeanUtils.copyProperties(trainSaveDto,psExamTrainVo);
            psExamTrainVo.setCreatorId(userId);
            // This id comes from GenSeqUtils, while enrollment and attempt rows use
            // SnowflakeIdWorker.
            String trainId = GenSeqUtils.getUniqueNo();
            psExamTrainVo.setId(trainId);
            if (CollectionUtils.isNotEmpty(questionIdList)){
                examTrainQuestionMergeDao.batchInsert(trainId,questionIdList);
            }
            if (CollectionUtils.isNotEmpty(materialsIds)){
                examTrainMaterialsMergeDao.batchInsert(trainId,materialsIds);
            }
            examTrainDao.insert(psExamTrainVo);
        }else {
            // Existence is checked first so that links are not rewritten for a missing training.
            PsExamTrainVo trainVo = examTrainDao.getByid(id);
            if (Objects.isNull(trainVo)){
                throw new BusinessException("当前培训不存在或已删除");
            }
            // The update object is built only from the DTO fields plus updateBy; nothing is merged
            // from the loaded row.
            PsExamTrainVo updateTrainVo = new PsExamTrainVo();
            BeanUtils.copyProperties(trainSaveDto,updateTrainVo);
            updateTrainVo.setUpdateBy(userId);
            // Links are replaced wholesale: old question and material links are deleted and the
            // new lists inserted. An edit that turns isExam off or empties the materials therefore
            // leaves no links of that kind.
            examTrainQuestionMergeDao.deleteByTrainId(id);
            examTrainMaterialsMergeDao.deleteByTrainId(id);
            if (CollectionUtils.isNotEmpty(questionIdList)){
                examTrainQuestionMergeDao.batchInsert(id,questionIdList);
            }
            if (CollectionUtils.isNotEmpty(materialsIds)){
                examTrainMaterialsMergeDao.batchInsert(id,materialsIds);
            }
            examTrainDao.update(updateTrainVo);
        }
    }

    /**
     * Returns the training row with its materials and linked questions, and throws when the id is
     * unknown.
     */
    @Override
    public TrainDetialDto getTrainById(String id) {
        TrainDetialDto trainDetialDto = new TrainDetialDto();
        PsExamTrainVo psExamTrainVo = examTrainDao.getByid(id);
        if (Objects.isNull(psExamTrainVo)){
            throw new BusinessException("找不到该培训");
        }
        trainDetialDto.setPsExamTrainVo(psExamTrainVo);
        trainDetialDto.setTrainMaterList(examTrainMaterialsDao.getTrainMaterList(id));
        trainDetialDto.setTrainQuestionList(examTrainQuestionMergeDao.getQuestionByTrainId(id));
        return trainDetialDto;
    }

    /**
     * Pages the enrollment records that match the filters in the DTO.
     */
    @Override
    public PageInfo<TrainRecordListDto> trainExamRecord(TrainExamRecordDto trainExamRecordDto) {
        PageHelper.startPage(trainExamRecordDto.getPageNum(),trainExamRecordDto.getPageSize());
        List<TrainRecordListDto> list = examTrainAccountRecordDao.getTrainExamRecord(trainExamRecordDto);
        PageInfo<TrainRecordListDto> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * Builds the review of one assessment attempt. The id is an attempt row id, not an enrollment
     * id.
     */
    @Override
    public TrainExamDetailDto trainExamDetail(String id) {
        // The attempt is read with a parameterized query through JdbcTemplateDao.
        String sql = "select * from ps_exam_train_record_exam where id = ?";
        PsExamTrainRecordExamVo psExamTrainRecordExamVo = jdbcTemplateDao.get(sql, new Object[]{id}, PsExamTrainRecordExamVo.class);
        if (Objects.isNull(psExamTrainRecordExamVo)){
            throw new BusinessException("当前测评记录不存在");
        }
        // The attempt's trainRecordId points to the enrollment row, which supplies the training
        // id.
        PsExamTrainAccountRecordVo trainExamRecord = examTrainAccountRecordDao.getById(psExamTrainRecordExamVo.getTrainRecordId());
        if (Objects.isNull(trainExamRecord)){
            throw new BusinessException("当前培训任务不存在或已删除");
        }
        TrainExamDetailDto trainExamDetailDto = new TrainExamDetailDto();
        List<QuestionSaveDto> questionSaveDtos = new ArrayList<>();
        trainExamDetailDto.setQuestionSaveDtoList(questionSaveDtos);
        String id1 = trainExamRecord.getId();
        String trainId = trainExamRecord.getTrainId();
        // Per-question records are looked up by the attempt id. This matches empTrainSubmit, which
        // stores the attempt id as their trainRecordId.
        List<PsExamTrainQuestionRecordVo> questionRecordList = examTrainQuestionRecordDao.getByTrainRecordId(id);
        PsExamTrainVo examTrainVo = examTrainDao.getByid(trainId);
        Map<String, PsExamTrainQuestionRecordVo> questionRecordVoMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(questionRecordList)){
            // When a question id repeats, the merge function keeps the first record.
            questionRecordVoMap = questionRecordList.stream().
                    collect(Collectors.toMap(PsExamTrainQuestionRecordVo::getQuestionId, x -> x, (k1, k2) -> k1));
        }

        // The loop walks the training's linked question ids, so the output follows that order. It
        // also includes questions the employee did not answer, which keep isTrue and optionId
        // unset.
        List<String> questionIds = examTrainQuestionMergeDao.getQuestionIdByTrainId(trainId);
        if (CollectionUtils.isNotEmpty(questionIds)){
            List<QuestionSaveDto> questionSaveDtoList = examQuestionBankDao.getByIds(questionIds);
            List<PsExamAnswerInfoVo> answerInfoVoList = examAnswerInfoDao.getByQuestionIds(questionIds);
            Map<String, List<PsExamAnswerInfoVo>> map = new HashMap<>();
            if (CollectionUtils.isNotEmpty(answerInfoVoList)){
                // Answer options are grouped by question id; a question with no options gets null
                // from the map as its answerList.
                map = answerInfoVoList.stream().collect(Collectors.groupingBy(PsExamAnswerInfoVo::getQuestionId));
            }
            Map<String, QuestionSaveDto> questionSaveDtoMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(questionSaveDtoList)){
                questionSaveDtoMap = questionSaveDtoList.stream().collect(
                        Collectors.toMap(QuestionSaveDto::getId, x -> x, (k1, k2) -> k1));
            }
            for (String questionId : questionIds) {
                QuestionSaveDto questionSaveDto = questionSaveDtoMap.get(questionId);
                PsExamTrainQuestionRecordVo psExamTrainQuestionRecordVo = questionRecordVoMap.get(questionId);
                List<PsExamAnswerInfoVo> answerInfoList = map.get(questionId);
                questionSaveDto.setAnswerList(answerInfoList);
                if (Objects.nonNull(psExamTrainQuestionRecordVo)) {
                    questionSaveDto.setIsTrue(psExamTrainQuestionRecordVo.getResult());
                    questionSaveDto.setOptionId(psExamTrainQuestionRecordVo.getAnswer());
                }
                questionSaveDtos.add(questionSaveDto);
            }
        }
        // totalPoint is unboxed to an int, so the training must have it set.
        int totalPoint = examTrainVo.getTotalPoint();
        trainExamDetailDto.setTrainId(trainId);
        trainExamDetailDto.setTrainRecordId(id);
        trainExamDetailDto.setTotalPoint(totalPoint);
        trainExamDetailDto.setPoints(psExamTrainRecordExamVo.getPoints());
        BigDecimal points = psExamTrainRecordExamVo.getPoints();
        // Accuracy is points divided by totalPoint, kept to two decimals with half-up rounding: 67
        // over 100 gives 0.67. A totalPoint of 0 makes divide throw ArithmeticException.
        BigDecimal accuracy = points.divide(new BigDecimal(totalPoint), 2, BigDecimal.ROUND_HALF_UP);
        trainExamDetailDto.setAccuracy(accuracy);
        return trainExamDetailDto;
    }

    /**
     * Exports enrollment records as an Excel download. With no checked ids it exports the filtered
     * query; otherwise it exports only the checked records, scoped by the user id.
     */
    @Override
    public void downloadRecord(TrainExamRecordDto trainExamRecordDto, HttpServletResponse response) throws Exception {
        List<String> checkedIds = trainExamRecordDto.getCheckedIds();
        List<TrainRecordListDto> list = null;
        if (CollectionUtils.isEmpty(checkedIds)){
            // No startPage precedes this call, so the whole filtered result is exported.
            list = examTrainAccountRecordDao.getTrainExamRecord(trainExamRecordDto);
        }else {
            list = examTrainAccountRecordDao.getTrainExamRecordByids(checkedIds,trainExamRecordDto.getUserId());
        }
        // The formatted current time prefixes the export name.
        String time = DateUtils.formatDateTime(new Date());
        // With an empty result, nothing is written to the response.
        if (CollectionUtils.isNotEmpty(list)){
            ExcelUtils.exportExcel(list, null, "店员培训测评记录", TrainRecordListDto.class, time+"-店员培训测评记录", true, response);
        }
    }

    /**
     * Moves a training to a new status inside a transaction, so the link deletions and the status
     * update commit or roll back together. The stored status and endTime must be non-null, because
     * both are dereferenced before any check.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(String userId, String trainId, Integer status) {
        PsExamTrainVo examTrainVo = examTrainDao.getByid(trainId);
        if (Objects.isNull(examTrainVo)){
            throw new BusinessException("当前培训不存在或已删除");
        }
        Integer voStatus = examTrainVo.getStatus();
        Date endTime = examTrainVo.getEndTime();
        Date nowTime = new Date();
        boolean after = nowTime.after(endTime);
        // Setting the status the training already has is rejected.
        if (voStatus.equals(status)){
            throw new BusinessException("请勿重复操作");
        }
        // Publishing is allowed only from AWAIT_PUBLISH or BAN.
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status) && ((!QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus)) &&
                (!QuestionStatusEnum.BAN.getValue().equals(voStatus)))){
            throw new BusinessException("当前状态无法发布或启用");
        }
        // Deleting is allowed from AWAIT_PUBLISH or BAN, or from any other status once the end
        // time has passed. For example, a published training past its end time can be deleted.
        if (QuestionStatusEnum.DELETE.getValue().equals(status) && (!QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) &&
                (!QuestionStatusEnum.BAN.getValue().equals(voStatus)) && !after)){
            throw new BusinessException("当前状态无法删除");
        }
        // Banning is allowed only from IS_PUBLISH.
        if (QuestionStatusEnum.BAN.getValue().equals(status) && !QuestionStatusEnum.IS_PUBLISH.getValue().equals(voStatus)){
            throw new BusinessException("当前状态无法禁用");
        }
        // The first publish also needs at least one enrolled account and an end time still in the
        // future; re-enabling from BAN skips both checks.
        if (QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) && QuestionStatusEnum.IS_PUBLISH.getValue().equals(status)){
            List<PsExamTrainAccountRecordVo> trainAccountRecordVoList = examTrainAccountRecordDao.getByTrainId(trainId);
            if (CollectionUtils.isEmpty(trainAccountRecordVoList)){
                throw new BusinessException("请先添加培训人员");
            }
            if (after){
                throw new BusinessException("请修改培训结束时间");
            }
        }
        // Deletion drops the material and question links, while the training row itself is only
        // updated to the DELETE status below.
        if (QuestionStatusEnum.DELETE.getValue().equals(status)){
            examTrainMaterialsMergeDao.deleteByTrainId(trainId);
            examTrainQuestionMergeDao.deleteByTrainId(trainId);
        }
        // A fresh object carries only id, updateBy, status and possibly publishTime into the
        // update.
        PsExamTrainVo psExamTrainVo = new PsExamTrainVo();
        // publishTime is set only when the training has none, so re-enabling after a ban keeps the
        // original publish time.
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status)){
            Date publishTime = examTrainVo.getPublishTime();
            if (Objects.isNull(publishTime)){
                psExamTrainVo.setPublishTime(new Date());
            }
        }
        psExamTrainVo.setId(trainId);
        psExamTrainVo.setUpdateBy(userId);
        psExamTrainVo.setStatus(status);
        examTrainDao.update(psExamTrainVo);
    }

    /**
     * Pages the enrolled staff of one training.
     */
    @Override
    public PageInfo<TrainRecordExamListDto> personManage(TrainExamRecordDto trainExamRecordDto) {
        String trainId = trainExamRecordDto.getTrainId();
        PsExamTrainVo examTrainVo = examTrainDao.getByid(trainId);
        if (Objects.isNull(examTrainVo)){
            throw new BusinessException("当前培训不存在或已删除");
        }
        // startPage comes after the training lookup, so paging applies to the enrollment query and
        // not to getByid.
        PageHelper.startPage(trainExamRecordDto.getPageNum(),trainExamRecordDto.getPageSize());
        List<TrainRecordExamListDto> list = examTrainAccountRecordDao.getRrcordNoExam(trainExamRecordDto);
        // For assessed trainings, each row's examStatus is 1 when its counts value is above 0 and
        // 2 otherwise.
        if (Objects.equals(examTrainVo.getIsExam(), 1)){
            list.stream().forEach(i -> i.setExamStatus(i.getCounts() > 0 ? 1 : 2));
        }
        PageInfo<TrainRecordExamListDto> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * Enrolls accounts into a training and skips those already enrolled. flag and the training
     * status must be non-null, since both are compared as ints.
     */
    @Override
    public void addAccount(TrainAddAccountDto dto) {
        String trainId = dto.getTrainId();
        PsExamTrainVo examTrainVo = examTrainDao.getByid(trainId);
        if (Objects.isNull(examTrainVo)){
            throw new BusinessException("当前培训不存在或已删除");
        }
        List<String> accountIds = dto.getAccountIds();
        Integer flag = dto.getFlag();
        // With flag 1 the ids come from an account query, so an empty accountIds list is rejected
        // only for other flags.
        if (CollectionUtils.isEmpty(accountIds) && 1 != flag){
            throw new BusinessException("请选择需要添加的人员");
        }
        String brandId = dto.getBrandId();
        if (StringUtil.isEmpty(brandId)){
            throw new BusinessException("品牌id不能为空");
        }
        // Flag 1 enrolls every account of the brand that matches the optional store, name,
        // telephone and role filters. Store and role values pass through
        // convertToStringWithSingleQuote before the query.
        if (1 == flag){
            AccountInfoQO accountInfoQO = new AccountInfoQO();
            accountInfoQO.setBrandId(brandId);
            if (StringUtil.isNotBlank(dto.getStoreId())){
                accountInfoQO.setStoreId(StringUtil.convertToStringWithSingleQuote(dto.getStoreId()));
            }
            accountInfoQO.setAccountName(dto.getAccountName());
            accountInfoQO.setTelephone(dto.getTelephone());
            if (StringUtil.isNotBlank(dto.getRoleIds())) {
                accountInfoQO.setRoleIds(StringUtil.convertToStringWithSingleQuote(dto.getRoleIds()));
            }
            List<AccountInfoBO> accountInfoList = biAccountInfoDao.getAccountInfoByBrand(accountInfoQO);
            // When the query finds nothing, accountIds keeps whatever the request held.
            if (CollectionUtils.isNotEmpty(accountInfoList)){
                accountIds =  accountInfoList.stream().map(AccountInfo::getAccountInfoId).collect(Collectors.toList());
            }
        }
        // Enrollment is allowed only while the training status is 1 or 2, and this check runs
        // after the account query.
        Integer status = examTrainVo.getStatus();
        if (1 != status && 2 != status){
            throw new BusinessException("当前培训状态无法添加人员");
        }

        List<PsExamTrainAccountRecordVo> accountRecordVoList = examTrainAccountRecordDao.getByTrainId(trainId);
        List<String> finalIds = null;
        if (CollectionUtils.isNotEmpty(accountRecordVoList)){
            // Already enrolled ids are removed. With A and B enrolled, a request of B and C
            // inserts only C, and a request of A and B throws.
            List<String> ids = accountRecordVoList.stream().map(PsExamTrainAccountRecordVo::getAccountId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(ids)){
                finalIds = accountIds.stream().filter(e -> !ids.contains(e)).collect(Collectors.toList());
                if (CollectionUtils.isEmpty(finalIds)){
                    throw new BusinessException("请选择未添加过的员工");
                }
            }
        }else {
            // A training with no enrollments takes all requested ids as they are.
            finalIds = accountIds;
        }

        List<TrainAccountInsertDto> trainAccountInsertDtoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(finalIds)){
            for (String accountId : finalIds) {
                TrainAccountInsertDto trainAccountInsertDto = new TrainAccountInsertDto();
                // Each row gets its own Snowflake id as a string; rows go in one batch, and only
                // when there is something to insert.
                long id = SnowflakeIdWorker.nextId();
                trainAccountInsertDto.setId(String.valueOf(id));
                trainAccountInsertDto.setTrainId(trainId);
                trainAccountInsertDto.setAccoutId(accountId);
                trainAccountInsertDtoList.add(trainAccountInsertDto);
            }
        }
        if (CollectionUtils.isNotEmpty(trainAccountInsertDtoList)){
            examTrainAccountRecordDao.batchInsert(trainAccountInsertDtoList);
        }
    }

    /**
     * Removes enrollment records by record id for one training, under the same status 1 or 2 rule
     * as addAccount. The id list must be non-empty and is checked before the training lookup.
     */
    @Override
    public void batchDeleteAccount(TrainAddAccountDto dto) {
        String trainId = dto.getTrainId();
        List<String> recordIds = dto.getRecordIds();
        if (CollectionUtils.isEmpty(recordIds)){
            throw new BusinessException("请选择需要删除的人员");
        }
        PsExamTrainVo examTrainVo = examTrainDao.getByid(trainId);
        if (Objects.isNull(examTrainVo)){
            throw new BusinessException("当前培训不存在或已删除");
        }
        Integer status = examTrainVo.getStatus();
        if (1 != status && 2 != status){
            throw new BusinessException("当前培训状态无法删除人员");
        }
        // The DAO receives trainId together with the record ids.
        examTrainAccountRecordDao.batchDelete(recordIds,trainId);
    }

    /**
     * Returns the accounts that match the filters as total plus data, without paging. Any flag
     * other than 1 returns total 0 and an empty list.
     */
    @Override
    public Map<String, Object> accountGroup(TrainAddAccountDto dto) {
        Integer flag = dto.getFlag();
        List<AccountInfoBO> accountInfoByBrand = new ArrayList<>();
        if (1 == flag){
            AccountInfoQO accountInfoQO = new AccountInfoQO();
            accountInfoQO.setBrandId(dto.getBrandId());
            accountInfoQO.setAccountName(dto.getAccountName());
            accountInfoQO.setTelephone(dto.getTelephone());
            // Unlike addAccount, this converts storeId even when blank and turns empty roleIds
            // into an empty string.
            accountInfoQO.setStoreId(StringUtil.convertToStringWithSingleQuote(dto.getStoreId()));
            accountInfoQO.setRoleIds(ObjectUtil.isEmpty(dto.getRoleIds())?
                    "":StringUtil.convertToStringWithSingleQuote(dto.getRoleIds()));
            accountInfoByBrand = biAccountInfoDao.getAccountInfoByBrand(accountInfoQO);
        }
        Map<String,Object> rs = new HashMap<>();
        rs.put("total",accountInfoByBrand.size());
        rs.put("data",accountInfoByBrand);
        return rs;
    }

    /**
     * Slices a list in memory for one page. It returns either a subList view backed by dataList or
     * a new empty list.
     */
    public static List<? extends Object> paging(Integer pageNum, Integer pageSize, List<? extends Object> dataList){
        int start = 0;
        int end = 0;
        // pageNum defaults to 1 and pageSize to 10.
        if (pageNum == null) {
            pageNum = 1;
        }

        if (pageSize == null) {
            pageSize = 10;
        } else {
            // For pageNum 2 and pageSize 10 over 25 items, start is 10 and end is min(20, 25) =
            // 20, giving items 10 to 19; pageNum 3 gives items 20 to 24.
            start = (pageNum - 1) * pageSize;
        }
        end = Math.min(pageNum * pageSize, dataList.size());

        //判断数组越界情况
        if (start < 0  || end < 0){
            return new ArrayList<>();
        }
        // A pageNum of 0 makes start negative and returns an empty list. A page past the end, such
        // as pageNum 4 with the same numbers (start 30, end 25), leaves start at or above end and
        // also returns empty.
        if (start<end){
            return dataList.subList(start,end);
        }  else {
            return new ArrayList<>();
        }
    }

    /**
     * 用户查询培训任务
     *.
     * @param paramVo 查询参数VO
     * @return {@link BaseResponse}
     */
    @Override
    public BaseResponse<PageInfo<EmpTrainTaskInfoDto>> getTrainTaskList(TrainAddAccountDto paramVo) {
        // trainFlag 1 is set on the query object before querying, and startPage applies to that
        // query.
        paramVo.setTrainFlag(1);
        PageHelper.startPage(paramVo.getPageNum(), paramVo.getPageSize());
        List<EmpTrainTaskInfoDto> trainTaskList = examTrainDao.getTrainTaskList(paramVo);
        // With no rows, the response carries no data.
        if (CollectionUtils.isEmpty(trainTaskList)) {
            return BaseResponse.success();
        }

        Iterator<EmpTrainTaskInfoDto> iterator = trainTaskList.iterator();
        // Rows are adjusted or dropped in place through the iterator, because removing from the
        // list inside a for-each would throw ConcurrentModificationException.
        while (iterator.hasNext()){
            EmpTrainTaskInfoDto taskInfoDto = iterator.next();
            Integer trainStatus = taskInfoDto.getTrainStatus();
            // Status becomes 4 when the stored status is not 1 and some materials are unfinished,
            // for example 1 of 3 done.
            if (trainStatus != 1 && (taskInfoDto.getTrainMaterCount() > taskInfoDto.getOverCount())){
                trainStatus = 4;//进行中
                taskInfoDto.setTrainStatus(trainStatus);
            } else if (1 == taskInfoDto.getIsExam() && taskInfoDto.getTrainMaterCount() == taskInfoDto.getOverCount()){
                trainStatus = 5;//考核中
                taskInfoDto.setTrainStatus(trainStatus);
                if (taskInfoDto.getExamCounts() == taskInfoDto.getEmpExamCounts()){
                    iterator.remove();
                }
            } else if (2 == taskInfoDto.getIsExam() && taskInfoDto.getTrainMaterCount() == taskInfoDto.getOverCount()){
                iterator.remove();
            }
        }

        return BaseResponse.success(new PageInfo<>(trainTaskList));
    }

    /**
     * 查询培训列表
     *.
     * @param paramVo 查询参数VO
     * @return {@link BaseResponse}
     */
    @Override
    public BaseResponse<List<EmpTrainTaskInfoDto>> getTrainList(TrainAddAccountDto paramVo) {
        // Paging covers the query, while rows are filtered afterwards into a separate list, so a
        // page can return fewer rows than pageSize.
        PageHelper.startPage(paramVo.getPageNum(), paramVo.getPageSize());
        List<EmpTrainTaskInfoDto> trainTaskList = examTrainDao.getTrainTaskList(paramVo);
        List<EmpTrainTaskInfoDto> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(trainTaskList)) {
            return BaseResponse.success();
        }
        for (EmpTrainTaskInfoDto taskInfoDto : trainTaskList) {
            if (1 == taskInfoDto.getIsExam()){
                //需要测评的培训：测评次数全部用完或已过结束时间的才在培训列表中显示
                Date endTime = DateUtils.parseDate(taskInfoDto.getEndTime());
                // endTime arrives as a string and is parsed with DateUtils.parseDate for each
                // assessed row before the comparison.
                if (taskInfoDto.getExamCounts() == taskInfoDto.getEmpExamCounts() || new Date().after(endTime)) {
                    taskInfoDto.setTrainStatus(6);//已完成
                    result.add(taskInfoDto);
                }
            } else if (2 == taskInfoDto.getIsExam() && taskInfoDto.getTrainMaterCount() == taskInfoDto.getOverCount()){
                //不需要测评的培训：培训资料全部完成后才在培训列表中显示
                taskInfoDto.setTrainStatus(6);//已完成
                result.add(taskInfoDto);
            }
        }
        return BaseResponse.success(result);
    }

    /**
     * 培训中培训资料列表
     *.
     * @param trainId 培训id
     * @return {@link List<PsExamTrainMaterialsVo>}
     */
    @Override
    public List<PsExamTrainMaterialsVo> getTrainMaterList(String trainId, String empTrainId, String userId) {
        // Returns the training's materials with isTrain set to 1 on those that enrollment
        // empTrainId has finished; other rows keep what the DAO loaded. With no finished records,
        // the list comes back unchanged.
        List<PsExamTrainMaterialsVo> trainMaterList = examTrainMaterialsDao.getTrainMaterList(trainId);
        //查询出该用户所有已完成的培训资料
        List<PsExamTrainMaterialsRecord> materialsRecord = examTrainMaterialsDao.selectEmpTrainMaterByAccountId(empTrainId);
        if (CollectionUtils.isEmpty(materialsRecord)){
            return trainMaterList;
        }
        // toMap has no merge function here, so two records with the same material id throw
        // IllegalStateException.
        Map<String, PsExamTrainMaterialsRecord> collect = materialsRecord.stream().collect(Collectors.toMap(i -> i.getTrainMaterialsId(), i -> i));

        trainMaterList.stream().forEach(item ->{
            PsExamTrainMaterialsRecord trainMaterialsRecord = collect.get(item.getId());
            if (Objects.nonNull(trainMaterialsRecord)) {
                item.setIsTrain(1);
            }
        });

        return trainMaterList;
    }

    /**
     * 培训资料完成
     *.
     * @param paramVo 参数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse trainMaterialOver(TrainMaterOverReqDto paramVo) {

        //培训材料记录是否有
        PsExamTrainMaterialsRecord empTrainMaterRecordBy = examTrainMaterialsDao.getEmpTrainMaterRecordBy(paramVo);
        // A repeat call finds the existing record and returns success without writing, so the
        // enrollment status is not set again.
        if (Objects.nonNull(empTrainMaterRecordBy)) {
            return BaseResponse.success();
        }

        // A new Snowflake id is set on the request object, which is then inserted as the record.
        // The insert and the enrollment status change to 2 share the method's transaction.
        paramVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));

        examTrainMaterialsDao.insertTrainMaterialOver(paramVo);

        //更新店员培训状态
        examTrainAccountRecordDao.updateTrainStatusByid(2,paramVo.getEmpTrainId());

        return BaseResponse.success();
    }

    /**
     * 通过培训id查询试题详情
     *.
     * @param trainId 培训id
     * @return {@link BaseResponse}
     */
    @Override
    public BaseResponse<List<QuestionSaveDto>> querTrainQuestionDetail(String trainId) {
        // A blank id fails with an exception, while a training with no questions returns an error
        // response instead.
        if (StringUtil.isBlank(trainId)){
            throw new BusinessException("培训id不可为空");
        }
        List<String> questionIds = examTrainQuestionMergeDao.getQuestionIdByTrainId(trainId);
        // Returns all linked questions, since the subset was already chosen when the training was
        // saved.
        List<QuestionSaveDto> allQuestions = examQuestionBankDao.getByIds(questionIds);
        if (CollectionUtils.isEmpty(allQuestions)){
            return BaseResponse.error("该培训没有试题");
        }
        // The order is reshuffled on every call, so each request sees a different question order.
        Collections.shuffle(allQuestions);

        List<PsExamAnswerInfoVo> answerInfoVoList = examAnswerInfoDao.getByQuestionIds(questionIds);
        if (CollectionUtils.isNotEmpty(answerInfoVoList)){
            // Options grouped by question id are attached to each question, and a question without
            // options gets null. When no options exist at all, none are attached.
            Map<String, List<PsExamAnswerInfoVo>> map = answerInfoVoList.stream().collect(Collectors.groupingBy(PsExamAnswerInfoVo::getQuestionId));
            allQuestions.stream().forEach(item -> {
                List<PsExamAnswerInfoVo> answerInfoVos = map.get(item.getId());
                item.setAnswerList(answerInfoVos);
            });
        }

        return BaseResponse.success(allQuestions);
    }

    /**
     * 培训提交试题
     *.
     * @param empTrainSubmitReqDto 店员培训提交试题问题
     * @return {@link EmpExamResultDto}
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<EmpExamResultDto> empTrainSubmit(EmpTrainSubmitReqDto empTrainSubmitReqDto) {

        // Scores one submission: it loads the enrollment and its training, requires the published
        // status, writes an attempt row and one record per submitted answer, and stores the score.
        // The enrollment id must exist, because its record is dereferenced without a null check.
        PsExamTrainAccountRecordVo recordVo = examTrainAccountRecordDao.getById(empTrainSubmitReqDto.getEmpTrainId());
        PsExamTrainVo trainVo = examTrainDao.getByid(recordVo.getTrainId());
        if (ExamStatusEnum.EXAM_IS_PUBLISH.getValue() != trainVo.getStatus()) {
            return BaseResponse.error("该培训状态变更不是已发布状态");
        }

        // The attempt row is inserted first with 0 points so its id exists for the question
        // records. It is updated with the final score later in the same transaction.
        PsExamTrainRecordExamVo psExamTrainRecordExamVo = new PsExamTrainRecordExamVo();
        psExamTrainRecordExamVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));
        psExamTrainRecordExamVo.setTrainRecordId(empTrainSubmitReqDto.getEmpTrainId());
        psExamTrainRecordExamVo.setAccountId(empTrainSubmitReqDto.getUserId());
        // The begin time comes from the client string, and the end time is the server time at
        // submission.
        psExamTrainRecordExamVo.setExamBeginTime(DateUtils.parseDate(empTrainSubmitReqDto.getEmpTrainBeginTime()));
        psExamTrainRecordExamVo.setExamEndTime(new Date());
        psExamTrainRecordExamVo.setPoints(BigDecimal.ZERO);
        examTrainRecordExamDao.insert(psExamTrainRecordExamVo);

        //根据培训id查询培训所有的试题
        List<String> questionIds = examTrainQuestionMergeDao.getQuestionIdByTrainId(recordVo.getTrainId());
        //所有的试题
        List<QuestionSaveDto> questionSaveDtos = examQuestionBankDao.getByIds(questionIds);

        //每题分数 = 100 / 总题数，保留两位小数
        String onePointSt = BigDecimalUtil.divide("100", String.valueOf(questionSaveDtos.size()), 2);
        // With 3 questions, each is worth 100/3 = 33.33. The divisor is the training's question
        // count from the bank, not the number of submitted answers.
        BigDecimal onePointDe = new BigDecimal(onePointSt);
        BigDecimal allOptionPoint = BigDecimal.ZERO;
        List<QuestionSaveDto> questionSaveDtoList = empTrainSubmitReqDto.getQuestionSaveDtos();
        List<PsExamTrainQuestionRecordVo> questionRecordVos = new ArrayList<>();
        Map<String, QuestionSaveDto> bankQuestionMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(questionSaveDtos)) {
            // Bank questions are keyed by id, and the first one wins on duplicates.
            bankQuestionMap = questionSaveDtos.stream().collect(
                    Collectors.toMap(QuestionSaveDto::getId, x -> x, (k1, k2) -> k1));
        }
        Set<String> correctQuestionIds = new HashSet<>();
        // A submitted answer is correct only when the bank answer string equals the submitted
        // optionId exactly. An id missing from the training's bank is recorded as wrong.
        for (QuestionSaveDto item : questionSaveDtoList) {
            QuestionSaveDto bankQuestion = bankQuestionMap.get(item.getId());
            String answer = Objects.isNull(bankQuestion) ? null : bankQuestion.getAnswer();
            String option = item.getOptionId();
            boolean isCorrect = answer != null && answer.equals(option);
            // The set counts each question id once. Sending the same correct answer twice adds its
            // points only once, though each submission still gets a record.
            if (isCorrect && correctQuestionIds.add(item.getId())) {
                allOptionPoint = allOptionPoint.add(onePointDe);
            }
            //培训 测评数据入库
            PsExamTrainQuestionRecordVo questionRecordVo = new PsExamTrainQuestionRecordVo();
            questionRecordVo.setId(String.valueOf(SnowflakeIdWorker.nextId()));
            questionRecordVo.setAccountId(empTrainSubmitReqDto.getUserId());
            // The record's trainRecordId is the attempt id, which trainExamDetail uses to read the
            // records back.
            questionRecordVo.setTrainRecordId(psExamTrainRecordExamVo.getId());
            questionRecordVo.setQuestionId(item.getId());
            questionRecordVo.setAnswer(item.getOptionId());
            questionRecordVo.setResult(isCorrect ? 1 : 2);
            questionRecordVos.add(questionRecordVo);
        }
        //批量添加考试试题记录
        examTrainQuestionRecordDao.batchInsertRecords(questionRecordVos);

        //全部答对时记为满分
        List<PsExamTrainQuestionRecordVo> collect = questionRecordVos.stream().filter(i -> i.getResult() == 2).collect(Collectors.toList());
        // Per-question rounding leaves a perfect score short, for example 3 × 33.33 = 99.99. So
        // when there are no wrong records and every bank question was answered correctly, the
        // score becomes 100.00.
        if (CollectionUtils.isEmpty(collect) && correctQuestionIds.size() == questionSaveDtos.size()) {
            allOptionPoint = new BigDecimal("100.00");
        }

        //计算成绩，更新考试记录
        psExamTrainRecordExamVo.setPoints(allOptionPoint.setScale(0, 4));
        // The saved points were rounded to a whole number with mode 4, ROUND_HALF_UP: 66.66 is
        // stored as 67, while the response below still reports 66.66 as the grade.
        examTrainRecordExamDao.update(psExamTrainRecordExamVo);
        //更改店员培训状态为已完成
        examTrainAccountRecordDao.updateTrainStatusByid(3,recordVo.getId());

        //通过率=答对题数/总题数
        EmpExamResultDto resultDto = new EmpExamResultDto();
        // The pass rate is correct answers over total questions, kept to two decimals: 2 correct
        // out of 3 gives 0.67.
        long count = correctQuestionIds.size();
        String divide = BigDecimalUtil.divide(String.valueOf(count), String.valueOf(questionSaveDtos.size()), 2);
        resultDto.setPassScale(new BigDecimal(divide)); //通过率
        resultDto.setGrade(allOptionPoint);//得分
        // The total of 100 and the pass mark of 60 are fixed values here, not read from the
        // training.
        resultDto.setTotalPoint(100);//总分
        resultDto.setTotalQuestions(questionSaveDtos.size());//总题数
        resultDto.setPassPoint(60);//及格分

        return BaseResponse.success(resultDto);
    }

    /**
     * 查询考试记录
     *.
     * @param userId 用户id
     * @return {@link BaseResponse}
     */
    @Override
    public BaseResponse<List<PsExamTrainRecordExamVo>> getEmpExamRecordList(String userId) {
        // Lists a user's attempts newest first. Each attempt is joined to its enrollment and
        // training to add the training name as trainName, and userId is bound as a parameter.
        String sql = "select rex.* ,tr.name trainName from ps_exam_train_record_exam rex INNER JOIN ps_exam_train_account_record tar on rex.train_record_id = tar.id " +
                "INNER JOIN ps_exam_train tr on tar.train_id = tr.id where rex.account_id = ? order by rex.exam_end_time desc";
        List<PsExamTrainRecordExamVo> psExamTrainRecordExamVos = jdbcTemplateDao.queryList(sql, new Object[]{userId}, PsExamTrainRecordExamVo.class);
        return BaseResponse.success(psExamTrainRecordExamVos);
    }


}
