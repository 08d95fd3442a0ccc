/*
 * Carries one permission entry and converts business objects into it for API responses. The three
 * static converters build on one another. toDtoPageFromBoPage takes the list out of a PageHelper
 * page and hands it to toDtoListFromList. That method maps each element through toDtoFromBo, and a
 * new page is then wrapped around the results. Each instance can also carry nested entries of its
 * own type in authList, so a caller can assemble a tree by hand.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.AuthInfoBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 权限表
 */
@ApiModel(value="权限表")
public class AuthInfoDto {

        @ApiModelProperty(value="id")
        private Integer id;

        @ApiModelProperty(value="创建时间")
        private Date createTime;

        @ApiModelProperty(value="更新时间")
        private Date updateTime;

        @ApiModelProperty(value="权限名称")
        private String authName;

        @ApiModelProperty(value="权限等级")
        private Integer authLevel;

        @ApiModelProperty(value="跳转路径")
        private String path;

        /**
         * Stored as the caller's list reference, so later changes to that list show through this
         * DTO.
         */
        @ApiModelProperty(value="跳转路径父级")
        private List<String> paths;

        @ApiModelProperty(value="父ID")
        private Integer parentId;

        @ApiModelProperty(value="权限类型1一级菜单2按钮")
        private Integer type;

        @ApiModelProperty(value="排序")
        private Integer sort;

        @ApiModelProperty(value="权限位置1左侧2上侧")
        private Integer authLocation;

        @ApiModelProperty(value="权限图标")
        private String icon;

        @ApiModelProperty(value="状态-1禁用1正常")
        private Integer status;

        @ApiModelProperty(value="权限标识")
        private String permission;

        /**
         * Unlike its neighbours it has no ApiModelProperty, so generated API docs list it without
         * a description.
         */
        private Integer menuGroup;

        /**
         * Child entries of the same type, so one root can carry a whole subtree. Nothing in this
         * class builds the tree; callers fill it through setAuthList.
         */
        @ApiModelProperty(value="权限集合")
        private List<AuthInfoDto> authList;
        /**
        * 由BO映射为Dto，id取自authInfoId
        *
        * @return  Dto对象
        */
        public static AuthInfoDto toDtoFromBo(AuthInfoBO bo) {
                // A null BO yields null rather than an empty DTO, and toDtoListFromList keeps that
                // null as an entry in its result.
                if (null == bo) {
                        return null;
                }
                AuthInfoDto detailsDto = new AuthInfoDto();
                // Spring copies each readable BO property to the same-named writable DTO property
                // when the types are assignable. Fields without a counterpart stay null. The copy
                // is shallow, so Date and List values are shared with the BO.
                BeanUtils.copyProperties(bo, detailsDto);
                // Runs after the copy so that authInfoId decides the id. If the two lines were
                // swapped, a BO id property could overwrite it.
                detailsDto.setId(bo.getAuthInfoId());
                return detailsDto;
        }

        /**
        * 批量由BO映射为Dto
        *
        * @return  Dto对象集合
        */

        public static List<AuthInfoDto> toDtoListFromList(List<AuthInfoBO> bos) {
                // A null list gives null and an empty list gives an empty ArrayList. Order is
                // kept, and null elements become null entries: three BOs with the middle one null
                // map to dto, null, dto.
                if (null == bos) {
                return null;
                }
                List<AuthInfoDto> socialDetailsDtos = new ArrayList<>();
                for (AuthInfoBO socialPostBO : bos) {
                socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
                return socialDetailsDtos;
        }

        /**
         * Returns null for a null page. Otherwise it converts the page's list and rebuilds the
         * paging figures around it.
         */
        public static PageInfo<AuthInfoDto> toDtoPageFromBoPage(PageInfo<AuthInfoBO> orderBOPageInfo){
                if (orderBOPageInfo == null) {
                return null;
        }
                List<AuthInfoBO> bOList = orderBOPageInfo.getList();
        List<AuthInfoDto> dtoList =  toDtoListFromList(bOList);
                // The constructor sees only the DTO list, so the four setters below copy the real
                // figures from the source page. Example: a source page 3 of 6 with pageSize 10 and
                // total 57 comes back holding those 10 DTOs and reporting pageNum 3, pages 6,
                // pageSize 10 and total 57. Other PageInfo fields keep what the constructor worked
                // out from the list alone.
                PageInfo<AuthInfoDto> PageInfo1 = new PageInfo<>(dtoList);
                PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
                PageInfo1.setPages(orderBOPageInfo.getPages());
                PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
                PageInfo1.setTotal(orderBOPageInfo.getTotal());
                return PageInfo1;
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

        public String getAuthName() {
                return authName;
        }

        public Integer getAuthLevel() {
                return authLevel;
        }

        public String getPath() {
                return path;
        }

        public List<String> getPaths() {
                return paths;
        }

        public Integer getParentId() {
                return parentId;
        }

        public Integer getType() {
                return type;
        }

        public Integer getSort() {
                return sort;
        }

        public Integer getAuthLocation() {
                return authLocation;
        }

        public String getIcon() {
                return icon;
        }

        public Integer getStatus() {
                return status;
        }

        public String  getPermission() {
                return permission;
        }

        public Integer getMenuGroup() {
                return menuGroup;
        }

        public List<AuthInfoDto> getAuthList() {
                return authList;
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

        public void setAuthName(String authName) {
                this.authName = authName;
        }

        public void setAuthLevel(Integer authLevel) {
                this.authLevel = authLevel;
        }

        public void setPath(String path) {
                this.path = path;
        }

        public void setPaths(List<String> paths) {
                this.paths = paths;
        }

        public void setParentId(Integer parentId) {
                this.parentId = parentId;
        }

        public void setType(Integer type) {
                this.type = type;
        }

        public void setSort(Integer sort) {
                this.sort = sort;
        }

        public void setAuthLocation(Integer authLocation) {
                this.authLocation = authLocation;
        }

        public void setIcon(String icon) {
                this.icon = icon;
        }

        public void setStatus(Integer status) {
                this.status = status;
        }

        public void setPermission(String permission) {
                this.permission = permission;
        }

        public void setMenuGroup(Integer menuGroup) {
                this.menuGroup = menuGroup;
        }

        /**
         * Stores the reference as given, so adding to the list afterwards changes this entry's
         * children too.
         */
        public void setAuthList(List<AuthInfoDto> authList) {
                this.authList = authList;
        }
}
