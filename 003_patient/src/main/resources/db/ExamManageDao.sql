-- exams (PsExamInfoVo); status ExamStatusEnum: 1 to publish, 2 published (0 = deleted rows are removed)
CREATE TABLE IF NOT EXISTS ps_exam_info (
    id VARCHAR(64) NOT NULL,
    create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME NULL,
    exam_name VARCHAR(255) NULL,
    exam_paper_id VARCHAR(64) NULL,
    exam_paper_name VARCHAR(255) NULL,
    exam_begin_time DATETIME NULL,
    exam_end_time DATETIME NULL,
    exam_publish_time DATETIME NULL,
    status INT NULL DEFAULT 1,
    public_answer_flag INT NULL,
    answer_view INT NULL,
    exam_count INT NULL,
    notice_flag INT NULL,
    notice_time VARCHAR(32) NULL,
    notice_content VARCHAR(1024) NULL,
    brand_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_info_brand (brand_id),
    KEY idx_exam_info_paper (exam_paper_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
