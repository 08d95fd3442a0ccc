-- options of a question (PsExamAnswerInfoVo)
CREATE TABLE IF NOT EXISTS ps_exam_answer_info (
    id VARCHAR(64) NOT NULL,
    question_id VARCHAR(64) NULL,
    answer_option VARCHAR(8) NULL,
    answer VARCHAR(512) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_answer_info_question (question_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
