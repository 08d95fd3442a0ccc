-- evaluation questions of a training (PsExamTrainQuestionMergeVo; the question fields come from the bank)
CREATE TABLE IF NOT EXISTS ps_exam_train_question_merge (
    id BIGINT NOT NULL AUTO_INCREMENT,
    train_id VARCHAR(64) NULL,
    question_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_question_merge_train (train_id),
    KEY idx_exam_train_question_merge_question (question_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
