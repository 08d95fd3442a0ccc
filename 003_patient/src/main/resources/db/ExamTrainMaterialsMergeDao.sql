-- materials of a training (PsExamTrainMaterialsMergeVo)
CREATE TABLE IF NOT EXISTS ps_exam_train_materials_merge (
    id BIGINT NOT NULL AUTO_INCREMENT,
    train_id VARCHAR(64) NULL,
    materials_id VARCHAR(64) NULL,
    PRIMARY KEY (id),
    KEY idx_exam_train_materials_merge_train (train_id),
    KEY idx_exam_train_materials_merge_materials (materials_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
