-- question / material categories, a tree per brand (ExamQuestionType; p_id 0 = top level)
CREATE TABLE IF NOT EXISTS ps_exam_question_type (
    id BIGINT NOT NULL AUTO_INCREMENT,
    p_id BIGINT NOT NULL DEFAULT 0,
    name VARCHAR(64) NULL,
    brand_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_question_type_brand (brand_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
