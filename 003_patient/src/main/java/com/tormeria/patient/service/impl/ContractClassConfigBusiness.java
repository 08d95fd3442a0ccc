/*
 * Manages contract class configuration records: create, update, hard delete, lookup and paged
 * listing, plus user-facing save and delete methods that add checks first. save and delete both go
 * through insertOrUpdateContractClassConfig, which chooses insert or update from the id.
 * User-scoped calls first resolve a brand id from the user through the chronic disease template
 * DAO. That brand id scopes name lookups and is stored as the pharmaceutical id. Paged queries
 * depend on PageHelper.startPage being called directly before the DAO query.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiContractClassConfigDao;
import com.tormeria.patient.dao.BiContractConfigDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ContractClassConfigBO;
import com.tormeria.patient.pojo.dto.ContractClassConfigAppletListDto;
import com.tormeria.patient.pojo.dto.ContractClassConfigDto;
import com.tormeria.patient.pojo.model.ContractClassConfig;
import com.tormeria.patient.pojo.model.ContractConfig;
import com.tormeria.patient.pojo.qo.ContractClassConfigQO;
import com.tormeria.patient.pojo.vo.ContractClassConfigListVo;
import com.tormeria.patient.pojo.vo.ContractClassVO;
import com.tormeria.patient.pojo.vo.SaveContractClassConfigVo;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IContractClassConfigBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class ContractClassConfigBusiness implements IContractClassConfigBusiness {
    private static final Logger log = LoggerFactory.getLogger(ContractClassConfigBusiness.class);

    @Autowired
    private BiContractClassConfigDao biContractClassConfigDao;

    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;
    
    @Resource
    private BiContractConfigDao contractConfigDao;

    @Override
    public Integer insertOrUpdateContractClassConfig(ContractClassConfigBO contractClassConfigBO) {
        Integer id;
        if (contractClassConfigBO.getContractClassConfigId() == null || contractClassConfigBO.getContractClassConfigId() == 0) {
            biContractClassConfigDao.insert(contractClassConfigBO);
            id = contractClassConfigBO.getContractClassConfigId();
        } else {
            ContractClassConfigBO selectBo = biContractClassConfigDao.getContractClassConfigByPid(contractClassConfigBO.getContractClassConfigId().longValue());
            // Spring's copyProperties copies every matching property, null values included, from
            // the caller's object onto the loaded row, which is then written back in full.
            BeanUtils.copyProperties(contractClassConfigBO, selectBo);
            biContractClassConfigDao.updateByPrimaryKey(selectBo);
            id = selectBo.getContractClassConfigId();
        }
        return id;
    }

    @Override
    public Integer deleteContractClassConfigById(Object contractClassConfigId) {
        if (contractClassConfigId == null) {
            log.error("校验失败:{}", "合约类型Id不能为Null");
            throw new BusinessException("-1", "合约类型Id不能为Null");
        }
        // Hard delete by primary key that returns the DAO's count, unlike delete(Long), which only
        // sets status -1 through the update path.
        Integer ret = biContractClassConfigDao.deleteByPrimaryKey(contractClassConfigId);
        return ret;
    }

    @Override
    public ContractClassConfigBO getContractClassConfigById(Long contractClassConfigId) {
        ContractClassConfigBO contractClassConfigBO = biContractClassConfigDao.getContractClassConfigByPid(contractClassConfigId);
        return contractClassConfigBO;
    }

    @Override
    public PageInfo<ContractClassConfigBO> getContractClassConfigList(PageVO pageVO, ContractClassConfigQO contractClassConfigQO) {
        // startPage binds to the next query run on this thread, so no other query may run between
        // it and the list call. PageInfo then reads the page and total figures from the returned
        // list.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<ContractClassConfigBO> contractClassConfigBOList = biContractClassConfigDao.getContractClassConfigList(contractClassConfigQO);
        PageInfo<ContractClassConfigBO> contractClassConfigBOPageInfo = new PageInfo<ContractClassConfigBO>(contractClassConfigBOList);
        return contractClassConfigBOPageInfo;
    }

    /**
     * Names must be unique within the caller's brand. A new record (null id) is rejected if any
     * row already has the name. An edit is rejected only when a same-name row exists and the
     * record's current name differs. So saving id 5 while it is still named A passes, but renaming
     * it to B when B exists fails.
     */
    public BaseResponse<String> save(SaveContractClassConfigVo contractClassConfigVo){
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(contractClassConfigVo.getUserId());

        ContractClassConfig contractClassConfig = biContractClassConfigDao.getContractClassConfigByName(pharmaceuticalId.toString(),contractClassConfigVo.getContractClassName());
        if (null == contractClassConfigVo.getContractClassConfigId()){
            if (!ObjectUtils.isEmpty(contractClassConfig)){
                return BaseResponse.error("名称已存在");
            }
        }else {
            ContractClassConfigBO config = biContractClassConfigDao.getContractClassConfigByPid(contractClassConfigVo.getContractClassConfigId().longValue());
            if (!ObjectUtils.isEmpty(contractClassConfig) && !config.getContractClassName().equals(contractClassConfigVo.getContractClassName())){
                return BaseResponse.error("名称已存在");
            }
        }
        // The brand id is set on the request before it is copied to the BO, so every saved class
        // carries the caller's brand.
        contractClassConfigVo.setPharmaceuticalId(pharmaceuticalId.toString());
        ContractClassConfigBO bo = new ContractClassConfigBO();
        BeanUtils.copyProperties(contractClassConfigVo,bo);
        insertOrUpdateContractClassConfig(bo);
        return BaseResponse.success();
    }

    /**
     * Refuses when any contract references the class. Otherwise it goes through the update path
     * with only the id and status set.
     */
    public BaseResponse<String> delete(Long id){
        List<ContractConfig> list = contractConfigDao.getContractByClassId(id);
        if (!CollectionUtils.isEmpty(list)) {
            return BaseResponse.error("该分类创建合约时已被引用，不能删除");
        }
        // Soft delete: mark the class as removed instead of deleting the row
        ContractClassConfigBO bo = new ContractClassConfigBO();
        bo.setContractClassConfigId(id.intValue());
        bo.setStatus(-1);
        insertOrUpdateContractClassConfig(bo);
        return BaseResponse.success();
    }

    /**
     * Resolves the user's brand first so the name lookup is scoped to it. Whatever the lookup
     * returns, including no match, is wrapped in a success response.
     */
    public BaseResponse<ContractClassConfig> getByName(String name, String userId) {
        String brandIdByUser = biChronicDiseaseTemplateDao.getBrandIdByUser(userId);
        ContractClassConfig contractClassConfigByName = biContractClassConfigDao
                .getContractClassConfigByName(brandIdByUser.toString(), name);
        return BaseResponse.success(contractClassConfigByName);
    }

    public BaseResponse<PageInfo<ContractClassConfigDto>> getList(ContractClassConfigListVo contractClassConfigVo) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(contractClassConfigVo.getUserId());
        // The brand id is written into the request object itself, and that object is then the DAO
        // query parameter.
        contractClassConfigVo.setPharmaceuticalId(pharmaceuticalId.toString());
        PageHelper.startPage(contractClassConfigVo.getPageIndex(), contractClassConfigVo.getPageSize());
        List<ContractClassConfigDto> configList = biContractClassConfigDao.getList(contractClassConfigVo);
        PageInfo<ContractClassConfigDto> result = new PageInfo<>(configList);
        return BaseResponse.success(result);
    }

    @Override
    public List<ContractClassConfigAppletListDto> getContractClassConfigAppletList(ContractClassVO vo) {
        // appCode is mandatory: a null request or a blank appCode raises BusinessException.
        if (Objects.isNull(vo) || StringUtils.isBlank(vo.getAppCode())) {
            throw new BusinessException("appCode为空");
        }
        // Only the contract name and appCode are carried into the query object, and the resulting
        // BOs are converted to applet DTOs.
        ContractClassConfigQO qo = new ContractClassConfigQO();
        qo.setContractName(vo.getContractName());
        qo.setAppCode(vo.getAppCode());
        List<ContractClassConfigBO> bos = biContractClassConfigDao.getContractConfigDtoListByApplet(qo);
        return ContractClassConfigAppletListDto.toDtoListFromList(bos);
    }

}
