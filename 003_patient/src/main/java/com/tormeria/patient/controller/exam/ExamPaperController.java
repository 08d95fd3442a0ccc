/*
 * Exposes HTTP endpoints under /api/examPaper/manage to list exam papers, save one, choose
 * questions, show paper details and change status singly or in bulk. Each endpoint delegates to
 * ExamPaperService and wraps the result in BaseResponse. Write endpoints read the token header,
 * resolve it through TokenUtil to a TokenEntity, and pass its id to the service. Read endpoints
 * take no token and pass request data straight through.
 */
package com.tormeria.patient.controller.exam;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.bo.TokenEntity;
import com.tormeria.patient.pojo.dto.exam.BatchUpdateQuestionDto;
import com.tormeria.patient.pojo.dto.exam.GetPaperListDto;
import com.tormeria.patient.pojo.dto.exam.PaperDetailDto;
import com.tormeria.patient.pojo.dto.exam.PaperSaveDto;
import com.tormeria.patient.pojo.dto.exam.QuestionBankListDto;
import com.tormeria.patient.pojo.vo.exam.PsExamPaperVo;
import com.tormeria.patient.pojo.vo.exam.PsExamQuestionBankVo;
import com.tormeria.patient.service.exam.ExamPaperService;
import com.tormeria.patient.utils.StringUtil;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

@Api(tags = "试卷管理")
@RequestMapping("/api/examPaper")
@RestController
public class ExamPaperController {

    @Autowired
    private ExamPaperService examPaperService;

    @Autowired
    private TokenUtil tokenUtil;

    /**
     * 获取试卷列表
     *
     * @param getPaperListDto
     * @return
     */
    @PostMapping("/manage/v1/getList")
    @ApiOperation(value = "获取试卷列表", notes = "获取试卷列表")
    public BaseResponse<PageInfo<PsExamPaperVo>> getList(@RequestBody GetPaperListDto getPaperListDto) {
        // The service's PageInfo of PsExamPaperVo is returned unchanged inside a success response.
        return BaseResponse.success(examPaperService.getList(getPaperListDto));
    }

    /**
     * 新增编辑试卷
     *
     * @param paperSaveDto
     * @return
     */
    @PostMapping("/manage/v1/save")
    @ApiOperation(value = "新增或者编辑试卷", notes = "新增或者编辑试卷")
    public BaseResponse save(@RequestHeader("token") String token, @RequestBody @Validated PaperSaveDto paperSaveDto, BindingResult bindingResult) {
        // Because a BindingResult parameter follows the @Validated body, validation errors land
        // here instead of throwing. The first field error's default message becomes the error
        // response, and nothing is saved.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // The acting user is resolved only after validation passes.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        String id = paperSaveDto.getId();
        // An empty id marks a new paper, which gets only creatorId. An existing paper gets only
        // updateBy. Both come from the token holder.
        if (StringUtil.isEmpty(id)) {
            paperSaveDto.setCreatorId(tokenEntity.getId());
        } else {
            paperSaveDto.setUpdateBy(tokenEntity.getId());
        }
        // A single service call handles both create and update; the controller only sets the audit
        // field.
        examPaperService.save(paperSaveDto);
        return BaseResponse.success();
    }

    /**
     * 选择试题
     *
     * @param questionBankListDto
     * @return
     */
    @PostMapping("/manage/v1/chooseQuestion")
    @ApiOperation(value = "选择试题", notes = "选择试题")
    public BaseResponse<PageInfo<PsExamQuestionBankVo>> chooseQuestion(@RequestBody QuestionBankListDto questionBankListDto) {
        // Takes the same QuestionBankListDto type as the question bank's getList endpoint and
        // returns a page of PsExamQuestionBankVo.
        return BaseResponse.success(examPaperService.chooseQuestion(questionBankListDto));
    }

    /**
     * 获取试卷详情
     *
     * @param paperId
     * @return
     */
    @GetMapping("/manage/v1/paperDetail")
    @ApiOperation(value = "试题详情", notes = "试题详情")
    public BaseResponse<PaperDetailDto> paperDetail(@RequestParam String paperId) {
        // The v1 endpoint passes 1 as the second argument to paperDetail, and the v2 endpoint
        // below passes 2. How the two calls differ is decided by the service.
        return BaseResponse.success(examPaperService.paperDetail(paperId, 1));
    }

    @GetMapping("/manage/v2/paperDetail")
    @ApiOperation(value = "小程序开始答题-试题详情", notes = "试题详情")
    public BaseResponse<PaperDetailDto> paperDetailV2(@RequestParam String paperId) {
        return BaseResponse.success(examPaperService.paperDetail(paperId, 2));
    }

    /**
     * 修改状态
     *
     * @param status
     * @return
     */
    @GetMapping("/manage/v1/updateStatus")
    @ApiOperation(value = "修改状态", notes = "修改状态")
    public BaseResponse updateStatus(@RequestHeader("token") String token, @RequestParam String id, @RequestParam Integer status) {
        // The id and status are passed through without checks here, with the token holder's id as
        // the first argument.
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        examPaperService.updateStatus(tokenEntity.getId(), id, status);
        return BaseResponse.success();
    }

    /**
     * 批量操作
     *
     * @param batchUpdateQuestionDto
     * @return
     */
    @PostMapping("/manage/v1/batchUpdate")
    @ApiOperation(value = "批量操作", notes = "批量操作")
    public BaseResponse batchUpdate(@RequestHeader("token") String token, @RequestBody BatchUpdateQuestionDto batchUpdateQuestionDto) {
        TokenEntity tokenEntity = tokenUtil.getTokenEntity(token);
        // Overwrites any userId sent in the body with the token holder's id before the batch
        // reaches the service.
        batchUpdateQuestionDto.setUserId(tokenEntity.getId());
        examPaperService.batchUpdate(batchUpdateQuestionDto);
        return BaseResponse.success();
    }
}
