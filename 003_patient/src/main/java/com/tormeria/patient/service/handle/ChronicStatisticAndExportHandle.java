/*
 * Contract for chronic check handlers: fetch records of type T for given conditions, and export
 * them to an HTTP response, reporting success as a Boolean.
 */
package com.tormeria.patient.service.handle;

import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface ChronicStatisticAndExportHandle<T> {


    Boolean exportChronicCheckInfo(ChronicCheckConditionQO checkConditionQO, HttpServletResponse response);


    List<T> getChronicCheckRecordInfo(ChronicCheckConditionQO checkConditionQO);




}
