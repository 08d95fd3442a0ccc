-- drug groups (GroupManageInfo)
CREATE TABLE IF NOT EXISTS ps_group_manage_info (
  id VARCHAR(64) NOT NULL,
  group_name VARCHAR(255) NULL,
  company_id VARCHAR(64) NULL,
  user_id VARCHAR(64) NULL,
  status INT NULL DEFAULT 1,
  create_person VARCHAR(128) NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_group_company (company_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
