/*
 * Exposes training endpoints under /api/train/manage, and every call delegates to TrainService.
 * One group manages trainings: list, save, detail, status, enrolled people, exam records and their
 * export. The other serves employees: task lists, materials, marking materials done, fetching exam
 * questions, submitting answers and viewing their own exam records. Where the caller matters, the
 * token header is resolved through TokenUtil, and its id is either passed as an argument or set as
 * userId on the request DTO, replacing any client value. Management endpoints wrap service results
 * with BaseResponse.success. The employee endpoints return the BaseResponse the service builds, so
 * the service decides between success and error there.
 */
package com.tormeria.patient.controller.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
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
import com.tormeria.patient.service.exam.TrainService;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 培训管理
 */
@Api(tags = "培训管理")
@RequestMapping("/api/train")
@RestController
public class TrainController {

    private static final Logger log = LoggerFactory.getLogger(TrainController.class);

    @Autowired
    private TrainService trainService;

    @Autowired
    private TokenUtil tokenUtil;

    /**
     * 获取培训列表
     *
     * @param trainListDto
     * @return
     */
    @PostMapping("/manage/v1/getList")
    @ApiOperation(value = "获取培训列表", notes = "获取培训列表")
    public BaseResponse<PageInfo<PsExamTrainVo>> getList(@RequestBody TrainListDto trainListDto) {
        // Returns the service's PageInfo of PsExamTrainVo unchanged inside a success response.
        return BaseResponse.success(trainService.getList(trainListDto));
    }

    /**
     * 新增编辑培训
     *
     * @param dto
     * @param bindingResult
     * @return
     */
    @PostMapping("/manage/v1/save")
    @ApiOperation(value = "新增编辑培训", notes = "新增编辑培训")
    public BaseResponse save(@RequestHeader("token") String token, @RequestBody @Validated TrainSaveDto dto, BindingResult bindingResult) {
        // The first field error's default message becomes the error response, so an invalid
        // training never reaches the service.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Unlike the paper and question save endpoints, no creator or updater field is set on the
        // DTO here. The user id goes to the service as a separate argument.
        trainService.save(dto, tokenEntity.getId());
        return BaseResponse.success();
    }

    /**
     * The id has no annotation, so Spring binds it from the query parameter of the same name and
     * passes null when it is absent.
     */
    @GetMapping("/manage/v1/getTrainById")
    public BaseResponse<TrainDetialDto> getTrainById(String id) {
        return BaseResponse.success(trainService.getTrainById(id));
    }

    /**
     * 店员培训测评记录
     *
     * @return
     */
    @PostMapping("/manage/v1/trainExamRecord")
    @ApiOperation(value = "店员培训测评记录", notes = "店员培训测评记录")
    public BaseResponse<PageInfo<TrainRecordListDto>> trainExamRecord(@RequestHeader("token") String token, @RequestBody TrainExamRecordDto dto) {
        // userId is taken from the token, replacing any body value, so the service sees the token
        // holder's id.
        dto.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(trainService.trainExamRecord(dto));
    }

    /**
     * 导出店员培训测评记录
     *
     * @param dto
     * @param response
     * @return
     * @throws Exception
     */
    @PostMapping("/manage/v1/downloadRecord")
    @ApiOperation(value = "导出店员培训测评记录", notes = "导出店员培训测评记录")
    public BaseResponse downloadRecord(@RequestHeader("token") String token, @RequestBody TrainExamRecordDto dto, HttpServletResponse response) throws Exception {
        // Uses the same DTO and user stamping as trainExamRecord. The servlet response is handed
        // to the service for the export, and a success BaseResponse follows once it returns.
        dto.setUserId(tokenUtil.getTokenEntity(token).getId());
        trainService.downloadRecord(dto, response);
        return BaseResponse.success();
    }

    @GetMapping("/manage/v1/trainExamDetail")
    @ApiOperation(value = "店员培训测评详情", notes = "店员培训测评详情")
    public BaseResponse<TrainExamDetailDto> trainExamDetail(@RequestParam String trainRecordId) {
        // Looks up a single record by trainRecordId; no token is read.
        return BaseResponse.success(trainService.trainExamDetail(trainRecordId));
    }

