-- roles of a brand (RoleInfoBO); is_default: RoleDefaultEnum, null = created by a user
CREATE TABLE IF NOT EXISTS ps_role_info (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  role_name VARCHAR(64) NULL,
  is_default INT NULL,
  description VARCHAR(255) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_role_company (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
