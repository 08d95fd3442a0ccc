/*
 * Service layer for dictionary configuration records that hands all persistence to the DAO field.
 * Writes go through one insert-or-update method that merges incoming values into the stored row,
 * and deletes reject a null id. Reads come as a single record, as a PageHelper-paged list, or as
 * an unpaged list that requires a dictionary type.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.patient.dao.BiDictionariesConfigDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DictionariesConfigBO;
import com.tormeria.patient.pojo.qo.DictionariesConfigQO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.IDictionariesConfigBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  接口服务实现类
 * </p>
 *
 */
@Service
public class DictionariesConfigBusiness  implements IDictionariesConfigBusiness {

    private static final Logger log = LoggerFactory.getLogger(DictionariesConfigBusiness.class);
    @Autowired
    private BiDictionariesConfigDao biDictionariesConfigDao;

    /**
     * 新增或修改 患者管理字典信息表
     * @param bo
     * @return
     */
    @Override
    public Integer insertOrUpdateDictionariesConfig(DictionariesConfigBO bo) {

        // Holds the id returned to the caller: the stored row's id on update, or whatever id the
        // bo carries after the DAO insert.
        Integer id;
        // A null or zero id means insert; any other id updates the stored row. If no row has that
        // id, the request is rejected with a business error.
        if(bo.getDictionariesConfigId() != null && bo.getDictionariesConfigId() != 0){
            //查询原有数据
            DictionariesConfigBO selectBo = biDictionariesConfigDao.getDictionariesConfigByPid(bo.getDictionariesConfigId().longValue());
            // The update path needs an existing row; a missing one is logged and reported as error
            // code -1, so no insert happens for an unknown id.
            if(selectBo == null){
                log.error("校验失败:{}", "患者管理字典信息表数据不存在");
                throw new BusinessException("-1", "患者管理字典信息表数据不存在");
            }
            //cp数据
            BeanUtils.copyProperties(bo, selectBo);
            // Spring's BeanUtils.copyProperties above copies every matching readable property,
            // nulls included, so a field left null in the request also becomes null in the row
            // written here.
            biDictionariesConfigDao.updateByPrimaryKey(selectBo);
            id = selectBo.getDictionariesConfigId();
        }else{
            biDictionariesConfigDao.insert(bo);
            id = bo.getDictionariesConfigId();
        }

        return id;
    }

    /**
     * 删除患者管理字典信息表信息
     * @param dictionariesConfigId
     * @return
     */
    @Override
    public Integer deleteDictionariesConfigById(Object dictionariesConfigId) {
        // Only null is rejected. The id goes to the DAO as given, and the DAO's delete count is
        // returned, so an id with no row raises no error here.
        if(dictionariesConfigId == null){
            log.error("校验失败:{}", "患者管理字典信息表Id不能为Null");
            throw new BusinessException("-1", "患者管理字典信息表Id不能为Null");
        }
        Integer ret = biDictionariesConfigDao.deleteByPrimaryKey(dictionariesConfigId);
        return ret;
    }


    /**
     * 查询 单条患者管理字典信息表信息
     * @param dictionariesConfigId
     * @return
     */
    @Override
    public DictionariesConfigBO getDictionariesConfigById(Long dictionariesConfigId) {
        DictionariesConfigBO dictionariesConfigBO = biDictionariesConfigDao.getDictionariesConfigByPid(dictionariesConfigId);
        return dictionariesConfigBO;
    }

    /**
     * 查询 列表查询患者管理字典信息表信息
     * @param dictionariesConfigQO
     * @return
     */
    @Override
    public PageInfo<DictionariesConfigBO> getDictionariesConfigList(PageVO pageVO, DictionariesConfigQO dictionariesConfigQO) {
        // PageHelper.startPage pages the next query run on this thread, so it must stay directly
        // before the DAO list call; PageInfo then carries totals and page numbers for that query.
        PageHelper.startPage(pageVO.getPageIndex(), pageVO.getPageSize());
        List<DictionariesConfigBO> dictionariesConfigBOList = biDictionariesConfigDao.getDictionariesConfigList(dictionariesConfigQO);
        //用PageInfo对结果进行包装
        PageInfo<DictionariesConfigBO> dictionariesConfigBOPageInfo = new PageInfo<>(dictionariesConfigBOList);
        return dictionariesConfigBOPageInfo;
    }

    /**
     * 列表查询字典类型
     * @param dictionariesConfigQO
     * @return List<DictionariesConfigBO>
     */
    @Override
    public List<DictionariesConfigBO> getDictionariesConfigList(DictionariesConfigQO dictionariesConfigQO){

        // Unlike the paged overload, this needs a non-null query whose dictionary type is not
        // blank (null, empty and whitespace-only all fail). Otherwise it throws a message-only
        // BusinessException, and no paging is applied.
        if(!(Objects.isNull(dictionariesConfigQO))&&(!StringUtils.isBlank(dictionariesConfigQO.getDictionarieType()))){
            return biDictionariesConfigDao.getDictionariesConfigList(dictionariesConfigQO);
        }else{
            throw new BusinessException("请输入字典类型");
        }
    }

}
