-- CallCenterEcpNumber (EcpNumberBO): YiXin ECP (caller) numbers; center_number is the store they serve; status/active 1 usable
CREATE TABLE IF NOT EXISTS ps_call_center_ecp_number (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  center_number VARCHAR(64) NULL,
  ecp_number VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  active INT NULL DEFAULT 0,
  PRIMARY KEY (id),
  KEY idx_ecp_number_center (center_number)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
