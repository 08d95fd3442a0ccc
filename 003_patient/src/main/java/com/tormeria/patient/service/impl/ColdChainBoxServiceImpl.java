/*
 * Manages insulated cold-chain boxes: creating, updating and deleting boxes with checks that box
 * numbers stay unique, paged listing with status codes turned into descriptions, and spreadsheet
 * import and export. Import checks each row, inserts valid rows one by one and stores rejected
 * rows as JSON in Redis under a generated failId with an expiry of 3600. downloadFailBox reads
 * that key back and writes the rejected rows as a spreadsheet, so it only returns data for a
 * failId that addAll handed out and that has not expired.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.IdUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.ColdChainEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiColdChainBoxDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.cold.ImportColdChainDto;
import com.tormeria.patient.pojo.model.ColdChainBox;
import com.tormeria.patient.pojo.vo.cold.AddColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.GetColdChainBoxVO;
import com.tormeria.patient.pojo.vo.cold.ImpColdChainBoxVO;
import com.tormeria.patient.service.ColdChainBoxService;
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
public class ColdChainBoxServiceImpl implements ColdChainBoxService {

    private static final Logger log = LoggerFactory.getLogger(ColdChainBoxServiceImpl.class);

    @Autowired
    private BiColdChainBoxDao biColdChainBoxDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public BaseResponse<String> insert(AddColdChainBoxVO vo) {
        // Box numbers must be unique; a match stops the insert with an error response.
        ColdChainBox byNumber = biColdChainBoxDao.getByNumber(vo.getBoxNumber());
        if(Objects.nonNull(byNumber)){
            return BaseResponse.error("保温箱编号重复！");
        }
        ColdChainBox entity = new ColdChainBox();
        BeanUtils.copyProperties(vo,entity);
        // The copied VO id is replaced by a new snowflake id.
        entity.setId(IdUtil.getSnowflakeNextId());
        biColdChainBoxDao.insert(entity);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> delete(Long id, String userId) {
        biColdChainBoxDao.delete(id, userId);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse<String> update(AddColdChainBoxVO vo) {
        ColdChainBox byId = biColdChainBoxDao.getById(vo.getId());
        // Uniqueness is checked only when the number changes, so a box keeping its own number does
        // not collide with itself.
        if(!byId.getBoxNumber().equals(vo.getBoxNumber())){
            ColdChainBox byNumber = biColdChainBoxDao.getByNumber(vo.getBoxNumber());
            if(Objects.nonNull(byNumber)){
                return BaseResponse.error("保温箱编号重复！");
            }
        }
        biColdChainBoxDao.update(vo);
        return BaseResponse.success();
    }

    @Override
    public ColdChainBox load(int id) {
        return null;
    }

    @Override
    public BaseResponse<PageInfo<ColdChainBox>> getBox(GetColdChainBoxVO qo) {
        // PageHelper paginates only the next query run on this thread, so startPage must stay
        // directly before getBox.
        PageHelper.startPage(qo.getPageIndex(),qo.getPageSize());
        List<ColdChainBox> list = biColdChainBoxDao.getBox(qo);
        if(CollectionUtils.isNotEmpty(list)){
            for(ColdChainBox coldChainBox:list){
                // Status codes are replaced with their descriptions in place on the returned
                // entities.
                String desc = ColdChainEnum.getDesc(coldChainBox.getBoxStatus());
                coldChainBox.setBoxStatus(desc);
            }
        }
        return BaseResponse.success(new PageInfo<>(list));
    }

    @Override
    public BaseResponse<ImportColdChainDto> addAll(List<ImpColdChainBoxVO> list, String userId, HttpServletResponse response) throws IOException {
        ImportColdChainDto dto = new ImportColdChainDto();
        List<ImpColdChainBoxVO> failList = new ArrayList<>();
        List<ColdChainBox> boxes = new ArrayList<>();
        // The account is fetched once and its login name is recorded as creator on every imported
        // box.
        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(userId);
        if(CollectionUtils.isNotEmpty(list)){
            for(ImpColdChainBoxVO boxVO:list){
                // A row fails when any of box number, store name, store id or status is empty.
                if(StringUtils.isEmpty(boxVO.getBoxNumber())||StringUtils.isEmpty(boxVO.getStoreName()) || StringUtils.isEmpty(boxVO.getStoreId()) || StringUtils.isEmpty(boxVO.getBoxStatus())){
                    failList.add(boxVO);
                    continue;
                }
                // The status text is mapped to its stored value; a text ColdChainEnum does not
                // know gives an empty value and the row fails.
                String value = ColdChainEnum.getValue(boxVO.getBoxStatus());
                if(StringUtils.isEmpty(value)){
                    failList.add(boxVO);
                    continue;
                }
                // Each valid row is inserted as soon as it passes, so if a file holds the same
                // number twice, the second row finds the first in the database and fails.
                ColdChainBox byNumber = biColdChainBoxDao.getByNumber(boxVO.getBoxNumber());
                if(Objects.nonNull(byNumber)){
                    //编号重复
                    failList.add(boxVO);
                    continue;
                }
                // The imported storeId is looked up as a store code, and the box stores the
                // matching patientStoreId.
                PatientStoreBO storeByCode = biPatientStoreDao.getStoreByCode(boxVO.getStoreId());
                if(Objects.isNull(storeByCode)){
                    //门店不存在
                    failList.add(boxVO);
                    continue;
                }
                ColdChainBox entity = new ColdChainBox();
                BeanUtils.copyProperties(boxVO,entity);
                entity.setId(IdUtil.getSnowflakeNextId());
                entity.setBoxStatus(value);
                entity.setCreateId(userId);
                entity.setCreatePerson(accountInfoByPid.getLoginName());
                entity.setStoreId(storeByCode.getPatientStoreId());
                // boxes only counts successes; the rows themselves were already inserted one by
                // one.
                boxes.add(entity);
                biColdChainBoxDao.insert(entity);
            }
        }
        if(CollectionUtils.isNotEmpty(failList)){
            // A failId is created only when rows failed, so on a clean import the response carries
            // no failId.
            long failId = IdUtil.getSnowflakeNextId();
            dto.setFailId(failId);
            redisUtil.set("uploadFailedData:"+ failId,JSON.toJSONString(failList),3600L);
        }

        dto.setFailCount(failList.size());
        dto.setSuccessCount(boxes.size());
        return BaseResponse.success(dto);
    }

    @Override
    public void downloadBox(HttpServletResponse response) throws IOException {
        // Exporting an empty list gives a blank template whose columns come from
        // ImpColdChainBoxVO.
        ExcelUtils.exportExcel(new ArrayList(),null,"保温箱模版",ImpColdChainBoxVO.class,"保温箱模版",true,response);
    }

    @Override
    public void downloadFailBox(String failId, HttpServletResponse response) throws IOException {
        String data = (String)redisUtil.get("uploadFailedData:"+ failId);
        // A missing or expired key returns without writing anything to the response.
        if(Objects.isNull(data)){
            return;
        }
        List<ImpColdChainBoxVO> failList = JSON.parseArray(data, ImpColdChainBoxVO.class);
        if(CollectionUtils.isNotEmpty(failList)){
            ExcelUtils.exportExcel(failList,null,"上传失败保温箱",ImpColdChainBoxVO.class,"上传失败保温箱",true,response);
        }
    }


}
