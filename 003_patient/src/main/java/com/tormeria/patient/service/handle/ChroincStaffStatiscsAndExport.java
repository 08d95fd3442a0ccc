/*
 * Exports check statistics grouped per staff member to Excel, taking the rows from the
 * chronic-disease DAO's staff query and writing them straight to the HTTP response. It is
 * registered under the bean name ChronicStaffExport, which is the key the export factory uses to
 * find it.
 */
package com.tormeria.patient.service.handle;

import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.pojo.dto.chronic.ChronicCheckStaffRecordDto;
import com.tormeria.patient.pojo.qo.chronic.ChronicCheckConditionQO;
import com.tormeria.patient.utils.ExcelUtils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("ChronicStaffExport")
public class ChroincStaffStatiscsAndExport implements ChronicStatisticAndExportHandle<ChronicCheckStaffRecordDto> {

    private static final Logger log = LoggerFactory.getLogger(ChroincStaffStatiscsAndExport.class);


    @Resource
    private ChronicDiseaseDao chronicDiseaseDao;

    @Override
    public Boolean exportChronicCheckInfo(ChronicCheckConditionQO checkConditionQO, HttpServletResponse response) {
        // Reuses the query method so the exported rows match what a list request would return for
        // the same conditions.
        List<ChronicCheckStaffRecordDto> chronicCheckRecordInfo = getChronicCheckRecordInfo(checkConditionQO);
        try {
            ExcelUtils.exportExcel(chronicCheckRecordInfo,null,"员工统计检测信息",
                    ChronicCheckStaffRecordDto.class,"按员工维度统计检测数据",true,response);
        } catch (IOException e) {
            log.error("按员工维度统计检测数据", e);
            // An IOException while writing is logged and reported as false rather than rethrown,
            // so callers must check the return value.
            return false;
        }
        return true;
    }

    @Override
    public List<ChronicCheckStaffRecordDto> getChronicCheckRecordInfo(ChronicCheckConditionQO checkConditionQO) {
        // Returns the DAO result unchanged, with no empty-list substitution.
        return chronicDiseaseDao.queryChronicCheckInfoByStaff(checkConditionQO);
    }
}
