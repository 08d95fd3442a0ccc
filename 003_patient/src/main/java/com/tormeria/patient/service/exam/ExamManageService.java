/*
 * Declares exam management operations, mostly returning the framework BaseResponse wrapper. Paged
 * reads take a framework PageRequest around a typed query DTO and return a PageHelper PageInfo
 * inside that wrapper. The operations cover exam records (list, add, status update, publish, edit,
 * select by id) and per-employee exam entries (add, import, delete, list, detail, export). They
 * also cover statistics, plus the taking side: task list, exam list, submit and answer detail. The
 * failure-file download and the detail export return void and write straight to an
 * HttpServletResponse.
 */
package com.tormeria.patient.service.exam;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.response.BaseResponse;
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
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ExamManageService {

    BaseResponse<PageInfo<PsExamInfoVo>> getExamInfoList(PageRequest<GetExamInfoReqDto> pageRequest);

    BaseResponse addExamInfo(PsExamInfoVo psExamInfoVo);

    /**
     * Takes the id as a String and the target status as an Integer, whereas publishExamInfo takes
     * only the id.
     */
    BaseResponse updateExamInfoById(String id,Integer status);

    BaseResponse publishExamInfo(String id);

    BaseResponse updateExamInfo(List<String> list);

    BaseResponse updatePsExamInfoById(AddExamInfoReqDto addExamInfoReqDto);

    BaseResponse<PsExamInfoVo> selectById(String examId);

    BaseResponse addEmpExamInfo(AddEmpExamReqDto addEmpExamReqDto);

    /**
     * Takes the parsed import rows with the exam id passed separately. The downloadFail method
     * below takes a file name, writes to the response and declares IOException.
     */
    BaseResponse importEmpExamInfo(List<ImportEmpExamDto> importEmpExamDtos, String examId);

    void downloadFail(String fileName, HttpServletResponse response) throws IOException;

    BaseResponse deleteEmpExamInfo(AddEmpExamReqDto addEmpExamReqDto);

    BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamInfoList(PageRequest<GetEmpExamInfoReqDto> pageRequest);

    BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamDetialInfo(PageRequest<GetEmpExamDetialInfoReqDto> pageRequest);

    void exportEmpExamDetialInfo(GetEmpExamDetialInfoReqDto getEmpExamDetialInfoReqDto, HttpServletResponse response);

    BaseResponse<EmpExamStatisticsDto> getExamStatisitcsInfo(EmpExamStatisticsReq empExamStatisticsReq);

    BaseResponse<PageInfo<EmpExamStatisticsDto>> getExamStatisitcsList(PageRequest<EmpExamStatisticsReq> pageRequest);

    /**
     * Uses a raw, untyped PageRequest and passes the employee id as a separate argument rather
     * than inside the request.
     */
    BaseResponse<PageInfo<ExamTaskInfoDto>> getExamTaskList(PageRequest pageRequest,String empId);

    /**
     * Shares its parameter type, PageRequest of GetEmpExamDetialInfoReqDto, and its
     * PsEmpExamInfoVoDetail page type with queryEmpExamDetialInfo.
     */
    BaseResponse<PageInfo<PsEmpExamInfoVoDetail>> queryEmpExamList(PageRequest<GetEmpExamDetialInfoReqDto> getEmpExamDetialInfoReqDtoPageRequest);

    BaseResponse<EmpExamResultDto> empExamSubmit(EmpExamSubmitReqDto empExamSubmitReqDto);
    BaseResponse<PsEmpExamInfoVoDetail> querEmpExamDetail(QueryEmpExamOptionReqDto queryEmpExamOptionReqDto);

    /**
     * Like getExamTaskList, this takes a raw PageRequest, here with the exam id outside it.
     */
    BaseResponse<PageInfo<ExamAnalyzeDto>> groupByQuestionId(PageRequest pageRequest,String examId);

    /**
     * Unlike exportEmpExamDetialInfo, this takes a paged request and returns a BaseResponse in
     * addition to writing to the servlet response.
     */
    BaseResponse exportEmpExamInfoList(PageRequest<GetEmpExamInfoReqDto> pageRequest, HttpServletResponse response);
}
