/*
 * Exports per-record chronic check details to Excel under the bean name ChronicDetailExport. The
 * query method feeds the export method, which writes to the servlet response and returns false
 * when an IOException occurs.
 */
package com.tormeria.patient.service.handle;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckDetailRecordDto;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.utils.ExcelUtils;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ChronicDetailExport")
public class ChronicDetailStatisticsAndExport implements ChronicStatisticAndExportHandle<ChronicCheckDetailRecordDto> {

    private static final Logger log = LoggerFactory.getLogger(ChronicDetailStatisticsAndExport.class);

    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    @Override
    public Boolean exportChronicCheckInfo(ChronicCheckConditionQO checkConditionQO, HttpServletResponse response) {
        // Rows come from this class's own query method, so the export inherits its empty-list
        // substitution.
        List<ChronicCheckDetailRecordDto> records = getChronicCheckRecordInfo(checkConditionQO);
        try {
            ExcelUtils.exportExcel(records,null,"慢病检测明细",
                    ChronicCheckDetailRecordDto.class,"慢病检测明细统计",true,response);
        } catch (IOException e) {
            log.error("慢病检测明细统计列表查询", e);
            // The failure is logged and swallowed, and the boolean is the only signal the caller
            // gets.
            return false;
        }
        return true;
    }

    @Override
    public List<ChronicCheckDetailRecordDto> getChronicCheckRecordInfo(ChronicCheckConditionQO checkConditionQO) {
        List<ChronicCheckDetailRecordDto> recordDtos = chronicDiseaseDao.queryChronicCheckDetailInfo(checkConditionQO);
        // A null or empty DAO result is replaced with a new empty list, so callers and the export
        // always receive a non-null list.
        if (CollectionUtil.isEmpty(recordDtos)){
            return Lists.newArrayList();
        }
        return recordDtos;
    }
}
