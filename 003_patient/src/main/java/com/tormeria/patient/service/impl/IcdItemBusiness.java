/*
 * Maintains a hierarchical disease catalogue through BiIcdItemDao. It creates and edits entries,
 * lists them with filters and paging, assembles a parent/child tree, and retires an entry once no
 * patient or prescription refers to it or its descendants. Each entry points to its parent through
 * icdMnemonic, which holds the parent's id as text or "0" for a top-level entry, and has a level
 * one greater than its parent's. saveDiseases copies the generated id into icdCode, and
 * findAllChildId walks descendants by that code. Paged queries call PageHelper.startPage right
 * before the list query so that only that query is paged.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.IcdEnum;
import com.tormeria.patient.common.enums.IcdTypeEnum;
import com.tormeria.patient.dao.BiIcdItemDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.tormeria.patient.pojo.dto.IcdItemDto;
import com.tormeria.patient.pojo.dto.IcdItemTreeVo;
import com.tormeria.patient.pojo.model.IcdItem;
import com.tormeria.patient.pojo.qo.IcdItemQO;
import com.tormeria.patient.pojo.vo.IcdItemPageVO;
import com.tormeria.patient.service.IIcdItemBusiness;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.ObjectUtils;

@Service("iIcdItemBusiness")
public class IcdItemBusiness implements IIcdItemBusiness {

    private static final Logger log = LoggerFactory.getLogger(IcdItemBusiness.class);

    private static final  String ONE = "1";

    private static final  String ZERO = "0";

    @Autowired
    private BiIcdItemDao biIcdItemDao;

    /**
     * @desc 插入或者更新
     * @param bo
     * @return
     */
    @Override
    public Integer insertOrUpdateIcdItem(IcdItemBO bo) {

        Integer id;
        // A null or zero id means create; any other id must match a stored row, otherwise a
        // BusinessException ends the call before anything is written.
        if(bo.getId()!=null&&bo.getId()!=0L){
            IcdItemBO selectBo = biIcdItemDao.getIcdItemByPid(bo.getId().longValue());
            if(selectBo == null){
                log.error("校验失败:{}","病种库数据不存在");
                throw new BusinessException("-1","病种库数据不存在");
            }
            // Spring BeanUtils copies every readable property of bo onto the loaded row, nulls
            // included, and that row is what gets updated.
            BeanUtils.copyProperties(bo,selectBo);
            biIcdItemDao.updateByPrimaryKey(selectBo);
            id = selectBo.getId();
        }else{
            biIcdItemDao.insert(bo);
            // The returned id is read from bo after insert, so it depends on the DAO filling in
            // the generated key.
            id=bo.getId();
        }
        return id;
    }

    /**
     * @desc 根据ID删除
     * @param icdItemId
     * @return
     */
    @Override
    public Integer deleteIcdItemById(Integer icdItemId) {
        if(icdItemId==null){
            log.error("校验失败:{}","病种库Id不能为Null");
           throw new BusinessException("-1","病种库Id不能为Null");
        }

        // Returns the count reported by deleteByPrimaryKey; nothing checks that the row existed.
        return biIcdItemDao.deleteByPrimaryKey(icdItemId);
    }

    /**
     * @desc 根据ID查询病种库
     * @param icdItemId
     * @return
     */
    @Override
    public IcdItemBO getIcdItemById(Long icdItemId) {

        return biIcdItemDao.getIcdItemByPid(icdItemId);
    }

    @Override
    public PageInfo<IcdItemDto> getIcdItemList(IcdItemPageVO icdItemPageVO) {
        log.info("获取病种库列表 : {}",JSON.toJSONString(icdItemPageVO));
        // Choosing an icdItemType requires an icdType, and any icdType other than DISEASE requires
        // the parent id in icdMnemonic.
        if(!ObjectUtils.isEmpty(icdItemPageVO) && icdItemPageVO.getIcdItemType()!=null && icdItemPageVO.getIcdType()==null){
            throw new BusinessException("病种类型不为所有时必传");
        }
        if(!ObjectUtils.isEmpty(icdItemPageVO) && icdItemPageVO.getIcdType()!=null
                && !icdItemPageVO.getIcdType().equals(IcdEnum.DISEASE.getValue()) && StringUtils.isEmpty(icdItemPageVO.getIcdMnemonic())){
            throw new BusinessException("病种为小类时父病种必传");
        }
        if(ObjectUtil.isNotEmpty(icdItemPageVO.getPageIndex())){
            // startPage affects only the next query on this thread, which is getIcdItemList below;
            // with no pageIndex the list is not paged.
            PageHelper.startPage(icdItemPageVO.getPageIndex(), icdItemPageVO.getPageSize());
        }
        IcdItemQO icdItemQo = new IcdItemQO();
        BeanUtils.copyProperties(icdItemPageVO,icdItemQo);

        // Example cases: DISEASE with no icdItemType queries all disease entries; DISEASE with an
        // icdItemType filters by the remark text IcdTypeEnum gives that type; any other icdType
        // keeps the request's parent id. With neither field given, the query defaults to DISEASE
        // with no remark or parent filter.
        if(!ObjectUtils.isEmpty(icdItemPageVO)&& (icdItemPageVO.getIcdItemType()!=null|| icdItemPageVO.getIcdType()!=null)){
            if(icdItemPageVO.getIcdItemType()==null && icdItemPageVO.getIcdType().equals(IcdEnum.DISEASE.getValue())){
                icdItemQo.setRemark(null);
                icdItemQo.setIcdType(icdItemPageVO.getIcdType());
                icdItemQo.setIcdMnemonic(null);
            }else if(icdItemPageVO.getIcdItemType()!=null && icdItemPageVO.getIcdType().equals(IcdEnum.DISEASE.getValue())){
                icdItemQo.setRemark(IcdTypeEnum.getDesc(icdItemPageVO.getIcdItemType()));
                icdItemQo.setIcdType(icdItemPageVO.getIcdType());
                icdItemQo.setIcdMnemonic(null);
            }else{
                icdItemQo.setIcdType(icdItemPageVO.getIcdType());
                icdItemQo.setIcdMnemonic(icdItemPageVO.getIcdMnemonic());
            }
        }else{
            icdItemQo.setRemark(null);
            icdItemQo.setIcdType(IcdEnum.DISEASE.getValue());
            icdItemQo.setIcdMnemonic(null);
        }
        List<IcdItemBO>  icdItemBOList = biIcdItemDao.getIcdItemList(icdItemQo);
        // Wrapping the page-limited list in PageInfo picks up the totals that PageHelper recorded,
        // before the conversion to DTOs.
        PageInfo<IcdItemBO> icdItemList = new PageInfo<>(icdItemBOList);
        return IcdItemDto.toDtoPageFromBoPage(icdItemList);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer saveDiseases(IcdItemPageVO icdItemPageVO) {
        log.info("请求保存病种 : {}",JSON.toJSONString(icdItemPageVO));
        // A blank name is rejected first; a new entry's name must also not be returned by
        // getIcdItemByIcdName.
        if(ObjectUtils.isEmpty(icdItemPageVO) || StringUtils.isEmpty(icdItemPageVO.getIcdName())){
            throw new BusinessException("病种信息不能为空");
        }
        IcdItemBO bo = new IcdItemBO();
        BeanUtils.copyProperties(icdItemPageVO,bo);
        if(bo.getId()==null){
            List<IcdItemBO> icdItemByIcdName = biIcdItemDao.getIcdItemByIcdName(bo.getIcdName());
            if(!icdItemByIcdName.isEmpty()){
                throw new BusinessException("该病种已存在，请勿重复创建！");
            }
            // New entries always get the common remark, the DISEASE type and the initial status,
            // whatever the request carried.
            bo.setRemark(IcdTypeEnum.ICD_TYPE_COMMON.getDesc());
            bo.setIcdType(IcdEnum.DISEASE.getValue());
            bo.setIcdName(icdItemPageVO.getIcdName());
            // icdType was set to DISEASE just above, so only icdMnemonic decides the branch. Any
            // non-empty value other than "0" must be an existing parent id. Example: a parent at level 2
            // gives level 3.
            if(IcdEnum.DISEASE.getValue().equals(bo.getIcdType()) && StringUtils.isNotEmpty(bo.getIcdMnemonic()) && !"0".equals(bo.getIcdMnemonic())){//有父病种时层级为父病种层级加一
                bo.setIcdMnemonic(icdItemPageVO.getIcdMnemonic());
                IcdItemBO byPid = biIcdItemDao.getIcdItemByPid(Long.valueOf(icdItemPageVO.getIcdMnemonic()));
                Integer level = byPid.getLevel();
                AtomicInteger atomicInteger = new AtomicInteger(level);
                bo.setLevel(atomicInteger.incrementAndGet());
            }else{//无父病种时作为一级病种
                bo.setIcdMnemonic("0");
                bo.setLevel(Integer.valueOf("1"));
            }
            bo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            biIcdItemDao.insert(bo);
            // icdCode is set to the generated id only after insert; the update below stores it,
            // and findAllChildId later matches descendants by this code.
            bo.setIcdCode(String.valueOf(bo.getId()));
        }

        // New and existing entries both end here: the row is reloaded by id, must exist, and is
        // then overwritten from bo.
        IcdItemBO  selectBo = biIcdItemDao.getIcdItemByPid(bo.getId().longValue());
        if(ObjectUtils.isEmpty(selectBo)){
            throw new BusinessException("该病种编辑异常！");
        }
        // Spring BeanUtils copies nulls too, but updateByPrimaryKey writes only the non-null fields,
        // so the stored values absent from the request are kept.
        BeanUtils.copyProperties(bo,selectBo);
        biIcdItemDao.updateByPrimaryKey(selectBo);
        return selectBo.getId();
    }

    /**
     * @desc 删除病种
     * @param icdItemPageVO
     * @return
     */
    @Override
    public Boolean deleteDisease(IcdItemPageVO icdItemPageVO) {
        // Any entry that getIcdItemByParentId returns blocks the delete before the reference
        // counts are checked.
        List<IcdItemBO> item = biIcdItemDao.getIcdItemByParentId(icdItemPageVO.getId().longValue());
        if(ObjectUtil.isNotEmpty(item)){
            throw new BusinessException("该病种存在子病种，请先删除子病种");
        }
        List<String> allChildId = findAllChildId(
                Lists.newArrayList(String.valueOf(icdItemPageVO.getId())));
        // Both counts must be zero across every collected id; a positive count from patients or
        // prescriptions aborts before any status changes.
        Integer patientIcdByIds = biIcdItemDao.getPatientIcdByIds(allChildId);
        Integer prescriptionIcdByIds = biIcdItemDao.getPrescriptionIcdByIds(allChildId);
        if(patientIcdByIds>0 || prescriptionIcdByIds >0){
            throw new BusinessException("该病种或其子病种有引用，请确认！！！");
        }
        //批量更新状态
        biIcdItemDao.batchUpdateStatusByIds(allChildId);
        // The entries are retired by a batch status update rather than deleteByPrimaryKey;
        // failures surface as exceptions, so false is never returned.
        return true;
    }

    @Override
    public IcdItemTreeVo getIcdItemTreeList(IcdItemPageVO icdItemPageVO) {
        log.info("病种树入参数 : {}",JSON.toJSONString(icdItemPageVO));
        // setIcdItemQo may start a page, so the list query must be the next DAO call.
        IcdItemQO icdItemQo = setIcdItemQo(icdItemPageVO);
        List<IcdItemBO> icdItemList = biIcdItemDao.getIcdItemList(icdItemQo);
        // transTreeInfo nests children under their parents in place and removes each attached
        // child from icdItemList, so only entries whose parent was absent from the result remain;
        // the treeVo it returns has no list until one is set below.
        IcdItemTreeVo treeVo = transTreeInfo(icdItemList);
        if(CollectionUtil.isNotEmpty(icdItemList)){
            // postDealTree rebuilds the missing ancestors above those remaining entries.
            List<IcdItemBO> icdItemListNew = postDealTree(icdItemList);
            treeVo.setList(icdItemListNew);
            return treeVo;
        }
        return treeVo;
    }

    private IcdItemTreeVo transTreeInfo(List<IcdItemBO> icdItemList) {
        IcdItemTreeVo treeVo = new IcdItemTreeVo();
        // Sorting by level lets shallower nodes claim their children first; a later visit to a
        // node already handled finds nothing left to take and returns without change.
        List<IcdItemBO> sortNodes = icdItemList.stream()
                .sorted(Comparator.comparing(IcdItemBO::getLevel))
                .collect(Collectors.toList());
        sortNodes.forEach(node -> {
            builderTree(node, icdItemList);
        });
        return treeVo;
    }

    /**
     * @desc 设置查产查询参数
     * @param icdItemPageVO
     * @return
     */
    private IcdItemQO setIcdItemQo(IcdItemPageVO icdItemPageVO) {
        if(ObjectUtil.isNotEmpty(icdItemPageVO.getPageIndex())){
            PageHelper.startPage(icdItemPageVO.getPageIndex(), icdItemPageVO.getPageSize());
        }
        IcdItemQO icdItemQo = new IcdItemQO();
        BeanUtils.copyProperties(icdItemPageVO,icdItemQo);
        // Unlike getIcdItemList this does no validation; only when both type fields are absent is
        // the query forced to DISEASE with remark and parent cleared.
        if(ObjectUtils.isEmpty(icdItemPageVO)|| (icdItemPageVO.getIcdItemType()==null&& icdItemPageVO.getIcdType()==null)){
            icdItemQo.setRemark(null);
            icdItemQo.setIcdType(IcdEnum.DISEASE.getValue());
            icdItemQo.setIcdMnemonic(null);
        }
        return icdItemQo;
    }

    /**
     * @desc 树后置处理
     * @param icdItemList
     * @return
     */
    private List<IcdItemBO> postDealTree(List<IcdItemBO> icdItemList) {
        List<IcdItemBO> icdItemListNew = Lists.newArrayList();
        //处理数据
        List<IcdItemBO> addList = icdItemList.stream()
                .filter(orgInfoVo -> "1".equals(String.valueOf(orgInfoVo.getLevel())))
                .collect(Collectors.toList());
        icdItemListNew.addAll(addList);
        Map<String, List<IcdItemBO>> dealIcdMap = icdItemList.stream()
                .filter(orgInfoVo -> !"1".equals(String.valueOf(orgInfoVo.getLevel())))
                .collect(Collectors.groupingBy(IcdItem::getIcdMnemonic));
        // Each group's parent is loaded by id and given that group as its children, then
        // getParentInfo wraps it upward. Example: entries 7 and 8 under parent 3, which sits under
        // root 1, add root 1 with only child 3, which holds 7 and 8.
        dealIcdMap.keySet().forEach(key->{
           IcdItemBO byPid = biIcdItemDao.getIcdItemByPid(Long.valueOf(key));
           byPid.setChildren(dealIcdMap.get(key));
            icdItemListNew.add(getParentInfo(byPid));
        });
        return icdItemListNew;
    }

    private IcdItemBO getParentInfo(IcdItemBO byPid){
        // Recursion stops at an entry whose parent marker is "0"; each step up loads the parent
        // and gives it the current entry as its only child.
        if ("0".equals(byPid.getIcdMnemonic())) {
            return byPid;
        }
        IcdItemBO itemByPid = biIcdItemDao.getIcdItemByPid(Long.valueOf(byPid.getIcdMnemonic()));
        itemByPid.setChildren(Lists.newArrayList(byPid));
        return getParentInfo(itemByPid);
    }

    /**
     * 树形结构递归
     * @param node
     * @param nodes
     */
    public static void builderTree(IcdItemBO node, List<IcdItemBO> nodes) {
        Iterator<IcdItemBO> iterator = nodes.iterator();
        List<IcdItemBO> children = Lists.newArrayList();
        while (iterator.hasNext()) {
            IcdItemBO next = iterator.next();
                // The candidate's icdMnemonic is parsed as an integer and compared with this
                // node's id; non-numeric text makes the parse throw.
                if(node.getId().equals(Integer.valueOf(next.getIcdMnemonic()))){
                    children.add(next);
                    // Removing the match from the shared list stops a later node from attaching it
                    // again.
                    iterator.remove();
                }
        }
        if (children.isEmpty()) {
            return;
        }
        node.setChildren(children);
        // Each child then claims its own children from the entries still in the list.
        children.forEach(item -> {
            builderTree(item, nodes);
        });
    }

    /**
     * @desc 递归查询子节点所有ID
     * @param roots
     * @return
     */
    public  List<String> findAllChildId(List<String> roots) {
        // An empty list ends the recursion.
        if (CollectionUtil.isEmpty(roots)){
            return new ArrayList<>();
        }
        IcdItemQO icdItemQO = new IcdItemQO();
        // Entries whose parent id is in roots are fetched, and their icdCode values become the
        // next level of roots. Example: ["5"] with children coded "8" and "9" and no grandchildren
        // returns ["5","8","9"].
        icdItemQO.setIcdMnemonicIds(roots);
        List<IcdItemBO> icdItemList = biIcdItemDao.getIcdItemList(icdItemQO);
        List<String> collect = icdItemList.stream().map(IcdItem::getIcdCode).collect(Collectors.toList());
        // roots is extended in place, so the caller must pass a mutable list.
        roots.addAll(findAllChildId(collect));
        return roots;
    }


}
