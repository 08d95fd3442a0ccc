/*
 * MyBatis mapper for chronic disease templates scoped by pharmaceutical id. Templates link through
 * parent_id: getTemplateListByphId reads rows without a parent, while other methods reach rows
 * through a parent id. It also resolves brand and store data from a user id.
 */
package com.tormeria.patient.dao;

import com.tormeria.patient.pojo.bo.ChronicDiseaseTemplateBO;
import com.tormeria.patient.pojo.dto.ChronicDiseaseTemplateListDto;
import com.tormeria.patient.pojo.model.ChronicDiseaseTemplate;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.vo.PatientDiseaseVo;
import com.tormeria.patient.pojo.vo.UpdateChronicTemplateFieldVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * (ChronicDiseaseTemplate)表数据库访问层
 *
 */
@Mapper
public interface BiChronicDiseaseTemplateDao {


    Integer batchInsertChronicDiseaseTemplate(List<ChronicDiseaseTemplateBO> chronicDiseaseTemplateList);

    /**
     * insert returns a Long while the batch insert returns an Integer.
     */
    Long insert(ChronicDiseaseTemplateBO chronicDiseaseTemplateBO);

    /**
     * Update takes the ChronicDiseaseTemplate model, not the BO type used by both inserts.
     */
    Integer updateByPrimaryKey(ChronicDiseaseTemplate chronicDiseaseTemplateBO);

    Integer deleteByPrimaryKey(Object id);

    List<ChronicDiseaseTemplateListDto> getTemplateList(String pharmaceuticalId);


    ChronicDiseaseTemplate getTemplateByName(@Param("groupName") String groupName,@Param("pharmaceuticalId") String pharmaceuticalId);

    /**
     * The inline SQL returns only rows with status '1', the given pharmaceutical_id and a null
     * parent_id; the Java argument phId is bound under the name pharmaceuticalId that the query
     * uses.
     */
    @Select("select * from ps_chronic_disease_template where `status`= '1' and  pharmaceutical_id = #{pharmaceuticalId} and parent_id is null" )
    List<ChronicDiseaseTemplate> getTemplateListByphId(@Param("pharmaceuticalId") String phId);

    //根据userId查询brandId
    String getBrandIdByUser(String userId);

    PatientStore getBrandIdAndStoreCodeByUser(String userId);

    /**
     * Takes no argument, so its maximum cannot be narrowed to one pharmaceutical id or parent.
     */
    Integer getMaxSort();

    Integer deleteFieldByParent(Long id);

    ChronicDiseaseTemplate getById(Long id);

    Integer updateBatch(List<UpdateChronicTemplateFieldVo> updateChronicTemplateFieldVoList);

    List<ChronicDiseaseTemplateListDto> getCorrespondingTemplateList(PatientDiseaseVo patientDiseaseVo);

    ChronicDiseaseTemplateListDto getTemplateListByParentId(Long parentId);
}
