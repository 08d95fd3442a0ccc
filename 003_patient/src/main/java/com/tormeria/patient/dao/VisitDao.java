package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.VisitBO;
import com.tormeria.patient.pojo.qo.VisitTaskQO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * visitTaskDetail expects one row and throws if several match. The list methods read fields of
 * VisitTaskQO by bare name.
 */
@Mapper
public interface VisitDao {

    /**
     *  of the visit task  of the query task info
     *
     * @param taskId
     * @return
     */
    VisitBO visitTaskDetail(@Param("taskId") String taskId);


    /**
     * of the visit task of the query survey list
     *
     * @param visitTaskQO
     * @return
     */
    List<VisitBO> visitMeasureList(VisitTaskQO visitTaskQO);


    /**
     * of the visit task of the query disease info
     *
     * @param visitTaskQO
     * @return
     */
    List<VisitBO> visitDiseaseMedicalList(VisitTaskQO visitTaskQO);


}
