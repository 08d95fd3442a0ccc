/*
 * Serves the exam-management HTTP API under api/examManage/. Almost every handler is a thin
 * pass-through: ExamManageService builds and returns the BaseResponse itself, and the controller
 * hands it back unchanged. Handlers that take a token header resolve it through TokenUtil and
 * write the resulting id into the request object, usually the query inside a PageRequest, before
 * delegating. Others take ids as plain request parameters or bodies with no caller identity. The
 * import endpoint parses an uploaded Excel file before the service sees it. The export endpoints
 * let the service write directly to the servlet response.
 */
package com.tormeria.patient.controller.exam;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.response.BaseResponse;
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
import com.tormeria.patient.pojo.dto.exam.PsEmpExamInfoVoDetail;
import com.tormeria.patient.pojo.dto.exam.QueryEmpExamOptionReqDto;
import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;
import com.tormeria.patient.service.exam.ExamManageService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.TokenUtil;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "考试管理模块")
@RequestMapping("api/examManage/")
public class ExamManageController {

    /**
     * Performs all exam operations and builds every BaseResponse returned here; except where an
     * endpoint returns void or builds its own success, the controller only forwards its result.
     */
    @Autowired
    ExamManageService examManageService;

    /**
     * Resolves the token header to a TokenEntity whose id is injected as the user id on the
     * token-aware endpoints.
     */
    @Autowired
    TokenUtil tokenUtil;

    /**
     * The PageRequest carries the paging settings plus a GetExamInfoReqDto query, validated as a
     * whole before the service runs.
     */
    @PostMapping("getExamInfoList")
    public BaseResponse<PageInfo<PsExamInfoVo>> getExamInfoList(@RequestBody @Validated PageRequest<GetExamInfoReqDto> pageRequest) {
        return examManageService.getExamInfoList(pageRequest);
    }

    /**
     * The body binds to PsExamInfoVo, the same type selectById returns, rather than
     * AddExamInfoReqDto.
     */
    @PostMapping("addExamInfo")
    public BaseResponse addExamInfo(@RequestBody PsExamInfoVo addExamInfoReqDto){
        return examManageService.addExamInfo(addExamInfoReqDto);
    }

    /**
     * Without annotations, Spring binds id and status from request parameters by name, so either
     * arrives as null when it is absent.
     */
    @GetMapping("updateExamInfoById")
    public BaseResponse updateExamInfoById(String id,Integer status){
        return examManageService.updateExamInfoById(id,status);
    }

    @GetMapping("publishExamInfo")
    BaseResponse publishExamInfo(String id){
        // Publishes a single exam chosen by the id request parameter.
        return examManageService.publishExamInfo(id);
    }

    @PostMapping("batchPublishExamInfos")
    BaseResponse batchPublishExamInfos(@RequestBody List<String> ids){
        // The batch form sends the id list to the service's updateExamInfo, not to
        // publishExamInfo.
        return examManageService.updateExamInfo(ids);
    }

    @PostMapping("updatePsExamInfoById")
    BaseResponse updatePsExamInfoById(@RequestBody @Validated AddExamInfoReqDto psExamInfoVo){
        // Editing uses the validated AddExamInfoReqDto, unlike creation, which binds PsExamInfoVo.
        return examManageService.updatePsExamInfoById(psExamInfoVo);
    }

    @GetMapping("selectById")
    public BaseResponse<PsExamInfoVo> selectById(String id){
        return examManageService.selectById(id);
    }

    @PostMapping("addEmpExamInfo")
    BaseResponse addEmpExamInfo(@RequestBody @Validated AddEmpExamReqDto addEmpExamReqDto){
        // Adds an employee exam entry from a validated AddEmpExamReqDto.
        return examManageService.addEmpExamInfo(addEmpExamReqDto);
    }


    @ApiOperation(value = "导入员工考试")
    @PostMapping(value = "importEmpExamInfo")
    public BaseResponse<ImportColdChainDto> importEmpExamInfo(MultipartFile file, @RequestParam String examId) throws IOException {
        // ExcelUtils turns the uploaded multipart file into ImportEmpExamDto rows. An IOException
        // while reading it propagates out of the handler before the service is called.
        List<ImportEmpExamDto> list = ExcelUtils.importExcel(file, ImportEmpExamDto.class);
        // The required examId parameter ties every imported row to one exam.
        return examManageService.importEmpExamInfo(list,examId);
    }

    @ApiOperation(value = "下载导入员工考试的失败数据")
    @GetMapping("downloadFail")
    public BaseResponse downloadFail(@RequestParam(value = "failId") String failId,
                                     HttpServletResponse response) throws Exception {
        // The service writes the rows recorded under failId into the response; the returned
        // success body carries no data.
        examManageService.downloadFail(failId,response);
        return BaseResponse.success();
    }

    @PostMapping("deleteEmpExamInfo")
    BaseResponse deleteEmpExamInfo(@RequestBody AddEmpExamReqDto addEmpExamReqDto){
        // Deletion reuses AddEmpExamReqDto without validation, so the service receives whatever
        // fields the body sets.
        return examManageService.deleteEmpExamInfo(addEmpExamReqDto);
    }

    @PostMapping("queryEmpExamInfoList")
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamInfoList(@RequestHeader(value = "token") String token, @RequestBody PageRequest<GetEmpExamInfoReqDto> pageRequest) {
        // The body must include a query object; if getQuery() returns null, setting the user id
        // throws before the service is reached.
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        return examManageService.queryEmpExamInfoList(pageRequest);
    }

