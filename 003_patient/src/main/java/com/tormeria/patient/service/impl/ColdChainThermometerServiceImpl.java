/*
 * Manages thermometer records, each of which needs both a unique thermometer number and a unique
 * equipment Iem, with status, purpose and device type mapped between stored codes and
 * descriptions. Create and update check both keys before writing, and getBox pages the query and
 * swaps all three coded fields for their descriptions. addAll checks uploaded rows, inserts the
 * good ones at once and stores rejected rows in Redis under a Snowflake id. downloadFailBox later
 * reads that id to export the rejected rows, and downloadBox exports an empty template sheet.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.ColdChainDeviceTypeEnum;
import com.tormeria.patient.common.enums.ColdChainEnum;
import com.tormeria.patient.common.enums.ColdChainPurposeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiColdChainThermometerDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainThermometer;
import com.tormeria.patient.pojo.vo.cold.AddColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainThermometerVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainThermometerVO;
import com.tormeria.patient.service.ColdChainThermometerService;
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
public class ColdChainThermometerServiceImpl implements ColdChainThermometerService {
    private static final Logger log = LoggerFactory.getLogger(ColdChainThermometerServiceImpl.class);
    @Autowired
    private BiColdChainThermometerDao biColdChainThermometerDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Autowired
    private BiAccountInfoDao biAccountInfoDao;
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public BaseResponse<String> insert(AddColdChainThermometerVO vo) {
        ColdChainThermometer byNumber = biColdChainThermometerDao.getByNumber(vo.getThermometerNumber());
        if (Objects.nonNull(byNumber)){
            return BaseResponse.error("温度计编号重复！");
        }
        ColdChainThermometer iem = biColdChainThermometerDao.getByIem(vo.getEquipmentIem());
        if (Objects.nonNull(iem)){
            return BaseResponse.error("设备IEM重复！");
        }
        ColdChainThermometer entity = new ColdChainThermometer();
        BeanUtils.copyProperties(vo,entity);
        // 雪花id
        long nextId = IdUtil.getSnowflakeNextId();
        entity.setId(nextId);
        biColdChainThermometerDao.insert(entity);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> delete(long id, String userId) {
        // Forwards the id and the acting user id to the DAO and returns success unless the DAO
        // throws.
        biColdChainThermometerDao.delete(id, userId);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> update(AddColdChainThermometerVO vo) {
        // The stored record supplies the current number and Iem, and each uniqueness lookup runs
        // only for a value that differs from it, so keeping an unchanged value never clashes with
        // the record itself.
        ColdChainThermometer byId = biColdChainThermometerDao.getById(vo.getId());
        if (!byId.getThermometerNumber().equals(vo.getThermometerNumber())){
            ColdChainThermometer byNumber = biColdChainThermometerDao.getByNumber(vo.getThermometerNumber());
            if (Objects.nonNull(byNumber)){
                return BaseResponse.error("温度计编号重复！");
            }
        }
        if (!byId.getEquipmentIem().equals(vo.getEquipmentIem())){
            ColdChainThermometer iem = biColdChainThermometerDao.getByIem(vo.getEquipmentIem());
            if (Objects.nonNull(iem)){
                return BaseResponse.error("设备IEM重复！");
            }
        }
        // Both checks must pass before the VO is handed to the DAO; a failing check returns before
        // any write.
        biColdChainThermometerDao.update(vo);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<PageInfo<ColdChainThermometer>> getBox(GetColdChainThermometerVO qo) {
        // startPage binds to the next query on this thread, so it has to stay immediately before
        // getBox for the page limits and totals to apply.
        PageHelper.startPage(qo.getPageIndex().intValue(), qo.getPageSize().intValue());
        List<ColdChainThermometer> list = biColdChainThermometerDao.getBox(qo);
        if (CollectionUtils.isNotEmpty(list)){
            for (ColdChainThermometer chainThermometer : list) {
                String thermometerStatus = chainThermometer.getThermometerStatus();
                // Status, purpose and device type are each rewritten in place from their own enum,
                // so the returned entities carry display text rather than stored codes.
                String desc = ColdChainEnum.getDesc(thermometerStatus);
                chainThermometer.setThermometerStatus(desc);
                String purpose = chainThermometer.getPurpose();
                purpose = ColdChainPurposeEnum.getDesc(purpose);
                chainThermometer.setPurpose(purpose);
                String deviceType = chainThermometer.getDeviceType();
                deviceType = ColdChainDeviceTypeEnum.getDesc(deviceType);
                chainThermometer.setDeviceType(deviceType);
            }
        }
        return BaseResponse.success(new PageInfo<>(list));
    }

    @Override
    public BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainThermometerVO> list,String userId, HttpServletResponse response) throws IOException {
        ImportColdChainDto dto = new ImportColdChainDto();
        List<ImpColdChainThermometerVO> failList = new ArrayList<>();
        List<ColdChainThermometer> thermometers = new ArrayList<>();
        // Fetched once per upload; its login name becomes the creator of every inserted row.
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        if (CollectionUtils.isNotEmpty(list)){
            for (ImpColdChainThermometerVO chainThermometerVO : list) {
                // These six fields are required, while purpose and device type are optional and
                // checked only when present.
                if (StringUtils.isEmpty(chainThermometerVO.getThermometerNumber())||
                        StringUtils.isEmpty(chainThermometerVO.getEquipmentGroupNumber())||
                        StringUtils.isEmpty(chainThermometerVO.getEquipmentIem()) ||
                        StringUtils.isEmpty(chainThermometerVO.getStoreName()) ||
                        StringUtils.isEmpty(chainThermometerVO.getStoreId()) ||
                        StringUtils.isEmpty(chainThermometerVO.getThermometerStatus())){
                    failList.add(chainThermometerVO);
                    continue;
                }
                // The entity is filled from the row before the code lookups, so purpose and device
                // type hold the raw text until a mapped code overwrites them, and a blank optional
                // value stays as copied.
                ColdChainThermometer entity = new ColdChainThermometer();
                BeanUtils.copyProperties(chainThermometerVO,entity);
                // An empty result means the status text matches no known description, so the row
                // is rejected.
                String status = ColdChainEnum.getValue(chainThermometerVO.getThermometerStatus());
                if (StringUtils.isEmpty(status)){
                    failList.add(chainThermometerVO);
                    continue;
                }
                if (StringUtils.isNotEmpty(chainThermometerVO.getPurpose())){
                    String purpose = ColdChainPurposeEnum.getValue(chainThermometerVO.getPurpose());
                    // The mapped purpose is set before the empty check, but a row with an unknown
                    // purpose is skipped before insert, so that value is never stored.
                    entity.setPurpose(purpose);
                    if (StringUtils.isEmpty(purpose)){
                        failList.add(chainThermometerVO);
                        continue;
                    }
                }
                if (StringUtils.isNotEmpty(chainThermometerVO.getDeviceType())){
                    String deviceType = ColdChainDeviceTypeEnum.getValue(chainThermometerVO.getDeviceType());
                    entity.setDeviceType(deviceType);
                    if (StringUtils.isEmpty(deviceType)){
                        failList.add(chainThermometerVO);
                        continue;
                    }
                }
                // Database lookups come after all text checks, in the order number, Iem, store.
                // Good rows are inserted immediately, so a number or Iem repeated within one
                // upload is rejected on its second occurrence.
                ColdChainThermometer byNumber = biColdChainThermometerDao.getByNumber(chainThermometerVO.getThermometerNumber());
                if (Objects.nonNull(byNumber)){
                    failList.add(chainThermometerVO);
                    continue;
                }
                ColdChainThermometer iem = biColdChainThermometerDao.getByIem(chainThermometerVO.getEquipmentIem());
                if (Objects.nonNull(iem)){
                    failList.add(chainThermometerVO);
                    continue;
                }
                PatientStoreBO storeByCode = biPatientStoreDao.getStoreByCode(chainThermometerVO.getStoreId());
                if (Objects.isNull(storeByCode)){
                    failList.add(chainThermometerVO);
                    continue;
                }
                long nextId = IdUtil.getSnowflakeNextId();
                entity.setId(nextId);
                // The stored status is the mapped code, not the description text that was copied
                // from the row.
                entity.setThermometerStatus(status);
                entity.setCreateId(userId);
                entity.setCreatePerson(accountInfoByPid.getLoginName());
                // The imported storeId is a store code and is replaced here by the patient store
                // id of the matching store.
                entity.setStoreId(storeByCode.getPatientStoreId());
                thermometers.add(entity);
                biColdChainThermometerDao.insert(entity);
            }
        }
        // Each row lands in exactly one of the two lists, so failCount plus successCount equals
        // the number of uploaded rows. Example: five rows with one duplicate Iem give 1 and 4, and
        // an empty upload gives 0 and 0.
        if (CollectionUtils.isNotEmpty(failList)){
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            // The JSON of the rejected rows is kept with the expiry argument 60*60 = 3600 under
            // the uploadFailedData: prefix, which the raft import also uses.
            redisUtil.set("uploadFailedData:"+failId, JSON.toJSONString(failList), 60*60);
        }
        dto.setFailCount(failList.size());
        dto.setSuccessCount(thermometers.size());
        return BaseResponse.success(dto);
    }

    @Override
    public void downloadBox(HttpServletResponse response) throws IOException {
        List<ImpColdChainThermometerVO> list = new ArrayList<>();
        // Exporting an empty list produces a sheet with only the headers from
        // ImpColdChainThermometerVO, which serves as the upload template.
        ExcelUtils.exportExcel(list,null,"温度计模版", ImpColdChainThermometerVO.class,"温度计模版",true,response);
    }

    @Override
    public void downloadFailBox(String failId,HttpServletResponse response) throws IOException {
        // Returns without writing anything when the key is absent; otherwise the stored JSON is
        // parsed as ImpColdChainThermometerVO rows, and an empty list also leaves the response
        // untouched.
        String data = (String) redisUtil.get("uploadFailedData:" + failId);
        if (Objects.isNull(data)){
            return;
        }
        List<ImpColdChainThermometerVO> failList = JSON.parseArray(data, ImpColdChainThermometerVO.class);
        if (CollectionUtils.isNotEmpty(failList)){
            ExcelUtils.exportExcel(failList,null,"上传失败温度计", ImpColdChainThermometerVO.class,"上传失败温度计",true,response);
        }
    }
}
