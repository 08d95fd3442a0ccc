-- an employee's exam attempts (PsEmpExamInfoVo); status EmpExamStatusEnum: 1 not attended, 2 passed, 3 failed, 4 submitted
CREATE TABLE IF NOT EXISTS ps_emp_exam_info (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    exam_info_id VARCHAR(64) NULL,
    account_id VARCHAR(64) NULL,
    status INT NULL DEFAULT 1,
    grade DECIMAL(10, 2) NULL,
    emp_exam_begin_time DATETIME NULL,
    emp_exam_submit_time DATETIME NULL,
    emp_exam_time VARCHAR(32) NULL,
    is_pass VARCHAR(16) NULL,
    PRIMARY KEY (id),
    KEY idx_emp_exam_info_exam (exam_info_id),
    KEY idx_emp_exam_info_account (account_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
