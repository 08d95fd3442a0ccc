/*
 * Converts prescription-configuration doctor records from business objects into API DTOs, one at a
 * time, as lists and as PageHelper pages. The DTO carries name, phone, status and creator, along
 * with the ids of the hospital and department the doctor belongs to. The page converter relies on
 * the list converter, which relies on toDtoFromBo for each element, so null input gives null at
 * each level. Values move by Spring BeanUtils property matching, so any BO field whose name or
 * type differs from the DTO is left null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugDoctorBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("处方配置-医生")
public class DrugDoctorDto {

    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Integer id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
    /**
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    /**
     * 医生姓名
     */
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;
    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话")
    private String doctorPhone;
    /**
     * 所属医院id
     */
    @ApiModelProperty(value = "所属医院id")
    private Integer hospitalId;
    /**
     * 所属科室id
     */
    @ApiModelProperty(value = "所属科室id")
    private Integer departmentId;

    /**
     * A null BO returns null. Otherwise the new DTO receives each same-named, type-compatible
     * property, and the Date references are shared rather than copied.
     */
    public static DrugDoctorDto toDtoFromBo(DrugDoctorBO bo) {
        if (null == bo) {
            return null;
        }
        DrugDoctorDto detailsDto = new DrugDoctorDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Produces one entry per BO in input order, keeping nulls where the input has them. Only a
     * null list returns null; an empty list returns an empty one.
     */
    public static List<DrugDoctorDto> toDtoListFromList(List<DrugDoctorBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugDoctorDto> socialDetailsDtos = new ArrayList<>();
        for (DrugDoctorBO socialPostBO : bos) {
            socialDetailsDtos.add(DrugDoctorDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugDoctorDto> toDtoPageFromBoPage(PageInfo<DrugDoctorBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugDoctorBO> bOList = orderBOPageInfo.getList();
        List<DrugDoctorDto> dtoList = toDtoListFromList(bOList);
        // Wrapping a plain list makes PageInfo treat it as one page whose page size and total
        // equal the list length. For example, 20 rows from page 2 of a 95-row result would read as
        // page 1, total 20, until the next lines run.
        PageInfo<DrugDoctorDto> PageInfo = new PageInfo<>(dtoList);
        // Restores page number, page count, page size and total from the BO page. No other
        // PageInfo field is copied, so the navigation values stay as the constructor set them.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Integer getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }
}
