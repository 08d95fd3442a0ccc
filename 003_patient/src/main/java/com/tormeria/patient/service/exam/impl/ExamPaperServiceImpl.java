/*
 * Manages exam papers for a brand: paged listing, creating and editing papers with a randomly
 * ordered set of linked questions, picking published questions from the bank, assembling a paper
 * with its questions and answers, and moving papers between statuses. A paper's questions live in
 * a separate paper-question link table, so save, paperDetail and updateStatus each work through
 * both the paper DAO and the link DAO. Paged queries use PageHelper, which pages the next query
 * issued on the current thread, so each startPage call sits directly before its DAO query. Every
 * rejected input surfaces as a BusinessException carrying a user-facing message.
 */
package com.tormeria.patient.service.exam.impl;

import com.tormeria.patient.common.enums.exam.QuestionStatusEnum;
import com.tormeria.patient.dao.exam.ExamAnswerInfoDao;
import com.tormeria.patient.dao.exam.ExamManageDao;
import com.tormeria.patient.dao.exam.ExamPaperDao;
import com.tormeria.patient.dao.exam.ExamPaperQuestionMergeDao;
import com.tormeria.patient.dao.exam.ExamQuestionBankDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.GetPaperListDto;
import com.tormeria.patient.pojo.dto.exam.PaperDetailDto;
import com.tormeria.patient.pojo.dto.exam.PaperQuestionMergeDto;
import com.tormeria.patient.pojo.dto.exam.PaperSaveDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperQuestionMergeVo;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperVo;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.tormeria.patient.service.exam.ExamPaperService;
import com.tormeria.patient.service.exam.ExamQuestionBankService;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ExamPaperServiceImpl implements ExamPaperService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperServiceImpl.class);

    @Autowired
    private ExamPaperDao examPaperDao;

    @Autowired
    private ExamPaperQuestionMergeDao examPaperQuestionMergeDao;

    @Autowired
    private ExamQuestionBankDao examQuestionBankDao;

    @Autowired
    private ExamAnswerInfoDao examAnswerInfoDao;

    @Autowired
    private ExamQuestionBankService examQuestionBankService;

    /**
     * Used only when deleting, to refuse removal of a paper that an exam still references.
     */
    @Autowired
    private ExamManageDao examManageDao;

    /**
     * 获取试卷列表
     *
     * @param getPaperListDto 查询条件
     * @return 试卷列表
     */
    @Override
    public PageInfo<PsExamPaperVo> getList(GetPaperListDto getPaperListDto) {
        String brandId = getPaperListDto.getBrandId();
        if (StringUtil.isEmpty(brandId)) {
            throw new BusinessException("品牌id不能为空");
        }
        // Must stay immediately before the DAO call, since PageHelper applies the page to the next
        // query on this thread and PageInfo reads the totals from the returned page list.
        PageHelper.startPage(getPaperListDto.getPageNum(), getPaperListDto.getPageSize());
        List<PsExamPaperVo> list = examPaperDao.getList(getPaperListDto);
        PageInfo<PsExamPaperVo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * 保存试卷/编辑试卷
     *
     * @param paperSaveDto 试卷信息
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(PaperSaveDto paperSaveDto) {
        // An empty id means create, otherwise edit; every field check runs before any write, and
        // the transaction rolls back on any exception, so a failure after the old link rows are
        // deleted restores them.
        String id = paperSaveDto.getId();
        String paperName = paperSaveDto.getPaperName();
        if (paperName.length() > 30 || paperName.length() <= 0) {
            throw new BusinessException("试卷名称应在1~30字符");
        }
        String duration = paperSaveDto.getDuration();
        // Duration arrives as text, so checkDuration accepts only a plain positive integer string
        // from 1 to 99999.
        if (!checkDuration(duration)) {
            throw new BusinessException("请输入正确的考试时间，应该在1~99999");
        }
        Integer totalPoint = paperSaveDto.getTotalPoint();
        Integer passPoint = paperSaveDto.getPassPoint();
        if (totalPoint < 0 || totalPoint > 999) {
            throw new BusinessException("总分应在0~999");
        }
        // Pass point is checked only against the total, e.g. total 100 with pass 60 is accepted,
        // total 50 with pass 60 is rejected.
        if (passPoint > totalPoint) {
            throw new BusinessException("及格分数不能大于总分");
        }
        List<String> questionIds = paperSaveDto.getQuestionIds();
        // Shuffles the caller's list in place, so the truncation on edit below picks a random
        // subset.
        Collections.shuffle(questionIds);

        int totalQuestions = paperSaveDto.getTotalQuestions();
        if (totalQuestions < 1 || totalQuestions > 999) {
            throw new BusinessException("总题数应在1~999");
        }
        if (totalQuestions > questionIds.size()) {
            throw new BusinessException("总题数不能大于已选题数");
        }

        /*
            1、保存试卷信息
            2、保存/更新试卷-题目关联关系
        */
        if (StringUtil.isEmpty(id)) {

            // Create path: same-named DTO properties are copied, then a generated id is set that
            // the paper row and its link rows share.
            PsExamPaperVo examPaperVo = new PsExamPaperVo();
            BeanUtils.copyProperties(paperSaveDto, examPaperVo);
            String paperId = GenSeqUtils.getUniqueNo();
            examPaperVo.setId(paperId);

            PaperQuestionMergeDto paperQuestionMergeDto = new PaperQuestionMergeDto();
            paperQuestionMergeDto.setPaperId(paperId);
            paperQuestionMergeDto.setQuestionIds(questionIds);
            // On create every selected id is linked, not only totalQuestions of them; paperDetail
            // with type 2 later draws totalQuestions from these links.
            if (CollectionUtils.isNotEmpty(questionIds)) {
                examPaperQuestionMergeDao.batchInsert(paperQuestionMergeDto);
            }
            examPaperDao.insert(examPaperVo);
        } else {
            PsExamPaperVo examPaperVo = examPaperDao.getById(id);
            if (Objects.isNull(examPaperVo)) {
                throw new BusinessException("当前试卷不存在或已删除");
            }
            // Edit path: old links are dropped and rebuilt from the first totalQuestions shuffled
            // ids, e.g. 10 selected with totalQuestions 4 leaves 4 random links.
            examPaperQuestionMergeDao.delByPaperId(id);

            List<String> questionIdList = questionIds.stream().limit(totalQuestions).collect(Collectors.toList());

            PaperQuestionMergeDto paperQuestionMergeDto = new PaperQuestionMergeDto();
            paperQuestionMergeDto.setPaperId(id);
            paperQuestionMergeDto.setQuestionIds(questionIdList);
            if (CollectionUtils.isNotEmpty(questionIdList)) {
                examPaperQuestionMergeDao.batchInsert(paperQuestionMergeDto);
            }

            // Re-reads the row and overlays the DTO's same-named properties, so stored fields with
            // no matching DTO property keep their values.
            PsExamPaperVo examPaper = examPaperDao.getById(id);
            BeanUtils.copyProperties(paperSaveDto, examPaper);
            examPaperDao.update(examPaper);
        }
    }

    /**
     * 选择题目
     *
     * @param questionBankListDto 查询条件
     * @return 题目列表
     */
    @Override
    public PageInfo<PsExamQuestionBankVo> chooseQuestion(QuestionBankListDto questionBankListDto) {
        String brandId = questionBankListDto.getBrandId();
        if (StringUtil.isEmpty(brandId)) {
            throw new BusinessException("品牌id不能为空");
        }
        String paperName = questionBankListDto.getPaperName();
        Integer pageNum = questionBankListDto.getPageNum();
        Integer pageSize = questionBankListDto.getPageSize();
        Long categoryId = questionBankListDto.getCategoryId();
        // The returned category id list replaces the caller's category filter, and the status
        // filter is then forced to published.
        List<Long> treeIds = examQuestionBankService.getTreeIds(categoryId, brandId);
        //同步题目分类树
        questionBankListDto.setCategoryIds(treeIds);
        questionBankListDto.setStatus(QuestionStatusEnum.IS_PUBLISH.getValue());
        if (StringUtil.isEmpty(paperName)) {
            PageHelper.startPage(pageNum, pageSize);
            List<PsExamQuestionBankVo> list = examQuestionBankDao.getList(questionBankListDto);
            PageInfo<PsExamQuestionBankVo> pageInfo = new PageInfo<>(list);
            return pageInfo;
        }
        List<PsExamPaperVo> examPaperVoList = examPaperDao.getByPaperName(paperName);
        if (CollectionUtils.isNotEmpty(examPaperVoList)) {
            List<String> paperIds = examPaperVoList.stream().map(PsExamPaperVo::getId).collect(Collectors.toList());
            List<PsExamPaperQuestionMergeVo> mergeVos = examPaperQuestionMergeDao.getByPaperIds(paperIds);
            if (CollectionUtils.isNotEmpty(mergeVos)) {
                // Several matched papers can share a question, hence distinct before the ids
                // become a filter.
                List<String> questionIds = mergeVos.stream().map(PsExamPaperQuestionMergeVo::getQuestionId).distinct().collect(Collectors.toList());
                questionBankListDto.setQuestionIds(questionIds);
                PageHelper.startPage(pageNum, pageSize);
                List<PsExamQuestionBankVo> list = examQuestionBankDao.getList(questionBankListDto);
                PageInfo<PsExamQuestionBankVo> pageInfo = new PageInfo<>(list);
                return pageInfo;
            }
        }
        // Reached when no paper matches the name or the matched papers have no linked questions;
        // the caller then gets null, not an empty page.
        return null;
    }

    /**
     * 试卷详情
     *
     * @param paperId 试卷id
     * @param type    类型，2 时随机抽取题目
     * @return 试卷信息
     */
    @Override
    public PaperDetailDto paperDetail(String paperId, int type) {
        PsExamPaperVo paper = examPaperDao.getById(paperId);
        if (Objects.isNull(paper)) {
            throw new BusinessException("当前试卷不存在或已删除");
        }
        PaperDetailDto paperDetailDto = new PaperDetailDto();
        BeanUtils.copyProperties(paper, paperDetailDto);
        //通过试卷id获取题目信息
        List<QuestionSaveDto> questionDtos = examPaperQuestionMergeDao.getDetailByPaperId(paperId);
        if (CollectionUtils.isNotEmpty(questionDtos)) {
            //题目对应答案信息
            Map<String, List<PsExamAnswerInfoVo>> map = new HashMap<>();
            List<String> questionIds = questionDtos.stream().map(QuestionSaveDto::getId).collect(Collectors.toList());
            List<PsExamAnswerInfoVo> answerList = examAnswerInfoDao.getByQuestionIds(questionIds);
            if (CollectionUtils.isNotEmpty(answerList)) {
                map = answerList.stream().collect(Collectors.groupingBy(PsExamAnswerInfoVo::getQuestionId));
            }
            for (QuestionSaveDto questionDto : questionDtos) {
                questionDto.setAnswerList(map.get(questionDto.getId()));
            }
            //随机考试时随机抽取试题数量
            if (2 == type) {
                // 1、题目列表中间顺序打乱
                Collections.shuffle(questionDtos);
                // 2、截取设置的总题数的数量
                questionDtos = questionDtos.stream().limit(paper.getTotalQuestions()).collect(Collectors.toList());
            }
        }
        // For type 2 the list holds at most totalQuestions shuffled entries, e.g. 10 linked with a
        // total of 4 gives 4; other types keep the order the DAO returned.
        paperDetailDto.setQuestionList(questionDtos);
        return paperDetailDto;
    }

    /**
     * 试卷发布、启用、禁用、删除
     *
     * @param userId 修改人
     * @param id     试卷id
     * @param status 试卷状态
     */
    @Override
    public void updateStatus(String userId, String id, Integer status) {
        // Repeating the current status is rejected first; publish and delete are then allowed only
        // from awaiting-publish or banned, ban only from published, and any other target status
        // goes straight to the update.
        PsExamPaperVo examPaperVo = examPaperDao.getById(id);
        if (Objects.isNull(examPaperVo)) {
            throw new BusinessException("当前试卷不存在或已删除");
        }
        Integer voStatus = examPaperVo.getStatus();
        if (status.equals(voStatus)) {
            throw new BusinessException("请勿重复操作");
        }
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status) && (!(QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) || QuestionStatusEnum.BAN.getValue().equals(voStatus)))) {
            throw new BusinessException("当前状态无法发布或启用");
        }
        if (QuestionStatusEnum.DELETE.getValue().equals(status) && (!(QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) || QuestionStatusEnum.BAN.getValue().equals(voStatus)))) {
            throw new BusinessException("当前状态无法删除");
        }
        if (QuestionStatusEnum.BAN.getValue().equals(status) && (!QuestionStatusEnum.IS_PUBLISH.getValue().equals(voStatus))) {
            throw new BusinessException("当前状态无法禁用");
        }
        // Deleting is refused while any exam references the paper; otherwise the link rows are
        // removed and the paper row itself is only given the delete status.
        if (QuestionStatusEnum.DELETE.getValue().equals(status)) {
            //当前试卷是否已关联考试
            List<PsExamInfoVo> examInfoVoList = examManageDao.getByPaperId(id);
            if (CollectionUtils.isNotEmpty(examInfoVoList)) {
                throw new BusinessException("当前试卷已关联考试，无法删除");
            }
            //同步删除试卷-题目关联表
            examPaperQuestionMergeDao.delByPaperId(id);
        }

        // A fresh object carrying only id, status and updater is passed to the DAO update, not the
        // loaded row.
        PsExamPaperVo update = new PsExamPaperVo();
        update.setId(id);
        update.setStatus(status);
        update.setUpdateBy(userId);
        examPaperDao.update(update);
    }

    /**
     * 批量发布
     *
     * @param batchUpdateQuestionDto 更新条件
     */
    @Override
    public void batchUpdate(BatchUpdateQuestionDto batchUpdateQuestionDto) {
        // Only the publish status does any work; other statuses return without touching the
        // database, and a changed-row count of 0 from batchPublish is reported as an error.
        Integer status = batchUpdateQuestionDto.getStatus();
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status)) {
            int num = examPaperDao.batchPublish(batchUpdateQuestionDto);
            if (0 == num) {
                throw new BusinessException("请选择待发布的试卷");
            }
        }
    }

    /**
     * Blank, non-digit or zero-led text and more than five digits all fail, so parseLong never
     * sees over 99999, e.g. "120" passes while "0120" and "100000" fail.
     */
    private boolean checkDuration(String duration) {
        boolean flag = Boolean.FALSE;
        if (StringUtil.isBlank(duration)) {
            return flag;
        }

        if (!checkNumber(duration) || duration.length() > 5) {
            return flag;
        }
        long aLong = Long.parseLong(duration);
        if (aLong < 1 || aLong > 99999) {
            return flag;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * matches() must cover the whole string: a nonzero digit then any digits, so "7" and "305"
     * match while "0", "07" and "3a" do not.
     */
    private static Pattern isNumber = Pattern.compile("^[1-9][0-9]*");

    public static boolean checkNumber(String number) {
        boolean flag = false;
        // A null argument makes matcher throw NullPointerException, which is caught and reported
        // as false.
        try {
            Matcher matcher = isNumber.matcher(number);
            flag = matcher.matches();
        } catch (Exception e) {
            log.error("非数字");
            flag = false;
        }
        return flag;
    }
}
