CREATE TABLE IF NOT EXISTS patient_case_info (
    id                      BIGINT      NOT NULL AUTO_INCREMENT,
    view_id                 VARCHAR(64),
    patient_id              BIGINT,
    patient_view_id         VARCHAR(64),
    user_id                 BIGINT,
    hospital_id             BIGINT,
    dept_id                 BIGINT,
    case_type               INT,
    status                  INT         NOT NULL DEFAULT 1 COMMENT '1有效 -1删除',
    normal_images           VARCHAR(1024) COMMENT 'OSS文件id, 逗号分隔',
    check_report_images     VARCHAR(1024),
    radio_graph_film_images VARCHAR(1024),
    input_time              DATETIME,
    create_time             DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time             DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_case_info_patient (patient_id, hospital_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者病例';
