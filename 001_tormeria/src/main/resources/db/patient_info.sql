CREATE TABLE IF NOT EXISTS patient_info (
    id            BIGINT      NOT NULL AUTO_INCREMENT,
    view_id       VARCHAR(64) NOT NULL,
    name          VARCHAR(64),
    mobile_number VARCHAR(20),
    id_card       VARCHAR(18),
    age           INT,
    gender        INT         DEFAULT 0 COMMENT '0未知 1男 2女',
    status        INT         NOT NULL DEFAULT 1 COMMENT '1有效',
    create_time   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_info_id_card (id_card),
    KEY idx_patient_info_view_id (view_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者';
