/*
 * Carries a disease code and name attached to a prescription and builds it from two sources: ICD
 * business objects, copied singly, as a list or as a page, and a free-text diagnosis string split
 * on commas into name-only entries. The diagnosis path leaves icdCode null, so consumers cannot
 * rely on a code being present.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.IcdItemBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 处方与icd的关联表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel(value="处方与icd的关联表")
public class DrugPrescriptionIcdRegDto {


    @ApiModelProperty(value = "病种code")
    private String icdCode ;

    @ApiModelProperty(value = "病种名称")
    private String icdName ;


    public static DrugPrescriptionIcdRegDto toDtoFromBo(IcdItemBO bo) {
        if (null == bo) {
            return null;
        }
        DrugPrescriptionIcdRegDto detailsDto = new DrugPrescriptionIcdRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        // These explicit sets overwrite whatever the property copy wrote, so icdCode and icdName
        // always come from the object's getters.
        detailsDto.setIcdCode(bo.getIcdCode());
        detailsDto.setIcdName(bo.getIcdName());
        return detailsDto;
    }
    public static DrugPrescriptionIcdRegDto toDtoFromDiagnosis(String dia) {
        // A blank piece returns null instead of an empty entry, which is how empty comma segments
        // become null list elements.
        if (StringUtils.isBlank(dia)) {
            return null;
        }
        DrugPrescriptionIcdRegDto detailsDto = new DrugPrescriptionIcdRegDto();
        detailsDto.setIcdName(dia);
        return detailsDto;
    }
    public static List<DrugPrescriptionIcdRegDto> toDtoListFromList(List<IcdItemBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugPrescriptionIcdRegDto> socialDetailsDtos = new ArrayList<>();

        for (IcdItemBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }
    public static List<DrugPrescriptionIcdRegDto> toDtoListFromDiagnosis(String diagnosis) {
        if (StringUtils.isBlank(diagnosis)) {
            return null;
        }
        List<DrugPrescriptionIcdRegDto> socialDetailsDtos = new ArrayList<>();
        // String.split drops trailing empties but keeps inner ones and does no trimming: "a, ,b,"
        // gives "a", " " and "b", so the list holds an entry named a, a null for the blank piece,
        // and an entry named b.
        String[] dis = diagnosis.split(",");
        for (String dia : dis) {
            socialDetailsDtos.add(toDtoFromDiagnosis(dia));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugPrescriptionIcdRegDto> toDtoPageFromBoPage(PageInfo<IcdItemBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }

        List<IcdItemBO> bOList = orderBOPageInfo.getList();

        List<DrugPrescriptionIcdRegDto> dtoList = toDtoListFromList(bOList);
        PageInfo<DrugPrescriptionIcdRegDto> PageInfo = new PageInfo<>(dtoList);

        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

}
