/*
 * Maps one chronic-disease category row and turns a flat list of such rows into an in-memory tree.
 * builderTree links nodes by matching each parentId against every id and fills the transient
 * children lists. compareTo orders nodes by level. Lombok generates only getters and setters here,
 * so equality stays object identity.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 慢病分类目录，按 parentId 组成树，level 从 1 开始
 */
@Getter
@Setter
@Table(name = "ps_chronic_disease")
public class ChronicDisease implements Comparable<ChronicDisease> {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @ApiModelProperty("上级id，0 为顶级")
    @Column(name = "parent_id")
    private Integer parentId;

    @ApiModelProperty("分类名称")
    @Column(name = "illness_name")
    private String illnessName;

    @ApiModelProperty("层级")
    @Column(name = "level")
    private Integer level;

    @ApiModelProperty("品牌id")
    @Column(name = "pharmaceutical_id")
    private String brandId;

    @ApiModelProperty("下级分类")
    @Transient
    private List<ChronicDisease> children;

    /** 以 parentId 为 0 的分类为根组装成树，list 中没有根时返回空集合 */
    public static List<ChronicDisease> builderTree(List<ChronicDisease> list) {
        // Every node is compared with every element, so the cost grows with the square of the list
        // size. Example: A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 2) give roots
        // [A], A.children [B] and B.children [C], and C.children stays null. A node whose parent
        // is not in the list is reachable from no root.
        List<ChronicDisease> roots = new ArrayList<>();
        if (list == null) {
            return roots;
        }
        for (ChronicDisease node : list) {
            // Objects.equals compares the boxed value with 0, so a null parentId never makes a
            // node a root.
            if (Objects.equals(node.getParentId(), 0)) {
                roots.add(node);
            }
            for (ChronicDisease child : list) {
                if (Objects.equals(child.getParentId(), node.getId())) {
                    if (node.children == null) {
                        node.children = new ArrayList<>();
                    }
                    node.children.add(child);
                }
            }
        }
        return roots;
    }

    /** 按层级从根到叶排序 */
    @Override
    public int compareTo(ChronicDisease o) {
        // A null level counts as 0, so an unlevelled node sorts before level 1. Integer.compare
        // avoids the overflow that subtracting two levels could hit.
        return Integer.compare(level == null ? 0 : level, o.level == null ? 0 : o.level);
    }
}
