/*
 * Manages a brand's exam question bank: a category tree, questions with lettered options, status
 * changes and spreadsheet import. Categories are loaded flat per brand and linked by parent id,
 * either into nested nodes for display or into a flat id list that getList uses to filter a paged
 * query. A choice question is stored as one question row plus one row per option. The question's
 * answer field holds the comma-joined ids of the correct option rows, so options must get their
 * ids before the answer is built. True/false questions keep T or F and have no option rows. Rows
 * rejected by importQuestion are parked in Redis under a generated id, and downloadFail exports
 * them later.
 */
package com.tormeria.patient.service.exam.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.exam.QuestionStatusEnum;
import com.tormeria.patient.dao.exam.ExamAnswerInfoDao;
import com.tormeria.patient.dao.exam.ExamPaperQuestionMergeDao;
import com.tormeria.patient.dao.exam.ExamQuestionBankDao;
import com.tormeria.patient.dao.exam.ExamQuestionTypeDao;
import com.tormeria.patient.dao.exam.ExamTrainQuestionMergeDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.ImportQuestionDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.ExamQuestionTypeTreeVo;
import com.tormeria.patient.pojo.vo.exam.ExamQuestionType;
import com.tormeria.patient.pojo.vo.exam.PsExamAnswerInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperQuestionMergeVo;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainQuestionMergeVo;
import com.tormeria.patient.service.exam.ExamQuestionBankService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description 题库
 */
@Service
public class ExamQuestionBankServiceImpl implements ExamQuestionBankService {

    private static final Logger log = LoggerFactory.getLogger(ExamQuestionBankServiceImpl.class);
    /**
     * Boxed constants compared with an imported row's type and answer length in importQuestion;
     * type 1 is single choice and type 2 is multiple choice.
     */
    private static final Integer ONE = 1;
    private static final Integer TWO = 2;

    @Autowired
    private ExamQuestionTypeDao examQuestionTypeDao;

    @Autowired
    private ExamQuestionBankDao examQuestionBankDao;

    /**
     * Holds option rows; each carries its own id, the owning question id, a letter A–F and its
     * text.
     */
    @Autowired
    private ExamAnswerInfoDao examAnswerInfoDao;

    @Autowired
    private ExamPaperQuestionMergeDao examPaperQuestionMergeDao;

    @Autowired
    private ExamTrainQuestionMergeDao examTrainQuestionMergeDao;

    /**
     * Used only to park rejected import rows between importQuestion and downloadFail.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuestionType(List<ExamQuestionType> list) {
        // A null or empty list is ignored, so batchInsert is never called with nothing to insert.
        if (CollectionUtils.isNotEmpty(list)) {
            examQuestionTypeDao.batchInsert(list);
        }
    }

    /**
     * 递归查询
     * @param id 父级id
     * @return 分类
     */
    @Override
    public List<ExamQuestionTypeTreeVo> getTree(long id, String brandId) {
        ExamQuestionTypeTreeVo questionTypeTreeVo = null;
        // Id 0 means the top of the tree and is not looked up; only a non-zero id fetches the node
        // itself.
        if (0L != id) {
            questionTypeTreeVo = examQuestionTypeDao.getById(String.valueOf(id));
        }
        List<ExamQuestionTypeTreeVo> questionTreeList = new ArrayList<>();
        // All categories of the brand are loaded once and the tree is built in memory from parent
        // ids, so the recursion below works on this one list without further queries.
        List<ExamQuestionTypeTreeVo> all = examQuestionTypeDao.getAll(brandId) ;
        if (CollectionUtils.isNotEmpty(all)) {
            for (ExamQuestionTypeTreeVo treeVo : all) {
                // Only the direct children of id are picked here; deeper levels come from
                // getChild.
                if (treeVo.getPId() == id) {
                    questionTreeList.add(treeVo);
                }
            }
            if (CollectionUtils.isNotEmpty(questionTreeList)) {
                for (ExamQuestionTypeTreeVo treeVo : questionTreeList) {
                    // getChild sets childList on the loaded objects themselves and returns null
                    // for a leaf, so leaf nodes end with a null childList rather than an empty
                    // one.
                    treeVo.setChildList(getChild(treeVo.getId(), all));
                }
            }
        }
        // For a non-zero id that was found, that node becomes the single root of the result with
        // its children attached; for id 0, or an id with no row, the bare list of children is
        // returned. Example: with 5 (parent 0) and 7 (parent 5), getTree(5) gives [5 → [7]] and
        // getTree(0) gives [5 → [7]] as well, but built from the children list.
        if (Objects.nonNull(questionTypeTreeVo)) {
            questionTypeTreeVo.setChildList(questionTreeList);
            List<ExamQuestionTypeTreeVo> treeList = new ArrayList<>();
            treeList.add(questionTypeTreeVo);
            return treeList;
        }
        return questionTreeList;
    }

