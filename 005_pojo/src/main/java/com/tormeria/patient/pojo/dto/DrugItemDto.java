/*
 * Carries one drug catalogue entry for API output, covering identity, packaging, pricing,
 * classification codes, default usage and shelf status, and converts DrugItemBO data into it.
 * toDtoFromBo copies matching bean properties, then sets the id from the BO's drugItemId and
 * derives a display label from the online status. The list and page converters reuse it for each
 * element. Null input at each level gives null back.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 药品主表 Dto
 * </p>
 *
 */
@Getter
@Setter
@ApiModel("药品主表")
public class DrugItemDto {
    /**
     * Set from the BO's drugItemId after the property copy, so it overrides any value copied by
     * name.
     */
    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("药品创建人")
    private String createBy;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("药品修改人")
    private String updateBy;

    @ApiModelProperty("药品名称")
    private String productName;

    @ApiModelProperty("药品编码")
    private String productCode;

    /**
     * This and the other classification codes below are plain Integers; their meanings appear only
     * in the annotations, and nothing here checks the range.
     */
    @ApiModelProperty("药品类型1西药;2中成药;3中药")
    private Integer drugType;

    @ApiModelProperty("整包装单位id")
    private String wholePackingUnitId;

    @ApiModelProperty("整包装单位名称")
    private String wholePackingUnitName;

    @ApiModelProperty("剂量单位名称")
    private String measureUnitName;

    @ApiModelProperty("计量单位数量")
    private Double measureNum;

    @ApiModelProperty("建议价格")
    private Double drugSuggestPrice;

    @ApiModelProperty("生产企业")
    private String manufacturer;

    @ApiModelProperty("剂型")
    private String dosageForm;

    /**
     * Data status is separate from onlineStatus; the converters read only onlineStatus.
     */
    @ApiModelProperty("数据状态 -1不可用 1可用")
    private Integer status;

    @ApiModelProperty("上架状态 -1下架 1上架 ")
    private Integer onlineStatus;

    /**
     * Always overwritten by toDtoFromBo from onlineStatus, whatever the property copy put here.
     */
    @ApiModelProperty("上架状态展示 上架  下架")
    private String onlineStatusName;

    @ApiModelProperty("药品规格")
    private String drugSpec;

    @ApiModelProperty("药品批准文号")
    private String drugApprovalNumber;

    @ApiModelProperty("新特药类型1、新特药，2、普药")
    private Integer specialNewType;

    @ApiModelProperty("管理类型1、处方药、2、非处方药")
    private Integer manageType;

    @ApiModelProperty("医保类型1、甲类医保、2、乙类医保、3、丙类医保、4、非医保")
    private Integer insuranceType;

    @ApiModelProperty(value = "药品图片", required = true)
    private String drugPicture;

    /**
     * No converter here builds this list from drugPicture; it holds only what the property copy
     * supplies.
     */
    @ApiModelProperty(value = "药品图片集合", required = true)
    private List<String> drugPictureList;

    @ApiModelProperty("品牌名称")
    private String pharmaceuticalName;

    @ApiModelProperty("条形码")
    private String barcode;

    @ApiModelProperty("单次剂量")
    private String singleDose;

    @ApiModelProperty("频次描述")
    private String frequencyDesc;

    @ApiModelProperty("用药天数")
    private Integer duration;

    @ApiModelProperty("用法描述")
    private String usageDesc;

    @ApiModelProperty("频次ID")
    private String frequencyId;

    @ApiModelProperty("用法ID")
    private String usageId;

    @ApiModelProperty("慢病分类")
    private String chronicDiseaseClass;

    @ApiModelProperty("群组名称集，以,分隔")
    private String groupNames;

    /**
     * 实体转Dto
     * @param bo
     * @return
     */
    public static DrugItemDto toDtoFromBo(DrugItemBO bo) {
        if (null == bo) {
            return null;
        }
        DrugItemDto detailsDto = new DrugItemDto();
        // bo属性拷贝至dto
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setId(bo.getDrugItemId());
        // Integer.valueOf(1).equals(...) is null-safe: 1 gives 上架中, while -1, null or any other
        // value gives 已下架.
        detailsDto.setOnlineStatusName(Integer.valueOf(1).equals(bo.getOnlineStatus()) ? "上架中" : "已下架");

        return detailsDto;
    }


    /**
     * 实体List转DtoList
     *
     * @param bos
     * @return
     */
    public static List<DrugItemDto> toDtoListFromList(List<DrugItemBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugItemDto> socialDetailsDtos = new ArrayList<>();
        for (DrugItemBO socialPostBO : bos) {
            // Null elements map to null entries; size and order follow the BO list.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * BOPage 转 DtoPage
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<DrugItemDto> toDtoPageFromBoPage(PageInfo<DrugItemBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugItemBO> bOList = orderBOPageInfo.getList();
        List<DrugItemDto> dtoList = toDtoListFromList(bOList);

        // This constructor sets total and page size from the list itself, so the paging values
        // and flags such as hasNextPage are copied from the BO page.
        PageInfo<DrugItemDto> PageInfo1 = new PageInfo<DrugItemDto>(dtoList);
        // Skipping list keeps the converted DTO rows instead of the BO rows.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo1, "list");
        // Example: a BO page 3 of 4 with size 20 and total 65, holding 5 rows, gives a DTO page
        // reporting 3 of 4, size 20 and total 65 rather than values counted from the 5 rows.
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }
}
