/*
 * Declares one paged lookup that turns an AssistantVisitVO filter into a PageInfo of
 * AssistantVisitDTO rows.
 */
package com.tormeria.patient.service;

import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;
import com.github.pagehelper.PageInfo;

public interface VisitStatisticsService {

    PageInfo<AssistantVisitDTO> getAssistantVisitList(AssistantVisitVO assistantVisitVO);
}
