/*
 * Carries one patient's health-archive record (lifestyle, body measurements, histories, disease
 * staging) between the business layer and API clients, and converts business objects into it. The
 * static converters form a chain: the page converter takes the list out of a PageHelper page, the
 * list converter maps each element through the single-object converter, and the page converter
 * then builds a new page around the result. Conversion uses Spring property copying, so fields are
 * matched to the business object by name and type rather than assigned by hand. Each call creates
 * new objects, and no state is shared between instances.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientHealthRecordsBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 患者健康档案记录表
 **/
@ApiModel("患者健康档案记录")
public class PatientHealthRecordsDto {
    @ApiModelProperty("id")
    private String patientHealthRecordsId;
    @ApiModelProperty("创建时间")
    private java.util.Date createTime;

    @ApiModelProperty("更新时间")
    private java.util.Date updateTime;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("抽烟情况")
    private String smoked;

    @ApiModelProperty("抽烟年龄")
    private Integer smokedDuration;

    @ApiModelProperty("饮酒情况")
    private String drinkedWine;

    @ApiModelProperty("饮酒年龄")
    private Integer drinkedDuration;

    /**
     * Diet, sport and emotion are held as integer codes whose meanings are not defined in this
     * class, and no range is enforced here.
     */
    @ApiModelProperty("饮食--食盐")
    private Integer dietSalt;

    @ApiModelProperty("饮食油腻")
    private Integer dietGreasy;

    @ApiModelProperty("运动情况")
    private Integer sportSituation;

    @ApiModelProperty("情绪情况")
    private Integer emotionSituation;

    /**
     * Boxed Double, so an unmeasured value stays null instead of reading as 0.0. BMI is not
     * derived here from height and weight; it is only taken as supplied.
     */
    @ApiModelProperty("体质指数")
    private Double bmi;

    @ApiModelProperty("腰围")
    private Double waistline;

    @ApiModelProperty("体表面积")
    private Double bodySurfaceArea;

    @ApiModelProperty("身高")
    private Double height;

    @ApiModelProperty("体重")
    private Double weight;

    @ApiModelProperty("嗜好")
    private String hobby;

    @ApiModelProperty("病史")
    private String medicalHistory;

    @ApiModelProperty("过敏史")
    private String allergyHistory;

    @ApiModelProperty("家族史")
    private String familyMedicalHistory;

    @ApiModelProperty("建档时间")
    private java.util.Date archivesCreateTime;

    @ApiModelProperty("建档人")
    private String archivesCreatePerson;

    /**
     * Stage, molecular class and comorbidity are integer codes defined outside this class, and
     * nothing here checks their values.
     */
    @ApiModelProperty("疾病分期")
    private Integer diseaseStage;

    @ApiModelProperty("乳腺癌分子分型")
    private Integer breastClass;

