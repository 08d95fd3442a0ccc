/*
 * Carries one link between a patient and an icd record, along with a status, and converts business
 * objects into it singly, as a list or as a PageHelper page. The page converter delegates to the
 * list converter, which maps each element through the single-object converter. That converter
 * relies on Spring property copying by matching name and type.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientIcdRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 患者病种关联表
 **/
@ApiModel("患者病种关联表")
public class PatientIcdRegDto {
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("创建时间")
    private java.util.Date createTime;

    @ApiModelProperty("更新时间")
    private java.util.Date updateTime;

    /**
     * Its API description gives 1 as normal and -1 as disabled, but nothing in this class checks
     * the value.
     */
    @ApiModelProperty("状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty("病种id")
    private String icdId;

    @ApiModelProperty("患者id")
    private String patientId;
    /**
     * bo -> dto
     *
     * @param bo
     * @return
     */
    public static PatientIcdRegDto toDtoFromBo(PatientIcdRegBO bo) {
        if (null == bo) {
            return null;
        }
        PatientIcdRegDto detailsDto = new PatientIcdRegDto();
        // Fields are filled only where the business object has a readable property with the same
        // name and an assignable type; all other fields stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * boList -> dtoList
     *
     * @param bos
     * @return
     */
    public static List<PatientIcdRegDto> toDtoListFromList(List<PatientIcdRegBO> bos) {
        // Null maps to null and an empty list to a new empty list, and each element, null
        // included, maps in order one-to-one.
        if (null == bos) {
            return null;
        }
        List<PatientIcdRegDto> socialDetailsDtos = new ArrayList<>();
        for (PatientIcdRegBO socialPostBO : bos) {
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
    public static PageInfo<PatientIcdRegDto> toDtoPageFromBoPage(PageInfo<PatientIcdRegBO> orderBOPageInfo){
        // A null page returns null before its list is read.
        if (orderBOPageInfo == null) return null;

        List<PatientIcdRegBO> bOList = orderBOPageInfo.getList();
        List<PatientIcdRegDto> dtoList = PatientIcdRegDto.toDtoListFromList(bOList);
        //最后返回结果
        PageInfo<PatientIcdRegDto> PageInfo1 = new PageInfo<PatientIcdRegDto>(dtoList);
        // The new PageInfo sees only the converted list as one page, so page number, page count,
        // page size and total are copied from the source page to keep its real paging figures.
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

       //Getter with setter
    public Integer getId(){return this.id;}
    public java.util.Date getCreateTime(){return this.createTime;}
    public java.util.Date getUpdateTime(){return this.updateTime;}
    public Integer getStatus(){return this.status;}
    public String getIcdId(){return this.icdId;}
    public String getPatientId(){return this.patientId;}
    public void setId(Integer id){this.id=id;}
    public void setCreateTime(java.util.Date createTime){this.createTime=createTime;}
    public void setUpdateTime(java.util.Date updateTime){this.updateTime=updateTime;}
    public void setStatus(Integer status){this.status=status;}
    public void setIcdId(String icdId){this.icdId=icdId;}
    public void setPatientId(String patientId){this.patientId=patientId;}
}
