-- check items of a brand (ThresholdQuota): groups have parent_id NULL, their fields point at the group; is_display 1 yes 2 no
CREATE TABLE IF NOT EXISTS ps_threshold_quota (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL,
  create_person VARCHAR(64) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  parent_id INT NULL,
  name VARCHAR(64) NULL,
  classification VARCHAR(64) NULL,
  quota_lower_limit VARCHAR(32) NULL,
  quota_upper_limit VARCHAR(32) NULL,
  quota_unit VARCHAR(32) NULL,
  sort INT NULL,
  is_display INT NULL DEFAULT 1,
  status INT NULL DEFAULT 1,
  icon VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_threshold_company (pharmaceutical_id),
  KEY idx_threshold_parent (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
