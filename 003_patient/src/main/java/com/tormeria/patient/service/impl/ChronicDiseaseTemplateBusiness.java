/*
 * Manages chronic-disease templates kept as rows of one table: a group row and field rows whose
 * parentId is the group's id, tagged with a pharmaceutical id looked up from the user. Saving
 * inserts the group, then batch-inserts its fields with rising sort values, then adds a visit rule
 * built from FollowsConfigEnum.FILE_RULE that points at the new group id. Updating renames the
 * group after a duplicate-name check, inserts new fields and batch-updates existing ones. It then
 * deletes stored patient disease parameters for each field whose name, type or list items changed.
 * Other methods delete, fetch, list or toggle the select and required flags of single rows.
 */
package com.tormeria.patient.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.patient.common.enums.FollowsConfigEnum;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.ChronicDiseaseDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ChronicDiseaseTemplateBO;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.dto.ChronicTemplateFieldDto;
import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;
import com.tormeria.patient.pojo.vo.ChronicTemplateFieldVo;
import com.tormeria.patient.pojo.vo.SaveChronicTemplateFieldVo;
import com.tormeria.patient.pojo.vo.SaveChronicTemplateVo;
import com.tormeria.patient.pojo.vo.UpdateChronicTemplateFieldVo;
import com.tormeria.patient.pojo.vo.UpdateChronicTemplateVo;
import com.tormeria.patient.pojo.vo.VisitRuleVO;
import com.tormeria.patient.service.IChronicDiseaseTemplateBusiness;
import com.tormeria.patient.service.IPatientDiseaseParameterBusiness;
import com.tormeria.patient.utils.GenSeqUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 *  Business实现
 * </p>
 *
 */
@Service
public class ChronicDiseaseTemplateBusiness implements IChronicDiseaseTemplateBusiness {
    private static final Logger log = LoggerFactory.getLogger(ChronicDiseaseTemplateBusiness.class);

    @Autowired
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;


    /**
     * Used only by updateTemplate to remove patient parameter values tied to a field whose
     * definition changed.
     */
    @Resource
    private IPatientDiseaseParameterBusiness iPatientDiseaseParameterBusiness;

    /**
     * Supplies the brand id looked up by account number and stores the visit rule created in
     * saveTemplate.
     */
    @Autowired
    private ChronicDiseaseDao chronicDiseaseDao;



    /**
    * 删除单条
    *
    * @param chronicDiseaseTemplateId 主键Id
    *
    * @return 操作结果
    */
    @Override
    public Integer deleteChronicDiseaseTemplateById(Object chronicDiseaseTemplateId) {
        // A null id is rejected with a BusinessException carrying code "-1" instead of an error
        // response.
        if (chronicDiseaseTemplateId == null) {
            log.error("校验失败:{}", "慢病信息模板表Id不能为Null");
            throw new BusinessException("-1", "慢病信息模板表Id不能为Null");
        }
        Integer ret =  biChronicDiseaseTemplateDao.deleteByPrimaryKey(chronicDiseaseTemplateId);
        return ret;
    }

    @Override
    public ChronicDiseaseTemplate getById(Long id) {
        return biChronicDiseaseTemplateDao.getById(id);
    }

    @Override
    public BaseResponse<List<ChronicDiseaseTemplateListDto>> getTemplateList(String id) {
        List<ChronicDiseaseTemplateListDto> list = biChronicDiseaseTemplateDao.getTemplateList(id);
        return BaseResponse.success(list);
    }