    /**
     * 题库列表
     * @param questionBankListDto 搜索信息
     * @return 题目列表
     */
    @Override
    public PageInfo<PsExamQuestionBankVo> getList(QuestionBankListDto questionBankListDto) {
        String brandId = questionBankListDto.getBrandId();
        // Brand is required because categories, and so the filter ids, are scoped per brand.
        if(StringUtil.isEmpty(brandId)){
            throw new BusinessException("品牌id不能为空");
        }
        Long categoryId = questionBankListDto.getCategoryId();
        // The category filter is widened to the category itself plus every descendant; a null
        // category becomes 0, which yields 0 followed by all of the brand's top-level categories
        // and their subtrees.
        List<Long> treeIds = getTreeIds(categoryId, brandId);
        questionBankListDto.setCategoryIds(treeIds);
        // PageHelper pages the next query run on this thread, so startPage must sit right before
        // the DAO call; getTreeIds runs its own query first for that reason.
        PageHelper.startPage(questionBankListDto.getPageNum(), questionBankListDto.getPageSize());
        List<PsExamQuestionBankVo> list = examQuestionBankDao.getList(questionBankListDto);
        PageInfo<PsExamQuestionBankVo> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }

    /**
     * promotion{
     *   type   1单选 2多选 3判断
     *   question_name  题目名称
     *   answer   赋值  A,B,C, 或  T,F
     *   A ,B  C D E F
     * }
     * @param questionSaveDto 题目信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(QuestionSaveDto questionSaveDto) {
        // An empty id means create; any other id means edit an existing question.
        String id = questionSaveDto.getId();
        Integer type = questionSaveDto.getType();
        String questionName = questionSaveDto.getQuestionName();
        // Names over 1000 characters are rejected before anything is written.
        if(questionName.length()>1000){
            throw new BusinessException("题目应在1~1000字符");
        }
        // Type 3 is true/false and carries no options; the other types need a non-empty option
        // list up front.
        if (3 != type) {
            List<PsExamAnswerInfoVo> answerList = questionSaveDto.getAnswerList();
            if (CollectionUtils.isEmpty(answerList)) {
                throw new BusinessException("答案不能为空！");
            }
        }
        if (StringUtil.isEmpty(id)) {
            PsExamQuestionBankVo psExamQuestionBankVo = new PsExamQuestionBankVo();
            // Copies matching fields including answer; for choice types answer is replaced below,
            // while for type 3 the copied T or F is what gets stored.
            BeanUtils.copyProperties(questionSaveDto, psExamQuestionBankVo);
            // The question id is generated before the options so each option row can point at it.
            String questionId = GenSeqUtils.getUniqueNo();
            psExamQuestionBankVo.setId(questionId);
            if (3 != type) {
                String answers = null;
                String answer = questionSaveDto.getAnswer();
                // For a new choice question the correct answer arrives as comma-separated letters,
                // for example "A,C".
                String[] split = answer.split(",");
                List<PsExamAnswerInfoVo> answerList = questionSaveDto.getAnswerList();
                int size = answerList.size();
                if (size < 2  || size > 6) {
                    throw new BusinessException("选项最少2个，最多6个！");
                }
                List<String> stringList = Arrays.asList(split);
                // Single choice needs exactly one correct letter and multiple choice at least two;
                // with "A,C" a type 1 question is rejected and a type 2 question passes.
                if (2 == type && stringList.size() < 2) {
                    throw new BusinessException("多选题正确答案选项最少2个");
                }
                if (1 == type && stringList.size() != 1) {
                    throw new BusinessException("单选题正确答案选项只能1个");
                }

                // More correct letters than options is rejected, for example "A,B,C" against two
                // options.
                if(stringList.size()>answerList.size()){
                    throw new BusinessException("正确答案数量不能大于选项数量");
                }
                String optionLetters="ABCDEF";

                for (String s : stringList) {
                    // Each correct entry must be one letter from A to F, so "A, C" with a space
                    // fails on " C", whose length is 2.
                    if(s.length() != 1 || !optionLetters.contains(s)){
                        throw new BusinessException("正确答案选项应为ABCDEF中的一个");
                    }
                }

                for (PsExamAnswerInfoVo answerInfo : answerList) {
                    String answerOption = answerInfo.getAnswerOption();
                    // Each option's letter is checked against ABCDEF before anything is written.
                    if(!optionLetters.contains(answerOption)){
                        throw new BusinessException("答案选项应为ABCDEF中的一个");
                    }
                    String infoAnswer = answerInfo.getAnswer();
                    if(StringUtil.isEmpty(infoAnswer)){
                        throw new BusinessException("答案不能为空");
                    }
                    if(!(infoAnswer.length()>0 && infoAnswer.length()<=200)){
                        throw new BusinessException("答案应在1~200字符");
                    }
                    // Every option gets a fresh id even if the caller sent one, because the answer
                    // is stored as option ids.
                    String answerId = GenSeqUtils.getUniqueNo();

                    answerInfo.setId(answerId);
                    answerInfo.setQuestionId(questionId);
                    // The stored answer lists the ids of the correct options, joined by commas in
                    // option-list order, not in the order of the letters. Example: answer "C,A"
                    // with options A (id a1), B (b1), C (c1) gives "a1,c1".
                    if (stringList.contains(answerOption)) {
                        if (StringUtil.isEmpty(answers)) {
                            answers = answerId;
                        } else {
                            answers = answers + "," + answerId;
                        }
                    }
                }
                psExamQuestionBankVo.setAnswer(answers);
                // Options are written before the question row; both sit inside the method's
                // transaction, which rolls back on any exception, so a later failure undoes them
                // together.
                examAnswerInfoDao.batchInsert(answerList);
            }

            if (3 == type) {
                String answer = questionSaveDto.getAnswer();
                // A true/false answer must be exactly T or F.
                if (!"T".equals(answer) && !"F".equals(answer)) {
                    throw new BusinessException("判断题答案请输入\"T\"或\"F\"");
                }
            }
            examQuestionBankDao.insert(psExamQuestionBankVo);
        } else {
            PsExamQuestionBankVo questionBankVo = examQuestionBankDao.getById(id);
            if (Objects.isNull(questionBankVo)) {
                throw new BusinessException("当前题目不存在或已删除");
            }
            Integer status = questionBankVo.getStatus();
            // Only questions still waiting to be published can be edited; any other status is
            // refused.
            if (!QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(status)) {
                throw new BusinessException("当前状态无法编辑");
            }
            PsExamQuestionBankVo psExamQuestionBankVo = new PsExamQuestionBankVo();
            BeanUtils.copyProperties(questionSaveDto, psExamQuestionBankVo);
            // On edit the whole option list is replaced, so the caller must send every option, not
            // only the changed ones.
            if (3 != type) {
                String answers = null;
                String answer = questionSaveDto.getAnswer();
                String[] split = answer.split(",");
                List<PsExamAnswerInfoVo> answerList = questionSaveDto.getAnswerList();
                int size = answerList.size();
                if (size < 2 || size > 6) {
                    throw new BusinessException("选项最少2个，最多6个！");
                }

                for (PsExamAnswerInfoVo answerInfo : answerList) {
                    String answerOption = answerInfo.getAnswerOption();
                    String optionLetters="ABCDEF";
                    if(!optionLetters.contains(answerOption)){
                        throw new BusinessException("答案选项应为ABCDEF中的一个");
                    }
                    String infoAnswer = answerInfo.getAnswer();
                    if(StringUtil.isEmpty(infoAnswer)){
                        throw new BusinessException("答案不能为空");
                    }
                    if(!(infoAnswer.length()>0 && infoAnswer.length()<=200)){
                        throw new BusinessException("答案应在1~200字符");
                    }
                    // Options get new ids on every edit, so the stored answer ids change each time
                    // the question is saved.
                    String answerId = GenSeqUtils.getUniqueNo();
                    answerInfo.setId(answerId);
                    answerInfo.setQuestionId(id);
                    List<String> stringList = Arrays.asList(split);
                    if (stringList.contains(answerInfo.getAnswerOption())) {
                        if (StringUtil.isEmpty(answers)) {
                            answers = answerId;
                        } else {
                            answers = answers + "," + answerId;
                        }
                    }
                }
                psExamQuestionBankVo.setAnswer(answers);
                // Old options are deleted only after every new option has passed the checks in the
                // loop, so a rejected option throws before any write; delete then insert replaces
                // the set under the same question id.
                examAnswerInfoDao.deleteByQuestionId(id);
                examAnswerInfoDao.batchInsert(answerList);
            }

            if (3 == type) {
                String answer = questionSaveDto.getAnswer();
                if (!"T".equals(answer) && !"F".equals(answer)) {
                    throw new BusinessException("判断题答案请输入\"T\"或\"F\"");
                }
            }

            // The update object is built from the request, not from the loaded row.
            examQuestionBankDao.update(psExamQuestionBankVo);
        }
    }

    /**
     * 更改状态
     * promotion{
     *    待发布：删除 发布
     *    已发布：禁用
     *    已禁用：启用 删除
     * }
     * @param userId 用户id
     * @param id 题目id
     * @param status 状态
     */
    @Override
    public void updateStatus(String userId, String id, Integer status) {
        PsExamQuestionBankVo questionBankVo = examQuestionBankDao.getById(id);
        if (Objects.isNull(questionBankVo)) {
            throw new BusinessException("当前题目不存在或已删除");
        }
        // Transitions allowed below: waiting or banned to published (publish or re-enable),
        // waiting or banned to deleted, and published to banned; asking for the current status
        // again is refused first.
        Integer voStatus = questionBankVo.getStatus();
        if (status.equals(voStatus)) {
            throw new BusinessException("请勿重复操作");
        }
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status)) {
            if (!QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) && !QuestionStatusEnum.BAN.getValue().equals(voStatus)) {
                throw new BusinessException("当前状态无法发布或启用");
            }
        }

        if (QuestionStatusEnum.DELETE.getValue().equals(status)) {
            if (!QuestionStatusEnum.AWAIT_PUBLISH.getValue().equals(voStatus) && !QuestionStatusEnum.BAN.getValue().equals(voStatus)) {
                throw new BusinessException("当前状态无法删除");
            }
        }

        if (QuestionStatusEnum.BAN.getValue().equals(status)) {
            if (!QuestionStatusEnum.IS_PUBLISH.getValue().equals(voStatus)) {
                throw new BusinessException("当前状态无法禁用");
            }
        }

        // Deletion is also blocked while any exam paper or training links the question; the paper
        // link is reported when both exist.
        if (QuestionStatusEnum.DELETE.getValue().equals(status)) {
            List<PsExamPaperQuestionMergeVo> mergeVos = examPaperQuestionMergeDao.getByQuestionId(id);
            List<PsExamTrainQuestionMergeVo> trainQuestionMergeVos = examTrainQuestionMergeDao.getByQuestionId(id);
            if (CollectionUtils.isNotEmpty(mergeVos)) {
                throw new BusinessException("当前题目已关联试卷，无法删除");
            }
            if (CollectionUtils.isNotEmpty(trainQuestionMergeVos)) {
                throw new BusinessException("当前题目已关联培训，无法删除");
            }
        }
        // A fresh object carrying only id, status and updater is passed to update, rather than the
        // loaded row.
        PsExamQuestionBankVo update = new PsExamQuestionBankVo();
        update.setId(id);
        update.setStatus(status);
        update.setUpdateBy(userId);
        examQuestionBankDao.update(update);
    }

    /**
     * 批量修改
     * @param batchUpdateQuestionDto 批量类型
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdate(BatchUpdateQuestionDto batchUpdateQuestionDto) {
        // Only publish and delete are handled; any other status value does nothing.
        Integer status = batchUpdateQuestionDto.getStatus();
        if (QuestionStatusEnum.IS_PUBLISH.getValue().equals(status)) {
            // batchPublish reports how many rows it changed; zero means none of the selection was
            // eligible, and that is reported as an error.
            int num = examQuestionBankDao.batchPublish(batchUpdateQuestionDto);
            if (0 == num) {
                throw new BusinessException("请选择待发布的试题");
            }
        }
        if (QuestionStatusEnum.DELETE.getValue().equals(status)) {
            List<String> checkedIds = batchUpdateQuestionDto.getCheckedIds();
            List<String> byQuestionIds = examPaperQuestionMergeDao.getByQuestionIds(checkedIds);
            List<String> byQuestionIds1 = examTrainQuestionMergeDao.getByQuestionIds(checkedIds);
            // Ids linked to any paper or training are removed from the DTO's own list, and the
            // trimmed list is what batchDelete receives. Example: checked [q1, q2, q3] with q2 on
            // a paper leaves [q1, q3].
            checkedIds.removeAll(byQuestionIds);
            checkedIds.removeAll(byQuestionIds1);
            batchUpdateQuestionDto.setCheckedIds(checkedIds);
            int num = 0;
            // If every selected id was linked, the delete is skipped and num stays 0, so the
            // caller gets the same error as when nothing matched.
            if (CollectionUtils.isNotEmpty(checkedIds)) {
                num = examQuestionBankDao.batchDelete(batchUpdateQuestionDto);
            }
            if (0 == num) {
                throw new BusinessException("请选择待发布或者禁用且未关联试卷和培训的试题");
            }
        }
    }

    @Override
    public QuestionSaveDto questionDetail(String id) {
        PsExamQuestionBankVo examQuestionBankVo = examQuestionBankDao.getById(id);
        // The returned answer is the stored string of comma-joined option ids, not letters; the
        // options list carries the letters together with those ids.
        List<PsExamAnswerInfoVo> answerInfoVoList = examAnswerInfoDao.getByQuestionId(id);
        QuestionSaveDto questionSaveDto = new QuestionSaveDto();
        BeanUtils.copyProperties(examQuestionBankVo, questionSaveDto);
        questionSaveDto.setAnswerList(answerInfoVoList);
        return questionSaveDto;
    }

    @Override
    public ImportColdChainDto importQuestion(List<ImportQuestionDto> list, String brandId, String id, HttpServletResponse response) throws Exception {
        // Rows are checked one by one; a row that fails any check goes to failList and the loop
        // moves on, so one bad row never stops the others.
        ImportColdChainDto dto = new ImportColdChainDto();
        List<PsExamQuestionBankVo> successList = new ArrayList<>();
        List<ImportQuestionDto> failList = new ArrayList<>();
        List<PsExamAnswerInfoVo> successAnswerList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (ImportQuestionDto question : list) {
                Class clazz = question.getClass();
                // Only fields declared on the row class itself are read, and the row fails when a
                // field marked NotBlank, NotNull or NotEmpty is null or has an empty string form.
                Field[] fields = clazz.getDeclaredFields();
                boolean flag = Boolean.TRUE;
                String message = null;
                for (Field field : fields) {
                    Annotation[] annotations = field.getAnnotations();
                    if (ObjectUtil.isNotNull(annotations)) {
                        for (Annotation annotation : annotations) {
                            Class<?> annotationType = annotation.annotationType();
                            if (annotationType == NotBlank.class || annotationType == NotNull.class || annotationType == NotEmpty.class) {
                                field.setAccessible(true);
                                Object value = field.get(question);
                                if (value == null || value.toString().isEmpty()) {
                                    flag = Boolean.FALSE;
                                    Method messageMethod = annotationType.getMethod("message");
                                    // message keeps the text of the last failing annotation on the
                                    // row.
                                    message = (String) messageMethod.invoke(annotation);
                                }
                            }
                        }
                    }
                }
                if (!flag) {
                    failList.add(question);
                    continue;
                }
                Integer type = question.getType();
                if(1!=type && 2!=type && 3!=type){
                    failList.add(question);
                    continue;
                }
                String questionName = question.getQuestionName();
                if(questionName.length()>1000){
                    failList.add(question);
                    continue;
                }
                // Imported answers are letters without separators, for example "AC": a
                // single-choice row with more than one character fails, and a multiple-choice row
                // with one character or none fails.
                boolean typeAndAnswerFlag = (type.equals(ONE) && question.getAnswer().length() > ONE)
                        || (type.equals(TWO) && question.getAnswer().length() <= ONE);
                if (typeAndAnswerFlag) {
                    failList.add(question);
                    continue;
                }
                Integer difficulty = question.getDifficulty();
                // Difficulty must be 1, 2 or 3.
                if(1!=difficulty && 2!=difficulty && 3!=difficulty){
                    failList.add(question);
                    continue;
                }
                Long categoryId = question.getCategoryId();
                // Only category ids 1, 2 and 3 are accepted for imported rows.
                if(1!=categoryId && 2!= categoryId && 3!=categoryId){
                    failList.add(question);
                    continue;
                }

                // 单选，多选为空校验开始
                if(3 != type){
                    // Choice rows need at least options A and B.
                    String a = question.getA();
                    String b = question.getB();
                    if(StringUtil.isEmpty(a) || StringUtil.isEmpty(b)){
                        failList.add(question);
                        continue;
                    }
                }
                // 单选，多选为空校验结束

                PsExamQuestionBankVo psExamQuestionBankVo = new PsExamQuestionBankVo();
                BeanUtils.copyProperties(question, psExamQuestionBankVo);
                // Ids are generated before the option checks; if a later check fails, the row is
                // dropped and nothing built for it reaches the success lists, which are filled
                // only once a row has passed.
                String questionId = GenSeqUtils.getUniqueNo();
                psExamQuestionBankVo.setId(questionId);
                // The id parameter is recorded as the creator, and brandId is set on every
                // imported row.
                psExamQuestionBankVo.setCreatorId(id);
                psExamQuestionBankVo.setBrandId(brandId);
                if (3 != type) {

                    List<PsExamAnswerInfoVo> answerList = new ArrayList<>();

                    String A = question.getA();
                    if(A.length()>200){
                        failList.add(question);
                        continue;
                    }
                    PsExamAnswerInfoVo answerA = new PsExamAnswerInfoVo();
                    answerA.setId(GenSeqUtils.getUniqueNo());
                    answerA.setQuestionId(questionId);
                    answerA.setAnswerOption("A");
                    answerA.setAnswer(A);
                    answerList.add(answerA);

                    String B = question.getB();
                    if(B.length()>200){
                        failList.add(question);
                        continue;
                    }
                    PsExamAnswerInfoVo answerB = new PsExamAnswerInfoVo();
                    answerB.setId(GenSeqUtils.getUniqueNo());
                    answerB.setQuestionId(questionId);
                    answerB.setAnswerOption("B");
                    answerB.setAnswer(B);
                    answerList.add(answerB);

                    // Options C to F are optional and added only when filled; a letter left empty
                    // gets no row, so the answer cannot name it.
                    String c = question.getC();
                    if (StringUtil.isNotEmpty(c)) {
                        if(c.length()>200){
                            failList.add(question);
                            continue;
                        }
                        PsExamAnswerInfoVo answerC = new PsExamAnswerInfoVo();
                        answerC.setId(GenSeqUtils.getUniqueNo());
                        answerC.setQuestionId(questionId);
                        answerC.setAnswerOption("C");
                        answerC.setAnswer(c);
                        answerList.add(answerC);
                    }
                    String d = question.getD();
                    if (StringUtil.isNotEmpty(d)) {
                        if(d.length()>200){
                            failList.add(question);
                            continue;
                        }
                        PsExamAnswerInfoVo answerD = new PsExamAnswerInfoVo();
                        answerD.setId(GenSeqUtils.getUniqueNo());
                        answerD.setQuestionId(questionId);
                        answerD.setAnswerOption("D");
                        answerD.setAnswer(d);
                        answerList.add(answerD);
                    }
                    String e = question.getE();
                    if (StringUtil.isNotEmpty(e)) {
                        if(e.length()>200){
                            failList.add(question);
                            continue;
                        }
                        PsExamAnswerInfoVo answerE = new PsExamAnswerInfoVo();
                        answerE.setId(GenSeqUtils.getUniqueNo());
                        answerE.setQuestionId(questionId);
                        answerE.setAnswerOption("E");
                        answerE.setAnswer(e);
                        answerList.add(answerE);
                    }
                    String f = question.getF();
                    if (StringUtil.isNotEmpty(f)) {
                        if(f.length()>200){
                            failList.add(question);
                            continue;
                        }
                        PsExamAnswerInfoVo answerF = new PsExamAnswerInfoVo();
                        answerF.setId(GenSeqUtils.getUniqueNo());
                        answerF.setQuestionId(questionId);
                        answerF.setAnswerOption("F");
                        answerF.setAnswer(f);
                        answerList.add(answerF);
                    }
                    // 选项字母 -> 选项
                    Map<String, PsExamAnswerInfoVo> map = answerList.stream().collect(Collectors.toMap(PsExamAnswerInfoVo::getAnswerOption, x -> x, (k1, k2) -> k1));

                    String answers = null;
                    char[] chars = question.getAnswer().toCharArray();
                    String optionLetters="ABCDEF";
                    boolean answerInvalid = false;
                    // Each answer character must be a letter A–F that has an option row, and ids
                    // are joined in answer order. Example: answer "BD" with options A–D gives
                    // "idB,idD", while "AE" with only A–D fails on E.
                    for (char ch : chars) {
                        String s = String.valueOf(ch);
                        if(optionLetters.contains(s)){
                            PsExamAnswerInfoVo answerVo = map.get(s);
                            if(Objects.isNull(answerVo)){
                                answerInvalid = true;
                                break;
                            }else{
                                String answerId = answerVo.getId();
                                if (StringUtil.isEmpty(answers)) {
                                    answers = answerId;
                                } else {
                                    answers = answers + "," + answerId;
                                }
                            }
                        }else {
                            answerInvalid = true;
                            break;
                        }
                    }
                    if (answerInvalid) {
                        failList.add(question);
                        continue;
                    }
                    psExamQuestionBankVo.setAnswer(answers);
                    // Options of an accepted row are queued only after the whole row has passed.
                    successAnswerList.addAll(answerList);
                    successList.add(psExamQuestionBankVo);
                    continue;
                }
                String answer = question.getAnswer();
                String tfOptions="TF";
                // A true/false row needs an answer of one letter from "TF". It gets no option rows.
                if (answer.length() != 1 || !tfOptions.contains(answer)) {
                    failList.add(question);
                    continue;
                }
                // True/false rows keep the copied T or F as their answer and add nothing to
                // successAnswerList.
                successList.add(psExamQuestionBankVo);
            }
            if(CollectionUtils.isNotEmpty(failList)){
                // Failed rows are saved as JSON under a snowflake id, passing 3600 as the expiry
                // argument; the id goes back to the caller for downloadFail.
                long failId = IdUtil.getSnowflakeNextId();
                dto.setFailId(failId);
                redisUtil.set("uploadFailedData:"+failId,JSON.toJSONString(failList),3600L);
            }
            // Counts are set only for non-empty input; for a null or empty list the returned dto
            // has no counts and no failId set.
            dto.setFailCount(failList.size());
            dto.setSuccessCount(successList.size());

            // Writes happen after all rows are checked, options first and then questions; this
            // method has no transaction annotation of its own.
            if(CollectionUtils.isNotEmpty(successAnswerList)){
                examAnswerInfoDao.batchInsert(successAnswerList);
            }
            if(CollectionUtils.isNotEmpty(successList)){
                examQuestionBankDao.batchInsert(successList);
            }
        }
        return dto;
    }

    @Override
    public void downloadFail(String  failId, HttpServletResponse response) throws Exception {
        String  data = (String) redisUtil.get("uploadFailedData:"+failId);
        // A missing key, from an unknown id or an expired entry, returns without writing anything
        // to the response.
        if(Objects.isNull(data)){
            return;
        }
        List<ImportQuestionDto> list = JSON.parseArray(data, ImportQuestionDto.class);
        if(CollectionUtils.isNotEmpty(list)){
            // Rows are exported to the response with the ImportQuestionDto layout, the same class
            // the import reads.
            ExcelUtils.exportExcel(list, null, "导入失败试题", ImportQuestionDto.class, "导入失败试题", true, response);
        }
    }


    /**
     * 通过分类id查询以下所有子id（递归）
     * @param id 分类id
     * @return 分类集合
     */
    @Override
    public List<Long> getTreeIds(Long id, String brandId) {
        if (null == id) {
            // Null means the top of the tree, id 0.
            id = 0L;
        }
        List<ExamQuestionTypeTreeVo> all = examQuestionTypeDao.getAll(brandId);
        List<ExamQuestionTypeTreeVo> treeList = new ArrayList<>();
        List<Long> chilIds = new ArrayList<>();
        // The result starts with the requested id itself, then its direct children, then each
        // child's descendants.
        chilIds.add(id);
        for (ExamQuestionTypeTreeVo tree : all) {
            if (tree.getPId() == id) {

                treeList.add(tree);
                chilIds.add(tree.getId());
            }
        }
        // Example: categories 1 (parent 0), 2 (parent 1), 3 (parent 2) and 4 (parent 1) give
        // getTreeIds(1) = [1, 2, 4, 3], since 2 and 4 are added first and getChilds(2) then adds
        // 3.
        for (ExamQuestionTypeTreeVo tree : treeList) {
            List<Long> childs = getChilds(tree.getId(), all);
            if (CollectionUtils.isNotEmpty(childs)) {
                chilIds.addAll(childs);
            }
        }
        return chilIds;
    }

    /**
     * 递归构建子分类
     * @param id 分类id
     * @param allList 所有分类
     * @return 分类
     */
    private List<ExamQuestionTypeTreeVo> getChild(Long id, List<ExamQuestionTypeTreeVo> allList) {
        //子菜单集合
        List<ExamQuestionTypeTreeVo> childList = new ArrayList<>();
        //遍历所有分类，把子分类集合放入
        for (ExamQuestionTypeTreeVo treeVo : allList) {
            // Every level scans the whole list, so building the tree takes one pass over allList
            // per node.
            if (treeVo.getPId() == id) {
                childList.add(treeVo);
            }
        }
        //把子菜单的子菜单依次设置进去
        for (ExamQuestionTypeTreeVo treeVo : childList) {
            treeVo.setChildList(getChild(treeVo.getId(), allList));
        }
        // 判断递归结束
        if (childList.size() == 0) {
            // A leaf returns null instead of an empty list, and that null is what ends up in its
            // childList.
            return null;
        }
        return childList;
    }

    /**
     * 递归
     * @param id 分类id
     * @param allList 所有分类
     * @return 分类id
     */
    private List<Long> getChilds(Long id, List<ExamQuestionTypeTreeVo> allList) {
        List<Long> childIds = new ArrayList<>();
        List<Long> returnIds = new ArrayList<>();
        for (ExamQuestionTypeTreeVo tree : allList) {
            // Collects the direct children of id, then appends each child's full descendant list
            // after them; with 2 and 4 under 1 and 3 under 2, getChilds(1, all) gives [2, 4, 3].
            if (tree.getPId() == id) {
                childIds.add(tree.getId());
                returnIds.add(tree.getId());
            }
        }
        if (CollectionUtils.isNotEmpty(childIds)) {
            for (Long childId : childIds) {
                List<Long> childs = getChilds(childId, allList);
                if (CollectionUtils.isNotEmpty(childs)) {
                    returnIds.addAll(childs);
                }
            }
        }
        // 判断递归结束
        if (childIds.size() == 0) {
            // Null for a leaf; callers test the result with isNotEmpty, which treats null as
            // empty.
            return null;
        }
        return returnIds;
    }
}