    @PostMapping("exportEmpExamInfoList")
    public void  exportEmpExamInfoList(@RequestHeader(value = "token") String token, @RequestBody PageRequest<GetEmpExamInfoReqDto> pageRequest, HttpServletResponse response) {
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        // Returns void because the service writes the export into the servlet response.
        examManageService.exportEmpExamInfoList(pageRequest,response);
    }

    @PostMapping("queryEmpExamDetialInfo")
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamDetialInfo(@RequestHeader(value = "token") String token, @RequestBody PageRequest<GetEmpExamDetialInfoReqDto> pageRequest) {
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        // Same token-to-user-id injection as the list endpoint, applied to a
        // GetEmpExamDetialInfoReqDto query.
        return examManageService.queryEmpExamDetialInfo(pageRequest);
    }

    /**
     * @Description 考试任务明细导出
     */
    @PostMapping("exportEmpExamDetialInfo")
    public void  exportEmpExamDetialInfo(@RequestHeader(value = "token") String token,
                                         @RequestBody GetEmpExamDetialInfoReqDto paramVo,HttpServletResponse response) {
        // Unlike the paged detail query, this export takes the DTO directly, with no PageRequest
        // wrapper, and sets the user id on it.
        paramVo.setUserId(tokenUtil.getTokenEntity(token).getId());
        examManageService.exportEmpExamDetialInfo(paramVo,response);
    }

    /**
     * @Description 考试任务明细导出测试接口
     */
    @GetMapping("qqq")
    public void  exportEmpExamDetialInfo(@RequestHeader(value = "token") String token, HttpServletResponse response){

        String json = "{\"storeName\":\"\",\"accountName\":\"\",\"examName\":\"\",\"empExamBeginTime\":\"\",\"empExamEndTime\":\"\",\"status\":\"\",\"maxMark\":\"\",\"minMark\":\"\",\"empExamIds\":[\"965956\",\"965957\",\"966782\",\"967154\",\"966815\",\"966783\",\"966791\",\"966790\",\"967147\",\"966811\"]}";
        // A fixed JSON literal with empty filter strings is parsed into the request DTO.
        GetEmpExamDetialInfoReqDto paramVo = JSONObject.parseObject(json,GetEmpExamDetialInfoReqDto.class);
        // Clearing the parsed id list leaves only the empty filters and the caller's user id as
        // export criteria.
        paramVo.setEmpExamIds(null);
        paramVo.setUserId(tokenUtil.getTokenEntity(token).getId());
        examManageService.exportEmpExamDetialInfo(paramVo,response);
    }


    @PostMapping("getExamStatisitcsInfo")
    public BaseResponse<EmpExamStatisticsDto> getExamStatisitcsInfo(@RequestHeader(value = "token") String token, @RequestBody EmpExamStatisticsReq empExamStatisticsReq) {
        // The statistics request takes the caller's id directly, since it is not wrapped in a
        // PageRequest.
        empExamStatisticsReq.setUserId(tokenUtil.getTokenEntity(token).getId());
        return examManageService.getExamStatisitcsInfo(empExamStatisticsReq);
    }

    @PostMapping("getExamStatisitcsList")
    public BaseResponse<PageInfo<EmpExamStatisticsDto>> getExamStatisitcsList(@RequestHeader(value = "token") String token, @RequestBody PageRequest<EmpExamStatisticsReq> pageRequest) {
        // Paged variant of the statistics call; the user id goes into the wrapped
        // EmpExamStatisticsReq.
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        return examManageService.getExamStatisitcsList(pageRequest);
    }

    @PostMapping("getExamTaskList")
    BaseResponse<PageInfo<ExamTaskInfoDto>> getExamTaskList(@RequestHeader(value = "token") String token, @RequestBody PageRequest pageRequest){
        // The raw PageRequest has no typed query, so the caller's id is passed to the service as a
        // separate argument instead of being set on it.
        return examManageService.getExamTaskList(pageRequest, tokenUtil.getTokenEntity(token).getId());
    }

    @PostMapping("queryEmpExamList")
    public BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamList(@RequestHeader(value = "token") String token, @RequestBody PageRequest<GetEmpExamDetialInfoReqDto> pageRequest) {
        pageRequest.getQuery().setUserId(tokenUtil.getTokenEntity(token).getId());
        // Same injection pattern, reusing GetEmpExamDetialInfoReqDto as the query for the
        // employee's exam list.
        return examManageService.queryEmpExamList(pageRequest);
    }


    @PostMapping("empExamSubmit")
    public BaseResponse<EmpExamResultDto> empExamSubmit(@RequestHeader(value = "token") String token, @RequestBody @Validated EmpExamSubmitReqDto empExamSubmitReqDto) {
        // The validated submission is stamped with the caller's id, and the service returns the
        // scored result as EmpExamResultDto.
        empExamSubmitReqDto.setUserId(tokenUtil.getTokenEntity(token).getId());
        return examManageService.empExamSubmit(empExamSubmitReqDto);
    }


    @PostMapping("queryEmpExamDetail")
    public BaseResponse<PsEmpExamInfoVoDetail> queryEmpExamDetail(@RequestBody @Validated QueryEmpExamOptionReqDto pramVo) {
        // Takes no token, so the detail lookup depends only on the validated
        // QueryEmpExamOptionReqDto.
        return examManageService.querEmpExamDetail(pramVo);
    }

    /**
     * @Description 考试分析列表
     */
    @PostMapping("examAnalyzeList")
    public BaseResponse<PageInfo<ExamAnalyzeDto>> groupByQuestionId(@RequestBody PageRequest pageRequest, String examId) {
        // Exposed as examAnalyzeList; examId comes from a request parameter, while paging comes
        // from the untyped PageRequest body.
        return examManageService.groupByQuestionId(pageRequest,examId);
    }
}