    /**
     * When isDelete is 1, the row named by groupId (not id) is deleted and the method returns at
     * once; otherwise the row named by id has only its isRequired and isSelect flags replaced.
     */
    public BaseResponse<String> updateChoice(ChronicTemplateFieldVo chronicTemplateFieldVo) {
        //处理删除
        Integer isDelete = chronicTemplateFieldVo.getIsDelete();
        // The null check comes first so an absent flag is not unboxed for the comparison.
        if(null!=isDelete&&isDelete==1){
            Integer integer = biChronicDiseaseTemplateDao.deleteByPrimaryKey(chronicTemplateFieldVo.getGroupId());
            log.info("删除模版结果{}",integer);
            return BaseResponse.success("删除模版成功");
        }
        ChronicDiseaseTemplate templateField = biChronicDiseaseTemplateDao.getById(chronicTemplateFieldVo.getId());
        // A missing row gives an error response, not an exception.
        if(ObjectUtils.isEmpty(templateField)){
            return BaseResponse.error("字段不存在");
        }
        templateField.setIsRequired(chronicTemplateFieldVo.getIsRequired());
        templateField.setIsSelect(chronicTemplateFieldVo.getIsSelect());
        // The loaded entity is written back whole, so columns other than the two flags keep their
        // stored values.
        biChronicDiseaseTemplateDao.updateByPrimaryKey(templateField);
        return BaseResponse.success();
    }


    /**
     * 保存模板
     */
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> saveTemplate(SaveChronicTemplateVo saveChronicTemplateVo, String accountNo) {
        // The table-wide maximum sort seeds numbering: with a maximum of 10, the group gets 11 and
        // three fields get 12, 13 and 14.
        Integer sort = biChronicDiseaseTemplateDao.getMaxSort();
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(saveChronicTemplateVo.getUserId());
        // Names must be unique per pharmaceutical id, not across the whole table.
        ChronicDiseaseTemplate template = biChronicDiseaseTemplateDao.getTemplateByName(saveChronicTemplateVo.getGroupName(),String.valueOf(pharmaceuticalId));
        if(!ObjectUtils.isEmpty(template)){
            return BaseResponse.error("疾病名称已存在");
        }
        ChronicDiseaseTemplateBO templateBO = new ChronicDiseaseTemplateBO();
        templateBO.setPharmaceuticalId(String.valueOf(pharmaceuticalId));
        templateBO.setName(saveChronicTemplateVo.getGroupName());
        // Rows created here get isDefault 2, the same value updateTemplate uses to pick out new
        // fields.
        templateBO.setIsDefault(2);
        templateBO.setSort(++sort);
        // The group must be inserted before the loop, because groupId is read back from the BO
        // once the insert has filled its id.
        biChronicDiseaseTemplateDao.insert(templateBO);
        Long groupId = templateBO.getId();
        ArrayList<ChronicDiseaseTemplateBO> bos = new ArrayList<>();
        // The field list must not be null, since the loop calls size() on it.
        List<SaveChronicTemplateFieldVo> fieldList = saveChronicTemplateVo.getFieldList();
        //第一条选定
        for (int i = 0;i<fieldList.size();i++){
            SaveChronicTemplateFieldVo saveChronicTemplateFieldVo = fieldList.get(i);
            ChronicDiseaseTemplateBO templateField = new ChronicDiseaseTemplateBO();
            templateField.setName(saveChronicTemplateFieldVo.getItemName());
            templateField.setPharmaceuticalId(String.valueOf(pharmaceuticalId));
            templateField.setParentId(groupId);
            templateField.setType(saveChronicTemplateFieldVo.getFieldType());
            templateField.setRemark(saveChronicTemplateFieldVo.getListItem());
            templateField.setSort(++sort);
            templateField.setIsDefault(2);
            // Every field starts unselected (-1) and only index 0 is switched to 1, so three
            // fields get 1, -1, -1.
            templateField.setIsSelect(-1);
            if(i==0){
                templateField.setIsSelect(1);
            }
            templateField.setIsRequired(-1);
            bos.add(templateField);
        }
        // All fields go in with one batch insert after the loop.
        biChronicDiseaseTemplateDao.batchInsertChronicDiseaseTemplate(bos);


        // The visit rule's brand comes from the account number through chronicDiseaseDao, apart
        // from the user-derived pharmaceutical id used for template rows.
        String brandId = chronicDiseaseDao.getBrandIdByAccountNo(accountNo);
        VisitRuleVO visitRuleVO = new VisitRuleVO();
        // All rule settings come from FILE_RULE; only totalIds (the new group id), the brand and
        // the generated id vary per call.
        visitRuleVO.setFollowType(FollowsConfigEnum.FILE_RULE.getFollowType())
                .setAssignPriority(FollowsConfigEnum.FILE_RULE.getAssignPriority())
                .setTotalIds(groupId.toString())
                .setTriggerMode(FollowsConfigEnum.FILE_RULE.getTriggerMode())
                .setTriggerTime(FollowsConfigEnum.FILE_RULE.getTriggerTime())
                .setTriggerScenario(FollowsConfigEnum.FILE_RULE.getTriggerScenario())
                .setPharmaceuticalId(brandId)
                .setDuration(FollowsConfigEnum.FILE_RULE.getDuration())
                .setId(GenSeqUtils.getUniqueNo());
        // The method is transactional with rollbackFor Exception, so when it is called through the
        // Spring proxy, a failure here also undoes the template inserts.
        chronicDiseaseDao.insertVisitRule(visitRuleVO);
        return BaseResponse.success();
    }