    @ApiModelProperty("其他合并症")
    private Integer otherComorb;
    /**
     * bo -> dto
     *
     * @param bo
     * @return
     */
    public static PatientHealthRecordsDto toDtoFromBo(PatientHealthRecordsBO bo) {
        // A null business object maps to null rather than to an empty DTO, so callers must
        // null-check the result.
        if (null == bo) {
            return null;
        }
        PatientHealthRecordsDto detailsDto = new PatientHealthRecordsDto();
        // Shallow copy of each readable property of the business object onto a same-named writable
        // property of assignable type. DTO fields with no such match stay null, so renaming a
        // field on either side silently drops it from the copy.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * boList -> dtoList
     *
     * @param bos
     * @return
     */
    public static List<PatientHealthRecordsDto> toDtoListFromList(List<PatientHealthRecordsBO> bos) {
        // A null list yields null while an empty list yields a new empty list, so callers can
        // still tell the two cases apart.
        if (null == bos) {
            return null;
        }
        List<PatientHealthRecordsDto> socialDetailsDtos = new ArrayList<>();
        // Keeps order and size one-to-one with the input, and a null element becomes a null entry
        // because toDtoFromBo returns null for it.
        for (PatientHealthRecordsBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    /**
     * BoPage -> DtoPage
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<PatientHealthRecordsDto> toDtoPageFromBoPage(PageInfo<PatientHealthRecordsBO> orderBOPageInfo){
        // Returns null for a null page before its list is read.
        if (orderBOPageInfo == null) return null;

        List<PatientHealthRecordsBO> bOList = orderBOPageInfo.getList();
        List<PatientHealthRecordsDto> dtoList = PatientHealthRecordsDto.toDtoListFromList(bOList);
        //最后返回结果
        PageInfo<PatientHealthRecordsDto> PageInfo1 = new PageInfo<PatientHealthRecordsDto>(dtoList);
        // The PageInfo constructor treats a plain list as one whole page, so the paging figures
        // are copied back from the source. For example, page 3 of 10 with size 20 and total 195
        // would otherwise report a total of 20; these four setters restore 3, 10, 20 and 195.
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

       //Getter with setter
    public String getPatientHealthRecordsId(){return this.patientHealthRecordsId;}
    /**
     * The getters let an instance of this class serve as a source for the same name-based property
     * copying.
     */
    public java.util.Date getCreateTime(){return this.createTime;}
    public java.util.Date getUpdateTime(){return this.updateTime;}
    public String getPatientId(){return this.patientId;}
    public String getSmoked(){return this.smoked;}
    public Integer getSmokedDuration(){return this.smokedDuration;}
    public String getDrinkedWine(){return this.drinkedWine;}
    public Integer getDrinkedDuration(){return this.drinkedDuration;}
    public Integer getDietSalt(){return this.dietSalt;}
    public Integer getDietGreasy(){return this.dietGreasy;}
    public Integer getSportSituation(){return this.sportSituation;}
    public Integer getEmotionSituation(){return this.emotionSituation;}
    public Double getBmi(){return this.bmi;}
    public Double getWaistline(){return this.waistline;}
    public Double getBodySurfaceArea(){return this.bodySurfaceArea;}
    public Double getHeight(){return this.height;}
    public Double getWeight(){return this.weight;}
    public String getHobby(){return this.hobby;}
    public String getMedicalHistory(){return this.medicalHistory;}
    public String getAllergyHistory(){return this.allergyHistory;}
    public String getFamilyMedicalHistory(){return this.familyMedicalHistory;}
    public java.util.Date getArchivesCreateTime(){return this.archivesCreateTime;}
    public String getArchivesCreatePerson(){return this.archivesCreatePerson;}
    public Integer getDiseaseStage(){return this.diseaseStage;}
    public Integer getBreastClass(){return this.breastClass;}
    public Integer getOtherComorb(){return this.otherComorb;}
    /**
     * These setters are what copyProperties writes through, so a field without a setter would
     * never be filled from the business object.
     */
    public void setPatientHealthRecordsId(String patientHealthRecordsId){this.patientHealthRecordsId=patientHealthRecordsId;}
    public void setCreateTime(java.util.Date createTime){this.createTime=createTime;}
    public void setUpdateTime(java.util.Date updateTime){this.updateTime=updateTime;}
    public void setPatientId(String patientId){this.patientId=patientId;}
    public void setSmoked(String smoked){this.smoked=smoked;}
    public void setSmokedDuration(Integer smokedDuration){this.smokedDuration=smokedDuration;}
    public void setDrinkedWine(String drinkedWine){this.drinkedWine=drinkedWine;}
    public void setDrinkedDuration(Integer drinkedDuration){this.drinkedDuration=drinkedDuration;}
    public void setDietSalt(Integer dietSalt){this.dietSalt=dietSalt;}
    public void setDietGreasy(Integer dietGreasy){this.dietGreasy=dietGreasy;}
    public void setSportSituation(Integer sportSituation){this.sportSituation=sportSituation;}
    public void setEmotionSituation(Integer emotionSituation){this.emotionSituation=emotionSituation;}
    public void setBmi(Double bmi){this.bmi=bmi;}
    public void setWaistline(Double waistline){this.waistline=waistline;}
    public void setBodySurfaceArea(Double bodySurfaceArea){this.bodySurfaceArea=bodySurfaceArea;}
    public void setHeight(Double height){this.height=height;}
    public void setWeight(Double weight){this.weight=weight;}
    public void setHobby(String hobby){this.hobby=hobby;}
    public void setMedicalHistory(String medicalHistory){this.medicalHistory=medicalHistory;}
    public void setAllergyHistory(String allergyHistory){this.allergyHistory=allergyHistory;}
    public void setFamilyMedicalHistory(String familyMedicalHistory){this.familyMedicalHistory=familyMedicalHistory;}
    public void setArchivesCreateTime(java.util.Date archivesCreateTime){this.archivesCreateTime=archivesCreateTime;}
    public void setArchivesCreatePerson(String archivesCreatePerson){this.archivesCreatePerson=archivesCreatePerson;}
    public void setDiseaseStage(Integer diseaseStage){this.diseaseStage=diseaseStage;}
    public void setBreastClass(Integer breastClass){this.breastClass=breastClass;}
    public void setOtherComorb(Integer otherComorb){this.otherComorb=otherComorb;}
}
