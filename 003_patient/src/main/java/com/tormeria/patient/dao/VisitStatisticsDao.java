/*
 * MyBatis mapper listing assistant visit rows; the filter object is bound as vo, so its statement
 * reads vo.field.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.dto.AssistantVisitDTO;
import com.tormeria.patient.pojo.vo.AssistantVisitVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface VisitStatisticsDao {
    List<AssistantVisitDTO> getAssistantVisitList(@Param("vo") AssistantVisitVO visitVO);
}
