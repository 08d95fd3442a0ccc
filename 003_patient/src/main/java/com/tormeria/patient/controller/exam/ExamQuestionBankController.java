/*
 * Exposes HTTP endpoints under /api/examQuestionBank/manage for the question bank. They save
 * question types and read them as a tree; list, save and show questions; change status singly or
 * in bulk; and import questions from an uploaded Excel file, with a download of the rows that
 * failed. Every call delegates to ExamQuestionBankService. Endpoints that record who acted resolve
 * the token header through TokenUtil and pass the user's id on. The import hands the parsed rows,
 * brand id, user id and servlet response to the service together.
 */
package com.tormeria.patient.controller.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.ImportQuestionDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.dto.exam.QuestionSaveDto;
import com.tormeria.patient.pojo.vo.exam.ExamQuestionType;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.tormeria.patient.service.exam.ExamQuestionBankService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description 题库管理
 */
@Api(tags = "题库管理")
@RequestMapping("/api/examQuestionBank")
@RestController
public class ExamQuestionBankController {

    @Autowired
    private ExamQuestionBankService examQuestionBankService;

    @Autowired
    private TokenUtil tokenUtil;

    /**
     * 保存题型
     *
     * @param psExamQuestionTypes
     * @return
     */
    @PostMapping("/manage/v1/saveQuestionType")
    @ApiOperation(value = "保存题型", notes = "保存题型")
    public BaseResponse<Object> saveQuestionType(@RequestBody List<ExamQuestionType> psExamQuestionTypes) {
        // The whole list goes to the service in one call, and the controller does no per-item
        // checks.
        examQuestionBankService.saveQuestionType(psExamQuestionTypes);
        return BaseResponse.success();
    }

    /**
     * 获取题型树状结构
     * @param id
     * @param brandId
     * @return
     */
    @GetMapping("/manage/v1/getQuestionTypeTree")
    @ApiOperation(value = "获取题型树状结构", notes = "获取题型树状结构")
    public BaseResponse getTree(@RequestParam(required = false) Long id,@RequestParam String brandId){
        // The id is optional. When absent it becomes 0 before the service call, so getTree never
        // receives null. brandId is required, so Spring rejects a request without it before this
        // method runs.
        if (null == id) {
            id = 0L;
        }
        return BaseResponse.success(examQuestionBankService.getTree(id,brandId));
    }

    /**
     * Returns the service's PageInfo of PsExamQuestionBankVo unchanged inside a success response.
     */
    @PostMapping("/manage/v1/getList")
    @ApiOperation(value = "获取试题列表", notes = "获取试题列表")
    public BaseResponse<PageInfo<PsExamQuestionBankVo>> getList(@RequestBody QuestionBankListDto questionBankListDto) {
        return BaseResponse.success(examQuestionBankService.getList(questionBankListDto));
    }

    /**
     * 新增或修改试题
     *
     * @param questionSaveDto
     * @return
     */
    @PostMapping("/manage/v1/save")
    @ApiOperation(value = "新增或修改试题", notes = "新增或修改试题")
    public BaseResponse save(@RequestHeader("token") String token, @RequestBody @Validated QuestionSaveDto questionSaveDto, BindingResult bindingResult) {
        // With BindingResult present, validation failures do not throw. The first field error's
        // default message becomes the error response, and the service is never called.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String id = questionSaveDto.getId();
        // Whether the id is empty decides create versus update. A new question gets creatorId and
        // an existing one gets updateBy, both set to the token holder's id.
        if (StringUtil.isEmpty(id)) {
            questionSaveDto.setCreatorId(tokenEntity.getId());
        } else {
            questionSaveDto.setUpdateBy(tokenEntity.getId());
        }
        // A single service method handles both cases; only the audit field set above tells them
        // apart.
        examQuestionBankService.save(questionSaveDto);
        return BaseResponse.success();
    }

    /**
     * 更新状态
     *
     * @param status
     * @return
     */
    @GetMapping("/manage/v1/updateStatus")
    @ApiOperation(value = "修改状态", notes = "修改状态")
    public BaseResponse updateStatus(@RequestHeader("token") String token, @RequestParam String id, @RequestParam Integer status) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // The status value and id are passed through without checks here, with the token holder's
        // id first.
        examQuestionBankService.updateStatus(tokenEntity.getId(), id, status);
        return BaseResponse.success();
    }

    /**
     * 批量操作
     *
     * @param batchUpdateQuestionDto
     * @return
     */
    @PostMapping("/manage/v1/batchUpdate")
    @ApiOperation(value = "批量删除批量发布", notes = "批量删除批量发布")
    public BaseResponse batchUpdate(@RequestHeader("token") String token, @RequestBody BatchUpdateQuestionDto batchUpdateQuestionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any client-supplied userId with the token holder's id before the batch is
        // applied.
        batchUpdateQuestionDto.setUserId(tokenEntity.getId());
        examQuestionBankService.batchUpdate(batchUpdateQuestionDto);
        return BaseResponse.success();
    }

    /**
     * 题目详情
     *
     * @param id
     * @return
     */
    @GetMapping("/manage/v1/questionDetail")
    @ApiOperation(value = "题目详情", notes = "题目详情")
    public BaseResponse<QuestionSaveDto> questionDetail(@RequestParam String id) {
        // Returns a QuestionSaveDto, the same type the save endpoint accepts, so a loaded question
        // has the shape save expects.
        return BaseResponse.success(examQuestionBankService.questionDetail(id));
    }

    /**
     * 导入试题
     *
     * @param response
     * @param file
     * @return
     * @throws Exception
     */
    @PostMapping("/manage/v1/importQuestion")
    @ApiOperation(value = "导入试题", notes = "导入试题")
    public BaseResponse<ImportColdChainDto> importQuestion(@RequestHeader("token") String token, @RequestParam String brandId, MultipartFile file, HttpServletResponse response) throws Exception {
        // The file parameter has no annotation and is bound by Spring as a multipart part named
        // file. The token is resolved before parsing begins.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // ExcelUtils maps the upload into ImportQuestionDto rows before the service is called.
        // Nothing catches here, so any exception it throws propagates out of this method.
        List<ImportQuestionDto> dataList = ExcelUtils.importExcel(file, 2, 1, ImportQuestionDto.class);
        // The servlet response is handed to the service along with the rows. The service's
        // ImportColdChainDto result is then returned in a success response.
        return BaseResponse.success(examQuestionBankService.importQuestion(dataList, brandId, tokenEntity.getId(), response));
    }

    /**
     * 下载导入失败的数据
     *
     * @param failId
     * @param response
     * @throws Exception
     */
    @GetMapping("/manage/v1/downloadFail")
    @ApiOperation(value = "下载导入试题失败数据", notes = "下载导入试题失败数据")
    public BaseResponse downloadFail(@RequestParam("failId") String failId, HttpServletResponse response) throws Exception {
        // The servlet response is handed to the service together with failId. A success
        // BaseResponse follows once the service returns without throwing.
        examQuestionBankService.downloadFail(failId, response);
        return BaseResponse.success();
    }
}
