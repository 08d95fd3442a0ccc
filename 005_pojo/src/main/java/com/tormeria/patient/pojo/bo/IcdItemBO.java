/*
 * Extends IcdItem so entries can form a tree: each node holds its parent's name, a level, a
 * children list of IcdItemBO nodes, and an operationType. Null fields, such as an unset children
 * list, are omitted by Jackson.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.IcdItem;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IcdItemBO extends IcdItem implements Serializable {

    /**
     * 操作类型
     */
    private Integer operationType;
    /**
     * icd父节点名称
     */
    private String icdParentName;
    /**
     * 层级
     */
    private Integer level;

    /**
     * Text form of the level, stored independently; nothing here keeps it in step with level.
     */
    private String levelStr;

    /**
     * 子集数据
     */
    private List<IcdItemBO> children;

    public Integer getOperationType() {
        return operationType;
    }

    public String getIcdParentName() {
        return icdParentName;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelStr() {
        return levelStr;
    }

    /**
     * Returns the held list reference, not a copy, so edits by a caller change this node's
     * children.
     */
    public List<IcdItemBO> getChildren() {
        return children;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setIcdParentName(String icdParentName) {
        this.icdParentName = icdParentName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelStr(String levelStr) {
        this.levelStr = levelStr;
    }

    public void setChildren(List<IcdItemBO> children) {
        this.children = children;
    }
}
