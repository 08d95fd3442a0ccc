/*
 * Exports check statistics grouped per store to Excel, using the DAO's store query for the rows
 * and writing to the servlet response. It is registered as ChronicStoreExport, the key the factory
 * uses to select it.
 */
package com.tormeria.patient.service.handle;

import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStoreRecordDto;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.utils.ExcelUtils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ChronicStoreExport")
public class ChronicStoreStatissticsAndExport implements ChronicStatisticAndExportHandle<ChronicCheckStoreRecordDto> {


    private static final Logger log = LoggerFactory.getLogger(ChronicStoreStatissticsAndExport.class);

    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;



    @Override
    public Boolean exportChronicCheckInfo(ChronicCheckConditionQO checkConditionQO, HttpServletResponse response) {
        // Reuses the query method so the exported rows match what a list request would return for
        // the same conditions.
        List<ChronicCheckStoreRecordDto> records = getChronicCheckRecordInfo(checkConditionQO);
        try {
            ExcelUtils.exportExcel(records,null,"门店纬度统计检测数据",
                    ChronicCheckStoreRecordDto.class,"按门店维度统计检测数据",true,response);
        } catch (IOException e) {
            log.error("按门店维度统计检测数据", e);
            // An IOException while writing is logged and turned into false rather than rethrown,
            // so callers must check the result.
            return false;
        }
        return true;
    }

    @Override
    public List<ChronicCheckStoreRecordDto> getChronicCheckRecordInfo(ChronicCheckConditionQO checkConditionQO) {
        // Returns the DAO result unchanged, with no empty-list substitution.
        return chronicDiseaseDao.queryChronicCheckInfoByStore(checkConditionQO);
    }
}