    /**
     * 更新状态
     *
     * @param status
     * @return
     */
    @GetMapping("/manage/v1/updateStatus")
    @ApiOperation(value = "修改状态", notes = "修改状态")
    public BaseResponse updateStatus(@RequestHeader("token") String token, @RequestParam String trainId, @RequestParam Integer status) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // trainId and status are passed through as received, with the token holder's id first.
        trainService.updateStatus(tokenEntity.getId(), trainId, status);
        return BaseResponse.success();
    }

    @PostMapping("/manage/v1/personManage")
    @ApiOperation(value = "培训人员管理列表", notes = "培训人员管理列表")
    public BaseResponse<PageInfo<TrainRecordExamListDto>> personManage(@RequestHeader("token") String token, @RequestBody TrainExamRecordDto dto) {
        // Reuses TrainExamRecordDto stamped with the token holder's id, but the service returns a
        // page of TrainRecordExamListDto rows.
        dto.setUserId(tokenUtil.getTokenEntity(token).getId());
        return BaseResponse.success(trainService.personManage(dto));
    }

    @PostMapping("/manage/v1/addAccount")
    @ApiOperation(value = "培训人员管理-添加人员", notes = "培训人员管理-添加人员")
    public BaseResponse addAccount(@RequestBody TrainAddAccountDto dto) {
        // Adding people, deleting them in bulk and grouping them, below, all take
        // TrainAddAccountDto and read no token.
        trainService.addAccount(dto);
        return BaseResponse.success();
    }

    @PostMapping("/manage/v1/batchDeleteAccount")
    @ApiOperation(value = "批量删除人员", notes = "批量删除人员")
    public BaseResponse batchDeleteAccount(@RequestBody TrainAddAccountDto dto) {
        trainService.batchDeleteAccount(dto);
        return BaseResponse.success();
    }

    @PostMapping("/manage/v1/accountGroup")
    @ApiOperation(value = "人员分组", notes = "人员分组")
    public BaseResponse<Map<String, Object>> accountGroup(@RequestBody TrainAddAccountDto dto) {
        // The grouping comes back as a plain Map from the service, wrapped unchanged in a success
        // response.
        return BaseResponse.success(trainService.accountGroup(dto));
    }

    /**
     * 任务列表
     *
     * @param paramVo
     * @return
     */
    @PostMapping("/manage/v1/getTrainTaskList")
    public BaseResponse<PageInfo<EmpTrainTaskInfoDto>> getTrainTaskList(@RequestHeader("token") String token, @RequestBody TrainAddAccountDto paramVo) {
        // Overwrites userId on the request with the token holder's id before the lookup.
        paramVo.setUserId(tokenUtil.getTokenEntity(token).getId());
        // The service builds the BaseResponse itself, including the PageInfo, so it is returned as
        // is rather than wrapped again.
        return trainService.getTrainTaskList(paramVo);
    }

    /**
     * 培训任务列表
     *
     * @param token
     * @return
     */
    @PostMapping("/manage/v1/getTrainList")
    public BaseResponse<List<EmpTrainTaskInfoDto>> getTrainList(@RequestHeader("token") String token, @RequestBody TrainAddAccountDto paramVo) {
        paramVo.setUserId(tokenUtil.getTokenEntity(token).getId());
        // Same stamping as getTrainTaskList, but the service returns a plain list instead of a
        // page.
        return trainService.getTrainList(paramVo);
    }

    /**
     * 获取培训资料
     *
     * @param trainId 培训id
     * @return
     */
    @GetMapping("/manage/v1/getTrainMaterList")
    public BaseResponse<List<PsExamTrainMaterialsVo>> getTrainMaterList(String trainId, String empTrainId, @RequestHeader("token") String token) {
        // trainId and empTrainId have no annotation, so each binds from the query parameter of
        // that name and is null when absent. The user id is resolved inline from the token.
        return BaseResponse.success(trainService.getTrainMaterList(trainId, empTrainId, tokenUtil.getTokenEntity(token).getId()));
    }

    /**
     * 培训资料已完成
     *
     * @param paramVo
     * @return
     */
    @PostMapping("/manage/v1/trainMaterialOver")
    public BaseResponse trainMaterialOver(@Validated @RequestBody TrainMaterOverReqDto paramVo) {
        // @Validated without a BindingResult means a constraint failure makes Spring throw
        // MethodArgumentNotValidException before this method runs. No token is read here.
        return trainService.trainMaterialOver(paramVo);
    }

    /**
     * 拉取培训测评题列表
     *
     * @param trainId
     * @return
     */
    @GetMapping("/manage/v1/querTrainQuestionDetail")
    public BaseResponse<List<QuestionSaveDto>> querTrainQuestionDetail(String trainId) {
        // trainId is an unannotated, optional query parameter. The service returns the complete
        // BaseResponse holding the question list.
        return trainService.querTrainQuestionDetail(trainId);
    }

    /**
     * 提交培训答案
     *
     * @param empTrainSubmitReqDto
     * @return
     */
    @PostMapping("/manage/v1/empTrainSubmit")
    public BaseResponse<EmpExamResultDto> empTrainSubmit(@RequestHeader("token") String token, @RequestBody @Validated EmpTrainSubmitReqDto empTrainSubmitReqDto) {
        // Validation runs without a BindingResult, so an invalid body is rejected with
        // MethodArgumentNotValidException. The token holder's id is set on the DTO before the
        // answers reach the service, which builds the result response.
        empTrainSubmitReqDto.setUserId(tokenUtil.getTokenEntity(token).getId());
        return trainService.empTrainSubmit(empTrainSubmitReqDto);
    }

    /**
     * 获取员工培训测评记录
     *
     * @param token
     * @return
     */
    @GetMapping("/manage/v1/getEmpExamRecordList")
    public BaseResponse<List<PsExamTrainRecordExamVo>> getEmpExamRecordList(@RequestHeader("token") String token) {
        // The token holder's id is the only argument given to the service, whose BaseResponse is
        // returned unchanged.
        return trainService.getEmpExamRecordList(tokenUtil.getTokenEntity(token).getId());
    }
}
