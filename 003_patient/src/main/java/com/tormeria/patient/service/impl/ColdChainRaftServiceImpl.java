/*
 * Manages raft records: single create, update and delete guarded by a unique raft number, a paged
 * listing that shows status descriptions instead of codes, and a spreadsheet import. The import
 * checks each row, inserts good rows at once and keeps rejected rows in Redis under a new
 * Snowflake id. That id is returned to the caller so downloadFailBox can later export the rejected
 * rows, while downloadBox exports an empty sheet to use as the upload template.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.ColdChainEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiColdChainRaftDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainRaft;
import com.tormeria.patient.pojo.vo.cold.AddColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainRaftVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainRaftVO;
import com.tormeria.patient.service.ColdChainRaftService;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ColdChainRaftServiceImpl implements ColdChainRaftService {
    private static final Logger log = LoggerFactory.getLogger(ColdChainRaftServiceImpl.class);
    @Autowired
    private BiColdChainRaftDao biColdChainRaftDao;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public BaseResponse<String> insert(AddColdChainRaftVO vo) {
        ColdChainRaft byNumber = biColdChainRaftDao.getByNumber(vo.getRaftNumber());
        if (Objects.nonNull(byNumber)){
            return BaseResponse.error("冰排编号重复！");
        }
        ColdChainRaft entity = new ColdChainRaft();
        // Properties are copied before setId, so any id carried by the VO is replaced by the
        // generated one.
        BeanUtils.copyProperties(vo,entity);
        // 雪花id
        long nextId = IdUtil.getSnowflakeNextId();
        entity.setId(nextId);
        biColdChainRaftDao.insert(entity);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> delete(Long id, String userId) {
        biColdChainRaftDao.delete(id, userId);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> update(AddColdChainRaftVO vo) {
        // The stored row supplies the current number, and the uniqueness lookup runs only when the
        // number changes, so saving a record with its own unchanged number does not clash with
        // itself.
        ColdChainRaft byId = biColdChainRaftDao.getById(vo.getId());
        if (!byId.getRaftNumber().equals(vo.getRaftNumber())){
            ColdChainRaft byNumber = biColdChainRaftDao.getByNumber(vo.getRaftNumber());
            if (Objects.nonNull(byNumber)){
                return BaseResponse.error("冰排编号重复！");
            }
        }
        biColdChainRaftDao.update(vo);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<PageInfo<ColdChainRaft>> getBox(GetColdChainRaftVO qo) {
        // PageHelper.startPage applies to the next query on this thread, so it must stay directly
        // before getBox; the list it returns carries the page totals that PageInfo reads.
        PageHelper.startPage(qo.getPageIndex().intValue(), qo.getPageSize().intValue());
        List<ColdChainRaft> list = biColdChainRaftDao.getBox(qo);
        if (CollectionUtils.isNotEmpty(list)){
            for (ColdChainRaft coldChainRaft : list) {
                String raftStatus = coldChainRaft.getRaftStatus();
                String desc = ColdChainEnum.getDesc(raftStatus);
                // The status code is overwritten in place with its description, so callers get
                // display text rather than the stored code.
                coldChainRaft.setRaftStatus(desc);
            }
        }
        return BaseResponse.success(new PageInfo<>(list));
    }

    @Override
    public BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainRaftVO> list,String userId,HttpServletResponse response) throws IOException {
        ImportColdChainDto dto = new ImportColdChainDto();
        List<ImpColdChainRaftVO> failList = new ArrayList<>();
        List<ColdChainRaft> rafts = new ArrayList<>();
        // Looked up once per import; its login name is stamped as creator on every inserted row.
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        if (CollectionUtils.isNotEmpty(list)){
            for (ImpColdChainRaftVO raftVO : list) {
                // A row is rejected at the first failing check, in this order: a blank required
                // field, a status text with no code, a raft number already stored, then a store
                // code with no matching store. Example: three rows where one lacks a store name
                // give failCount 1 and successCount 2.
                if (StringUtils.isEmpty(raftVO.getRaftNumber())||
                        StringUtils.isEmpty(raftVO.getStoreName()) ||
                        StringUtils.isEmpty(raftVO.getStoreId()) ||
                        StringUtils.isEmpty(raftVO.getRaftStatus())){
                    failList.add(raftVO);
                    continue;
                }
                String value = ColdChainEnum.getValue(raftVO.getRaftStatus());
                if (StringUtils.isEmpty(value)){
                    failList.add(raftVO);
                    continue;
                }
                // Good rows are inserted before the next row is checked, so a later row repeating
                // an earlier row's number in the same upload is found here and rejected.
                ColdChainRaft byNumber = biColdChainRaftDao.getByNumber(raftVO.getRaftNumber());
                if (Objects.nonNull(byNumber)){
                    failList.add(raftVO);
                    continue;
                }
                PatientStoreBO storeByCode = biPatientStoreDao.getStoreByCode(raftVO.getStoreId());
                if (Objects.isNull(storeByCode)){
                    failList.add(raftVO);
                    continue;
                }
                ColdChainRaft entity = new ColdChainRaft();
                BeanUtils.copyProperties(raftVO,entity);
                // 雪花id
                long nextId = IdUtil.getSnowflakeNextId();
                entity.setId(nextId);
                entity.setRaftStatus(value);
                entity.setCreateId(userId);
                entity.setCreatePerson(accountInfoByPid.getLoginName());
                // The imported storeId holds a store code, which is replaced here by the store's
                // patient store id from the lookup.
                entity.setStoreId(storeByCode.getPatientStoreId());
                rafts.add(entity);
                biColdChainRaftDao.insert(entity);
            }
        }
        if (CollectionUtils.isNotEmpty(failList)){
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            // Rejected rows are stored as JSON with an expiry argument of 60*60 = 3600, and the
            // key suffix is returned as failId.
            redisUtil.set("uploadFailedData:"+failId, JSON.toJSONString(failList), 60*60);
        }
        dto.setFailCount(failList.size());
        dto.setSuccessCount(rafts.size());
        return BaseResponse.success(dto);
    }

    @Override
    public void downloadBox(HttpServletResponse response) throws IOException {
        List<ImpColdChainRaftVO> list = new ArrayList<>();
        // An empty list exports only the header row built from ImpColdChainRaftVO.
        ExcelUtils.exportExcel(list,null,"冰排模版", ImpColdChainRaftVO.class,"冰排模版",true,response);
    }

    @Override
    public void downloadFailBox(String failId,HttpServletResponse response) throws IOException {
        // Nothing is written to the response when the key is missing, for example after the entry
        // expires or for an unknown failId.
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)){
            return;
        }
        List<ImpColdChainRaftVO> failList = JSON.parseArray(data, ImpColdChainRaftVO.class);
        if (CollectionUtils.isNotEmpty(failList)){
            ExcelUtils.exportExcel(failList,null,"上传失败冰排", ImpColdChainRaftVO.class,"上传失败冰排",true,response);
        }
    }
}
