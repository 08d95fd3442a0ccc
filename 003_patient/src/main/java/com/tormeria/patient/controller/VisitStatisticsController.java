/*
 * Serves one statistics query under /api/statistics by handing the posted JSON body to
 * VisitStatisticsService and wrapping the PageInfo it returns in BaseResponse.success.
 */
package com.tormeria.patient.controller;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.service.VisitStatisticsService;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 回访统计Controller
 */
@RequestMapping("/api/statistics")
@RestController
@Api(tags="回访统计Controller")
public class VisitStatisticsController {

    @Autowired
    VisitStatisticsService visitStatisticsService;

    /**
     * No token header is read here, so the filter fields in the body decide the whole query
     * exactly as the client sent them.
     */
    @ApiOperation("店员回访统计")
    @PostMapping(value = "/manage/v1/assistantVisitList")
    public BaseResponse<PageInfo<AssistantVisitDTO>> assistantVisitList(@RequestBody AssistantVisitVO vo) {
        PageInfo<AssistantVisitDTO> page = visitStatisticsService.getAssistantVisitList(vo);
        return BaseResponse.success(page);
    }

}
