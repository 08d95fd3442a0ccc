CREATE TABLE IF NOT EXISTS patient_order (
    id            BIGINT      NOT NULL AUTO_INCREMENT,
    view_id       VARCHAR(64),
    patient_id    BIGINT,
    user_id       BIGINT,
    hospital_id   BIGINT,
    doctor_id     BIGINT,
    case_id       BIGINT,
    sub_user_uuid VARCHAR(64) COMMENT 'patient_user.uuid',
    service_code  INT,
    state         INT COMMENT '订单业务状态',
    status        INT         NOT NULL DEFAULT 1 COMMENT '1有效',
    create_time   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_time   DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_patient_order_patient (patient_id, hospital_id),
    KEY idx_patient_order_doctor (doctor_id),
    KEY idx_patient_order_view_id (view_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '患者订单';
