/*
 * Manages labels, the categories that group them, and the links between labels and members, scoped
 * to a brand looked up from the calling user. Label writes pass a name check before insert or
 * update. List queries widen date ranges to whole days and use PageHelper paging set just before
 * the DAO call. Adding members takes either explicit ids or ids fetched from a remote integration
 * service by patient conditions, and inserts only ids not already linked. Member transfer and
 * category deletion run in transactions, so their delete and insert steps commit or roll back
 * together.
 */
package com.tormeria.patient.service.label;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.StringUtil;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.label.BiLabelDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.model.label.LabelInfo;
import com.tormeria.patient.pojo.qo.label.LabelRequestQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelListQo;
import com.tormeria.patient.pojo.qo.label.QueryLabelQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.label.CategoryTreeVo;
import com.tormeria.patient.pojo.vo.label.CatetoryListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailListVo;
import com.tormeria.patient.pojo.vo.label.LabelDetailVo;
import com.tormeria.patient.pojo.vo.label.LabelListVo;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ILabelServiceImpl implements ILabelService {
    private static final Logger log = LoggerFactory.getLogger(ILabelServiceImpl.class);
    /**
     * Upper bound on member ids in one batch add or remove; a list of 10001 ids is rejected with a
     * business error before any DAO call.
     */
    private static final Integer BATCH_MEMBER_LIMIT = 10000;
    /**
     * Compared against the request type to choose the duplicate-category message over the
     * duplicate-label message.
     */
    private static final Integer ONE = 1;

    /**
     * Base URL of the integration service that queryPatientIds posts patient conditions to.
     */
    @Value("${data-integrate-host}")
    private  String dataIntegrateHost;

    @Resource
    private BiLabelDao biLabelDao;
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;
    @Resource
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * 新增编辑修改标签信息
     * @param requestQo 标签信息
     * @return
     */
    @Override
    public String addOrUpdateLabelInfo(LabelRequestQo requestQo) {
        //校验标签名称不允许存在同分类标签下
        if(checkLabelName(requestQo.getName(), requestQo.getLabelId(),requestQo.getParentId(),requestQo.getType())) {
           // A type equal to ONE reports a duplicate category name; any other type reports a
           // duplicate label name within the same category.
           if(requestQo.getType().equals(ONE)){
               throw new BusinessException("系统存在同名会员分类，请重新输入");
           }else{
               throw new BusinessException("该分类下存在同名标签，请重新输入");
           }
        }

        // A fresh id is generated on every call but becomes the record id only on insert; updates
        // return the label id from the request.
        String labelId = UUIDUtils.getUUID();

        // Built before branching, so both the insert and the update path get the same copied
        // fields and update stamps.
        LabelInfo labelInfo = getLabelInfo(requestQo, labelId);
        //插入
        if(ObjectUtil.isEmpty(requestQo.getLabelId())) {
            biLabelDao.insert(labelInfo);
            return labelId;
        }
        //更新
        biLabelDao.update(labelInfo);
        return requestQo.getLabelId();
    }

    private LabelInfo getLabelInfo(LabelRequestQo requestQo, String labelId) {
        // Brand and store are looked up from the user on every call, though they are written only
        // onto new records.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(requestQo.getUserId());

        AccountInfoBO accountInfoByPid = biAccountInfoDao.getAccountInfoByPid(requestQo.getUserId());

        LabelInfo labelInfo = new LabelInfo();
        // Copies properties with matching names from the request, including its label id when
        // editing, so an update targets the requested record.
        BeanUtils.copyProperties(requestQo,labelInfo);
        // Creation stamps, initial status, brand and store are filled only for new labels; on
        // update they stay as copied from the request.
        if(ObjectUtil.isEmpty(requestQo.getLabelId())){
            labelInfo.setLabelId(labelId);
            labelInfo.setCreateTime(new Date());
            labelInfo.setCreatePerson(requestQo.getUserId());
            labelInfo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            labelInfo.setPharmaceuticalId(pharmaceuticalId);
            labelInfo.setStoreId(accountInfoByPid.getStoreId());
        }
             // Update time and person are stamped on both insert and update.
             labelInfo.setUpdateTime(new Date());
             labelInfo.setUpdatePerson(requestQo.getUserId());
        return labelInfo;
    }

    /**
     * 校验名称
     * @param name
     * @return
     */
    private boolean checkLabelName(String name, String id,String parentId,Integer type) {
        String s = biLabelDao.checkLabelName(name, id,parentId,type);
        // Any non-empty id returned by the DAO means a label with a clashing name exists.
        return ObjectUtil.isNotEmpty(s);
    }

    /**
     * 标签详情
     * @param labelId 标签id
     * @return
     */
    @Override
    public LabelDetailVo getLabelDetails(String labelId) {
        return biLabelDao.getLabelDetails(labelId);
    }

    /**
     * 标签列表
     * @param queryLabelQo 查询条件
     * @return
     */
    @Override
    public PageInfo<LabelListVo> queryListInfo(QueryLabelQo queryLabelQo) {
        // Both ends of a range must be present; date-only values are then widened to run from
        // midnight of the start day to 23:59:59 of the end day.
        if(StringUtil.isNotEmpty(queryLabelQo.getCreateStartTime()) && StringUtil.isNotEmpty(queryLabelQo.getCreateEndTime())){
            queryLabelQo.setCreateStartTime(queryLabelQo.getCreateStartTime()+" 00:00:00");
            queryLabelQo.setCreateEndTime(queryLabelQo.getCreateEndTime()+" 23:59:59");
        }
        if(StringUtil.isNotEmpty(queryLabelQo.getUpdateStartTime()) && StringUtil.isNotEmpty(queryLabelQo.getUpdateEndTime())){
            queryLabelQo.setUpdateStartTime(queryLabelQo.getUpdateStartTime()+" 00:00:00");
            queryLabelQo.setUpdateEndTime(queryLabelQo.getUpdateEndTime()+" 23:59:59");
        }
        // PageHelper paging applies to the next query on this thread, so it must stay directly
        // before the DAO list call.
        PageHelper.startPage(queryLabelQo.getPageIndex(),queryLabelQo.getPageSize());

        List<LabelListVo> listVoList = biLabelDao.queryListInfo(queryLabelQo);

        // PageInfo reads the totals from the paged list the DAO returned.
        return new PageInfo(listVoList);
    }

    /**
     * 分类列表
     * @param queryLabelQo
     * @return
     */
    @Override
    public PageInfo<CatetoryListVo> queryCategoryListInfo(QueryLabelQo queryLabelQo) {
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(queryLabelQo.getUserId());

        // The user's brand is written into the query object, so the category list is limited to
        // that brand.
        queryLabelQo.setBrandId(pharmaceuticalId);

        List<CatetoryListVo> listVoList = biLabelDao.queryCatetoryListInfo(queryLabelQo);

        return new PageInfo(listVoList);
    }

    /**
     * 标签详情列表信息
     * @param queryLabelQo
     * @return
     */
    @Override
    public PageInfo<LabelDetailListVo> queryLabelDetailListInfo(QueryLabelListQo queryLabelQo) {
        List<LabelDetailListVo> listVoList = biLabelDao.queryLabelDetailListInfo(queryLabelQo);
        return new PageInfo(listVoList);
    }

    /**
     * 标签批量移除会员
     * @param queryLabelQo
     */
    @Override
    public void delMemberInfo(QueryLabelListQo queryLabelQo) {
        // The size limit is checked only for a non-empty list; an empty or null list skips both
        // the check and the delete, so the call does nothing.
        if(CollectionUtils.isNotEmpty(queryLabelQo.getMemberIds()) && queryLabelQo.getMemberIds().size() > BATCH_MEMBER_LIMIT){
            throw new BusinessException("单次操作的人数不要大于"+BATCH_MEMBER_LIMIT);
        }

        if(CollectionUtils.isNotEmpty(queryLabelQo.getMemberIds())){
            biLabelDao.delMemberInfo(queryLabelQo);
        }
    }

    /**
     * 标签批量新增会员
     * @param queryLabelQo
     */
    @Override
    public void addMemberInfo(QueryLabelListQo queryLabelQo) {
        //动态填充会员id
        if(CollectionUtils.isEmpty(queryLabelQo.getMemberIds())){
            // With no explicit ids, members come from the remote condition search, and the
            // caller's user id is set into the conditions first when conditions are given.
            if(queryLabelQo.getPatientConditions() != null){
                queryLabelQo.getPatientConditions().setUserId(queryLabelQo.getUserId());
            }
            // Ids from the remote search stand in for the missing ids, so the limit and the
            // filtering below apply to them as well.
            queryLabelQo.setMemberIds(queryPatientIds(queryLabelQo.getPatientConditions()));
        }

        // The limit is applied after the ids are resolved, whether they were supplied or fetched.
        if(queryLabelQo.getMemberIds().size() > BATCH_MEMBER_LIMIT){
            throw new BusinessException("单次操作的人数不要大于"+BATCH_MEMBER_LIMIT);
        }

        //对比会员列表与会员标签列表，找出当前不存在的
        List<String> exist = biLabelDao.checkMemberIdsByLabel(queryLabelQo.getLabelId(), queryLabelQo.getMemberIds());

        // Drops ids already linked to the label; for ids a, b, c where b is already linked, only a
        // and c are inserted.
        queryLabelQo.getMemberIds().removeAll(exist);

        if(CollectionUtils.isNotEmpty(queryLabelQo.getMemberIds())){
            biLabelDao.batchInsertMemberByLabel(queryLabelQo.getLabelId(), queryLabelQo.getMemberIds());
        }

    }

    /**
     * 查询会员信息id
     * @param patientConditions
     * @return
     */
    private List<String> queryPatientIds(PatientInFoListVo patientConditions) {

        // Null or empty conditions are sent as a blank conditions object rather than omitted.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                .body(JSON.toJSONString( ObjectUtil.isEmpty(patientConditions) ? new PatientInFoListVo() : patientConditions))
                .execute().body();
        JSONObject jsonObject = JSON.parseObject(result);

        Object obj = jsonObject.get("data");

        // The data field is serialised back to JSON and parsed as a list of strings.
        return  JSON.parseArray(JSON.toJSONString(obj),String.class);
    }

    /**
     * 标签批量转移会员
     * @param queryLabelQo
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeMemberInfo(QueryLabelListQo queryLabelQo) {
        //查询旧标签下所有会员id
        List<String> exist1 =  biLabelDao.checkMemberIdsByLabel(queryLabelQo.getOldLabelId(), null);

        //删除旧标签与会员关系
        biLabelDao.delRegByLabel(queryLabelQo.getOldLabelId());

        //查询新标签下所有会员id
        List<String> exist2 =  biLabelDao.checkMemberIdsByLabel(queryLabelQo.getLabelId(), exist1);

        //剔除已在新标签下的会员
        exist1.removeAll(exist2);

        //批量新增标签会员关系
        if(CollectionUtils.isNotEmpty(exist1)){
            // Members of the old label are read before their links are deleted, then filtered
            // against those already on the new label. For old members a, b, c where c is already
            // on the new label, only a and b are linked. The transaction makes the delete and this
            // insert commit or roll back together.
            biLabelDao.batchInsertMemberByLabel(queryLabelQo.getLabelId(),exist1);
        }
    }

    /**
     * 分类编辑条件
     * @param id
     * @return
     */
    @Override
    public List<CategoryTreeVo> queryCategoryConditionList(String id) {

        // The id is treated as a user id and resolved to a brand before the category tree is
        // fetched.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(id);
        return biLabelDao.queryCategoryConditionList(pharmaceuticalId);
    }

    /**
     * 批量删除分类
     * @param categoryId
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String delCategory(String categoryId) {
        if(ObjectUtil.isEmpty(categoryId)){
            throw new BusinessException("请选择！！！！");
        }

        // The argument is a comma-separated list, so one call can delete several categories; for
        // example, "x,y" deletes x and y.
        List<String> categoryIds = Arrays.asList(categoryId.split(","));
        // Categories and their label-member links are deleted in one transaction, so an exception
        // in either step rolls back both.
        biLabelDao.delCategory(categoryIds);
        //删除会员关系
        biLabelDao.delLabelReg(categoryIds);
        // Returns the input string unchanged.
        return  categoryId;
    }

    @Override
    public void changeCategory(QueryLabelListQo queryLabelQo) {
        // The label's current name is checked against the target category with type 2 before the
        // move, which blocks duplicate names there.
        LabelDetailVo lv = biLabelDao.getLabelDetails(queryLabelQo.getLabelId());
        String id = biLabelDao.checkLabelName(lv.getLabelName(),null,queryLabelQo.getCategoryId(),2);
        if(StringUtil.isNotEmpty(id)){
            throw new BusinessException("当前分类下已有该名称的标签");
        }
        // Only the id and the new parent are set, so the DAO receives just what it needs to move
        // the label.
        LabelInfo labelInfo = new LabelInfo();
        labelInfo.setLabelId(queryLabelQo.getLabelId());
        labelInfo.setParentId(queryLabelQo.getCategoryId());
        biLabelDao.updateParentId(labelInfo);
    }

}
