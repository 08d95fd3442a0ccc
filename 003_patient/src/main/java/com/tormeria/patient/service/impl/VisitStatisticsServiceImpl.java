/*
 * Returns one page of assistant visit statistics: PageHelper.startPage sets paging from the
 * request's index and size, the DAO query that follows is paged by it, and PageInfo wraps the rows
 * with totals.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.VisitStatisticsDao;
import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.tormeria.patient.service.VisitStatisticsService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 回访相关统计接口
 *
 */
@Service("visitStatisticsService")
public class VisitStatisticsServiceImpl implements VisitStatisticsService {
    @Autowired
    VisitStatisticsDao visitStatisticsDao;

    @Override
    public PageInfo<AssistantVisitDTO> getAssistantVisitList(AssistantVisitVO vo){
        // Must stay directly before the DAO call, since startPage affects only the next query.
        PageHelper.startPage(vo.getPageIndex(), vo.getPageSize());
        List<AssistantVisitDTO> list = visitStatisticsDao.getAssistantVisitList(vo);
        PageInfo<AssistantVisitDTO> pageInfo = new PageInfo<>(list);
        return pageInfo;
    }
}
