-- questions of a paper (PsExamPaperQuestionMergeVo)
CREATE TABLE IF NOT EXISTS ps_exam_paper_question_merge (
    id BIGINT NOT NULL AUTO_INCREMENT,
    paper_id VARCHAR(64) NULL,
    question_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_paper_question_merge_paper (paper_id),
    KEY idx_exam_paper_question_merge_question (question_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
