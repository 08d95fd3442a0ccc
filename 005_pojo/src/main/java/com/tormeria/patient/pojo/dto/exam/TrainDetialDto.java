package com.tormeria.patient.pojo.dto.exam;

import com.tormeria.patient.pojo.vo.exam.PsExamTrainMaterialsVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainQuestionMergeVo;
import com.tormeria.patient.pojo.vo.exam.PsExamTrainVo;
import lombok.Data;

import java.util.List;

/**
 * 培训内容详情
 */
@Data
public class TrainDetialDto { //培训内容详情
    //培训信息
    private PsExamTrainVo psExamTrainVo;
    //培训资料信息
    private List<PsExamTrainMaterialsVo> trainMaterList;
    //培训问题信息
    List<PsExamTrainQuestionMergeVo> trainQuestionList; //培训问题信息
}
