/*
 * MyBatis mapper for question categories: batch insert, the categories under a parent id, and one
 * category by id, both of the reads returning ExamQuestionTypeTreeVo.
 */
package com.tormeria.patient.dao.exam;

import com.tormeria.patient.pojo.vo.ExamQuestionTypeTreeVo;
import com.tormeria.patient.pojo.vo.exam.ExamQuestionType;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamQuestionTypeDao {

    /**
     * 批量新增
     *
     * @param list
     */
    void batchInsert(@Param("list") List<ExamQuestionType> list);

    /**
     * 根据父级id查询所有考题目分类
     *
     * @param parentId
     * @return
     */
    List<ExamQuestionTypeTreeVo> getAll(String parentId);

    /**
     * 根据分类id查询分类内容
     *
     * @param id
     * @return
     */
    ExamQuestionTypeTreeVo getById(String id);

}
