-- answers of an exam attempt (PsEmpExamQuestion); result 1 right, 2 wrong
CREATE TABLE IF NOT EXISTS ps_emp_exam_question (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    account_id VARCHAR(64) NULL,
    emp_exam_info_id VARCHAR(64) NULL,
    exam_question_id VARCHAR(64) NULL,
    answer VARCHAR(1024) NULL,
    result INT NULL,
    PRIMARY KEY (id),
    KEY idx_emp_exam_question_info (emp_exam_info_id),
    KEY idx_emp_exam_question_question (exam_question_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
