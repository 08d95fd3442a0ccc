-- question bank (PsExamQuestionBankVo); type 1 single, 2 multiple choice, 3 true/false; status as papers
CREATE TABLE IF NOT EXISTS ps_exam_question_bank (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    question_name VARCHAR(1024) NULL,
    type INT NULL,
    category_id BIGINT NULL,
    difficulty INT NULL,
    answer VARCHAR(512) NULL,
    status INT NULL DEFAULT 1,
    brand_id VARCHAR(64) NULL,
    creator_id VARCHAR(64) NULL,
    update_by VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_question_bank_brand (brand_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