    @Transactional(rollbackFor = Exception.class)
    public BaseResponse<String> updateTemplate(UpdateChronicTemplateVo updateChronicTemplateVo) {

        // The group is renamed only when a non-empty groupName is sent; fields are processed
        // either way.
        if(!StringUtils.isEmpty(updateChronicTemplateVo.getGroupName())){
            String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(updateChronicTemplateVo.getUserId());
            ChronicDiseaseTemplate template = biChronicDiseaseTemplateDao.getTemplateByName(updateChronicTemplateVo.getGroupName(),String.valueOf(pharmaceuticalId));
            String localName = biChronicDiseaseTemplateDao.getById(updateChronicTemplateVo.getGroupId()).getName();
            // A name clash is reported only when another template holds the name and it differs
            // from the group's current name, so saving "A" unchanged over "A" passes even though
            // the lookup finds the group itself.
            if(!ObjectUtils.isEmpty(template) && !localName.equals(updateChronicTemplateVo.getGroupName())){
                return BaseResponse.error("疾病名称已存在");
            }
            ChronicDiseaseTemplateBO bo = new ChronicDiseaseTemplateBO();
            bo.setId(updateChronicTemplateVo.getGroupId());
            bo.setName(updateChronicTemplateVo.getGroupName());
            biChronicDiseaseTemplateDao.updateByPrimaryKey(bo);
        }
        //新增
        List<UpdateChronicTemplateFieldVo> fieldList = updateChronicTemplateVo.getFieldList();
        // New fields are those with isDefault 2 and no id; isDefault must be non-null here because
        // equals is called on it. Id-less fields with any other isDefault are neither inserted nor
        // updated.
        List<UpdateChronicTemplateFieldVo> newFieldVos = fieldList.stream().filter(updateChronicTemplateFieldVo -> updateChronicTemplateFieldVo.getIsDefault().equals(2) && updateChronicTemplateFieldVo.getId() == null).collect(Collectors.toList());
        // Every field that carries an id counts as existing and goes to the batch update.
        List<UpdateChronicTemplateFieldVo> oldFieldVos = fieldList.stream().filter(updateChronicTemplateFieldVo -> updateChronicTemplateFieldVo.getId() != null).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(newFieldVos)){
            List<ChronicDiseaseTemplateBO> bos = getFieldList(updateChronicTemplateVo, newFieldVos);
            Integer num = biChronicDiseaseTemplateDao.batchInsertChronicDiseaseTemplate(bos);
            log.info("新增字段{}",num);
        }

