-- answers of a training evaluation (PsExamTrainQuestionRecordVo); result 1 right, 2 wrong
CREATE TABLE IF NOT EXISTS ps_exam_train_question_record (
    id VARCHAR(64) NOT NULL,
    account_id VARCHAR(64) NULL,
    train_record_id VARCHAR(64) NULL,
    question_id VARCHAR(64) NULL,
    answer VARCHAR(1024) NULL,
    result INT NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_question_record_record (train_record_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
