/*
 * Declares training plan operations in two groups. The management group lists, saves (with a
 * separate type string), reads and changes the status of plans. It also lists and exports exam
 * records, manages people, and adds, batch-deletes and groups accounts. The employee group lists
 * tasks and plans, fetches materials, marks a material as finished, fetches questions, submits
 * answers and lists exam records. Most of the employee-side methods return BaseResponse, while the
 * management methods return bare values or nothing.
 */
package com.tormeria.patient.service.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.exam.EmpExamResultDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainSubmitReqDto;
import com.tormeria.patient.pojo.dto.exam.EmpTrainTaskInfoDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.dto.exam.TrainAddAccountDto;
import com.tormeria.patient.pojo.dto.exam.TrainDetialDto;
import com.tormeria.patient.pojo.dto.exam.TrainExamDetailDto;
import com.tormeria.patient.pojo.dto.exam.TrainExamRecordDto;
import com.tormeria.patient.pojo.dto.exam.TrainListDto;
import com.tormeria.patient.pojo.dto.exam.TrainMaterOverReqDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordExamListDto;
import com.tormeria.patient.pojo.dto.exam.TrainRecordListDto;
import com.tormeria.patient.pojo.dto.exam.TrainSaveDto;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainRecordExamVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainVo;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * accountGroup returns an untyped Map of String to Object, so its keys are fixed by the
 * implementation rather than by a type.
 */
public interface TrainService {

    /**
     * 训练计划列表
     */
    PageInfo<PsExamTrainVo> getList(TrainListDto condition);

    /**
     * 保存训练计划
     */
    void save(TrainSaveDto condition, String type);

    /**
     * 获取训练计划明细
     */
    TrainDetialDto getTrainById(String id);

    /**
     * 训练记录列表
     */
    PageInfo<TrainRecordListDto> trainExamRecord(TrainExamRecordDto condition);

    /**
     * 考试记录明细
     */
    TrainExamDetailDto trainExamDetail(String id);

    /**
     * 导出
     */
    void downloadRecord(TrainExamRecordDto condition, HttpServletResponse response) throws Exception;

    /**
     * 修改状态
     */
    void updateStatus(String id, String status, Integer operatorId);

    /**
     * 人员管理
     */
    PageInfo<TrainRecordExamListDto> personManage(TrainExamRecordDto condition);

    /**
     * 新增训练账号
     */
    void addAccount(TrainAddAccountDto condition);

    /**
     * 批量删除账号
     */
    void batchDeleteAccount(TrainAddAccountDto condition);

    /**
     * 获取账号分组
     */
    Map<String, Object> accountGroup(TrainAddAccountDto condition);

    /**
     * Both task-list methods take TrainAddAccountDto and yield EmpTrainTaskInfoDto: this one
     * returns a page, and getTrainList an unpaged list.
     */
    BaseResponse<PageInfo<EmpTrainTaskInfoDto>> getTrainTaskList(TrainAddAccountDto trainAddAccountDto);

    BaseResponse<List<EmpTrainTaskInfoDto>> getTrainList(TrainAddAccountDto condition);

    /**
     * Returns a bare list, and all three arguments are Strings, including the operator id that
     * updateStatus takes as an Integer.
     */
    List<PsExamTrainMaterialsVo> getTrainMaterList(String trainId, String operatorId, String materialsType);

    BaseResponse trainMaterialOver(TrainMaterOverReqDto trainMaterOverReqDto);

    /**
     * Returns the questions as QuestionSaveDto, the type ExamQuestionBankService uses for save and
     * detail.
     */
    BaseResponse<List<QuestionSaveDto>> querTrainQuestionDetail(String id);

    /**
     * Returns EmpExamResultDto, the same result type as ExamManageService.empExamSubmit.
     */
    BaseResponse<EmpExamResultDto> empTrainSubmit(EmpTrainSubmitReqDto empTrainSubmitReqDto);

    BaseResponse<List<PsExamTrainRecordExamVo>> getEmpExamRecordList(String id);
}