        //修改
        List<ChronicTemplateFieldDto> fieldListTemp = biChronicDiseaseTemplateDao.getTemplateListByParentId(updateChronicTemplateVo.getGroupId()).getFieldList();
        Integer num = biChronicDiseaseTemplateDao.updateBatch(oldFieldVos);
        log.info("修改字段{}",num);

        // Keyed by id; if two request fields share an id, the later one wins.
        Map<Long,UpdateChronicTemplateFieldVo> map = new HashMap<>();
        for(UpdateChronicTemplateFieldVo chronicTemplateFieldVo:oldFieldVos){
            map.put(chronicTemplateFieldVo.getId(),chronicTemplateFieldVo);
        }

        for(ChronicTemplateFieldDto chronicTemplateFieldDto:fieldListTemp){
            UpdateChronicTemplateFieldVo chronicTemplateFieldVo = map.get(chronicTemplateFieldDto.getId());
            // Stored fields absent from the request are skipped and keep their patient parameters.
            if(ObjectUtils.isEmpty(chronicTemplateFieldVo)){
                continue;
            }
            boolean isDelete = false;
            if(!Objects.equals(chronicTemplateFieldDto.getItemName(),chronicTemplateFieldVo.getItemName())){
                isDelete = true;
            }
            if(!Objects.equals(chronicTemplateFieldDto.getFieldType(),chronicTemplateFieldVo.getFieldType())){
                isDelete = true;
            }

            // List items count as changed only when at least one side is non-empty and they
            // differ, so stored null against request "" is no change.
            if((!StringUtils.isEmpty(chronicTemplateFieldDto.getListItem()) || !StringUtils.isEmpty(chronicTemplateFieldVo.getListItem()))&&!Objects.equals(chronicTemplateFieldDto.getListItem(),chronicTemplateFieldVo.getListItem())){
                isDelete = true;
            }
            if(isDelete){
                // Any change to name, type or list items removes that field's saved patient
                // parameters.
                iPatientDiseaseParameterBusiness.deletePatientDiseaseParameterByTemplateIdId(chronicTemplateFieldDto.getId());
            }
        }
        return BaseResponse.success();
    }

    /**
     * Builds rows for new fields under the existing group; unlike saveTemplate, sort comes from
     * the request, and every field starts unselected and not required.
     */
    private List<ChronicDiseaseTemplateBO> getFieldList(UpdateChronicTemplateVo updateChronicTemplateVo, List<UpdateChronicTemplateFieldVo> fieldList) {
        ArrayList<ChronicDiseaseTemplateBO> bos = new ArrayList<>();
        // The pharmaceutical id is looked up once per call and applied to every new field.
        String pharmaceuticalId = biChronicDiseaseTemplateDao.getBrandIdByUser(updateChronicTemplateVo.getUserId());
        for (int i = 0;i<fieldList.size();i++){
            UpdateChronicTemplateFieldVo updateChronicTemplateFieldVo = fieldList.get(i);
            ChronicDiseaseTemplateBO templateField = new ChronicDiseaseTemplateBO();
            templateField.setName(updateChronicTemplateFieldVo.getItemName());
            templateField.setPharmaceuticalId(String.valueOf(pharmaceuticalId));
            templateField.setParentId(updateChronicTemplateVo.getGroupId());
            templateField.setType(updateChronicTemplateFieldVo.getFieldType());
            templateField.setRemark(updateChronicTemplateFieldVo.getListItem());
            templateField.setIsDefault(2);
            templateField.setIsSelect(-1);
            templateField.setIsRequired(-1);
            templateField.setSort(updateChronicTemplateFieldVo.getSort());
            bos.add(templateField);
        }
        return  bos;
    }

    /**
     * Deletes one row by id and reports success whatever the DAO returns.
     */
    public BaseResponse<String> deleteTemplateField(Long id) {
        biChronicDiseaseTemplateDao.deleteByPrimaryKey(id);
        return BaseResponse.success();
    }

}
